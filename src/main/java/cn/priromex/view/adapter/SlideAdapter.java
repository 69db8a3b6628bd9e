/*
 * Binds each feed post (SlideDetailsInfo) to one row: the author header, the text, images or a
 * video, an optional linked news card, the location, and the like and comment counts. convert
 * fills every view on each bind and installs click handlers that open other screens. Share clicks,
 * and delete-icon clicks in delete mode, go out through the adapter's child-click listener. Image
 * taps in grid posts go to the listener set by setListener. Tapping the like area posts a thumb-up
 * request on an IO thread; the response is handled on the main thread and updates the item, and
 * the row's views only while the row still shows that item.
 */
package cn.priromex.view.adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.priromex.R;
import cn.priromex.base.BaseApplication;
import cn.priromex.customview.ExpandableSideTextView;
import cn.priromex.retrofit.RetrofitManager;
import cn.priromex.utils.CommonUtils;
import cn.priromex.utils.DateUtils;
import cn.priromex.utils.GlideUtils;
import cn.priromex.utils.LogUtils;
import cn.priromex.utils.NewsJumpUtil;
import cn.priromex.view.activity.ImgPreviewActivity;
import cn.priromex.view.activity.NewsDetailActivity;
import cn.priromex.view.activity.PersonalHomeActivity;
import cn.priromex.view.activity.ReporterDetailsActivity;
import cn.priromex.view.activity.SlideDetailsActivity;
import cn.priromex.view.bean.BaseGenericResult;
import cn.priromex.view.bean.SlideDetailsInfo;
import cn.priromex.view.video.myview.MyJZVideoPlayerStandard;
import cn.jzvd.JZVideoPlayer;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Every row uses item_slide_recycleview; a null data list makes BaseQuickAdapter start with an
 * empty list.
 */
public class SlideAdapter extends BaseQuickAdapter<SlideDetailsInfo, BaseViewHolder> {
    private boolean isScrolling = false;
    /**
     * When true, rows show the delete icon instead of the release time; only the three-argument
     * constructor sets it.
     */
    private boolean isDel=false;
    public SlideAdapter() {
        super(R.layout.item_slide_recycleview, null);
    }

