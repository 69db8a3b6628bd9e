/*
 * Banner holder that shows one ActiveBean as an image plus a line of text. initView looks up the
 * image and name views and loads the placeholder drawable. updateUI then loads the bean's
 * background image into the image view, using that placeholder, and writes the participation text.
 */
package com.app.dahelifang.ui.views;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dahelifang.bean.ActiveBean;
import com.app.dahelifang.util.Util;
import com.bigkoo.convenientbanner.holder.Holder;
import com.renvivel.dahelifang.R;

public class LocalImageHolderView extends Holder<ActiveBean> {
    private ImageView imageView;
    private Drawable placeholder;
    private TextView nameTv;

    public LocalImageHolderView(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        imageView = itemView.findViewById(R.id.fragment_active_img);
        // The null check loads the placeholder drawable once per holder, even if initView runs
        // again.
        if (placeholder == null){
            placeholder = itemView.getContext().getResources().getDrawable(R.drawable.default_big_image);
        }
        nameTv = itemView.findViewById(R.id.fragment_active_name);
    }

    @Override
    public void updateUI(ActiveBean bean) {
        Util.loadImage(bean.getBackgroundImg(), itemView.getContext(), imageView, placeholder);
        // The text is the join count, then "用户已参与 · 剩余", then the value from Util.surplusTime,
        // then "天". For example, 12 joins and 3 gives "12用户已参与 · 剩余3天".
        nameTv.setText(bean.getJoins() + "用户已参与 · 剩余" + Util.surplusTime(bean.getEndTime()) + "天");
    }
}
