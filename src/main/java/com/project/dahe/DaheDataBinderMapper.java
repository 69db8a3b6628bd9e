/*
 * Maps the three layouts of this module to their bindings by the tag their root view carries, such
 * as "layout/frg_home_0"; a tag not listed gives null or 0.
 */
package com.project.dahe;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.project.dahe.databinding.ActivityMyLiveRoomsBindingImpl;
import com.project.dahe.databinding.FrgHomeBindingImpl;
import com.project.dahe.databinding.ItemLiveRoomBindingImpl;

/** The data-binding mapper of the com.project.dahe layouts (the home tab, my live rooms): the layout's root tag picks the binding. */
public class DaheDataBinderMapper extends DataBinderMapper {

    /**
     * Ignores layoutId and goes by the root tag alone; a view with no tag, or one tagged for
     * another layout, gets null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        if (tag == null) return null;
        switch (String.valueOf(tag)) {
            case "layout/frg_home_0":
                return new FrgHomeBindingImpl(component, view);
            case "layout/activity_my_live_rooms_0":
                return new ActivityMyLiveRoomsBindingImpl(component, view);
            case "layout/item_live_room_0":
                return new ItemLiveRoomBindingImpl(component, view);
            default:
                return null;
        }
    }

    /**
     * No layout here is bound from several root views, so this returns null for any array.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // The reverse lookup: "layout/item_live_room_0" gives R.layout.item_live_room, and an
        // unknown tag gives 0.
        switch (tag) {
            case "layout/frg_home_0":
                return R.layout.frg_home;
            case "layout/activity_my_live_rooms_0":
                return R.layout.activity_my_live_rooms;
            case "layout/item_live_room_0":
                return R.layout.item_live_room;
            default:
                return 0;
        }
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for every id, since these bindings declare no variables.
        return null;
    }
}
