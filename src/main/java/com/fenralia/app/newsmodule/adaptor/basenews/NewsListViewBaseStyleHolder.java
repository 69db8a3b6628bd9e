/*
 * Fills one news-list row from an ArticleItem. The constructor caches the row's child views once,
 * and setBaseNewsItemData then runs on every bind. Each bind first resets optional labels, then
 * sets the title, summary, comment or interaction count, source, hit count, publish date and
 * thumbnail according to the item's mShowSwitch and the server config. The hit-count row sits
 * behind hitStubLeft, which judgeHit inflates on the first bind before initHitStub caches its
 * children. setImageDirection rewrites RelativeLayout rules to put the thumbnail at the start or
 * end, and oldImageWidth keeps the width to restore after a row collapsed the image to zero width.
 */
package com.fenralia.app.newsmodule.adaptor.basenews;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.dahelifang.util.LogUtil;
import com.app.dahelifang.util.Util;
import com.fenralia.app.assembly.util.GlideUtils;
import com.fenralia.app.assembly.util.Utility;
import com.fenralia.app.assembly.views.NetImageViewX;
import com.fenralia.app.model.news.ArticleItem;
import com.fenralia.app.model.news.PayTipsUtilsKt;
import com.fenralia.app.newsmodule.R;
import com.fenralia.app.reslib.enums.AppFactoryGlobalConfig;
import com.fenralia.app.utils.DefaultBgUtil;
import com.lanmelor.details.been.menufragmentlist.AppCustomParams;

/**
 * newsModule 列表基类
 */
public  class NewsListViewBaseStyleHolder extends BaseStyleViewHolder {

    public View imgLayout;
    public View txtLayout;
    /**
     * Created lazily the first time a source icon is loaded, then reused on later binds of this
     * holder so the same target is handed to Glide each time.
     */
    protected TextViewTarget textViewTarget;
    public NetImageViewX guideImg;
    public View videoPlayIcon;
    public TextView videoDurationTxt;
    public TextView newsTitile;
    public TextView newsDescription;
    public TextView newsTypeLabel;
    public TextView newsPubdate;
    public View newsTypeCommentNum;
    public TextView newsCommentLabel;
    public TextView newsReferNameLabel;
    public TextView newsHitCountLabel;
    public View hitContainer;
    public View listDivider;
    public View contentView;
    /**
     * Holds a ViewStub until judgeHit inflates it, after which it holds the inflated view.
     */
    protected View hitStubLeft;
    protected View hitStubRight;

    public TextView appfacStylePublishDate;
    public TextView videoappfacPublishDateOnImage;
    public TextView adhSource;
    /**
     * Set only by initHitStub, so it is null until the hit stub has been inflated.
     */
    ImageView hitContainerIcon;

    public NewsListViewBaseStyleHolder(View itemView) {
        super(itemView);
        contentView = Utility.findViewById(itemView, R.id.contentView);
        imgLayout = itemView.findViewById(R.id.imgLayout);
        guideImg = itemView.findViewById(R.id.guideImg);
        videoPlayIcon = itemView.findViewById(R.id.videoPlayIcon);
        txtLayout = itemView.findViewById(R.id.txtLayout);
        newsTitile = itemView.findViewById(R.id.newsTitile);
        videoDurationTxt = itemView.findViewById(R.id.videoDurationTxt);
        newsDescription = itemView.findViewById(R.id.newsDescription);
        newsTypeLabel = Utility.findViewById(itemView, R.id.newsTypeLabel);
        newsTypeCommentNum = itemView.findViewById(R.id.newsTypeCommentNum);
        newsCommentLabel = itemView.findViewById(R.id.newsCommentLabel);
        hitStubLeft = itemView.findViewById(R.id.hitStubLeft);
        hitStubRight = itemView.findViewById(R.id.hitStubRight);
        newsReferNameLabel = Utility.findViewById(itemView, R.id.newsReferNameLabel);
        newsPubdate = Utility.findViewById(itemView, R.id.newsPubdate);
        listDivider = Utility.findViewById(itemView, R.id.listDivider);
        // Hidden once at construction; no bind path in this class shows it again.
        listDivider.setVisibility(View.GONE);
        // These three lookups may return null; every later use checks for null before touching
        // them.
        appfacStylePublishDate = (TextView) findViewById(R.id.appfacStylePublishDate);
        adhSource = (TextView) findViewById(R.id.adhSource);
        videoappfacPublishDateOnImage = (TextView) findViewById(R.id.videoappfacPublishDateOnImage);
    }


