/*
 * Turns a list of article items into video rows. For each row it picks one layout held by a
 * VideoNewsViewHolder: an extra catalog style, a short-video (SSP) style, a CMS custom-field style
 * or the default style. Holders are cached in each row view's tag, and the layouts inside them are
 * inflated from ViewStubs on first use, so later binds reuse them. The play listener given at
 * construction is passed to the holders and styles created here. The follow state of each item's
 * spider user is kept in the item list and refreshed both after data changes and on attention
 * events.
 */
package com.fenralia.app.newsmodule.adaptor.video.vod;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import com.app.dahelifang.util.CodeSnippet;
import com.fenralia.app.model.news.ArticleItem;
import com.fenralia.app.model.news.CatalogItem;
import com.fenralia.app.newsmodule.R;
import com.fenralia.app.newsmodule.adaptor.basenews.BaseNewsListStyleItemAdaptor;
import com.fenralia.app.newsmodule.fragment.video.vod.PlayClickListener;
import com.fenralia.app.newsmodule.utils.SpiderAttention;
import com.fenralia.app.newsmodule.utils.SpiderAttentionUtils;
import com.fenralia.app.reslib.enums.AppFactoryGlobalConfig;
import com.fenralia.app.user.model.UserInfo;

public class VideoNewsListItemStyleAdaptor extends BaseNewsListStyleItemAdaptor {

    /**
     * Stays null when the shorter constructors are used; holders then receive null or the
     * listener-free init.
     */
    PlayClickListener playClickListener;


    public VideoNewsListItemStyleAdaptor() {
    }

    public VideoNewsListItemStyleAdaptor(Context context) {
        super(context);
    }

    public VideoNewsListItemStyleAdaptor(Context context, CatalogItem catalogItem) {
        super(context, catalogItem);
    }


    public VideoNewsListItemStyleAdaptor(Context context, CatalogItem catalogItem, PlayClickListener playClickListener) {
        super(context, catalogItem);
        this.playClickListener = playClickListener;
    }

    @Override
    protected void setNewsTypeViewHolderData(ViewGroup itemLayout, ArticleItem item, int index) {
        // The holder lives in the row view's tag, so a reused row view keeps the holder built on
        // its first bind.
        VideoNewsViewHolder viewHolder = (VideoNewsViewHolder) itemLayout.getTag();
        if (viewHolder == null) {
            viewHolder = new VideoNewsViewHolder(itemLayout, playClickListener);
            itemLayout.setTag(viewHolder);
        }
        setViewHolderData(itemLayout, viewHolder, item);
    }


