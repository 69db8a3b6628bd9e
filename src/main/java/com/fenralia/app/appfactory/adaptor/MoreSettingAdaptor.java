/*
 * Renders each ModuleItem as an EffButton grid cell showing its name and the drawable given by
 * imgNormalResId, with identical normal and pressed colour and image, so the cell keeps its look
 * when pressed.
 */
package com.fenralia.app.appfactory.adaptor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.priromex.R;

import com.fenralia.app.assembly.views.EffButton;
import com.fenralia.app.model.ModuleItem;
import com.fenralia.app.model.adaptor.BaseModuleItemAdaptor;

import java.util.List;

public class MoreSettingAdaptor extends BaseModuleItemAdaptor {
    public MoreSettingAdaptor(List<ModuleItem> list, Context context) {
        super(list, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adaptor_moresetting_item, null);
        }
        EffButton grideItemView = convertView.findViewById(R.id.settingGridItem);
        grideItemView.pressTextColorX = grideItemView.normalTextColorX = mContext.getResources().getColor(R.color.light_black_color);
        grideItemView.drawableType = 2;
        // An imgNormalResId of 0 or an unknown id makes getDrawable throw
        // Resources.NotFoundException; there is no fallback drawable here.
        grideItemView.normalDrawable = grideItemView.pressDrawable = mContext.getResources().getDrawable(getItem(position).imgNormalResId);
        grideItemView.setText(getItem(position).name);
        // Called last, after every field it may read has been assigned.
        grideItemView.updateEffDrawable();
        return convertView;

    }
}
