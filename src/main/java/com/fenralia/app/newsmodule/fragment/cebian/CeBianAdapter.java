package com.fenralia.app.newsmodule.fragment.cebian;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenralia.app.newsmodule.R;

/** The side list of sub-channels: each one's name, the chosen one in the theme's red on white. */
public class CeBianAdapter extends BaseQuickAdapter<NavigateBean.DataBean, BaseViewHolder> {
    public CeBianAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, NavigateBean.DataBean item) {
        helper.setText(R.id.cebian_item_name, item.name == null ? "" : item.name);
        helper.setTextColor(R.id.cebian_item_name, item.isSelected ? Color.rgb(0xe6, 0x21, 0x29) : Color.rgb(0x33, 0x33, 0x33));
        helper.itemView.setBackgroundColor(item.isSelected ? Color.WHITE : Color.rgb(0xf5, 0xf5, 0xf5));
    }
}
