/*
 * Shows topic banner images with a title, and a tap opens the matching article. onBindView loads
 * the logo as an animated GIF through Glide when its URL contains ".gif", and through
 * Util.loadImage otherwise, with a shared default drawable as placeholder. Titles of type "8" get
 * a leading icon built from the drawable that the two-argument constructor sizes once.
 */
package com.app.dahelifang.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.dahelifang.AppFacRoute;
import com.app.dahelifang.bean.ImportantBean;
import com.app.dahelifang.bean.PageRec;
import com.app.dahelifang.ui.views.CenterImageSpan;
import com.app.dahelifang.util.OnClickDeWeight;
import com.app.dahelifang.util.Util;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.renvivel.dahelifang.R;
import com.renvivel.dahelifang.databinding.ZhuantiBannerBinding;
import com.youth.dgwbanner.adapter.BannerAdapter;

import java.util.List;

public class ZtBannerAdapter extends BannerAdapter<PageRec, ZtBannerAdapter.BannerViewHolder> {
    /**
     * Loaded lazily from the first bound item's resources and reused for every page.
     */
    private Drawable defaultImage = null;

    public ZtBannerAdapter(List<PageRec> mDatas) {
        super(mDatas);
    }

    private Context context = null;

    /**
     * The icon's bounds are set here because an image span draws its drawable at those bounds: 27
     * by 15.5 dp, converted with Util.dip2px.
     */
    public ZtBannerAdapter(List<PageRec> mDatas, Context context) {
        super(mDatas);
        this.context = context;
        zhuantidrawable = context.getDrawable(R.mipmap.zhuanti_banner_icon);
        zhuantidrawable.setBounds(0, 0, Util.dip2px(27), Util.dip2px(15.5f));
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View itemView = ((LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.zhuanti_banner, null, false);
        ZhuantiBannerBinding bind = DataBindingUtil.bind(itemView);
        itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new BannerViewHolder(bind);
    }

    private Drawable zhuantidrawable = null;

    @Override
    public void onBindView(BannerViewHolder holder, PageRec data, int position, int size) {
        if (defaultImage == null) {
            defaultImage = holder.itemView.getContext().getResources().getDrawable(R.drawable.default_big_image);
        }
        String logo = data.getLogo();
        // A plain substring match on the URL, so any URL containing .gif anywhere takes the GIF
        // path.
        if (logo != null && logo.contains(".gif")) {
            Glide.with(context).asGif().load(logo).apply(new RequestOptions().placeholder(defaultImage).error(defaultImage).fallback(defaultImage)).into(holder.bind.zhuantiImage);
        } else {
            Util.loadImage(logo, context, holder.bind.zhuantiImage, defaultImage);
        }
        holder.itemView.setOnClickListener(new OnClickDeWeight() {
            @Override
            public void onClickDeWeight(View v) {
                // Copies the banner entry into an article bean, passing its summary as well,
                // before opening it.
                ImportantBean.DataBean.MetaBean article = new ImportantBean.DataBean.MetaBean();
                article.setId(data.getId() + "");
                article.setType(data.getType());
                article.setUrl(data.getUrl());
                article.setSummary(data.getSummary());
                article.setTitle(data.getTitle());
                article.setLogo(data.getLogo());
                AppFacRoute.openNews(article);
            }
        });

        SpannableStringBuilder textSpannb = new SpannableStringBuilder();
        // Titles of type "8" get the prefix "- ", and its first character (span 0 to 1) is
        // replaced by the icon, leaving the space as a gap. For example, title T shows as icon,
        // space, T.
        if ("8".equals(data.getType())) {
            String ht = "- ";
            textSpannb.append(ht + data.getTitle());
            // ImageSpan.ALIGN_CENTER exists only from API 29; older versions use CenterImageSpan
            // instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                textSpannb.setSpan(new ImageSpan(zhuantidrawable, ImageSpan.ALIGN_CENTER), 0, ht.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            } else {
                textSpannb.setSpan(new CenterImageSpan(zhuantidrawable), 0, ht.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        } else {
            textSpannb.append(data.getTitle());
        }
        holder.bind.ztTitle.setText(textSpannb);

    }

    public void pageChange(int lastIndex, int newIndex) {
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        ZhuantiBannerBinding bind = null;

        public BannerViewHolder(@NonNull ZhuantiBannerBinding itemView) {
            super(itemView.getRoot());
            this.bind = itemView;
        }
    }
}
