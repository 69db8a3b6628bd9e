/*
 * Binds a mixed feed list to a RecyclerView, choosing one of several row layouts per entry.
 * getDefItemViewType turns each entry's getTypesOf and getImgType codes into a view-type code, and
 * the constructor registers a layout for each code. convert then switches on that code and fills
 * the row through shared helpers: setDefaultValut for title, time, source and comment count,
 * companyLabel for the tag, setDefaultOneImg for one sized thumbnail, plus setSlideSpecial and
 * setVideo for the special and video rows. Some rows build nested horizontal or grid adapters on
 * every bind, and click listeners start detail activities with string or serializable extras.
 * Besides the inherited mContext, the only shared state touched is the static orientation fields
 * of JZVideoPlayer.
 */
package cn.priromex.view.adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.priromex.R;
import cn.priromex.base.BaseApplication;
import cn.priromex.customview.ExpandableSideTextView;
import cn.priromex.utils.CommonUtils;
import cn.priromex.utils.DateUtils;
import cn.priromex.utils.GlideUtils;
import cn.priromex.utils.LogUtils;
import cn.priromex.utils.NewsJumpUtil;
import cn.priromex.view.activity.ImgPreviewActivity;
import cn.priromex.view.activity.NewsDetailActivity;
import cn.priromex.view.activity.PersonalHomeActivity;
import cn.priromex.view.activity.ReporterDetailsActivity;
import cn.priromex.view.activity.ReporterListActivity;
import cn.priromex.view.activity.SlideDetailsActivity;
import cn.priromex.view.activity.SpecialActivity;
import cn.priromex.view.bean.SlideDetailsInfo;
import cn.priromex.view.bean.WealthInfo;
import cn.priromex.view.video.myview.MyJZVideoPlayerStandard;
import cn.jzvd.JZVideoPlayer;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.sunfusheng.marqueeview.MarqueeView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Each row is a WealthInfo.DataListBean, and the row kind is recomputed from the bean on every
 * bind, so changing a bean's typesOf or imgType and then notifying the adapter moves the row to
 * another layout.
 */
public class WealthNewsAdapter extends BaseMultiItemQuickAdapter<WealthInfo.DataListBean, BaseViewHolder> {
    /**
     * View-type codes that getDefItemViewType returns, that the constructor pairs with layouts and
     * that convert switches on. Their values are separate from the server's typesOf codes and only
     * happen to match for 3, 4, 5, 9, 12 and 13, so a new typesOf value needs a branch in
     * getDefItemViewType, a layout here and a case in convert.
     */
    private final static int TYPE_12 = 12;
    private final static int TYPE_13 = 13;
    private static final int TYPE_3 = 3;//3专题
    private static final int TYPE_4 = 4;//4会议
    private static final int TYPE_5 = 5;//5权威号
    private static final int TYPE_9 = 9;

    private static final int TYPE_news1 = 21;//文字图片-小图
    private static final int TYPE_news2 = 22;//文字图片-小图多图
    private static final int TYPE_news3 = 23;//文字图片-大图

    private static final int TYPE_special1 = 111;//图文信息-小图
    private static final int TYPE_special3 = 113;//图文信息-大图
    private static final int TYPE_news0 = 20;//无图
    public WealthNewsAdapter(List<WealthInfo.DataListBean> data) {
        super(data);
        // Several codes share a layout. Layout1 serves TYPE_news1, TYPE_3, TYPE_4 and
        // TYPE_special1, and layout2 serves TYPE_news3 and TYPE_special3. The bind code for those
        // codes must therefore only look up view ids that the shared layout contains, such as
        // iv_news, tv_news_title, tv_time and tv_news_lable.
        addItemType(TYPE_news0, R.layout.wealth_news_item_layout6);
        addItemType(TYPE_news1, R.layout.wealth_news_item_layout1);
        addItemType(TYPE_news2, R.layout.wealth_news_item_layout3);
        addItemType(TYPE_news3, R.layout.wealth_news_item_layout2);
        // Types 3 and 4 reuse the small-image layout, and convert binds them the same way as
        // TYPE_news1. setDefaultValut and setDefaultOneImg then read getItemTitle and getItemImg
        // for them instead of the news fields.
        addItemType(TYPE_3, R.layout.wealth_news_item_layout1);
        addItemType(TYPE_4, R.layout.wealth_news_item_layout1);
        addItemType(TYPE_5, R.layout.wealth_news_item_layout7);
        addItemType(TYPE_9, R.layout.item_slide_recycleview);

        addItemType(TYPE_special1, R.layout.wealth_news_item_layout1);//信息
        addItemType(TYPE_special3, R.layout.wealth_news_item_layout2);//图文信息-大图

        addItemType(TYPE_12, R.layout.wealth_news_item_slide_special);//首页slide下专题
        addItemType(TYPE_13, R.layout.wealth_news_item_reporter);//记者圈
    }

