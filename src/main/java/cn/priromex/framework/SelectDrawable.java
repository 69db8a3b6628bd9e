package cn.priromex.framework;

import android.content.res.Resources;
import android.graphics.drawable.StateListDrawable;

/** A tab icon: one picture while its tab is selected, another otherwise. */
public class SelectDrawable extends StateListDrawable {

    public SelectDrawable(Resources res, int selectedResId, int normalResId) {
        addState(new int[]{android.R.attr.state_selected}, res.getDrawable(selectedResId));
        addState(new int[]{}, res.getDrawable(normalResId));
    }
}
