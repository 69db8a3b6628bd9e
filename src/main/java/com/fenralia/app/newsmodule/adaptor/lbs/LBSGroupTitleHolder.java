package com.fenralia.app.newsmodule.adaptor.lbs;

import android.view.View;
import android.widget.TextView;

import com.fenralia.app.assembly.util.Utility;
import com.fenralia.app.newsmodule.R;

/** A group title of the city list (the current location, the other cities). */
public class LBSGroupTitleHolder {
    public View rootView;
    public TextView locationGroupTitle;

    public LBSGroupTitleHolder(View rootView) {
        this.rootView = rootView;
        locationGroupTitle = Utility.findViewById(rootView, R.id.locationGroupTitle);
    }
}