    @Override
    protected int getDefItemViewType(int position) {
        // The bean is read twice per call; the first branch tree below decides mostly from typesOf
        // and consults imgType only for typesOf 1, 2 and 11.
        int type = getItem(position).getTypesOf();
        int imgType = getItem(position).getImgType();
        // TypesOf 1 and 2 map identically by imgType: 0 to text only, 1 to one small image, 2 to
        // three images, 3 to one big image. For example, typesOf 2 with imgType 2 returns
        // TYPE_news2 (22), the three-image row.
        if (type == 1) {
            if (imgType == 0) {
                return TYPE_news0;
            } else if (imgType == 1) {
                return TYPE_news1;
            } else if (imgType == 2) {
                return TYPE_news2;
            } else if (imgType == 3) {
                return TYPE_news3;
            }
            // An imgType outside 0 to 3, such as 5 or -1, falls back to the text-only row rather
            // than to an image layout.
            return TYPE_news0;
        } else if (type == 2) {
            if (imgType == 0) {
                return TYPE_news0;
            } else if (imgType == 1) {
                return TYPE_news1;
            } else if (imgType == 2) {
                return TYPE_news2;
            } else if (imgType == 3) {
                return TYPE_news3;
            }
            return TYPE_news0;
        } else if (type == 3) {
            return TYPE_3;
        } else if (type == 4) {
            return TYPE_4;
        } else if (type == 5) {
            return TYPE_5;
        } else if (type == 7) {
            // Types 7 and 8 ignore imgType: 7 is always the big-image row and 8 the small-image
            // row, and the helpers read getVideo_title and getVideo_img for both.
            return TYPE_news3;
        } else if (type == 8) {
            return TYPE_news1;
        } else if (type == 9) {
            return TYPE_9;
        } else if (type == 11) {
            // For typesOf 11, only imgType 1 gives the small layout; every other value, including
            // 0, gives the big-image special row.
            if (getItem(position).getImgType() == 1) {
                return TYPE_special1;
            } else {
                return TYPE_special3;
            }
        } else if (type == 12) {
            return TYPE_12;
        } else if (type == 13) {
            return TYPE_13;
        }
        // Any typesOf not listed, such as 6 or 10, is shown as a text-only row, so every code this
        // method returns has a registered layout.
        return TYPE_news0;
    }

