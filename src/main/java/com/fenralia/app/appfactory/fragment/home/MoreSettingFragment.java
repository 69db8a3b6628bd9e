/*
 * Shows a grid of setting entries. The column count comes from the server config's frame value,
 * and the items come from getSettingGridListData. By default that method returns an empty list, so
 * subclasses override it to fill the grid.
 */
package com.fenralia.app.appfactory.fragment.home;

import android.view.View;
import android.widget.GridView;

import cn.priromex.R;

import com.fenralia.app.appfactory.adaptor.MoreSettingAdaptor;
import com.fenralia.app.appfactory.fragment.BaseMenuFragment;
import com.fenralia.app.model.ModuleItem;
import com.fenralia.app.reslib.enums.AppFactoryGlobalConfig;

import java.util.ArrayList;
import java.util.List;

public class MoreSettingFragment extends BaseMenuFragment {

    protected GridView settingGrid;
    protected View searchEntrance;

    /**
     * These are public, so callers can change them before initView chooses between them.
     */
    public int notMenuModeNumColumns = 3;
    public int menuModeNumColumns = 2;

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_moresetting;
    }

    @Override
    public void initView() {
        super.initView();

        settingGrid = (GridView) findViewById(R.id.settingGrid);
        searchEntrance = findViewById(R.id.searchEntrance);
        // Frame "1" gives notMenuModeNumColumns (3 by default); any other value, null included,
        // gives menuModeNumColumns (2).
        if ("1".equals(AppFactoryGlobalConfig.getAppServerConfigInfo(getActivity()).getFrame())) {
            settingGrid.setNumColumns(notMenuModeNumColumns);
        } else {
            settingGrid.setNumColumns(menuModeNumColumns);
        }
        MoreSettingAdaptor adaptor = new MoreSettingAdaptor(getSettingGridListData(), getActivity());
        settingGrid.setAdapter(adaptor);

    }


    /**
     * Called once from initView; each call builds a new list.
     */
    protected List<ModuleItem> getSettingGridListData() {
        return new ArrayList<>();
    }
}
