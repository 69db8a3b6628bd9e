/*
 * Plays one short video and shows its description and a paged comment list, where a logged-in user
 * can like the video, follow its author and like comments, and anyone can post a comment.
 * initViewsAndEvents takes the video id from a deep-link "data" query parameter or the "video_id"
 * extra, and initView then builds two list headers and starts two independent requests.
 * postShortVideoData feeds initViewData, which fills the description header, sets the play URL and
 * starts playback, or asks first when not on Wi-Fi. post fetches comment pages and tracks the page
 * in pageindex, while isthumbupon and isfollowon mirror server state and pick request type 1 or 2.
 */
package cn.priromex.view.video.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.priromex.R;
import cn.priromex.base.BaseActivity;
import cn.priromex.base.BaseApplication;
import cn.priromex.utils.LogUtils;
import cn.priromex.utils.UserManager;
import cn.priromex.view.activity.MainActivity;
import cn.priromex.view.bean.NoticePushBean;
import cn.priromex.view.video.adapter.ShortVideoCommentListAdapter;
import cn.priromex.view.video.constant.DHConstants;
import cn.priromex.view.video.model.ResponseObject;
import cn.priromex.view.video.model.ShortVideoCommentModel;
import cn.priromex.view.video.model.ShortVideoDescDataModel;
import cn.priromex.view.video.model.ShortVideoListModel;
import cn.priromex.view.video.myview.ExpandableTextView;
import cn.priromex.view.video.myview.MainPageDialog;
import cn.priromex.view.video.myview.play.VideoMediaController;
import cn.priromex.view.video.myview.play.VideoPlayer;
import cn.priromex.view.video.requesttools.RequestShortVideoTools;
import cn.priromex.view.video.requesttools.RequestUserTools;
import cn.priromex.view.video.tools.DateUtils;
import cn.priromex.view.video.tools.ImageLoaderUtils;
import cn.priromex.view.video.tools.MySystemTool;
import cn.priromex.widget.ShareDialog;
import cn.jzvd.JZUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * The two listener interfaces tie the list to the paging logic: a swipe-down calls onRefresh to
 * reload page 0, and reaching the list end calls onLoadMoreRequested for the next page.
 */
