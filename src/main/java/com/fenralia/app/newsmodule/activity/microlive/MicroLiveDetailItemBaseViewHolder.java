/*
 * Base row holder for micro-live entries. It binds the poster's avatar, name, publish date, text
 * and top marker from a Lives entry. The constructor looks up every view once. setItemData fills
 * the views, hides the text when it is empty and always hides subLayout. A holder that shows
 * subLayout can call setSubLayoutSize, which sizes subLayout from its measured width just before
 * drawing.
 */
package com.fenralia.app.newsmodule.activity.microlive;

import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenralia.app.assembly.util.GlideUtils;
import com.fenralia.app.assembly.views.GlideRoundImage;
import com.fenralia.app.assembly.views.NetImageViewX;
import com.fenralia.app.model.news.ArticleItem;
import com.fenralia.app.newsmodule.R;
import com.fenralia.app.newsmodule.microlive.Lives;
import com.fenralia.app.utils.DefaultBgUtil;

import me.codeboy.android.aligntextview.CBAlignTextView;

public class MicroLiveDetailItemBaseViewHolder extends RecyclerView.ViewHolder {
    public final String TAG = getClass().getSimpleName();
    protected GlideRoundImage userHeader;
    protected TextView publishDate;
    protected TextView publishTitle;
    protected ViewGroup subLayout;
    protected ViewGroup videoXXX;
    protected NetImageViewX hamapiImage;
    protected View center_play;
    /**
     * 类型
     */
    public int type;

    public ArticleItem articleItem;
    private ImageView avatar;
    TextView text_name;
    View appfacjnTop;

    public MicroLiveDetailItemBaseViewHolder(View rootview, int type) {

        super(rootview);
        // Tags the row with the concrete holder's class name as its content description.
        rootview.setContentDescription(getClass().getName());
        this.type = type;
        appfacjnTop = rootview.findViewById(R.id.appfacjnTop);
        publishDate = (TextView) rootview.findViewById(R.id.publishDate);
        publishTitle = (TextView) rootview.findViewById(R.id.publishTitle);
        subLayout = (ViewGroup) rootview.findViewById(R.id.subLayout);
        videoXXX = (ViewGroup) rootview.findViewById(R.id.videoXXX);

        hamapiImage = (NetImageViewX) rootview.findViewById(R.id.hamapiImage);
        center_play = rootview.findViewById(R.id.center_play);
        avatar = (ImageView) rootview.findViewById(R.id.avatar);
        text_name = (TextView) rootview.findViewById(R.id.text_name);

        GradientDrawable gradientDrawable = new GradientDrawable();
        int color = DefaultBgUtil.getTintColor(rootview.getContext());
        gradientDrawable.setColor(color);
        gradientDrawable.setCornerRadius(rootview.getResources().getDimension(R.dimen.dimen8));
    }

    public void setItemData(Lives data) {

        GlideUtils.loadUrl(data.getAvatar(), avatar);
        publishDate.setText(data.getPublishdate_format());
        text_name.setText(data.getRealname());

        // CBAlignTextView titles are reset before each new text and switched to punctuation
        // conversion.
        if (publishTitle instanceof CBAlignTextView) {
            ((CBAlignTextView) publishTitle).reset();
            ((CBAlignTextView) publishTitle).setPunctuationConvert(true);
        }

        publishTitle.setText(data.getContent());
        // Empty or null content hides the title, and setSubLayoutSize reads that visibility to
        // choose the top padding.
        if(TextUtils.isEmpty(data.getContent())){
            publishTitle.setVisibility(View.GONE);
        }else {
            publishTitle.setVisibility(View.VISIBLE);
        }
        // subLayout starts hidden on every bind, so a holder that uses it must show it again after
        // this call.
        subLayout.setVisibility(View.GONE);

        // Only a topflag of 1 shows the top marker; any other value hides it.
        if (1 == data.getTopflag()){
            appfacjnTop.setVisibility(View.VISIBLE);
        }else {
            appfacjnTop.setVisibility(View.GONE);
        }

        if(this.getClass().getName().equals(MicroLiveDetailItemBaseViewHolder.class.getName())){
            subLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Registers a pre-draw listener that runs before each draw and does no work while subLayout is
     * GONE.
     */
    protected final void setSubLayoutSize() {
        ViewTreeObserver vto = subLayout.getViewTreeObserver();
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (MicroLiveDetailItemBaseViewHolder.this. subLayout.getVisibility() == View.GONE) {
                    return true;
                }
                int width = subLayout.getMeasuredWidth();
                // Height follows width by a fixed divisor, e.g. width 712 gives 712 / 1.7811245 ≈
                // 399.7, which is truncated to 399.
                int height = (int) (width / 1.7811245f);
                ViewGroup.LayoutParams lp = subLayout.getLayoutParams();

                // Without a title, subLayout gets a top padding of dime_nine; with a title, its
                // top padding is 0, and the other sides keep their values.
                if (publishTitle.getVisibility()==View.GONE){
                    subLayout.setPaddingRelative(subLayout.getPaddingStart(),itemView.getResources().getDimensionPixelOffset(R.dimen.dime_nine),subLayout.getPaddingEnd(),subLayout.getPaddingBottom());
                }else {
                    subLayout.setPaddingRelative(subLayout.getPaddingStart(),0,subLayout.getPaddingEnd(),subLayout.getPaddingBottom());
                }

                lp.height = height;
                subLayout.setLayoutParams(lp);
                // Returning true lets the draw go ahead once the new size is set.
                return true;
            }
        });
    }

}
