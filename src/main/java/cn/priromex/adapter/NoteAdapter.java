/*
 * Binds community topic rows into one of four layouts, chosen by each Topic's item type: text
 * only, one image, two images, or three images. The constructor registers a layout for each type
 * and computes pixel sizes once from the screen width. convert then branches on the row's view
 * type. Every branch first calls bind for the shared header, counters and text, then sizes and
 * loads that layout's images. Image URLs get a resize query carrying the pixel width and height of
 * the view they fill, so the fetched image matches the on-screen size.
 */
package cn.priromex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.priromex.R;
import cn.priromex.module.base.MainApplication;
import cn.priromex.module.base.shequ.CommunityBean;
import cn.priromex.module.base.shequ.Topic;
import cn.priromex.module.base.shequ.UploadImgEntity;
import cn.priromex.tool.BaseTools;
import cn.priromex.tool.DensityUtil;
import cn.priromex.tool.TimestampIsToday;
import cn.priromex.tool.praise.PraiseHelper;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Each Topic must report one of the four registered types, and its icon list must hold at least as
 * many entries as its layout shows: one, two or three.
 */
public class NoteAdapter extends BaseMultiItemQuickAdapter<Topic, BaseViewHolder> {
    /**
     * Used only as the community-name fallback in bind, for topics that carry no community of
     * their own; it is set only by the two-argument constructor.
     */
    private CommunityBean communityBean;
    /**
     * Side length in pixels of each square cell in a three-image row.
     */
    private int width;
    /**
     * Side length in pixels of each square cell in a two-image row.
     */
    private int twoWidth;
    private int dp230;
    private int dp110;
    private int dp44;
    public NoteAdapter(Context context) {
        // Starts with no initial list; rows are supplied later through the base adapter's data
        // methods.
        super(null);
        //给每个item类型都添加一个view layout
        addItemType(Topic.NO_IMG, R.layout.item_retie_no_img);
        addItemType(Topic.ONE_IMG, R.layout.item_retie_one_img);
        addItemType(Topic.TWO_IMG, R.layout.item_retie_two_img);
        addItemType(Topic.THREE_IMG, R.layout.item_retie_three_img);
        // Sizes are computed once here, so a later change in window width is not reflected until a
        // new adapter is built.
        initAdapter(context);
    }

    /**
     * Use this constructor when listed topics may lack their own community, since bind then reads
     * communityBean's name.
     */
    public NoteAdapter(CommunityBean communityBean, Context context) {
        this(context);
        this.communityBean = communityBean;
    }

    private void initAdapter(Context context) {
        // Three cells share the screen width minus 44dp of padding and gaps; if 44dp converts to
        // 132px on a 1080px screen, each cell is (1080 - 132) / 3 = 316px.
        width = (BaseTools.getWindowsWidth(context) - DensityUtil.dip2px(context, 44)) / 3;
        // Two cells share the width minus 34dp; with 34dp as 102px on a 1080px screen, each is
        // (1080 - 102) / 2 = 489px.
        twoWidth = (BaseTools.getWindowsWidth(context) - DensityUtil.dip2px(context, 34)) / 2;
        dp230=DensityUtil.dip2px(context,230);
        dp110=DensityUtil.dip2px(context,110);
        dp44=DensityUtil.dip2px(context,44);
    }

