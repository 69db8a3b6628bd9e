/*
 * Shows CityItem rows through ContactListAdapter, filling each row's city name text with the
 * item's display text.
 */
package cn.priromex.module.news.citylist.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.priromex.R;
import cn.priromex.module.news.citylist.model.CityItem;
import cn.priromex.module.news.citylist.widget.ContactListAdapter;

import java.util.List;

public class CityAdapter extends ContactListAdapter {

	private List<CityItem> cityList;

	/**
	 * Keeps its own reference to the same item list it hands to the base adapter.
	 */
	public CityAdapter(Context _context, int _resource,
			List<CityItem> _items) {
		super(_context, _resource, _items);
		cityList = _items;
	}



    /**
     * The name view is looked up inside the row's info container, so the row layout must nest
     * cityName within infoRowContainer.
     */
    @Override
    public void populateDataForRow(View parentView, CityItem item, int position) {
        // get the city name TextView and populate values here
        TextView nicknameView = (TextView)parentView.findViewById(R.id.infoRowContainer).findViewById(R.id.cityName);
        nicknameView.setText(item.getDisplayInfo());
    }

}