public class ShortVideoPlayerActivity extends BaseActivity implements
        SwipeRefreshLayout.OnRefreshListener,BaseQuickAdapter.RequestLoadMoreListener {

    private View noDataView;
    /**
     * Description header; initViewData looks up its child views, so it must be inflated in
     * initView before the details response can arrive.
     */
    private View VideoDatasView;
    /**
     * Comment-title header; post removes it when the first page comes back with a non-success
     * state, which drops the adapter's header count from 2 to 1.
     */
    private View allCommentView;
    /**
     * Zero-based index of the last comment page requested; onLoadMoreRequested raises it before
     * requesting, and post's onError lowers it again if that page failed.
     */
    private int pageindex = 0;
    ShortVideoListModel shareShortVideoData;
    @ViewInject(R.id.svp_swiperefresh)
    private SwipeRefreshLayout mSwipeRefresh;
    @ViewInject(R.id.svp_recycler)
    private RecyclerView mRecycler;
    ShortVideoCommentListAdapter svCommentListAdapter;
    private RelativeLayout mRelativenodata;

    /**
     * Set once in initViewsAndEvents and passed through JSONObject.quote into every request body,
     * so quotes or backslashes in it are escaped rather than breaking the JSON.
     */
    private String videoid;
    private String videoimg;
    private String videotitle;
    /**
     * Filled only by initViewData from the details response; every play path reads it, so playback
     * cannot start before the details arrive.
     */
    private String videourl;
    //视频播放
    private VideoPlayer mVideoPlayer;
    private TextView mVTitle;
    private ExpandableTextView mVSummary;
    private TextView mAuthorName;
    private SimpleDraweeView mAuthorhead;
    private TextView mAuthorsignature;
    private TextView mAuthorisfollow;
    private String username;
    private String userheadimg;
    private ShareDialog shareDialog;
    @ViewInject(R.id.svp_img_thumbup)
    private ImageView mImgThumbUp;
    /**
     * Local mirror of whether this user has liked the video: true makes the next tap send type 2,
     * false sends type 1. It is set from the details and flipped only on a state-1 reply.
     */
    private boolean isthumbupon = false;
    /**
     * Local mirror of the follow state, used the same way to choose between type 1 and type 2. It
     * is set from the details, flipped by followvideocallback and overwritten by onActivityResult.
     */
    private boolean isfollowon = false;
    @ViewInject(R.id.svp_edt_comment)
    private EditText mEdtComment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shortvideoplay;
    }

    /**
     * Returns false so the base class does not manage the bars; initViewsAndEvents sets the system
     * UI flags and the status bar color itself.
     */
    @Override
    protected boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        // On API 21 and up, content is laid out behind the status and navigation bars and the
        // status bar is painted black. Older versions keep the default window.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.parseColor("#000000"));
        }
        // Must run before anything touches the @ViewInject fields (refresh layout, recycler, like
        // icon, comment box). It also binds the @Event onClick handler.
        x.view().inject(this);
        // A deep link carries a JSON NoticePushBean in its "data" query parameter, and the bean's
        // action field is used as the video id. A plain launch passes the id as the "video_id"
        // extra.
        Uri uri = getIntent().getData();
        if(uri!=null){
            LogUtils.d("getIntent"+getIntent().getData());
            String data = uri.getQueryParameter("data");
            Gson gson = new Gson();
            NoticePushBean pushBean = null;
            try {
                pushBean = gson.fromJson(data, NoticePushBean.class);
            } catch (JsonSyntaxException e) {
                LogUtils.d("JsonSyntaxException" + e.getMessage());
            }
            // A missing parameter (Gson returns null for null input) or unparsable JSON ends the
            // screen before initView runs. mVideoPlayer then stays null, which is why the
            // lifecycle methods check it.
            if (pushBean == null) {
                finish();
                return;
            }
            videoid = pushBean.getAction();
        }else {
            videoid = getIntent().getStringExtra("video_id");
        }
        initView();
    }

    /**
     * Builds the headers, wires the player and the list, and starts the details and comment
     * requests. Both requests are asynchronous and can finish in either order, because each one
     * fills its own part of the list.
     */
    private void initView() {
        //空数据显示布局（评论）
        noDataView = View.inflate(this, R.layout.recycler_svcomment_emptyview, null);
        //视频描述布局
        VideoDatasView = View.inflate(this, R.layout.recycler_header_svdatas, null);
        //全部评论布局
        allCommentView = View.inflate(this, R.layout.recycler_header_svcommenttitle, null);
        mRelativenodata = (RelativeLayout) VideoDatasView.findViewById(R.id.rheader_svdatas_nodatasview);
        mVideoPlayer = (VideoPlayer) findViewById(R.id.playtest_video_player);

        // The callback is registered before any load so that play, replay, back and fullscreen
        // taps from the player controls reach this activity.
        mVideoPlayer.setVideoPlayCallback(mVideoPlayCallback);
        JZUtils.scanForActivity(this).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        //这里是视频数据
        postShortVideoData();//这个只是显示视频相关数据，评论数据填充在post方法中，因为两个显示不同步，所有加以addheaderview的方法填充
        mVideoPlayer.updateUI(2, 1);
        mVideoPlayer.setVideoImg(videoimg);
        // Records a view of this video through RequestShortVideoTools; this screen never reads the
        // result.
        RequestShortVideoTools.addbrowsepost(videoid);
        //评论数据列表部分
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setColorSchemeColors(getResources().getColor(R.color.app_red));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecycler.setLayoutManager(layoutManager);
        svCommentListAdapter = new ShortVideoCommentListAdapter();
        // Binding load-more to the recycler makes the adapter call onLoadMoreRequested when the
        // user scrolls to its end.
        svCommentListAdapter.setOnLoadMoreListener(this, mRecycler);
        mRecycler.setAdapter(svCommentListAdapter);
        // Header order is fixed: description first, then the comment title. Comment rows therefore
        // start after getHeaderLayoutCount() header rows.
        svCommentListAdapter.addHeaderView(VideoDatasView);
        svCommentListAdapter.addHeaderView(allCommentView);
        LogUtils.d("svCommentListAdapter-11--"+svCommentListAdapter.getData().size());
        // Uses the field pageindex, which is still 0 at this point, so the first comment page is
        // fetched.
        post(pageindex);
        // The position given here counts data items only, so getItem(position) returns the
        // comment, while notifyItemChanged needs the adapter row. For example, with both headers
        // present, the fourth comment (position 3) is adapter row 5.
        mRecycler.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ShortVideoCommentModel dataArray = (ShortVideoCommentModel) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.item_svc_img_content_thumbup:
                        int num = dataArray.getCommentthumbupsize();
                        if (BaseApplication.isLogin()) {
                            int type = 1;
                            // A flag of 1 means the user already liked this comment, so the tap
                            // becomes a cancel (type 2). Any other value sends a like (type 1).
                            if (dataArray.getIsthumbupcomment() == 1) {
                                type = 2;
                            }
                            // The request is sent and the row is updated at once without waiting
                            // for the reply. sendCommentThumbupPost reports nothing back, so the
                            // count and flag change even if the server rejects the request.
                            sendCommentThumbupPost(type, dataArray.getShort_comments_id());
                            System.out.println("-----headcount----"+svCommentListAdapter.getHeaderLayoutCount());
                            System.out.println("-----type----"+type);
                            int headercount = svCommentListAdapter.getHeaderLayoutCount();
                            // Example: a comment with 7 likes and flag 0 becomes 8 with flag 1;
                            // tapping it again sends type 2 and brings it back to 7 with flag 0.
                            if (type == 1) {
                                num++;
                                dataArray.setIsthumbupcomment(1);
                                dataArray.setCommentthumbupsize(num);
                                svCommentListAdapter.notifyItemChanged(position + headercount);
                            } else {
                                num--;
                                dataArray.setIsthumbupcomment(0);
                                dataArray.setCommentthumbupsize(num);
                                svCommentListAdapter.notifyItemChanged(position + headercount);
                            }
                        } else {
                            MySystemTool.shortshow("您未登录，请先登录再进行操作");
                        }
                        break;

                    default:
                        break;
                }
            }

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //这个position 默认是不包括头布局位置
                super.onItemClick(adapter, view, position);

            }
        });

        // Only the ACTION_DOWN of Enter submits, so one press does not post twice on key up.
        // Returning false leaves the event unconsumed, so the EditText still gets its normal key
        // handling.
        mEdtComment.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // getCurrentFocus() supplies the window token for hiding the keyboard, so this
                    // relies on a view having focus, normally the comment box that received the
                    // key.
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    String comment = mEdtComment.getText().toString();
                    // Only the empty string is filtered out; text made of spaces is still sent.
                    if (comment != null && !comment.equals("")) {
                        LogUtils.d("sendCommentPost");
                        sendCommentPost(comment);
                    }
                }
                return false;
            }
        });

    }

    /**
     * Returns true only when there is an active network of Wi-Fi type. No active network counts as
     * not Wi-Fi, so the play paths then show the data-usage dialog.
     */
    private static boolean isWifi(Context mContext) {
        ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetInfo != null
                && activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return true;
        }
        return false;
    }

    /**
     * Bound through xUtils by the inject call in initViewsAndEvents; it handles the share icon and
     * the video like icon.
     */
    @Event(value = {R.id.svp_img_share,R.id.svp_img_thumbup})
    private void onClick(View view ){
        switch (view.getId()){
            case R.id.svp_img_thumbup:
                if(BaseApplication.isLogin()){
                    int type = 1 ;//1,2  点赞，取消点赞
                    if(isthumbupon){
                        type = 2 ;
                    }
                    // thumbupcallback handles the reply. Because isthumbupon changes only when
                    // that reply arrives, several quick taps before it all send the same type.
                    RequestShortVideoTools.sendThumbUp(BaseApplication.getUserId_2(), videoid, type, thumbupcallback);
                }else {
                    MySystemTool.shortshow("您未登录，请先登录再进行操作");
                }
                break;
            case R.id.svp_img_share:
                String[] permission =checkPermission(this);
                // The share dialog opens only when checkPermission returns two entries; otherwise
                // the permissions are requested with code 10000 and nothing is shared on this tap.
                if(permission.length==2){
                    // The title and image come from initViewData, so before the details response
                    // arrives both are still null in the share content.
                    shareDialog = ShareDialog.newInstance("http://share.example/share/shortvideo.html?short_video_id="+ videoid,videotitle,
                            videoimg,
                            "分享自@示例客户端",2);
                    shareDialog.show(getSupportFragmentManager(), "share");
                    //设置分享窗点击监听
                    shareDialog.setItemListener(new ShareDialog.OnDialogListener() {
                        @Override
                        public void onOtherClick(int id) {
                            // Dialog item id 1 reloads the comments from page 0; all other ids are
                            // ignored.
                            switch (id) {
                                case 1:
                                    onRefresh();
                                    break;
                            }
                        }

                        @Override
                        public void onCancer() {
                        }

                    });
                }else {
                    ActivityCompat.requestPermissions(this, permissions_EXTERNAL, 10000);
                }
                break;
        }
    }

    /**
     * Receives events from the player controls. goPlay and goReplay share the Wi-Fi gate used by
     * initViewData, and onBack follows the same rule as the hardware back key in onKeyDown.
     */
    private VideoPlayer.VideoPlayCallbackImpl mVideoPlayCallback = new VideoPlayer.VideoPlayCallbackImpl() {

        @Override
        public void onSwitchPageType() {
            LogUtils.d("!!!!!!!!!!!!!!!!!---onSwitchPageType");
            // The decision uses the requested orientation, not the current one, and the player's
            // page type is switched together with it so the controls match: SHRINK for portrait,
            // EXPAND for landscape.
            if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                //如果当前是横屏，点击执行竖屏操作。缩小屏幕
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                mVideoPlayer.setPageType(VideoMediaController.PageType.SHRINK);
            } else {
                //如果当前是竖屏，点击执行横屏操作。全屏屏幕
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                mVideoPlayer.setPageType(VideoMediaController.PageType.EXPAND);
            }
        }

        @Override
        public void onPlayFinish() {
            LogUtils.d("!!!!!!!!!!!!!!!!!---onPlayFinish");
            //播放完成
           mVideoPlayer.updateUIisFinishEnd();
        }

        @Override
        public void onBack() {
            // In landscape, back only returns to portrait. In portrait it leaves the screen,
            // opening MainActivity first when BaseApplication.isExitMainActivity() is false, the
            // same as onKeyDown.
            if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                //如果当前是横屏，点击执行竖屏操作。缩小屏幕
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                mVideoPlayer.setPageType(VideoMediaController.PageType.SHRINK);
            } else {
                if (!BaseApplication.isExitMainActivity()) {
                    Intent intent = new Intent(ShortVideoPlayerActivity.this, MainActivity.class);
                    startActivity(intent);
                }
                finish();
            }
        }

        @Override
        public void gotoSubscribe() {

        }

        @Override
        public void onMoreSetting() {

        }

        @Override
        public void goPlay() {
            // On Wi-Fi the video loads at once. Otherwise the dialog's tv_exit button loads it and
            // tv_cancel only closes the dialog, leaving the player unloaded.
            if (isWifi(ShortVideoPlayerActivity.this)) {
                mVideoPlayer.setPlayUrl(videourl);
                mVideoPlayer.loadVideo();
            }else {
                final MainPageDialog maindiat=new MainPageDialog(ShortVideoPlayerActivity.this,"当前非wifi网络，继续观看会消耗手机流量","继续");
                maindiat.show();
                maindiat.findViewById(R.id.tv_exit).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mVideoPlayer.setPlayUrl(videourl);
                        mVideoPlayer.loadVideo();
                        maindiat.dismiss();
                    }
                });
                maindiat.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        maindiat.dismiss();
                    }
                });

            }

        }
        @Override
        public void goReplay() {
            // Same gate as goPlay, with goReplayVideo called after the URL is set and the video
            // loaded, on both the Wi-Fi path and the confirm path.
            if (isWifi(ShortVideoPlayerActivity.this)) {
                mVideoPlayer.setPlayUrl(videourl);
                mVideoPlayer.loadVideo();
                mVideoPlayer.goReplayVideo();
            }else {
                final MainPageDialog maindiat=new MainPageDialog(ShortVideoPlayerActivity.this,"当前非wifi网络，继续观看会消耗手机流量","继续");
                maindiat.show();
                maindiat.findViewById(R.id.tv_exit).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mVideoPlayer.setPlayUrl(videourl);
                        mVideoPlayer.loadVideo();
                        mVideoPlayer.goReplayVideo();
                        maindiat.dismiss();
                    }
                });
                maindiat.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        maindiat.dismiss();
                    }
                });

            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a screen that finished early from a bad deep link, where initView
        // never assigned the player.
        if (mVideoPlayer != null) {
            mVideoPlayer.onDestroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mVideoPlayer != null) {
            mVideoPlayer.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mVideoPlayer != null) {
            mVideoPlayer.onPause();
        }
    }

    private void resetPageToPortrait() {
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            mVideoPlayer.setPageType(VideoMediaController.PageType.SHRINK);
        }
    }

    /**
     * The back key is handled here without calling super: in landscape it only returns to
     * portrait, otherwise it leaves as onBack does. The method then returns false for it; all
     * other keys go to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean b = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                resetPageToPortrait();
            }else{
                if (!BaseApplication.isExitMainActivity()) {
                    Intent intent = new Intent(this, MainActivity.class);
                    startActivity(intent);
                }
                finish();
            }
        } else {
            b = super.onKeyDown(keyCode, event);
        }

        return b;
    }

    /**
     * Runs from postShortVideoData's success callback, so VideoDatasView must already exist. It
     * fills the header, stores the title, URL and image used by share and play, syncs the like and
     * follow flags, and then starts playback through the Wi-Fi gate.
     */
    private void initViewData(final ShortVideoDescDataModel descDataModel) {
        mVTitle = (TextView) VideoDatasView.findViewById(R.id.rheader_svdatas_txt_svtitle);
        mVSummary = (ExpandableTextView) VideoDatasView.findViewById(R.id.rheader_svdatas_etxt_svsummary);

        mAuthorName = (TextView) VideoDatasView.findViewById(R.id.rheader_svdatas_author_name);
        mAuthorhead = (SimpleDraweeView) VideoDatasView.findViewById(R.id.rheader_svdatas_author_header);
        mAuthorsignature = (TextView) VideoDatasView.findViewById(R.id.rheader_svdatas_author_signature);
        mAuthorisfollow = (TextView) VideoDatasView.findViewById(R.id.rheader_svdatas_isfollowauthor);

        mVTitle.setText(descDataModel.getShort_video_title());
        videotitle = descDataModel.getShort_video_title();
        videourl = descDataModel.getShort_video_url();
        videoimg = descDataModel.getShort_video_surface_img();
        mVideoPlayer.setVideoImg(videoimg);
        mVTitle.setText(descDataModel.getShort_video_title());

        // A null or empty description hides the expandable summary completely instead of showing
        // an empty block.
        if (descDataModel.getShort_video_desc()!=null&&descDataModel.getShort_video_desc().length()>0){
            mVSummary.setText(descDataModel.getShort_video_desc());
        }else {//隐藏掉
            mVSummary.setVisibility(View.GONE);
        }

        mAuthorName.setText(descDataModel.getUser_name());
        // A null or empty author title is replaced by a fixed placeholder line.
        if (descDataModel.getUser_title()!=null&&descDataModel.getUser_title().length()>0){
            mAuthorsignature.setText(descDataModel.getUser_title());
        }else {
            mAuthorsignature.setText("这个作者有点忙，还没写简介");
        }
        // A follow value of 1 hides the follow button; this method never makes it visible again
        // for other values.
        if (descDataModel.getIsfollow() == 1) {//已关注
            mAuthorisfollow.setVisibility(View.GONE);
        }
        if (descDataModel.getIsthumbup() == 1) {
            //这里要改变thumbup的icon
            mImgThumbUp.setImageResource(R.drawable.live_video_detail_page_thumbup_on);
        } else {
            mImgThumbUp.setImageResource(R.drawable.short_video_detail_page_thumbup);
        }
        ImageLoaderUtils.setImage(mAuthorhead, descDataModel.getUser_head());
        mAuthorisfollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(BaseApplication.isLogin()){
                    int type = 1 ;//1,2  关注改作者，取消关注改作者
                    if(isfollowon){
                        type = 2 ;
                    }
                    // followvideocallback handles the reply; the author id comes from the details
                    // object captured by this listener.
                    RequestUserTools.sendFollowAuthor(BaseApplication.getUserId_2(),descDataModel.getUser_id() , type, followvideocallback);
                }else {
                    MySystemTool.shortshow("您未登录，请先登录再进行操作");
                }
            }
        });
        final LinearLayout gotoAuthor = (LinearLayout) VideoDatasView.findViewById(R.id.rheader_svdatas_gotoauthorhomepage);
        gotoAuthor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // The flags can only become true here, never false, so they start false and follow the
        // server's 1 values on the first call.
        if (descDataModel.getIsthumbup() == 1) {
            isthumbupon = true;
        }
        if (descDataModel.getIsfollow() == 1) {
            isfollowon = true;
        }
        // The same Wi-Fi gate as goPlay: on Wi-Fi playback starts as soon as the details arrive,
        // otherwise only after the user confirms in the dialog.
        if (isWifi(this)) {
            mVideoPlayer.setPlayUrl(videourl);
            mVideoPlayer.loadVideo();
        }else {
            final MainPageDialog maindiat=new MainPageDialog(ShortVideoPlayerActivity.this,"当前非wifi网络，继续观看会消耗手机流量","继续");
            maindiat.show();
            maindiat.findViewById(R.id.tv_exit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mVideoPlayer.setPlayUrl(videourl);
                    mVideoPlayer.loadVideo();
                    maindiat.dismiss();
                }
            });
            maindiat.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    maindiat.dismiss();
                }
            });

        }
    }
    //获取视频详实数据
    private void postShortVideoData() {
        // The body is built by concatenating strings: the video id goes through JSONObject.quote,
        // while the user id is placed between quotes as it is. Example: user "5" and video "42"
        // give {"user_id":"5","short_video_id":"42"}.
        String data = "{\"user_id\":\"" + BaseApplication.getUserId_2() + "\",\"short_video_id\":" + JSONObject.quote(String.valueOf(videoid)) + "}";
        RequestParams params = new RequestParams("https://live.example/live_ssm/appshortvideo/userfollowandfabulous?");
        // Every request here sends the JSON as a "data" query parameter next to the fixed
        // DHConstants.SIGN, as a multipart POST through xUtils.
        params.setMultipart(true);
        params.addQueryStringParameter("sign", DHConstants.SIGN);
        params.addQueryStringParameter("data", data);
        LogUtils.d("postShortVideoDatahttps://live.example/live_ssm/appshortvideo/userfollowandfabulous?"+data);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.d("成功啦" + result);
                try {
                    JSONObject jsonobject = new JSONObject(result);
                    int state = jsonobject.getInt("state");
                    // States 1 and 11 are both treated as success for reads; any other state
                    // leaves the description header unfilled and shows no message.
                    if (state == 1|| state == 11) {
                        Gson gson2 = new GsonBuilder().create();
                        ResponseObject<ShortVideoDescDataModel> resultBean =
                                (ResponseObject<ShortVideoDescDataModel>) gson2.fromJson(result, new
                                        TypeToken<ResponseObject<ShortVideoDescDataModel>>() {
                                        }.getType());
                        final ShortVideoDescDataModel userDataListone = resultBean.getDatas();
                        initViewData(userDataListone);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A network error only stops the refresh spinner, so the header keeps its layout
                // defaults and playback never starts.
                mSwipeRefresh.setRefreshing(false);
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }
    //获取评论数据
    private void post(final int pageindex) {
        // The parameter shadows the field, so the callbacks below know which page they answered
        // even if the field has changed since. Pages hold 10 comments, so page_index 2 asks for
        // the third block of 10.
        String data = "{\"short_video_id\":" + JSONObject.quote(String.valueOf(videoid)) + ",\"page_index\":" + pageindex + "," +
                "\"page_count\":10,\"user_id\":\"" + BaseApplication.getUserId_2() + "\"}";
        LogUtils.d("postShortVideoDatahttps://live.example/live_ssm/appshortvideo/listcomments?"+data);
        RequestParams params = new RequestParams("https://live.example/live_ssm/appshortvideo/listcomments?");
        params.setMultipart(true);
        params.addQueryStringParameter("sign", DHConstants.SIGN);
        params.addQueryStringParameter("data", data);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.d("成功啦" + result);
                try {

                    JSONObject jsonobject = new JSONObject(result);
                    int state = jsonobject.getInt("state");
                    if (state == 1|| state == 11 ) {
                        Gson gson2 = new GsonBuilder().create();
                        ResponseObject<List<ShortVideoCommentModel>> resultBean =
                                (ResponseObject<List<ShortVideoCommentModel>>) gson2.fromJson(result, new
                                        TypeToken<ResponseObject<List<ShortVideoCommentModel>>>() {
                                        }.getType());
                        final List<ShortVideoCommentModel> userDataListone = resultBean.getDatas();
                        // Page 0 replaces the list, stops the spinner and hides the no-data view;
                        // later pages are appended and the load-more footer is reset so the next
                        // page can be requested.
                        if (pageindex == 0) {
                            svCommentListAdapter.setNewData(userDataListone);
                            mSwipeRefresh.setRefreshing(false);
                            mRelativenodata.setVisibility(View.GONE);
                        } else {
                            svCommentListAdapter.addData(userDataListone);
                            svCommentListAdapter.loadMoreComplete();
                        }
                    } else {
                        LogUtils.d("-------ggg------");
                        mSwipeRefresh.setRefreshing(false);
                        svCommentListAdapter.loadMoreEnd();
                        if (pageindex == 0) {
                            LogUtils.d("-------ggg2------");
                            mRelativenodata.setVisibility(View.VISIBLE);
                            svCommentListAdapter.removeHeaderView(allCommentView);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                mSwipeRefresh.setRefreshing(false);
                // Only load-more pages are rolled back, and only while the field still equals the
                // failed page, so a refresh that reset the field to 0 in the meantime is left as
                // it is. Example: the field is 3 and page 3 fails, so the field goes back to 2 and
                // the next load-more asks for 3 again.
                if (pageindex > 0) {
                    svCommentListAdapter.loadMoreFail();
                    if (ShortVideoPlayerActivity.this.pageindex == pageindex) {
                        ShortVideoPlayerActivity.this.pageindex--;
                    }
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }
    //点赞
    private void sendCommentThumbupPost(int type, int shortcommentsid) {
        // The type is sent as a JSON string and the comment id as a bare number. The reply's state
        // is read but not used, because the caller has already updated the row.
        String data = "{\"user_id\":\"" + BaseApplication.getUserId_2() + "\",\"short_video_id\":" + JSONObject.quote(String.valueOf(videoid)) +
                ",\"type\":\"" + type + "\",\"short_comments_id\":" + shortcommentsid + "}";
        LogUtils.d("postShortVideoDatahttps://live.example/live_ssm/appshortvideo/addcomments?"+data);
        RequestParams params = new RequestParams("https://live.example/live_ssm/appshortvideo/thumbupactioncomments?");
        params.setMultipart(true);
        params.addQueryStringParameter("sign", DHConstants.SIGN);
        params.addQueryStringParameter("data", data);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.d("成功啦" + result);
                try {
                    JSONObject jsonobject = new JSONObject(result);
                    jsonobject.getInt("state");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }
    //评论
    private void sendCommentPost(final String comment) {
        // Logged-in users comment under their own id and everyone else under the visitor account's
        // id, so posting does not require a login.
        String userid;
        if (BaseApplication.isLogin()) {
            userid = BaseApplication.getUserId_2();
        } else {
            userid = UserManager.getVisitorUserInfo().getUser_id();
        }
        String data = "{\"short_video_id\":" + JSONObject.quote(String.valueOf(videoid)) + ",\"user_id\":\"" + userid + "\",\"comments_details\":" + JSONObject.quote(comment) + "}";
        LogUtils.d("postShortVideoDatahttps://live.example/live_ssm/appshortvideo/addcomments?"+data);
        RequestParams params = new RequestParams("https://live.example/live_ssm/appshortvideo/addcomments?");
        params.setMultipart(true);
        params.addQueryStringParameter("sign", DHConstants.SIGN);
        params.addQueryStringParameter("data", data);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.d("成功啦" + result);
                try {
                    JSONObject jsonobject = new JSONObject(result);
                    int state = jsonobject.getInt("state");
                    // Only state 1 counts as success for posting, unlike the reads, which also
                    // accept 11.
                    if (state== 1) {
                        MySystemTool.shortshow("评论成功");
                        // Instead of reloading, a local model is built from the sent text, the
                        // current time and the poster's name and avatar, then inserted at data
                        // position 0 so it shows first under the headers. Fields the server would
                        // set, such as the comment id, keep their defaults.
                        final ShortVideoCommentModel userDataListone = new ShortVideoCommentModel();
                        userDataListone.setComments_details(comment);
                        userDataListone.setComments_time(DateUtils.getTime());
                        if (BaseApplication.isLogin()) {
                            userDataListone.setUser_name(UserManager.getUserInfo().getUser_name());
                            userDataListone.setUser_head(UserManager.getUserInfo().getUser_head());
                        } else {
                            userDataListone.setUser_name(UserManager.getVisitorUserInfo().getUser_name());
                            userDataListone.setUser_head(UserManager.getVisitorUserInfo().getUser_head());
                        }
                        svCommentListAdapter.addData(0,userDataListone);
                        mEdtComment.setText("");
                    } else {
                        MySystemTool.shortshow("评论失败");
                    }
                } catch (JSONException e) {
                    MySystemTool.shortshow("评论失败");
                    e.printStackTrace();
                    LogUtils.d("JSONException"+e.getMessage());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                MySystemTool.shortshow("评论失败");
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                // The input is cleared only after a successful post, so a failed comment is kept.
            }
        });
    }

    @Override
    public void onRefresh() {
        // post runs asynchronously, so resetting the field right after the call is still in place
        // before any reply arrives and before post's onError compares against it.
        post(0);
        pageindex = 0;
    }

    @Override
    public void onLoadMoreRequested() {
        // Increments first, so the request is for the page after the last one loaded; a failure
        // undoes the increment in post's onError.
        pageindex++;
        post(pageindex);
    }

    //点赞
    Callback.CommonCallback thumbupcallback = new Callback.CommonCallback<String>() {
        @Override
        public void onSuccess(String result) {
            LogUtils.d("成功啦" + result);
            try {
                JSONObject jsonobject = new JSONObject(result);
                int state = jsonobject.getInt("state");
                if (state == 1) {
                    //切换点赞状态并更改图标
                    isthumbupon = !isthumbupon;
                    System.out.println("-------=isthumbupon==="+isthumbupon);
                    if (isthumbupon) {
                        mImgThumbUp.setImageResource(R.drawable.live_video_detail_page_thumbup_on);
                    } else {
                        mImgThumbUp.setImageResource(R.drawable.short_video_detail_page_thumbup);
                    }
                }
            } catch (JSONException e) {
                MySystemTool.shortshow("评论失败");
                e.printStackTrace();
            }
        }

        @Override
        public void onError(Throwable ex, boolean isOnCallback) {

        }

        @Override
        public void onCancelled(CancelledException cex) {
        }

        @Override
        public void onFinished() {
        }
    };
    /**
     * Shared by every follow tap. On state 1 it flips isfollowon and hides the button once the
     * user is now following; it never makes the button visible again.
     */
    Callback.CommonCallback followvideocallback = new Callback.CommonCallback<String>() {
        @Override
        public void onSuccess(String result) {
            LogUtils.d("成功啦" + result);
            try {
                JSONObject jsonobject = new JSONObject(result);
                int state = jsonobject.getInt("state");
                if (state == 1) {
                    isfollowon = !isfollowon;
                    if (isfollowon) {
                        mAuthorisfollow.setVisibility(View.GONE);
                    }
                }
            } catch (JSONException e) {
                MySystemTool.shortshow("评论失败");
                e.printStackTrace();
            }
        }

        @Override
        public void onError(Throwable ex, boolean isOnCallback) {
        }

        @Override
        public void onCancelled(CancelledException cex) {
        }

        @Override
        public void onFinished() {
        }
    };
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Another screen returns request 1088 with result 1089 and an "isflows" boolean, which
        // overrides the local follow state and shows or hides the follow button to match. Any
        // other request or result code is ignored here.
        if(requestCode==1088 && resultCode == 1089 ){
            isfollowon = data.getBooleanExtra("isflows",false);
            if(isfollowon){
                mAuthorisfollow.setVisibility(View.GONE);
            }else {
                mAuthorisfollow.setVisibility(View.VISIBLE);
            }
        }
    }
}
