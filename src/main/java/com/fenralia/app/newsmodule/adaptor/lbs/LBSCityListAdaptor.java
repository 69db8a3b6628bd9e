/*
 * Shows each LBSItem's name in a recycled row and marks as selected the row whose name equals
 * lastChooseItem's.
 */
package com.fenralia.app.newsmodule.adaptor.lbs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenralia.app.model.adaptor.BaseAdaptor;
import com.fenralia.app.newsmodule.R;
import com.fenralia.app.reslib.model.LBSItem;

/** The cities to choose from; the last chosen one is shown selected. */
public class LBSCityListAdaptor extends BaseAdaptor<LBSItem> {
    /**
     * Rows are matched by name alone, so a different LBSItem with the same name shows as selected;
     * null selects no row.
     */
    public LBSItem lastChooseItem;

    public LBSCityListAdaptor(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.lbs_city_list_item, parent, false);
            convertView.setTag(new LBSCityItemHolder(convertView));
        }
        LBSCityItemHolder holder = (LBSCityItemHolder) convertView.getTag();
        LBSItem item = getItem(position);
        holder.lbsCityName.setText(item.getName());
        // Selection is set on every bind, so a recycled row drops the mark of the city it showed
        // before.
        holder.lbsCityName.setSelected(lastChooseItem != null && item.getName().equals(lastChooseItem.getName()));
        return convertView;
    }
}
