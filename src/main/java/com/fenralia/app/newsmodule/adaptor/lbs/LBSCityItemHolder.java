package com.fenralia.app.newsmodule.adaptor.lbs;

import android.view.View;
import android.widget.TextView;

import com.fenralia.app.assembly.util.Utility;
import com.fenralia.app.newsmodule.R;

/** A row of one city: the located city at the top, or a city of the list. */
public class LBSCityItemHolder {
    public View rootView;
    public TextView lbsCityName;

    public LBSCityItemHolder(View rootView) {
        this.rootView = rootView;
        lbsCityName = Utility.findViewById(rootView, R.id.lbsCityName);
    }

    public void showLocationAddrss(String cityName) {
        lbsCityName.setText(cityName);
    }

    public void noneLocation() {
        lbsCityName.setText("未获取到定位");
    }
}
