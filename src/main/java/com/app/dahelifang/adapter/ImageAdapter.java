/*
 * Renders ActiveBean items as banner pages: each page is a LinearLayout inflated from
 * R.layout.fragment_active, showing the bean's background image in a CircleImageView and a caption
 * with the join count and the days left. A tap resolves a class by name through reflection and
 * calls every public method named openMofun on it, passing the page's context and the bean. The
 * placeholder drawable is loaded on the first bind and kept in a field for later binds.
 */
package com.app.dahelifang.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.dahelifang.bean.ActiveBean;
import com.app.dahelifang.ui.views.CircleImageView;
import com.app.dahelifang.util.OnClickDeWeight;
import com.app.dahelifang.util.Util;
import com.renvivel.dahelifang.R;
import com.youth.dgwbanner.adapter.BannerAdapter;

import java.lang.reflect.Method;
import java.util.List;

public class ImageAdapter extends BannerAdapter<ActiveBean, ImageAdapter.BannerViewHolder> {
    /**
     * Placeholder shared by all binds of this adapter; it stays null until the first onBindView
     * loads it from resources.
     */
    private Drawable drawable = null;
    public ImageAdapter(List<ActiveBean> mDatas) {
        super(mDatas);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the layout params are set explicitly below to make the
        // page fill the banner.
        LinearLayout layoutInflater = (LinearLayout) ((LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.fragment_active, null, false);

        ImageView imageView = new ImageView(parent.getContext());
        layoutInflater.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new BannerViewHolder(layoutInflater);
    }

    @Override
    public void onBindView(BannerViewHolder holder, ActiveBean data, int position, int size) {
        CircleImageView img = holder.bannerOut.findViewById(R.id.fragment_active_img);
        TextView name = holder.bannerOut.findViewById(R.id.fragment_active_name);
        if (null == drawable) {
            drawable = img.getContext().getResources().getDrawable(R.drawable.default_big_image);
        }
        Util.loadImage(data.getBackgroundImg(), img.getContext(), img, drawable);
        // The caption says how many users have joined and how many days remain, with the day count
        // taken from Util.surplusTime on the end time.
        name.setText("" + data.getJoins() + "用户已参与 " + " 剩余" + Util.surplusTime(data.getEndTime()) + "天");
        holder.bannerOut.setOnClickListener(new OnClickDeWeight() {
            @Override
            public void onClickDeWeight(View v) {
                try {
                    Class forwardIntent = Class.forName("com.fenralia.app.answer.activity.ForwardStartActivityIntent");
                    // Each matching method is invoked with a null receiver, so it is called as a
                    // static method. A missing class or a failing call lands in the catch and is
                    // only logged.
                    for (Method method : forwardIntent.getMethods()) {
                        if (method.getName().equals("openMofun")) {
                            method.invoke(null, holder.bannerOut.getContext(), data);
                        }
                    }
                } catch (Exception e) {
                    Util.printException(e);
                }
            }
        });
    }

    /**
     * Keeps the root LinearLayout so onBindView can look up the image and caption views inside it.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        LinearLayout bannerOut;

        public BannerViewHolder(@NonNull LinearLayout view) {
            super(view);
            this.bannerOut = view;
        }
    }
}