    /**
     * Takes the root of the inflated hit stub; each field may stay null if that layout lacks the
     * view, which is why setBaseNewsItemData null-checks hitContainer and newsHitCountLabel.
     */
    protected final void initHitStub(View v) {
        hitContainerIcon = v.findViewById(R.id.hitContainerIcon);
        newsHitCountLabel = Utility.findViewById(v, R.id.newsHitCountLabel);
        hitContainer = Utility.findViewById(v, R.id.hitContainer);
    }

    protected final void judgeHit() {
        AppFactoryGlobalConfig.getAppServerConfigInfo(itemView.getContext()).isRound();
        // The instanceof test makes inflation happen once, because the field is replaced by the
        // inflated view. A second inflate() on the same stub would throw, since an inflated stub
        // has been removed from its parent.
        if (NewsListViewBaseStyleHolder.this.hitStubLeft instanceof ViewStub) {
            NewsListViewBaseStyleHolder.this.hitStubLeft = ((ViewStub) NewsListViewBaseStyleHolder.this.hitStubLeft).inflate();
            NewsListViewBaseStyleHolder.this.initHitStub(hitStubLeft);
        }
    }

    /**
     * Zero means no width has been saved yet. The width is saved the first time a row hides its
     * image, just before it is forced to 0.
     */
    private int oldImageWidth = 0;
    ///{@link #setImageDirection(boolean)} 中使用
    private boolean isLeftImgMode = false;