    public void setViewHolderData(View itemLayout, VideoNewsViewHolder viewHolder, ArticleItem item) {

        viewHolder.cmsFieldStyleHolder.hide();
        // A missing catalog counts as style 0, which takes the else branch below.
        int catalogStyle = catalogItem != null ? catalogItem.getCatalogStyle() : 0;
        if (catalogStyle > 0) {
            viewHolder.extraVideoStyle.setVisibility(View.VISIBLE);
            viewHolder.defaultVideoStyle.setVisibility(View.GONE);
            if (catalogStyle == 1) {
                // This is still a ViewStub only on this holder's first style-1 bind; afterwards
                // the field holds the inflated view and init is skipped.
                if (viewHolder.extraStyleHolder.extraVideoStyleLayout1 instanceof ViewStub) {
                    viewHolder.extraStyleHolder.extraVideoStyleLayout1 = ((ViewStub) viewHolder.extraStyleHolder.extraVideoStyleLayout1).inflate();
                    if (playClickListener != null) {
                        viewHolder.extraStyleHolder.initExtraVideoStyle1Holder(playClickListener);
                    } else {
                        viewHolder.extraStyleHolder.initExtraVideoStyle1Holder();
                    }
                }
                setExtraStyleNewsItemData((ViewGroup) viewHolder.extraStyleHolder.extraVideoStyleLayout1, viewHolder.extraStyleHolder.extraVideoStyle1Holder, item);
            } else if (catalogStyle == 2) {
                // Style 2 shows the short-video layout, and extraVideoStyle stays VISIBLE from
                // just above.
                viewHolder.defaultVideoStyle.setVisibility(View.GONE);
                viewHolder.initSspVideoStyle(playClickListener);
                viewHolder.shanShiPinStyle.setVisibility(View.VISIBLE);
                // Comments show unless the item has a show switch that forbids them.
                showComment = item.mShowSwitch == null ? true : item.mShowSwitch.allowShowComment;
                // optInt returns 0 when ReferType is absent.
                int ReferType = item.orginDataObject.optInt("ReferType");
                viewHolder.shanShiPinVideoStyle.setReferType(ReferType);
                viewHolder.shanShiPinVideoStyle.setName(item.Author);
                viewHolder.shanShiPinVideoStyle.setAdaptor(this);
                viewHolder.shanShiPinVideoStyle.setBaseNewsItemData(item, showComment, isLeftImgMode);
            }
        } else {
            // The CMS style wins only if the item has a custom style of non-zero type and the CMS
            // holder reports that it applied it; every other container is then hidden and binding
            // stops.
            if (item.getCmsCustomStyle() != null && item.getCmsCustomStyle().getType() != 0
                    && viewHolder.cmsFieldStyleHolder.setCMSFieldStyle(item)) {
                viewHolder.extraVideoStyle.setVisibility(View.GONE);
                viewHolder.defaultVideoStyle.setVisibility(View.GONE);
                viewHolder.shanShiPinStyle.setVisibility(View.GONE);
                return;
            }
            viewHolder.extraVideoStyle.setVisibility(View.GONE);
            // A server value of "5" for content_list_video switches non-essence lists to the
            // short-video layout; essence lists keep the default style.
            if(!isEssenceList && "5".equals(AppFactoryGlobalConfig.getAppServerConfigInfo(mContext).getContent_list_video())) {
                viewHolder.defaultVideoStyle.setVisibility(View.GONE);
                viewHolder.initSspVideoStyle(playClickListener);
                viewHolder.shanShiPinStyle.setVisibility(View.VISIBLE);
                showComment = item.mShowSwitch == null ? true : item.mShowSwitch.allowShowComment;
                int ReferType = item.orginDataObject.optInt("ReferType");
                viewHolder.shanShiPinVideoStyle.setReferType(ReferType);
                viewHolder.shanShiPinVideoStyle.setName(item.Author);
                viewHolder.shanShiPinVideoStyle.setBaseNewsItemData(item, showComment, isLeftImgMode);


            } else {
                // Inflated once per holder; initDefaultStyleHolder runs after inflation so that it
                // reads the tag of the inflated view.
                if (viewHolder.baseVideoStyleLayout instanceof ViewStub) {
                    viewHolder.baseVideoStyleLayout = ((ViewStub) viewHolder.baseVideoStyleLayout).inflate();
                    viewHolder.initDefaultStyleHolder();
                }
                viewHolder.defaultVideoStyle.setVisibility(View.VISIBLE);
                viewHolder.shanShiPinStyle.setVisibility(View.GONE);
                // Every child of the default container is hidden before the base binding runs on
                // this row.
                viewHolder.hideDefaultStyleAllChildView();
                setBaseNewsItemData((ViewGroup) viewHolder.baseVideoStyleLayout, viewHolder.defaultStyleHolder, item);
            }
        }


    }

    @Override
    public int getLayoutResID() {
        return R.layout.aappfactory_itemliststyle_video_collection;
    }

    /**
     * Copies a follow change to every item whose spider user id matches, then redraws the list.
     * The attention value goes through Integer.valueOf, so it must be a decimal string such as
     * "1".
     */
    public void attentionChange(SpiderAttention spiderAttention) {
        for (ArticleItem item : mContentListData) {
            if (item.getSpider_user() != null && item.getSpider_user().getUserId().equals(spiderAttention.getId())) {
                item.getSpider_user().isAttention = Integer.valueOf(spiderAttention.getAttention());

            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getLayoutResID(ArticleItem item) {
        // Types 10086 and 1001011 take the superclass layout; 5, 9 and every other type use the
        // video collection layout.
        int type = item.getType();
        if (type == 5 || type == 9) {
            return R.layout.aappfactory_itemliststyle_video_collection;
        } else if (type == 10086 || type == 1001011) {
            return super.getLayoutResID(item);
        }
        return R.layout.aappfactory_itemliststyle_video_collection;

    }

    @Override
    public void onDataChange() {
        super.onDataChange();
        if (mContentListData != null && mContentListData.size() > 0) {
            // Runs only when the list holds at least one item.
            SpiderAttentionUtils.handleAttentionList(UserInfo.getUserInfo(mContext), mContentListData, new CodeSnippet() {
                @Override
                public void code(Object t) {
                    if (t != null) {
                        // The callback value is read as "userId-attention"; for example, "42-1"
                        // sets isAttention to 1 on items whose spider user id is "42".
                        String[] ids = t.toString().split("-");
                        for (ArticleItem item : mContentListData) {
                            if (item.getSpider_user() != null && item.getSpider_user().getUserId().equals(ids[0])) {
                                item.getSpider_user().isAttention = Integer.valueOf(ids[1]);
                            }
                        }
                    }
                }
            });
        }
    }


}