    /**
     * 利用的是helper.getItemViewType,
     * 虽然前期设置了每种布局，
     * 但还是要指定固定的layout去找控件，
     * 不用根据findViewByID控件具体是在哪一个布局
     *
     * @param helper
     * @param item
     */
    @Override
    protected void convert(BaseViewHolder helper, Topic item) {
        // A view type with no case here binds nothing, leaving whatever the recycled view last
        // showed.
        switch (helper.getItemViewType()) {
            case Topic.NO_IMG:
                bind(helper, item);
                break;
            case Topic.ONE_IMG:
                bind(helper, item);
                //1.根据Id获取图片控件对象。
                ImageView item_retie_one_one = helper.getView(R.id.item_retie_one_one);
                //2.通过获取图片控件对象内容,创建一个指定类型的LayoutParams(用于间距计算).
                ViewGroup.MarginLayoutParams margin9 = new ViewGroup.MarginLayoutParams(item_retie_one_one.getLayoutParams());
                //3.利用margin9属性设置间距
                margin9.setMargins(DensityUtil.dip2px(mContext, 10), DensityUtil.dip2px(mContext, 10), 0, DensityUtil.dip2px(mContext, 10));
                //4.根据margin9将LayoutParams数据结构化(主要是转换类型.将自己初始化的保存在margin9中的属性做转换、调用)
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(margin9);
                //5.获取屏幕的宽高
                WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
                // The single image is capped at half the screen width and a third of its height,
                // recomputed on each bind.
                int pmWidth = wm.getDefaultDisplay().getWidth();
                int pmHeight = wm.getDefaultDisplay().getHeight();
                //6.定义最大宽高:最大高为屏幕高的1/3，最大宽为屏幕宽的1/2.
                int maxHeight = (int) (pmHeight * (1.0) / 3);
                int maxWidth = (int) (pmWidth * (1.0) / 2);
                //7.获取相关图片控件对象的内容(宽高)
                UploadImgEntity imgEntity = item.getIcons().get(0);
                int imgWidth = imgEntity.getWidth();
                int imgHeight = imgEntity.getHeight();
                //最大宽/最大高
                float matrex = (float) (maxWidth * (1.0) / maxHeight);
                //7.获取到图片控件宽高后，分类讨论
                /**
                 * 当宽和高都大于零
                 */
                if (imgWidth > 0 && imgHeight > 0) {
                    // Compares the image's aspect ratio with the cap box's ratio to pick which
                    // side limits the scale. On a 1080x1920 screen the box is 540x640, a ratio of
                    // about 0.84.
                    float imgMatrex = (float) (imgWidth * (1.0) / imgHeight);
                    if (imgMatrex > matrex) {
                        // For a wider image, only the width can exceed the box. A 2000x1000 image
                        // becomes 540 wide and 1000 / 2000 * 540 = 270 high. A narrower one keeps
                        // its own size.
                        if (imgWidth > maxWidth) {
                            imgHeight = (int) (imgHeight * (1.0) / imgWidth * maxWidth);
                            imgWidth = maxWidth;
                            layoutParams.width = imgWidth;
                            layoutParams.height = imgHeight;
                        } else {
                            layoutParams.width = imgWidth;
                            layoutParams.height = imgHeight;
                        }
                    } else {
                        // For a taller image, the height is the limit. A 1000x3000 image becomes
                        // 640 high and 1000 / 3000 * 640 = 213 wide, after int truncation. A
                        // shorter one keeps its own size.
                        if (imgHeight > maxHeight) {
                            imgWidth = (int) (imgWidth * (1.0) / imgHeight * maxHeight);
                            imgHeight = maxHeight;
                            layoutParams.width = imgWidth;
                            layoutParams.height = imgHeight;
                        } else {
                            layoutParams.width = imgWidth;
                            layoutParams.height = imgHeight;
                        }
                    }

                } else {
                    /**
                     * 否则宽高都取最大宽度
                     */
                    imgWidth = maxWidth;
                    // When either dimension is zero or negative, the ratio cannot be used, so a
                    // square of maxWidth is shown; that is 540x540 on a 1080px screen.
                    imgHeight = maxWidth;
                    layoutParams.width = imgWidth;
                    layoutParams.height = imgHeight;
                }
                // The final imgWidth and imgHeight are reused in the URL below, so the requested
                // image matches the view.
                item_retie_one_one.setLayoutParams(layoutParams);

                BaseTools.picassoDanAndNight(item.getIcons().get(0).getKey() + "?imageView2/1/w/" + imgWidth + "/h/" + imgHeight + "/interlace/1", (ImageView) helper.getView(R.id.item_retie_one_one));
                break;
            case Topic.THREE_IMG:
                bind(helper, item);
                // Only the first three icons are shown. When there are more, the total appears as
                // a label; five icons show "5张". Fewer than three icons would fail at get(2).
                int len = item.getIcons().size();
                TextView tvPicCount = helper.getView(R.id.tvPicCount);
                if (len > 3) {
                    tvPicCount.setText(len +"张");
                    tvPicCount.setVisibility(View.VISIBLE);
                } else {
                    tvPicCount.setVisibility(View.GONE);
                }

                // Cells are square, so the same width value is requested for both sides.
                BaseTools.picassoDanAndNight(item.getIcons().get(0).getKey() + "?imageView2/1/w/" + width + "/h/" + width + "/interlace/1", (ImageView) helper.getView(R.id.item_retie_three_1_img));
                BaseTools.picassoDanAndNight(item.getIcons().get(1).getKey() + "?imageView2/1/w/" + width + "/h/" + width + "/interlace/1", (ImageView) helper.getView(R.id.item_retie_three_2_img));
                BaseTools.picassoDanAndNight(item.getIcons().get(2).getKey() + "?imageView2/1/w/" + width + "/h/" + width + "/interlace/1", (ImageView) helper.getView(R.id.item_retie_three_3_img));
                break;
            case Topic.TWO_IMG:
                bind(helper, item);

                ImageView item_retie_two_one = helper.getView(R.id.item_retie_two_one);
                ViewGroup.MarginLayoutParams margin90 = new ViewGroup.MarginLayoutParams(item_retie_two_one.getLayoutParams());
                //3.利用margin90属性设置间距
                margin90.setMargins(0, 0, DensityUtil.dip2px(mContext, 10), 0);
                //4.根据margin90将LayoutParams数据结构化(主要是转换类型.将自己初始化的保存在margin90中的属性做转换、调用)
                LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(margin90);
                // Both cells are forced square at twoWidth, whatever size the layout file
                // declares.
                layoutParams2.height = twoWidth;
                layoutParams2.width = twoWidth;
                item_retie_two_one.setLayoutParams(layoutParams2);
                ImageView item_retie_two_two = helper.getView(R.id.item_retie_two_two);
                ViewGroup.MarginLayoutParams margin900 = new ViewGroup.MarginLayoutParams(item_retie_two_two.getLayoutParams());
                margin90.setMargins(0, 0, 0, 0);
                //4.根据margin900将LayoutParams数据结构化(主要是转换类型.将自己初始化的保存在margin900中的属性做转换、调用)
                LinearLayout.LayoutParams layoutParams22 = new LinearLayout.LayoutParams(margin900);
                layoutParams22.height = twoWidth;
                layoutParams22.width = twoWidth;
                item_retie_two_two.setLayoutParams(layoutParams22);
                // Needs at least two icons in the list.
                BaseTools.picassoDanAndNight(item.getIcons().get(0).getKey() + "?imageView2/1/w/" + twoWidth + "/h/" + twoWidth + "/interlace/1", (ImageView) helper.getView(R.id.item_retie_two_one));
                BaseTools.picassoDanAndNight(item.getIcons().get(1).getKey() + "?imageView2/1/w/" + twoWidth + "/h/" + twoWidth + "/interlace/1", (ImageView) helper.getView(R.id.item_retie_two_two));
                break;
        }
    }

