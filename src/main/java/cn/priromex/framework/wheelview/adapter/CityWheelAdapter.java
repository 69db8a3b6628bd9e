/*
 * Supplies city names to a wheel view. getItemText maps an index to the matching CityItem's city
 * name, and getItem puts that text into a recycled or newly built item view. The field holds the
 * caller's list, so getItemsCount follows that list's current size.
 */
package cn.priromex.framework.wheelview.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.priromex.module.news.citylist.model.CityItem;

import java.util.List;

public class CityWheelAdapter extends AbstractWheelTextAdapter {

	private List<CityItem> cityItemList;

	public CityWheelAdapter(Context context, List<CityItem> cityItemList) {
		super(context);
		this.cityItemList = cityItemList;
		// Sets the inherited text colour and size fields after the base constructor has run.
		this.textColor = Color.parseColor("#666666");
		this.textSize = 16;
	}

	@Override
	public CharSequence getItemText(int index) {
		// Any out-of-range index returns null instead of throwing, including every index when the
		// list is null or empty.
		if (index >= 0 && index < getItemsCount()) {
			return cityItemList.get(index).getCityName();
		}
		return null;
	}

	@Override
	public int getItemsCount() {
		// A null list counts as empty, so the range checks in both lookups never touch it.
		return cityItemList == null ? 0 : cityItemList.size();
	}

	@Override
	public View getItem(int index, View convertView, ViewGroup parent) {
		if (index >= 0 && index < getItemsCount()) {

			// A supplied convertView is reused and only its text is replaced; otherwise a new view
			// is built from itemResourceId.
			if (convertView == null) {
				convertView = getView(itemResourceId, parent);
			}
			TextView textView = getTextView(convertView, itemTextResourceId);
			if (textView != null) {
				CharSequence text = getItemText(index);
				// Missing text becomes an empty string, so a reused view never keeps an earlier
				// item's name.
				if (text == null) {
					text = "";
				}
				textView.setText(text);

				// -1: the item is a plain TextView without a layout resource
				if (itemResourceId == -1) {
					configureTextView(textView);
				}
			}
			return convertView;
		}
		return null;
	}

    public List<CityItem> getCityItemList() {
        return cityItemList;
    }
}
