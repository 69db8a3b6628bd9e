/*
 * Binds a group-photo news item into a list row built on the base news holder. The row and image
 * area are shown, while the type label and video-only views are hidden. The title gets a
 * paid-content tag and the cover image is loaded with default backgrounds. The comment label shows
 * either the comment count or the interaction count, depending on the item's show switch. Source
 * name, source avatar, hit count and publish date are each shown or hidden by that switch or by
 * the app server config. The list style from the server config decides whether the summary is
 * shown and how many lines the title may use.
 */
package com.fenralia.app.newsmodule.adaptor.groupimage;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;

import com.fenralia.app.assembly.util.GlideUtils;
import com.fenralia.app.model.news.ArticleItem;
import com.fenralia.app.model.news.PayTipsUtilsKt;
import com.fenralia.app.newsmodule.R;
import com.fenralia.app.newsmodule.adaptor.basenews.NewsListViewBaseStyleHolder;
import com.fenralia.app.newsmodule.adaptor.basenews.TextViewTarget;
import com.fenralia.app.reslib.enums.AppFactoryGlobalConfig;
import com.fenralia.app.utils.DefaultBgUtil;

/**
 * 模板+大回暖组图条目样式--默认样式
 */

public class GroupPhotoDefaultStyleHolder extends NewsListViewBaseStyleHolder {

    public GroupPhotoDefaultStyleHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setBaseNewsItemData(ViewGroup parentViewGroup, ArticleItem articleItem, boolean addTypeImage, boolean needFlip) {
        // A recycled row may have been hidden earlier, so it is made visible first.
        parentViewGroup.setVisibility(View.VISIBLE);
        //这个给相册标题用。
        setDhStyleSource(articleItem);

        //大回暖视图的显示/隐藏
        imgLayout.setVisibility(View.VISIBLE);

        //这个是资讯在图片上的图标视图，相册里没有，直接隐藏。
        newsTypeLabel.setVisibility(View.GONE);

        //隐藏视频播放按钮
        videoPlayIcon.setVisibility(View.GONE);
        videoDurationTxt.setVisibility(View.GONE);

        //隐藏视频时长-视频样式-图上
        if (videoappfacPublishDateOnImage != null) {
            videoappfacPublishDateOnImage.setVisibility(View.GONE);
        }
        //隐藏视频时长
        if (appfacStylePublishDate != null) {
            appfacStylePublishDate.setVisibility(View.GONE);
        }

        judgeHit();


        // Adds the paid-content label to the title, using the label text, text size and corner
        // radius from resources.
        PayTipsUtilsKt.payTips(newsTitile,
                itemView.getResources().getText(R.string.pay_a_pei),
                articleItem,
                itemView.getResources().getDimensionPixelSize(R.dimen.pay_label_size),
                itemView.getResources().getDimensionPixelSize(R.dimen.pay_label_bgradius));


        // Default background and placeholder are set before load, so the image shows them until
        // the logo arrives; the round setting comes from the server config.
        guideImg.defaultBackGroundResId = DefaultBgUtil.getDefaultImageBg(itemView.getContext());
        guideImg.defaultDrawable = AppFactoryGlobalConfig.getDefaultImageLoadDrawable();
        guideImg.setDefaultRes();
        guideImg.load(articleItem.getLogo(), AppFactoryGlobalConfig.getAppServerConfigInfo(itemView.getContext()).isRound());


        newsDescription.setText(articleItem.getSummary());

        // Serialized comment text is set first; the branches below may replace it or hide the
        // label.
        newsCommentLabel.setText(serializeCommentNum(articleItem.getCommentCount(), articleItem));

        // The comment count is shown only when addTypeImage is true and the item's comment flag is
        // "1".
        boolean showComment = addTypeImage && "1".equals(articleItem.getIsComment());

        // A missing show switch counts as not allowing the interaction count.
        boolean showInteractCount = (articleItem.mShowSwitch != null && articleItem.mShowSwitch.allowShowInteractionCount);

        //不显示互动量
        if (!showInteractCount) {
            newsCommentLabel.setVisibility(showComment ? View.VISIBLE : View.GONE);

            if (showComment) {
                // The raw count replaces the serialized text, e.g. 8 comments shows "8".
                newsCommentLabel.setText("" + articleItem.getCommentCount());
                setInteractSpecialIcon(newsCommentLabel, articleItem.getCommentCount());
            }
        }
        //显示互动量
        else {

            // When setInteractSpecialIcon returns false, the label falls back to the count plus
            // the interaction suffix on the plain rectangle background.
            if (!setInteractSpecialIcon(newsCommentLabel, articleItem.getInteractionCount())) {
                //普通版直接回设置，如果以上都不是的话,换个背景
                newsCommentLabel.setVisibility(View.VISIBLE);
                newsCommentLabel.setText(articleItem.getInteractionCount()
                        + parentViewGroup.getResources().getString(R.string.interact_label));
                newsCommentLabel.setBackgroundResource(R.drawable.interact_comment_rect);
            }
        }
        if (newsReferNameLabel != null) {
            // Compound drawables are cleared so the label starts without the avatar from an
            // earlier bind; the avatar is added only through the target below.
            newsReferNameLabel.setCompoundDrawablesRelative(null, null, null, null);
        }

        //如果显示作者头像，走http请求
        if (!TextUtils.isEmpty(articleItem.getAuthor()) && (articleItem.mShowSwitch != null && articleItem.mShowSwitch.allowShowSource)) {

            if (newsReferNameLabel != null) {
                newsReferNameLabel.setVisibility(View.VISIBLE);
                // The avatar is loaded only under the round-style config and when the source image
                // is a network URL.
                if (AppFactoryGlobalConfig.getAppServerConfigInfo(itemView.getContext()).isRound()
                        && URLUtil.isNetworkUrl(articleItem.getSourceImage())) {


                    // The target is created once and reused on later binds of this holder.
                    if (textViewTarget == null) {
                        textViewTarget = new TextViewTarget(newsReferNameLabel, sizeArr, TextViewTarget.DrawableDirection.START);
                    }
                    GlideUtils.loadUrl(articleItem.getSourceImage(), newsReferNameLabel.getContext(), textViewTarget, sizeArr, null, AppFactoryGlobalConfig.getDefaultImageLoadDrawable(), false, false, null);

                    // The leading space keeps the name apart from the avatar drawn at the start.
                    newsReferNameLabel.setText(" " + articleItem.getAuthor());
                } else {
                    newsReferNameLabel.setText(articleItem.getAuthor());
                }
            }
        } else {
            if (newsReferNameLabel != null) {
                newsReferNameLabel.setVisibility(View.GONE);
            }
        }

        setNewsTypeMarkAndBordColor(articleItem, newsTypeLabel);

        setImageDirection(needFlip);

        //样式2隐藏摘要，标题显示两行
        if ("2".equals(getNewsTypeListStyle(contentView.getContext()))) {
            newsDescription.setVisibility(View.GONE);
            newsTitile.setMaxLines(2);
        } else {
            newsDescription.setVisibility(View.VISIBLE);
            newsTitile.setMaxLines(1);
        }


        if ("2".equals(getNewsTypeListStyle(contentView.getContext()))) {
            newsDescription.setVisibility(View.GONE);
        } else {
            newsDescription.setVisibility(View.VISIBLE);
        }

        // Without a show switch, the hit count needs the server's content_show_hit_count above 1,
        // a hit container and a reading-count flag of 1.
        if (articleItem.mShowSwitch == null) {
            if (AppFactoryGlobalConfig.getAppServerConfigInfo(itemView.getContext()).content_show_hit_count > 1 && this.hitContainer != null && articleItem.getShowreadingcountflag() == 1) {
                hitContainer.setVisibility(View.VISIBLE);
                if (newsHitCountLabel != null)
                    newsHitCountLabel.setText(articleItem.getHitCount() + "");
            } else if (this.hitContainer != null) {
                this.hitContainer.setVisibility(View.GONE);
            }
        } else {
            // With a show switch, the hit count needs allowShowHitCount and a reading-count flag
            // of 1.
            if (articleItem.mShowSwitch.allowShowHitCount && articleItem.getShowreadingcountflag() == 1) {

                if (this.hitContainer != null) {
                    if (newsHitCountLabel != null) {
                        newsHitCountLabel.setText(articleItem.getHitCount() + "");
                    }
                    hitContainer.setVisibility(View.VISIBLE);
                }
            } else {
                if (this.hitContainer != null) {
                    hitContainer.setVisibility(View.GONE);
                }
            }

        }
        //样式标记
        boolean result = setappfacStyleLabel(articleItem);

        //未设置样式标记时显示发布日期
        if (!result) {
            // A missing show switch shows the date, and an existing switch shows it only when it
            // allows the publish date.
            if (articleItem.mShowSwitch != null) {
                if (articleItem.mShowSwitch.allowShowPublishDate) {
                    if (newsPubdate != null) {
                        newsPubdate.setText(articleItem.getPublishdate_format());
                        newsPubdate.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (newsPubdate != null) {
                        newsPubdate.setVisibility(View.GONE);
                    }
                }
            } else {
                if (newsPubdate != null) {
                    newsPubdate.setText(articleItem.getPublishdate_format());
                    newsPubdate.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * 列表图片样式取自应用服务配置
     */
    @Override
    public String getNewsTypeListStyle(Context context) {
        // The value is compared with "2" above to choose the list style.
        return AppFactoryGlobalConfig.getAppServerConfigInfo(context).getContent_list_images();
    }

}