    /**
     * item中公共的有文字,头像
     *
     * @param helper
     * @param item
     */
    private void bind(BaseViewHolder helper, Topic item) {
        // Builds the praise lookup key from a fixed type value and the topic id; it is then passed
        // to getStarCount below.
        String topicGoodkeyString = PraiseHelper.getKey(7, item.getTopicId());
        // The avatar loader follows the app's current night-theme flag, which is read on each
        // bind.
        if (MainApplication.getInstance().getNightTheme()) {
            BaseTools.picassoNightShowImg(item.getUserIcon() + "?imageView2/1/w/"+dp44+"/h/"+dp44+"/interlace/1", (ImageView) helper.getView(R.id.item_retie_avtar));
        } else {
            BaseTools.picassoDayShowImg(item.getUserIcon() + "?imageView2/1/w/"+dp44+"/h/"+dp44+"/interlace/1", (ImageView) helper.getView(R.id.item_retie_avtar));
        }
        // The vote marker shows whenever the topic has any vote object attached.
        if (item.getVote() == null){
            helper.getView(R.id.ivVote).setVisibility(View.GONE);
        }else{
            helper.getView(R.id.ivVote).setVisibility(View.VISIBLE);
        }
        // Only mType 3 shows the V badge.
        if (item.getMType() == 3) {
            helper.getView(R.id.item_retie_v).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.item_retie_v).setVisibility(View.GONE);
        }
        // The created time is scaled by 1000 to milliseconds for the label, and the long literal
        // keeps that product in long arithmetic. If the topic has no community and communityBean
        // was never set, the name lookup throws.
        helper.setText(R.id.item_retie_nickname, item.getUserNickname())
                .setText(R.id.item_retie_time, TimestampIsToday.toLabel(item.getCreatedTime() * 1000L))
                .setText(R.id.item_retie_zan_num, PraiseHelper.getStarCount(topicGoodkeyString, item.getStarTotal()))
                .setText(R.id.item_retie_comment_num, item.getCommentTotal() + "")
                .setText(R.id.item_retie_com_name, item.getCommunity() == null ? communityBean.getName() : item.getCommunity().getName())
                .setText(R.id.item_retie_content, item.getContent())
                .setText(R.id.item_retie_title, item.getTitle());
        // Avatar taps go to the host's child-click listener rather than the row click.
        helper.addOnClickListener(R.id.item_retie_avtar);
    }


}
