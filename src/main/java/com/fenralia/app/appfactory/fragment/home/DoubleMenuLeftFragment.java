/*
 * Shows a left drawer menu of module items taken from the fragment's arguments, with the starting
 * selection also taken from them. A tap turns the row position into a data index and passes it to
 * chooseIndex, which acts only when the selection changes. It then moves the highlight, broadcasts
 * the new index locally, sends the close-player broadcast and repaints the background for the
 * selected item. setGradientBg reads the selection from the adaptor, so it only works once the
 * adaptor exists and its index is set.
 */
package com.fenralia.app.appfactory.fragment.home;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.priromex.R;

import com.fenralia.app.appfactory.adaptor.DoubleLeftMenuAdaptor;
import com.fenralia.app.appfactory.fragment.BaseMenuFragment;
import com.fenralia.app.assembly.util.GlideUtils;
import com.fenralia.app.assembly.util.Utility;
import com.fenralia.app.cloud.ijkplayersdk.video.MultiUtils;
import com.fenralia.app.model.ModuleItem;
import com.fenralia.app.reslib.enums.AppFactoryGlobalConfig;

import java.util.ArrayList;

public class DoubleMenuLeftFragment extends BaseMenuFragment {

    ImageView appfacImage;
    public DoubleLeftMenuAdaptor adaptor;

    protected ListView mLeftMenuList;

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_doublemenu_left;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isLeftMenu = true;
        appfacImage = (ImageView) findViewById(R.id.appfacImage);
        mLeftMenuList = (ListView) Utility.findViewById(mRootView, R.id.mLeftMenuList);
        appfacFit(mLeftMenuList);
        // The "data" argument must hold a parcelable list of ModuleItem; a missing "HOME_ARGS_2RD"
        // selects row 0.
        ArrayList<ModuleItem> list = getFragmentArguments().getParcelableArrayList("data");
        int selected = getFragmentArguments().getInt("HOME_ARGS_2RD", 0);
        adaptor = new DoubleLeftMenuAdaptor(list, getActivity());
        mLeftMenuList.setAdapter(adaptor);
        // The selection is set after the adapter is attached and before setGradientBg runs,
        // because that method reads it.
        adaptor.setSelectedIndex(selected);

        mLeftMenuList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                // Header rows are not in the adaptor's data, so they are subtracted: with one
                // header, tapping row 3 gives index 2.
                int index = pos - mLeftMenuList.getHeaderViewsCount();
                chooseIndex(index);

                // The menu closes on every tap, even when chooseIndex does nothing because the row
                // was already selected.
                closeLeftMenu();
            }
        });
        setGradientBg();
    }



    /**
     * Does nothing when there is no adaptor or the index is already selected, so tapping the same
     * row again sends no broadcasts.
     */
    public void chooseIndex(int index) {
        if (adaptor != null) {
            if (adaptor.getSelectedIndex() != index) {
                adaptor.setSelectedIndex(index);
                // Invalidating redraws every row so the highlight moves to the new index.
                adaptor.notifyDataSetInvalidated();
                choosedMenu(index);

                MultiUtils.sendClosePlayerBrode(getActivity());

                setGradientBg();
            }
        }
    }

    /**
     * A bottom background of type "1" becomes a solid root color; any other type loads its image
     * URL into appfacImage and leaves the root background unchanged. Any exception on the way,
     * such as a missing navigate, an unparsable color or a bad index, falls through to the
     * gradient below.
     */
    protected void setGradientBg() {
        try {
            if ("1".equals(adaptor.getItem(adaptor.getSelectedIndex()).navigate.getBottom_background().getType())) {
                int bottomColor = Color.parseColor(adaptor.getItem(adaptor.getSelectedIndex()).navigate.getBottom_background().getColor());

                mRootView.setBackgroundColor(bottomColor);
            } else {
                GlideUtils.loadUrl(adaptor.getItem(adaptor.getSelectedIndex()).navigate.getBottom_background().getImg(), appfacImage);
            }

        } catch (Exception e) {
            // Fall back to a gradient derived from the app's main color
            if (AppFactoryGlobalConfig.getAppServerConfigInfo(getActivity()) != null && !TextUtils.isEmpty(AppFactoryGlobalConfig.getAppServerConfigInfo(getActivity()).getColor())) {
                // The check tests getColor, but the gradient uses getMainColor.
                int topColor = AppFactoryGlobalConfig.getAppServerConfigInfo(getActivity()).getMainColor();
                // Each channel is divided by 2.8 and truncated to make a darker bottom color. For
                // example, main color (200,100,50) gives (71,35,17).
                double r = Color.red(topColor) / 2.8;
                double g = Color.green(topColor) / 2.8;
                double b = Color.blue(topColor) / 2.8;
                int bottomColor = Color.rgb((int) r, (int) g, (int) b);
                int[] colors = {topColor, bottomColor};

                GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
                mRootView.setBackgroundDrawable(gradientDrawable);
            }
        }
    }

    /**
     * Sends the local broadcast "ChoosedMenuItem" with the chosen index in the "data" extra.
     */
    protected void choosedMenu(int pos) {
        {
            //通知
            Intent intent = new Intent();
            intent.setAction("ChoosedMenuItem");
            intent.putExtra("data", pos);
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
        }
    }

}