    public SlideAdapter(@Nullable List<SlideDetailsInfo> data) {
        super(R.layout.item_slide_recycleview, data);
    }
    public SlideAdapter(@Nullable List<SlideDetailsInfo> data, boolean isDel) {
        super(R.layout.item_slide_recycleview, data);
        this.isDel=isDel;
    }
    @Override
    protected void convert(final BaseViewHolder helper, final SlideDetailsInfo item) {
        try {
            // A post with no news_detail hides the news card; setGone runs in both branches
            // because a recycled row may still show an earlier post's card.
            if(item.getNews_detail()!=null){
                helper.setGone(R.id.root_side_news,true).setText(R.id.news_title,item.getNews_detail().getNewsTitle());
                GlideUtils.with(mContext,item.getNews_detail().getNewsImg(),R.drawable.zhanwei_big,(ImageView)helper.getView(R.id.news_img));
                helper.getView(R.id.root_side_news).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // typesOf 1 opens the news URL as an external link with "&type=1"
                        // appended; typesOf 2 opens NewsDetailActivity with title, url, image and
                        // id extras; any other value makes the card click do nothing.
                        if (item.getNews_detail().getTypesOf()==1) {
                            NewsJumpUtil.jumpExternalLink(mContext, "7",
                                    item.getNews_detail().getNewsTitle(),
                                    item.getNews_detail().getNewsUrl()+"&type=1", "",""+item.getNews_detail().getNewsId(),"");
                        } else if (item.getNews_detail().getTypesOf()==2) {
                            Intent intent = new Intent(mContext, NewsDetailActivity.class);
                            intent.putExtra("title", item.getNews_detail().getNewsTitle()).putExtra("url", item.getNews_detail().getNewsUrl())
                                    .putExtra("img_url", item.getNews_detail().getNewsImg()).putExtra("id", ""+ item.getNews_detail().getNewsId());
                            mContext.startActivity(intent);
                        }
                    }
                });
            }else {
                helper.setGone(R.id.root_side_news,false);
            }

            // ll_share is only registered here, and its click reaches the adapter's
            // OnItemChildClickListener rather than any handler in this class.
            helper.setText(R.id.tv_name, item.getUser_name())
                    .addOnClickListener(R.id.ll_share);
            CircleImageView circleImageView = helper.getView(R.id.img_head);
            circleImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A reporter id takes precedence and opens ReporterDetailsActivity; without
                    // one, another user's avatar opens PersonalHomeActivity, and the signed-in
                    // user's own avatar does nothing.
                    if (!CommonUtils.isEmpty(item.getReporterId())) {
                        Intent intent = new Intent(mContext, ReporterDetailsActivity.class);
                        intent.putExtra("id", item.getReporterId());
                        mContext.startActivity(intent);
                    } else if(!item.getUser_id().equals(BaseApplication.getUserId_2())){
                        Intent intent = new Intent(mContext, PersonalHomeActivity.class);
                        intent.putExtra("id", item.getUser_id());
                        mContext.startActivity(intent);
                    }
                }
            });
            // In delete mode the release time is hidden and the delete icon reports clicks through
            // the adapter's child-click listener; otherwise the time is set when present and
            // cleared when empty.
            if (isDel) {
                helper.setGone(R.id.iv_del_slide,true);
                helper.setGone(R.id.tv_releasetime, false);
                helper.addOnClickListener(R.id.iv_del_slide);
            } else if (!CommonUtils.isEmpty(item.getPosts_publish_time()))
                helper.setText(R.id.tv_releasetime, "" + DateUtils.formatNewsTime(item.getPosts_publish_time()));
            else
                helper.setText(R.id.tv_releasetime, "");
            // Only audit state "2" colors the name and shows the authentication mark; an empty or
            // any other state resets both, which recycled rows need.
            if (CommonUtils.isEmpty(item.getAudit_state())) {
                helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.color_FF333333))
                        .setGone(R.id.authentication, false);
            } else if (item.getAudit_state().equals("2")) {
                helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.authentication))
                        .setGone(R.id.authentication, true);
            } else {
                helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.color_FF333333))
                        .setGone(R.id.authentication, false);
            }
            if (!CommonUtils.isEmpty(item.getUser_title()))
                helper.setText(R.id.tv_describe, item.getUser_title());
            else
                helper.setText(R.id.tv_describe, "");
            ExpandableSideTextView sideTextView = helper.getView(R.id.est_content);
            // The layout position is passed with the content; an expand click opens
            // SlideDetailsActivity with the whole item as "data" and the post id as a string
            // extra.
            sideTextView.setText(item.getPosts_content(), helper.getLayoutPosition());
            sideTextView.setOnExpandTextListener(new ExpandableSideTextView.OnExpandTextListener() {
                @Override
                public void onExpandClick() {
                    mContext.startActivity(new Intent(mContext, SlideDetailsActivity.class).putExtra("data", item)
                            .putExtra("postsId", "" + item.getPosts_id()));
                }
            });
            // A zero count shows a word label instead of the number: 0 likes shows "赞" and 5 likes
            // shows "5". Comments follow the same rule with "评论".
            if (item.getPosts_thumb_up_num() == 0) {
                helper.setText(R.id.tv_praiseNum, "赞");
            } else {
                helper.setText(R.id.tv_praiseNum, "" + item.getPosts_thumb_up_num());
            }
            if (item.getPosts_comment_num() == 0)
                helper.setText(R.id.tv_comment, "评论");
            else
                helper.setText(R.id.tv_comment, "" + item.getPosts_comment_num());
            // The like click handler captures imageView so that the response can swap the icon
            // later.
            final ImageView imageView = helper.getView(R.id.iv_zan);
            if (item.getThumb_up_state() == 0) {
                imageView.setImageResource(R.drawable.icon_zan_default);
            } else {
                imageView.setImageResource(R.drawable.icon_zan_click);
            }
            if (!CommonUtils.isEmpty(item.getLocation_address())) {
                helper.setGone(R.id.ll_position, true).setText(R.id.tv_show_position, item.getLocation_address());
            } else
                helper.setGone(R.id.ll_position, false);
            // setVideo itself shows or hides the player, so it runs for every post whether or not
            // the post has a video.
            setVideo(helper, item);
            CircleImageView imgHead = helper.getView(R.id.img_head);
            GlideUtils.with(mContext, item.getUser_head_img(), R.drawable.icon_default_head, imgHead);
            RecyclerView recyclerView = helper.getView(R.id.img_recycleview);//图片适配器
            ImageView single = helper.getView(R.id.single);//单张图片
            // Image URLs are copied in order into imgArray, which both the single-image preview
            // and the grid listener capture.
            if (item.getPosts_img() != null) {
                final List<String> imgArray = new ArrayList<>();
                for (SlideDetailsInfo.PostsimgBean bean : item.getPosts_img()) {
                    imgArray.add(bean.getImgUrl());
                }
                // Exactly one image uses the sized single view; any other count, including an
                // empty list, uses the three-column grid.
                if (imgArray.size() == 1) {
                    single.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    // For a 1080px screen, type 1 is 540 by 700 (portrait), type 2 is 700 by 540
                    // (landscape) and type 3 or any other type is 540 by 540.
                    if (item.getPosts_img().get(0).getImgType() == 1) {
                        ConstraintLayout.LayoutParams linearParams = (ConstraintLayout.LayoutParams) single.getLayoutParams();
                        linearParams.width = CommonUtils.getScreenWidth(mContext) / 2;
                        linearParams.height = CommonUtils.getScreenWidth(mContext) / 2 + 160;
                        single.setLayoutParams(linearParams); //使设置好的布局参数应用到控件
                        GlideUtils.with(mContext, imgArray.get(0), single);
                    } else if (item.getPosts_img().get(0).getImgType() == 2) {
                        ConstraintLayout.LayoutParams linearParams = (ConstraintLayout.LayoutParams) single.getLayoutParams();
                        linearParams.width = CommonUtils.getScreenWidth(mContext) / 2 + 160;
                        linearParams.height = CommonUtils.getScreenWidth(mContext) / 2;
                        single.setLayoutParams(linearParams); //使设置好的布局参数应用到控件
                        GlideUtils.with(mContext, imgArray.get(0), single);
                    } else {
                        ConstraintLayout.LayoutParams linearParams = (ConstraintLayout.LayoutParams) single.getLayoutParams();
                        linearParams.width = CommonUtils.getScreenWidth(mContext) / 2;
                        linearParams.height = CommonUtils.getScreenWidth(mContext) / 2;
                        single.setLayoutParams(linearParams); //使设置好的布局参数应用到控件
                        GlideUtils.with(mContext, imgArray.get(0), single);
                    }
                    // mContext must be an Activity here because overridePendingTransition is
                    // called through a cast; the preview opens at index 0 of the one-element list.
                    single.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mContext.startActivity(new Intent(mContext, ImgPreviewActivity.class)
                                    .putExtra("imgUrlList", (Serializable) imgArray)
                                    .putExtra("index", 0));
                            ((Activity) mContext).overridePendingTransition(R.anim.a5, 0);
                        }
                    });
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    single.setVisibility(View.GONE);
                    // A new grid adapter and layout manager are set on every bind, so a recycled
                    // row never keeps the previous post's images.
                    ItemGoodsRecycleAda itemGoodsRecycleAda = new ItemGoodsRecycleAda(imgArray);
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
                    recyclerView.setLayoutManager(gridLayoutManager);
                    recyclerView.setAdapter(itemGoodsRecycleAda);
                    itemGoodsRecycleAda.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // With no listener set, taps on grid images do nothing; otherwise the
                            // listener gets the full URL list and the tapped index.
                            if (listener != null) {
                                listener.OnImgListener(imgArray, position);
                            }
                        }
                    });
                }
            } else {
                // A post with no image list hides both image views.
                recyclerView.setVisibility(View.GONE);
                single.setVisibility(View.GONE);
            }
            LinearLayout linearLayout = helper.getView(R.id.ll_praise);
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both calls send action type 1; the user id is the signed-in id when logged
                    // in and the visitor id otherwise.
                    if (BaseApplication.isLogin()) {
                        praiseOrCancel(item.getPosts_id(), 1, item, BaseApplication.getUserId_2(), imageView, helper);
                    } else {
                        praiseOrCancel(item.getPosts_id(), 1, item, BaseApplication.getVisitorUserId(), imageView, helper);
                    }
                }
            });
        } catch (Exception e) {
            // Any exception stops binding the rest of this row; it is printed and logged rather
            // than rethrown.
            e.printStackTrace();
            LogUtils.d("Exception"+e.getMessage());
        }
    }

    /**
     * Shows the player only for posts with a non-empty video URL. The width is the screen width
     * less dip2px(mContext, 20), and the height is that width times 9/16: on a 1080px screen where
     * the margin is 60px, the player is 1020 by 573 after integer division.
     */
    private void setVideo(final BaseViewHolder helper, final SlideDetailsInfo item) {
        if (CommonUtils.isEmpty(item.getPosts_video()))
            helper.setGone(R.id.item_hp_layout_player, false);
        else {
            LogUtils.d("item.getPosts_video()"+item.getPosts_video());
            helper.setGone(R.id.item_hp_layout_player, true);
            RelativeLayout view = helper.getView(R.id.item_hp_layout_player);
            MyJZVideoPlayerStandard mJZVideoPlayer = helper.getView(R.id.videoplayer);
            ViewGroup.LayoutParams linearParams = (ViewGroup.LayoutParams) mJZVideoPlayer.getLayoutParams();
            linearParams.width = CommonUtils.getScreenWidth(mContext) - (CommonUtils.dip2px(mContext, 20));
            linearParams.height = (CommonUtils.getScreenWidth(mContext) - (CommonUtils.dip2px(mContext, 20))) * 9 / 16;
            mJZVideoPlayer.setLayoutParams(linearParams); //使设置好的布局参数应用到控件
            mJZVideoPlayer.setUp(item.getPosts_video()
                    , 1);
            // These are static fields of JZVideoPlayer, so every player shares them: fullscreen
            // plays in landscape and normal playback is portrait.
            JZVideoPlayer.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            JZVideoPlayer.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            mJZVideoPlayer.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // A null cover URL is replaced by an empty string before the call, with
            // R.drawable.zhanwei as the placeholder.
            GlideUtils.with(mContext, item.getPosts_video_img() == null?"":item.getPosts_video_img(), R.drawable.zhanwei,
                    mJZVideoPlayer.thumbImageView);
        }
    }

    /**
     * Receives a grid post's full image URL list and the position of the tapped image within it.
     */
    public interface onImgClickListener {
        void OnImgListener(List<String> imgList, int position);
    }

    private onImgClickListener listener;

    public void setListener(onImgClickListener listener) {
        this.listener = listener;
    }

    /**
     * Checks that the holder still shows info. The adapter position minus header rows gives the
     * data index; with one header, adapter position 3 gives index 2. The item at that index must
     * be the same object, and a position of -1 or one outside the list yields false.
     */
    private boolean isBoundTo(BaseViewHolder helper, SlideDetailsInfo info) {
        int pos = helper.getAdapterPosition() - getHeaderLayoutCount();
        return pos >= 0 && pos < getData().size() && getData().get(pos) == info;
    }


    /**
     * Sends user_id, posts_id and action_type as a JSON string, subscribing on the IO scheduler
     * and observing on the main thread so that the callbacks may touch views.
     */
    private void praiseOrCancel(int posts_id, int type, final SlideDetailsInfo slideInfo, final String userid,
                                final ImageView imageView, final BaseViewHolder helper) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("user_id", userid);
        jsonObject.put("posts_id", posts_id);
        jsonObject.put("action_type", type);
        Observable<BaseGenericResult> observable = RetrofitManager
                .getInstance(mContext).getService()
                .postsThumbup("YOUR_API_SIGN", jsonObject.toString());
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseGenericResult>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseGenericResult result) {
                        LogUtils.getResult(result);
                        // Only state 1 changes anything; any other state, or onError, leaves both
                        // the item and the views as they were.
                        if (result.getState() == 1) {
                            if (type == 1) {
                                // The item is updated even when the row has been recycled, so the
                                // next bind of this post shows the new state and count.
                                slideInfo.setThumb_up_state(1);
                                slideInfo.setPosts_thumb_up_num(slideInfo.getPosts_thumb_up_num() + 1);
                                // The held helper may by now be bound to another item if the row
                                // was recycled before the response arrived, so the views are set
                                // only while the row still shows this item.
                                if (isBoundTo(helper, slideInfo)) {
                                    imageView.setImageResource(R.drawable.icon_zan_click);
                                    helper.setText(R.id.tv_praiseNum, "" + slideInfo.getPosts_thumb_up_num());
                                }
                            } else {
                                // A type other than 1 reverses the like: the state becomes 0 and
                                // the count drops by one.
                                slideInfo.setThumb_up_state(0);
                                slideInfo.setPosts_thumb_up_num(slideInfo.getPosts_thumb_up_num() - 1);
                                imageView.setImageResource(R.drawable.icon_zan_default);
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        LogUtils.d("------onError-------" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