    /**
     * Returns at once for a null item, leaving the views as the previous bind left them.
     * isShowComment gates the comment count, and isShowImage both forces the thumbnail visible and
     * selects left-image mode.
     */
    public void setBaseNewsItemData(ViewGroup parent, ArticleItem item, boolean isShowComment, boolean isShowImage) {
        if (item == null) return;
        parent.setVisibility(View.VISIBLE);
        setDhStyleSource(item);
        // Recycled holders keep the visibility from their previous item, so these optional labels
        // are reset to GONE before they are conditionally shown again.
        if (videoappfacPublishDateOnImage != null) {
            videoappfacPublishDateOnImage.setVisibility(View.GONE);
        }
        if (appfacStylePublishDate != null) {
            appfacStylePublishDate.setVisibility(View.GONE);
        }
        // Must run before the hit-count block, because hitContainer and newsHitCountLabel are only
        // assigned once the stub is inflated.
        judgeHit();
        imgLayout.setVisibility(View.VISIBLE);
        newsTypeLabel.setVisibility(View.GONE);
        videoPlayIcon.setVisibility(View.GONE);
        videoDurationTxt.setVisibility(View.GONE);

        PayTipsUtilsKt.payTips(newsTitile,itemView.getResources().getText(R.string.pay_a_pei),item,itemView.getResources().getDimensionPixelSize(R.dimen.pay_label_size),itemView.getResources().getDimensionPixelSize(R.dimen.pay_label_bgradius));

        newsDescription.setText(item.getSummary());
        newsCommentLabel.setText(serializeCommentNum(item.getCommentCount(),item));
        // Comments count only when the caller allows them and the item's isComment is the string
        // "1".
        boolean isHaveComment = isShowComment && "1".equals(item.getIsComment());
        boolean isShowInteract = item.mShowSwitch != null && item.mShowSwitch.allowShowInteractionCount;
        //显示评论数
        if (!isShowInteract) {
            // Example: no show switch, isShowComment true, isComment "1" and commentCount 12 give
            // a visible label reading "12", replacing the text set from serializeCommentNum.
            newsCommentLabel.setVisibility(isHaveComment ? View.VISIBLE : View.GONE);
            if (isHaveComment) {
                newsCommentLabel.setText(item.getCommentCount() + "");
                setInteractSpecialIcon(newsCommentLabel, item.getCommentCount());
            }
        } else {//显示互动数
            boolean showSpeIcon = setInteractSpecialIcon(newsCommentLabel, item.getInteractionCount());
            // When setInteractSpecialIcon returns true, the label is left as that call set it.
            // Otherwise, interaction count 5 gives "5" followed by the interact_label string on
            // the interact_comment_rect background.
            if (!showSpeIcon) {
                newsCommentLabel.setVisibility(View.VISIBLE);
                newsCommentLabel.setText(item.getInteractionCount() + parent.getResources().getString(R.string.interact_label));
                newsCommentLabel.setBackgroundResource(R.drawable.interact_comment_rect);
            }
        }
        // Clearing drawables first keeps a recycled row from showing the previous item's source
        // icon.
        if (newsReferNameLabel != null)
            newsReferNameLabel.setCompoundDrawablesRelative(null, null, null, null);
        // The source is shown only when the author is non-empty, a show switch exists and it
        // allows the source.
        if (TextUtils.isEmpty(item.getAuthor()) || item.mShowSwitch == null || !item.mShowSwitch.allowShowSource) {
            if (newsReferNameLabel != null) newsReferNameLabel.setVisibility(View.GONE);
        } else {
            if (newsReferNameLabel != null) {
                newsReferNameLabel.setVisibility(View.VISIBLE);

                boolean isDevelopRound = AppFactoryGlobalConfig.getAppServerConfigInfo(itemView.getContext()).isRound();
                // The icon is fetched only under the round config and for an http or https URL;
                // the leading space pads the author text away from the icon.
                if (isDevelopRound && URLUtil.isNetworkUrl(item.getSourceImage())) {
                    if (textViewTarget == null)
                        textViewTarget = new TextViewTarget(newsReferNameLabel, sizeArr, TextViewTarget.DrawableDirection.START);
                    GlideUtils.loadUrl(item.getSourceImage(), newsReferNameLabel.getContext(), textViewTarget, sizeArr, null, AppFactoryGlobalConfig.getDefaultImageLoadDrawable(), false, false, null);
                    newsReferNameLabel.setText(" " + item.getAuthor());
                } else {
                    newsReferNameLabel.setText(item.getAuthor());
                }
            }
        }

        // Without a show switch, the server's content_show_hit_count must exceed 1 and
        // showreadingcountflag must be 1. Example: content_show_hit_count 2, flag 1 and hitCount
        // 300 show "300". With a switch, allowShowHitCount and the flag decide instead.
        if (item.mShowSwitch == null) {
            boolean isShowHitCount = AppFactoryGlobalConfig.getAppServerConfigInfo(itemView.getContext()).content_show_hit_count > 1 && hitContainer != null && item.getShowreadingcountflag() == 1;
            if (isShowHitCount) {
                hitContainer.setVisibility(View.VISIBLE);
                if (newsHitCountLabel != null) {
                    newsHitCountLabel.setText(item.getHitCount() + "");
                }
            } else {
                if (hitContainer != null) hitContainer.setVisibility(View.GONE);
            }
        } else {
            if (!item.mShowSwitch.allowShowHitCount || item.getShowreadingcountflag() != 1) {
                if (hitContainer != null) hitContainer.setVisibility(View.GONE);
            } else {
                if (hitContainer != null) {
                    if (newsHitCountLabel != null) newsHitCountLabel.setText(item.getHitCount() + "");
                        hitContainer.setVisibility(View.VISIBLE);

                }
            }
        }
        // A true result means the round-config date label has already handled the date, so
        // newsPubdate is left hidden. Otherwise the date shows unless a switch exists that
        // disallows it.
        if (!setappfacStyleLabel(item)) {
            if (item.mShowSwitch != null) {
                if (item.mShowSwitch.allowShowPublishDate) {
                    if (newsPubdate != null) {
                        newsPubdate.setText(item.getPublishdate_format());
                        newsPubdate.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (newsPubdate != null) newsPubdate.setVisibility(View.GONE);
                }
            } else {
                if (newsPubdate != null) {
                    newsPubdate.setText(item.getPublishdate_format());
                    newsPubdate.setVisibility(View.VISIBLE);
                }
            }
        }
        // Runs on every bind, because layout rules persist on recycled views and must be reapplied
        // for this item's mode.
        setImageDirection(isShowImage);
        setNewsTypeMarkAndBordColor(item, newsTypeLabel);
        boolean finalShowRightImg = true;
        // A custom style of type 3 suppresses the thumbnail even when a logo exists. Any exception
        // while parsing or reading the params leaves finalShowRightImg true.
        if (!Util.isEmp(item.getAppCustomParams())) {
            try {
                AppCustomParams appCustomParams = Util.getGson().fromJson(item.getAppCustomParams(), AppCustomParams.class);
                int type = appCustomParams.getCustomStyle().getType();
                finalShowRightImg = type != 3;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        LogUtil.i("awaitUpdateUi" + item.getTitle(), "!Util.isEmp(item.getLogo())  " + !Util.isEmp(item.getLogo())
                + "   finalShowRightImg" + finalShowRightImg + "    isLeftImgMode" + isLeftImgMode);
        // Example: an empty logo with isShowImage false takes the else branch and collapses the
        // image column. A logo with custom type 3 does the same unless isShowImage is true.
        if ((!Util.isEmp(item.getLogo()) && finalShowRightImg) || isShowImage) {

            guideImg.defaultBackGroundResId = DefaultBgUtil.getDefaultImageBg(itemView.getContext());
            guideImg.defaultDrawable = AppFactoryGlobalConfig.getDefaultImageLoadDrawable();
            guideImg.setVisibility(View.VISIBLE);
            guideImg.setDefaultRes();
            // The saved width is restored only if an earlier bind collapsed this holder's image;
            // otherwise the width from setImageDirection stands.
            if (oldImageWidth != 0)
                imgLayout.getLayoutParams().width = oldImageWidth;
            imgLayout.requestLayout();
            guideImg.load(item.getLogo(), AppFactoryGlobalConfig.getAppServerConfigInfo(itemView.getContext()).isRound());
        } else {
            guideImg.setVisibility(View.GONE);
            // The width is saved only once, so a second hide in a row does not overwrite it with
            // the 0 set below.
            if (oldImageWidth == 0) {
                oldImageWidth = imgLayout.getLayoutParams().width;
            }

            imgLayout.getLayoutParams().width = 0;
            imgLayout.requestLayout();
            // contentView is re-laid out as well so the text side expands into the freed width.
            contentView.requestLayout();
        }
    }

    protected void setDhStyleSource(ArticleItem item) {
        if (adhSource == null || item == null) return;
        // When an author is present, author and relative publish time are joined with a middle dot.
        // The view is optional and is skipped when it is absent from the layout.
        adhSource.setText((TextUtils.isEmpty(item.getAuthor()) ? "" : item.getAuthor() + " · ") + Util.date2lastTime(item.getPublishdate()));
    }

    /**
     * The base class returns null; subclasses can override it.
     */
    public String getNewsTypeListStyle(Context c) {
        return null;
    }

    // appfacStylePublishDate 根据条件显示
    protected boolean setappfacStyleLabel(ArticleItem item) {
        // Returns true whenever the round config is on, even if the date stays hidden. In that
        // case appfacStylePublishDate keeps the GONE set earlier in the bind, and newsPubdate is
        // hidden regardless.
        boolean isappfacStyleData = AppFactoryGlobalConfig.getAppServerConfigInfo(itemView.getContext()).isRound();
        if (isappfacStyleData) {
            boolean showPublishDate = item.mShowSwitch != null && item.mShowSwitch.allowShowPublishDate;
            if (appfacStylePublishDate != null && showPublishDate) {
                appfacStylePublishDate.setVisibility(View.VISIBLE);
                appfacStylePublishDate.setText(item.getPublishdate_format());
            }
            if (newsPubdate != null) {
                newsPubdate.setVisibility(View.GONE);
            }
            return true;
        }
        return false;
    }

    /**自定义图片展示方式*/
    protected final void setImageDirection(boolean isLeftMode) {
        // This value is read only by the log line in setBaseNewsItemData.
        isLeftImgMode = isLeftMode;
        RelativeLayout.LayoutParams rlp0 = (RelativeLayout.LayoutParams) imgLayout.getLayoutParams();
        RelativeLayout.LayoutParams rlp1 = (RelativeLayout.LayoutParams) txtLayout.getLayoutParams();
        RelativeLayout.LayoutParams rlp2 = (RelativeLayout.LayoutParams) newsTypeCommentNum.getLayoutParams();
        {
            AppFactoryGlobalConfig.ServerAppConfigInfo appConfigInfo = AppFactoryGlobalConfig.getAppServerConfigInfo(contentView.getContext());
            // The image width follows the server aspect ratio from the current height. Example:
            // listlogoWidth 16, listlogoHeight 9 and a height of 180 px give rate 1.777… and width
            // (int)(320.0) = 320.
            if (appConfigInfo.listlogoHeight > 0 && appConfigInfo.listlogoWidth > 0) {
                float rate = 1.0f * appConfigInfo.listlogoWidth / appConfigInfo.listlogoHeight;
                int h = rlp0.height;
                rlp0.height = h;
                rlp0.width = (int) (h * rate);
            }
        }
        // The same gap is applied on whichever side faces the image: on the text views in left
        // mode, and on the image in right mode.
        int margin = contentView.getResources().getDimensionPixelSize(R.dimen.dime_eight);
        // Each branch removes the opposite-direction rules before adding its own, because rules
        // persist on the reused LayoutParams and stale START_OF/END_OF pairs would conflict. A
        // rule value of 0 means unset, so an existing anchor is kept as is.
        if (isLeftMode) {
            // imgLayout 靠父parent左边
            rlp0.alignWithParent = true;
            rlp0.addRule(RelativeLayout.ALIGN_PARENT_START);
            rlp0.removeRule(RelativeLayout.END_OF);
            rlp0.removeRule(RelativeLayout.ALIGN_PARENT_END);

            rlp1.removeRule(RelativeLayout.START_OF);
            //txtLayout 在imgLayout右边
            if (rlp1.getRules()[RelativeLayout.END_OF] == 0) {
                rlp1.addRule(RelativeLayout.END_OF, R.id.imgLayout);
            }
            rlp1.setMarginStart(margin);

            rlp2.removeRule(RelativeLayout.START_OF);
            //newsType 在imgLayout右边
            if (rlp2.getRules()[RelativeLayout.END_OF] == 0) {
                rlp2.addRule(RelativeLayout.END_OF, R.id.imgLayout);
            }
            rlp2.setMarginStart(margin);

            rlp0.setMarginStart(0);
        } else {
            rlp0.alignWithParent = true;
            // imgLayout 靠父parent右边
            rlp0.addRule(RelativeLayout.ALIGN_PARENT_END);
            rlp0.removeRule(RelativeLayout.END_OF);
            rlp0.removeRule(RelativeLayout.ALIGN_PARENT_START);
            rlp1.removeRule(RelativeLayout.END_OF);
            //txtLayout在imgLayout左边
            if (rlp1.getRules()[RelativeLayout.START_OF] == 0) {
                rlp1.addRule(RelativeLayout.START_OF, R.id.imgLayout);
            }
            rlp1.setMarginStart(0);

            //newsType在imgLayout左边
            rlp2.removeRule(RelativeLayout.END_OF);
            if (rlp2.getRules()[RelativeLayout.START_OF] == 0) {
                rlp2.addRule(RelativeLayout.START_OF, R.id.imgLayout);
            }
            rlp2.setMarginStart(0);
            //img 在txtLayout 右侧
            rlp0.setMarginStart(margin);
        }
        // The modified params are set back so each view requests a layout with the new rules.
        txtLayout.setLayoutParams(rlp1);
        imgLayout.setLayoutParams(rlp0);
        newsTypeCommentNum.setLayoutParams(rlp2);

    }
}