    @Override
    protected void convert(BaseViewHolder helper, final WealthInfo.DataListBean item) {
        // The view type read back here is the one getDefItemViewType produced for this position.
        // Holders are recycled between items, which is why the helpers set visibility in both
        // directions instead of only showing views.
        switch (helper.getItemViewType()) {
            case TYPE_3:
            case TYPE_4:
                // Meeting and topic rows get the same title, label and small-thumbnail treatment
                // as TYPE_news1. setDefaultOneImg's typesOf check picks getItemImg as the picture.
                setDefaultValut(helper, item);
                companyLabel(helper, item);
                ImageView imageVote = (ImageView) helper.getView(R.id.iv_news);
                setDefaultOneImg(imageVote, item, false);
                break;
            case TYPE_5:
                // For TYPE_5, the header shows the community name and avatar, and the entry's
                // getNewsList is shown in a horizontal strip through a new SubscribeAdapter.
                helper.setText(R.id.subscribe_name, item.getCommunityName());
                RoundedImageView subscribeHead = (RoundedImageView) helper.getView(R.id.subscribe_head_img);
                GlideUtils.with(mContext, item.getCommunityImg(), subscribeHead);
                RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.recyclerView);
                // A fresh layout manager and adapter are attached on every bind, so a recycled row
                // never keeps the previous entry's nested list.
                LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
                recyclerView.setLayoutManager(manager);
                SubscribeAdapter subscribeAdapter = new SubscribeAdapter(item.getNewsList());
                recyclerView.setAdapter(subscribeAdapter);
                subscribeAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The position is an index into the nested adapter's data, that is
                        // item.getNewsList(), not into this adapter. The numeric news id is sent
                        // as a String extra through the "" + concatenation.
                        WealthInfo.DataListBean.NewsListBean wealthInfo = (WealthInfo.DataListBean.NewsListBean) adapter.getData().get(position);
                        Intent intent = new Intent(mContext, NewsDetailActivity.class);
                        intent.putExtra("title", wealthInfo.getNewsTitle()).putExtra("url", wealthInfo.getNewsUrl()).putExtra("img_url", wealthInfo.getNewsImg()).putExtra("id", "" + wealthInfo.getNewsId());
                        mContext.startActivity(intent);
                    }
                });


                break;

            case TYPE_12:
                setSlideSpecial(helper, item);
                break;

            case TYPE_13:
                helper.setText(R.id.reporter_title, item.getTitle());
                // The reporter strip gets a new HomeReporterAdapter per bind; setNewData runs
                // after setAdapter, so the strip shows getReporterList for this entry only.
                HomeReporterAdapter reporterAdapter = new HomeReporterAdapter();
                RecyclerView reporter_recycleview = (RecyclerView) helper.getView(R.id.reporter_recycleview);
                reporter_recycleview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                reporter_recycleview.setAdapter(reporterAdapter);
                reporterAdapter.setNewData(item.getReporterList());
                reporterAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        WealthInfo.DataListBean.ReporterList reporterList = (WealthInfo.DataListBean.ReporterList) adapter.getData().get(position);
                        // A reporter entry with an empty id is not clickable in effect: the tap
                        // starts nothing.
                        if (!CommonUtils.isEmpty(reporterList.getReporterId())) {
                            Intent intent = new Intent(mContext, ReporterDetailsActivity.class);
                            intent.putExtra("id", reporterList.getReporterId());
                            mContext.startActivity(intent);
                        }
                    }
                });
                // The "more" area opens the reporter list with no extras, independent of which
                // entry was bound.
                LinearLayout ll_more_reporter = (LinearLayout) helper.getView(R.id.ll_more_reporter);
                ll_more_reporter.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, ReporterListActivity.class);
                        mContext.startActivity(intent);
                    }
                });
                break;

            case TYPE_news0:
                // The text-only layout has no iv_news, so only the text fields and the label are
                // bound.
                setDefaultValut(helper, item);
                companyLabel(helper, item);
                break;

            case TYPE_news1:
                setDefaultValut(helper, item);
                companyLabel(helper, item);
                ImageView imageView = (ImageView) helper.getView(R.id.iv_news);
                setDefaultOneImg(imageView, item, false);
                break;


            case TYPE_news2:
                try {
                    setDefaultValut(helper, item);
                    companyLabel(helper, item);
                    // The three URLs start as empty strings, and any URL that getNewsImg does not
                    // supply stays empty. For example, "a,b" gives "a", "b" and "". String.split
                    // drops trailing empty parts and returns an empty array for ",", so the size
                    // checks below can all fail even when the string is not empty.
                    String imgUrl1 = "";
                    String imgUrl2 = "";
                    String imgUrl3 = "";
                    if (!CommonUtils.isEmpty(item.getNewsImg())) {
                        List<String> imgs = Arrays.asList(item.getNewsImg().split(","));
                        if (imgs.size() >= 1) {
                            imgUrl1 = imgs.get(0);
                        } else {
                            imgUrl1 = "";
                        }
                        if (imgs.size() >= 2) {
                            imgUrl2 = imgs.get(1);
                        } else {
                            imgUrl2 = "";
                        }

                        if (imgs.size() >= 3) {
                            imgUrl3 = imgs.get(2);
                        } else {
                            imgUrl3 = "";
                        }
                    }
                    // Each of the three cells is a third of the screen width minus 42dp, with an
                    // 8:11 height ratio. For example, on a 1080-pixel-wide screen at density 3,
                    // 42dp is 126 px, so the width is (1080 - 126) / 3 = 318 and the height is 318
                    // * 8 / 11 = 231 after integer division.
                    int need_iv_width = (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(42)) / 3;
                    int need_iv_height = need_iv_width * 8 / 11;

                    LogUtils.d("need_iv_width" + need_iv_width + "need_iv_height" + need_iv_height);

                    // The local target3 holds a strong reference taken from the weak one, so the
                    // view cannot be collected while this method uses it.
                    WeakReference<ImageView> imageViewWeakReference3 = new WeakReference<ImageView>((ImageView) helper.getView(R.id.iv_news3));
                    ImageView target3 = imageViewWeakReference3.get();

                    ImageView img1 = (ImageView) helper.getView(R.id.iv_news1);
                    ImageView img2 = (ImageView) helper.getView(R.id.iv_news2);
                    LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) img1.getLayoutParams(); //取控件当前的布局参数
                    params1.width = need_iv_width;// 控件的宽强制设成need_iv_width
                    params1.height = need_iv_height;// 控件的高强制设成height
                    // The top margin of 5 is in raw pixels, while the 6dp left margins on the
                    // second and third images set the gaps between cells.
                    params1.setMargins(0, 5, 0, 0);
                    img1.setLayoutParams(params1);

                    LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) img2.getLayoutParams(); //取控件当前的布局参数
                    params2.width = need_iv_width;// 控件的宽强制设成need_iv_width
                    params2.height = need_iv_height;// 控件的高强制设成height
                    params2.setMargins(ConvertUtils.dp2px(6), 5, 0, 0);
                    img2.setLayoutParams(params2);

                    // All three images are cast to LinearLayout.LayoutParams, so in layout3 their
                    // parent must be a LinearLayout. A ClassCastException here would be caught
                    // below and leave the rest of the row unbound.
                    LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) target3.getLayoutParams(); //取控件当前的布局参数
                    params3.width = need_iv_width;// 控件的宽强制设成need_iv_width
                    params3.height = need_iv_height;// 控件的高强制设成height
                    params3.setMargins(ConvertUtils.dp2px(6), 5, 0, 0);
                    target3.setLayoutParams(params3);

                    WeakReference<ImageView> imageViewWeakReference1 = new WeakReference<ImageView>(img1);
                    ImageView target1 = imageViewWeakReference1.get();
                    if (target1 != null) {
                        GlideUtils.with(mContext, imgUrl1, target1, need_iv_width, need_iv_height);
                    }
                    WeakReference<ImageView> imageViewWeakReference2 = new WeakReference<ImageView>(img2);
                    ImageView target2 = imageViewWeakReference2.get();
                    if (target2 != null) {
                        GlideUtils.with(mContext, imgUrl2, target2, need_iv_width, need_iv_height);
                    }
                    // The third image is loaded even when imgUrl3 is empty; what the image loader
                    // does with an empty URL is left to GlideUtils.
                    GlideUtils.with(mContext, imgUrl3, target3, need_iv_width, need_iv_height);

                } catch (Exception e) {
                    // Any exception thrown in this case, for example from a layout-parameter cast
                    // or a bad URL list, is logged and skipped, so the row stays partly bound and
                    // the list keeps scrolling.
                    e.printStackTrace();
                    LogUtils.d("Exception" + e.getMessage());
                }
                break;

            case TYPE_news3:
                // Passing true sizes iv_news as the full-width big image, which needs LinearLayout
                // parameters in layout2.
                companyLabel(helper, item);
                setDefaultValut(helper, item);
                ImageView imageView1 = (ImageView) helper.getView(R.id.iv_news);
                setDefaultOneImg(imageView1, item, true);
                break;

            //专题
            case TYPE_special1:
                // The small special row uses the same layout and sizing as TYPE_news1.
                // setDefaultOneImg reads getImgPath and setDefaultValut reads getSubjectTitle
                // because typesOf is 11.
                setDefaultValut(helper, item);
                companyLabel(helper, item);
                ImageView specialImg = (ImageView) helper.getView(R.id.iv_news);
                setDefaultOneImg(specialImg, item, false);
                LogUtils.d("TYPE_special1" + item.getLabelColour());
                break;

            case TYPE_special3:
                // Here the label is set before the texts, unlike the other cases; the two helpers
                // touch different views, so the order does not change the result.
                companyLabel(helper, item);
                setDefaultValut(helper, item);
                ImageView imageBig = (ImageView) helper.getView(R.id.iv_news);
                setDefaultOneImg(imageBig, item, true);
                LogUtils.d("TYPE_special3" + item.getImgPath());
                break;
            case TYPE_9:
                try {
                    // The first setText for tv_describe is replaced further down by the user title
                    // or an empty string. addOnClickListener only registers ll_share and ll_praise
                    // with the base adapter's child-click listener, so their handling lives with
                    // whoever sets that listener.
                    helper.setText(R.id.tv_name, item.getUser_name())
                            .setText(R.id.tv_describe, item.getUser_name())
                            .setText(R.id.tv_releasetime, "" + DateUtils.formatNewsTime(item.getPosts_publish_time()))
                            .addOnClickListener(R.id.ll_share)
                            .addOnClickListener(R.id.ll_praise);
                    LogUtils.d("TYPE_5" + item.getAudit_state());
                    // Only audit_state 2 shows the authentication badge and the special name
                    // colour; every other value resets both, which matters for recycled holders.
                    if (item.getAudit_state() == 2) {
                        helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.authentication));
                        helper.setGone(R.id.authentication, true);
                    } else {
                        helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.color_FF333333));
                        helper.setGone(R.id.authentication, false);
                    }
                    CircleImageView circleImageView = (CircleImageView) helper.getView(R.id.img_head);
                    GlideUtils.with(mContext, item.getUser_head_img(), R.drawable.icon_default_head, circleImageView);
                    circleImageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A tap on the avatar opens reporter details when the entry carries a
                            // reporter id. Otherwise it opens the poster's personal page, except
                            // when the poster id equals BaseApplication.getUserId_2(), where
                            // nothing happens.
                            if (!CommonUtils.isEmpty(item.getReporterId())) {
                                Intent intent = new Intent(mContext, ReporterDetailsActivity.class);
                                intent.putExtra("id", item.getReporterId());
                                mContext.startActivity(intent);
                            } else {
                                if (!item.getUser_id().equals(BaseApplication.getUserId_2())) {
                                    Intent intent = new Intent(mContext, PersonalHomeActivity.class);
                                    intent.putExtra("id", item.getUser_id());
                                    mContext.startActivity(intent);
                                }
                            }
                        }
                    });
                    //文章详情
                    if (item.getNews_detail() != null) {
                        // The embedded article card is shown only when getNews_detail is present,
                        // and it is hidden in the else branch so a recycled row does not keep an
                        // old card.
                        helper.setGone(R.id.root_side_news, true)
                                .setText(R.id.news_title, item.getNews_detail().getNewsTitle());
                        LogUtils.d("getNews_detail" + item.getNews_detail().getNewsTitle());
                        LogUtils.d("getNews_detail--" + item.getNews_detail().getNewsImg());
                        GlideUtils.with(mContext, item.getNews_detail().getNewsImg(), R.drawable.zhanwei_big, (ImageView) helper.getView(R.id.news_img));
                        helper.getView(R.id.root_side_news).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The article's typesOf decides the target: 1 opens it as an
                                // external link with "&type=1" appended to its URL, 2 opens
                                // NewsDetailActivity, and any other value makes the tap do
                                // nothing.
                                if (item.getNews_detail().getTypesOf() == 1) {//嵌入链接
                                    NewsJumpUtil.jumpExternalLink(mContext, "7", item.getNews_detail().getNewsTitle(), item.getNews_detail().getNewsUrl() + "&type=1", "",item.getNews_detail().getNewsId()+"","");
                                } else if (item.getNews_detail().getTypesOf() == 2) {//原生新闻
                                    Intent intent = new Intent(mContext, NewsDetailActivity.class);
                                    intent.putExtra("title", item.getNews_detail().getNewsTitle()).putExtra("url", item.getNews_detail().getNewsUrl()).putExtra("img_url", item.getNews_detail().getNewsImg()).putExtra("id", item.getNews_detail().getNewsId() + "");
                                    mContext.startActivity(intent);
                                }
                            }
                        });
                    } else {
                        helper.setGone(R.id.root_side_news, false);
                    }
                    // An empty user title clears tv_describe instead of leaving the user name
                    // placed there above.
                    if (!CommonUtils.isEmpty(item.getUser_title())) {
                        helper.setText(R.id.tv_describe, item.getUser_title());
                    } else {
                        helper.setText(R.id.tv_describe, "");
                    }
                    final ExpandableSideTextView sideTextView = (ExpandableSideTextView) helper.getView(R.id.est_content);
                    // The holder's layout position is passed along with the post text to the
                    // expandable view.
                    sideTextView.setText(item.getPosts_content(), helper.getLayoutPosition());
                    sideTextView.setOnExpandTextListener(new ExpandableSideTextView.OnExpandTextListener() {
                        @Override
                        public void onExpandClick() {
                            // The expand tap copies the post's fields into a SlideDetailsInfo,
                            // with audit_state turned into a String and the location address
                            // blank. It is sent as the "data" extra, which the Intent API only
                            // accepts for a Serializable or Parcelable type, next to the post id
                            // as a String.
                            SlideDetailsInfo slideDetailsInfo = new SlideDetailsInfo();
                            slideDetailsInfo.setAudit_state("" + item.getAudit_state());
                            slideDetailsInfo.setLocation_address("");
                            slideDetailsInfo.setPosts_content(item.getPosts_content());
                            slideDetailsInfo.setPosts_id(item.getPosts_id());
                            slideDetailsInfo.setPosts_img(item.getPosts_img());
                            slideDetailsInfo.setPosts_share_num(item.getPosts_share_num());
                            slideDetailsInfo.setPosts_browse_num(item.getPosts_browse_num());
                            slideDetailsInfo.setPosts_comment_num(item.getPosts_comment_num());
                            slideDetailsInfo.setPosts_thumb_up_num(item.getPosts_thumb_up_num());
                            slideDetailsInfo.setPosts_video(item.getPosts_video());
                            slideDetailsInfo.setPosts_video_img(item.getPosts_video_img());
                            slideDetailsInfo.setUser_title(item.getUser_title());
                            slideDetailsInfo.setUser_name(item.getUser_name());
                            slideDetailsInfo.setPosts_publish_time(item.getPosts_publish_time());
                            mContext.startActivity(new Intent(mContext, SlideDetailsActivity.class)
                                    .putExtra("data", slideDetailsInfo)
                                    .putExtra("postsId", "" + item.getPosts_id()));
                        }
                    });
                    // A zero count shows the word 赞 or 评论 instead of the digit 0; any non-zero
                    // count is shown as plain digits.
                    if (item.getPosts_thumb_up_num() == 0) {
                        helper.setText(R.id.tv_praiseNum, "赞");
                    } else {
                        helper.setText(R.id.tv_praiseNum, "" + item.getPosts_thumb_up_num());
                    }
                    if (item.getPosts_comment_num() == 0) {
                        helper.setText(R.id.tv_comment, "评论");
                    } else {
                        helper.setText(R.id.tv_comment, "" + item.getPosts_comment_num());
                    }
                    ImageView imgZan = (ImageView) helper.getView(R.id.iv_zan);
                    // Only thumb_up_state 0 shows the default icon; every other value shows the
                    // clicked icon.
                    if (item.getThumb_up_state() == 0) {
                        imgZan.setImageResource(R.drawable.icon_zan_default);
                    } else {
                        imgZan.setImageResource(R.drawable.icon_zan_click);
                    }
                    RecyclerView imgRecycleview = (RecyclerView) helper.getView(R.id.img_recycleview);
                    ImageView single = (ImageView) helper.getView(R.id.single);
                    // The image URLs are copied into imgArray in getPosts_img order, so an index
                    // in the grid or the preview maps directly to the post's images. A null list
                    // hides both image views at the end of this block.
                    if (item.getPosts_img() != null) {
                        final List<String> imgArray = new ArrayList<>();
                        for (SlideDetailsInfo.PostsimgBean bean : item.getPosts_img()) {
                            imgArray.add(bean.getImgUrl());
                        }
                        //RecyclerView宫格显示图片数
                        if (imgArray.size() == 1) {
                            single.setVisibility(View.VISIBLE);
                            imgRecycleview.setVisibility(View.GONE);

                            //0:表示未知   1:表示正经  2：表示横的  3：表示矩形
                            if (item.getPosts_img().get(0).getImgType() == 1) {
                                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) single.getLayoutParams();
                                layoutParams.width = CommonUtils.getScreenWidth(mContext) / 2;
                                layoutParams.height = CommonUtils.getScreenWidth(mContext) / 2 + 160;
                                single.setLayoutParams(layoutParams);
                                GlideUtils.with(mContext, imgArray.get(0), single);
                            } else if (item.getPosts_img().get(0).getImgType() == 2) {
                                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) single.getLayoutParams();
                                layoutParams.width = CommonUtils.getScreenWidth(mContext) / 2 + 160;
                                layoutParams.height = CommonUtils.getScreenWidth(mContext) / 2;
                                single.setLayoutParams(layoutParams);
                                GlideUtils.with(mContext, imgArray.get(0), single);
                            } else {
                                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) single.getLayoutParams();
                                layoutParams.width = CommonUtils.getScreenWidth(mContext) / 2;
                                layoutParams.height = CommonUtils.getScreenWidth(mContext) / 2;
                                single.setLayoutParams(layoutParams);
                                GlideUtils.with(mContext, imgArray.get(0), single);
                            }

                            single.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    // The preview gets the whole list and index 0. The cast means
                                    // mContext must be an Activity for the transition call to
                                    // work.
                                    mContext.startActivity(new Intent(mContext, ImgPreviewActivity.class).putExtra("imgUrlList", (Serializable) imgArray).putExtra("index", 0));
                                    ((Activity) mContext).overridePendingTransition(R.anim.a5, 0);
                                }
                            });

                        } else {
                            imgRecycleview.setVisibility(View.VISIBLE);
                            single.setVisibility(View.GONE);
                            ItemGoodsRecycleAda itemGoodsRecycleAda = new ItemGoodsRecycleAda(imgArray);
                            // The grid has 3 columns, and the click position is the index in
                            // imgArray because the grid adapter was built from that same list.
                            GridLayoutManager linearLayoutManager = new GridLayoutManager(mContext, 3);
                            imgRecycleview.setLayoutManager(linearLayoutManager);
                            imgRecycleview.setAdapter(itemGoodsRecycleAda);
                            itemGoodsRecycleAda.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                                    mContext.startActivity(new Intent(mContext, ImgPreviewActivity.class).putExtra("imgUrlList", (Serializable) imgArray).putExtra("index", position));
                                    ((Activity) mContext).overridePendingTransition(R.anim.a5, 0);
                                }
                            });
                        }

                    } else {
                        imgRecycleview.setVisibility(View.GONE);
                        single.setVisibility(View.GONE);
                    }

                    // The video is bound last, so a failure earlier in this case also skips the
                    // video setup and goes to the catch below.
                    setVideo(helper, item);

                } catch (Exception e) {
                    // Any exception in the post row is logged and swallowed, which leaves any
                    // views not yet set with the previous item's content.
                    e.printStackTrace();
                    LogUtils.d("Exception" + e.getMessage());
                }
                break;

            default:
                setDefaultValut(helper, item);
                break;
        }

    }

    //设置首页slide下专题
    private void setSlideSpecial(BaseViewHolder helper, final WealthInfo.DataListBean item) {
        // The special header shows the topic image, and a tap opens SpecialActivity with
        // getSubjectId. The marquee cycles through the titles of the nested getDataList entries.
        MarqueeView marqueeView = (MarqueeView) helper.getView(R.id.marqueeView);
        ImageView imageView = (ImageView) helper.getView(R.id.iv_special);
        GlideUtils.with(mContext, item.getImgPath(), R.drawable.zhanwei, imageView);
        // The titles are collected in the same order as getDataList, so the position the marquee
        // reports can index that list directly in the click handler below.
        List<String> info = new ArrayList<>();
        for (WealthInfo.DataListBean dataListBean : item.getDataList()) {
            info.add(dataListBean.getNewsTitle());
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SpecialActivity.class);
                intent.putExtra("id", item.getSubjectId());
                mContext.startActivity(intent);
            }
        });
        marqueeView.startWithList(info);
        marqueeView.startWithList(info, R.anim.anim_bottom_in, R.anim.anim_top_out);
        marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                NewsJumpUtil.newsJump(item.getDataList().get(position), mContext);
            }
        });

    }

    //文字设置该
    private void setDefaultValut(BaseViewHolder helper, final WealthInfo.DataListBean item) {
        //文字标题
        if (item.getTypesOf() == 3 || item.getTypesOf() == 4) {
            // The title source follows typesOf: 3 and 4 use the item title, 7 and 8 the video
            // title, 11 the subject title, and anything else the news title. setDefaultOneImg
            // picks its image with the same grouping.
            helper.setText(R.id.tv_news_title, item.getItemTitle());
        } else if (item.getTypesOf() == 7 || item.getTypesOf() == 8) {
            helper.setText(R.id.tv_news_title, item.getVideo_title());
        } else if (item.getTypesOf() == 11) {
            helper.setText(R.id.tv_news_title, item.getSubjectTitle());
        } else {
            helper.setText(R.id.tv_news_title, item.getNewsTitle());
        }

        //专题时间
        if (item.getTypesOf() == 11) {
            // Special rows (typesOf 11) format getPubTime; all others format getNewsPublishDate,
            // and an empty value hides tv_time. If formatting throws, the setGone after it is
            // skipped, so the time view keeps its earlier text and visibility.
            if (!CommonUtils.isEmpty(item.getPubTime())) {
                try {
                    helper.setText(R.id.tv_time, DateUtils.formatNewsTime(item.getPubTime()));
                    helper.setGone(R.id.tv_time, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                helper.setGone(R.id.tv_time, false);
            }
            //文章时间
        } else {
            if (!CommonUtils.isEmpty(item.getNewsPublishDate())) {
                try {
                    helper.setText(R.id.tv_time, DateUtils.formatNewsTime(item.getNewsPublishDate()));
                    helper.setGone(R.id.tv_time, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                helper.setGone(R.id.tv_time, false);
            }
        }
        //来源
        if (!CommonUtils.isEmpty(item.getCommunityName())) {
            // The source line is the community name and is hidden when that name is empty.
            helper.setGone(R.id.tv_news_source, true);
            helper.setText(R.id.tv_news_source, item.getCommunityName());
        } else {
            helper.setGone(R.id.tv_news_source, false);
        }

        //评论
        if (item.getNewsCommentsNum() != 0) {
            // A non-zero count is passed through CommonUtils.formatNum and given the 评 suffix;
            // zero hides the comment text.
            helper.setGone(R.id.tv_comment, true);
            helper.setText(R.id.tv_comment, CommonUtils.formatNum("" + item.getNewsCommentsNum()) + "评");
        } else {
            helper.setGone(R.id.tv_comment, false);
        }

    }

    //设置图片样式
    private void setDefaultOneImg(ImageView imageView, WealthInfo.DataListBean item, boolean isBigImg) {
        // Big mode casts to LinearLayout.LayoutParams and small mode to
        // RelativeLayout.LayoutParams, so the big layouts must hold iv_news in a LinearLayout and
        // layout1 must hold it in a RelativeLayout.
        int height;
        int width;
        if (isBigImg) {
            // A big image is the screen width minus 42dp, with its height taken from the screen
            // width minus 30dp times 38/75. At 1080 px and density 3 that is 954 wide and 990 * 38
            // / 75 = 501 tall.
            height = (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(30)) * 38 / 75;
            width = ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(42);

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams(); //取控件当前的布局参数
            params.height = height;
            params.width = width;
            imageView.setLayoutParams(params);

        } else {
            // A small image uses the same arithmetic as one TYPE_news2 cell, (screen - 42dp) / 3
            // by 8/11, for example 318 by 231 at 1080 px and density 3, so single thumbnails line
            // up with the three-image rows.
            height = (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(42)) / 3 * 8 / 11;
            width = (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(42)) / 3;
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageView.getLayoutParams(); //取控件当前的布局参数
            params.width = width;// 控件的宽强制设成width
            params.height = height;// 控件的高强制设成height
            imageView.setLayoutParams(params);
        }

        WeakReference<ImageView> imageViewWeakReference3 = new WeakReference<ImageView>(imageView);
        ImageView target3 = imageViewWeakReference3.get();

        //添加图片
        if (item.getTypesOf() == 3 || item.getTypesOf() == 4) {
            if (!CommonUtils.isEmpty(item.getItemImg())) {
                if (target3 != null) {
                    GlideUtils.with(mContext, item.getItemImg(), imageView, width, height);
                }
                imageView.setVisibility(View.VISIBLE);
            } else {
                imageView.setVisibility(View.GONE);
            }
        } else if (item.getTypesOf() == 7 || item.getTypesOf() == 8) {
            if (!CommonUtils.isEmpty(item.getVideo_img())) {
                if (target3 != null) {
                    GlideUtils.with(mContext, item.getVideo_img(), imageView, width, height);
                }
                imageView.setVisibility(View.VISIBLE);
            } else {
                imageView.setVisibility(View.GONE);
            }
        } else if (item.getTypesOf() == 11) {
            if (!CommonUtils.isEmpty(item.getImgPath())) {
                // Only the first entry of a comma-separated path is shown. If splitting yields
                // nothing, as for ",", an empty URL is loaded into a visible view.
                List<String> imgs = Arrays.asList(item.getImgPath().split(","));
                String s = "";
                if (imgs.size() >= 1) {
                    s = imgs.get(0);
                } else {
                    s = "";
                }
                imageView.setVisibility(View.VISIBLE);
                if (target3 != null) {
                    GlideUtils.with(mContext, s, imageView, width, height);
                }
            } else {
                imageView.setVisibility(View.GONE);
            }
        } else {
            if (!CommonUtils.isEmpty(item.getNewsImg())) {
                List<String> imgs = Arrays.asList(item.getNewsImg().split(","));
                String s = "";
                if (imgs.size() >= 1) {
                    s = imgs.get(0);
                } else {
                    s = "";
                }
                imageView.setVisibility(View.VISIBLE);
                if (target3 != null) {
                    GlideUtils.with(mContext, s, imageView, width, height);
                }
            } else {
                imageView.setVisibility(View.GONE);
            }
        }

    }

    //新闻标签
    private void companyLabel(BaseViewHolder helper, final WealthInfo.DataListBean item) {
        // Types 7 and 8 always show the label with "#FFFFFF" and the item's colour, even when the
        // label text is empty. Other types show it only for a non-empty label, using "#333333" and
        // "#FFFFFF" when no colour is given, and hide it otherwise.
        TextView textView = (TextView) helper.getView(R.id.tv_news_lable);
        if (item.getTypesOf() == 7) {
            textView.setVisibility(View.VISIBLE);
            CommonUtils.setCoustomText(mContext, textView, item.getNewsLabel(), "#FFFFFF", item.getLabelColour());
        } else if (item.getTypesOf() == 8) {
            textView.setVisibility(View.VISIBLE);
            CommonUtils.setCoustomText(mContext, textView, item.getNewsLabel(), "#FFFFFF", item.getLabelColour());
        } else if (!CommonUtils.isEmpty(item.getNewsLabel())) {
            textView.setVisibility(View.VISIBLE);
            if (CommonUtils.isEmpty(item.getLabelColour())) {
                CommonUtils.setCoustomText(mContext, textView, item.getNewsLabel(), "#333333", "#FFFFFF");
            } else {
                CommonUtils.setCoustomText(mContext, textView, item.getNewsLabel(), "#FFFFFF", item.getLabelColour());
            }

        } else {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * 设置视频
     */
    private void setVideo(BaseViewHolder helper, final WealthInfo.DataListBean item) {
        LogUtils.d("item.getPosts_video()" + item.getPosts_video());
        // An empty video URL hides the whole player container; otherwise the container is shown
        // and the player is set up below.
        if (CommonUtils.isEmpty(item.getPosts_video())) {
            helper.setGone(R.id.item_hp_layout_player, false);
        } else {
            LogUtils.d("item.getPosts_video()" + item.getPosts_video());
            helper.setGone(R.id.item_hp_layout_player, true);
            final MyJZVideoPlayerStandard mJZVideoPlayer = (MyJZVideoPlayerStandard) helper.getView(R.id.videoplayer);
            ViewGroup.LayoutParams layoutParams = mJZVideoPlayer.getLayoutParams();
            // The player is the screen width minus 20dp at 16:9. At 1080 px and density 3 that is
            // 1080 - 60 = 1020 wide and 1020 * 9 / 16 = 573 tall.
            layoutParams.width = CommonUtils.getScreenWidth(mContext) - CommonUtils.dip2px(mContext, 20);
            layoutParams.height = (CommonUtils.getScreenWidth(mContext) - CommonUtils.dip2px(mContext, 20)) * 9 / 16;
            mJZVideoPlayer.setLayoutParams(layoutParams);
            // 1: list layout
            mJZVideoPlayer.setUp(
                    item.getPosts_video(), 1);
            // These orientation fields are static on JZVideoPlayer, so setting them on each bind
            // affects every player in the process: full screen turns landscape and normal mode
            // stays portrait.
            JZVideoPlayer.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            JZVideoPlayer.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            mJZVideoPlayer.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // A null cover URL is replaced with an empty string before loading, and
            // R.drawable.zhanwei is given to the loader as the placeholder image.
            GlideUtils.with(mContext, item.getPosts_video_img() == null ? "" : item.getPosts_video_img(), R.drawable.zhanwei, mJZVideoPlayer.thumbImageView);
        }
    }

}
