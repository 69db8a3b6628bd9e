/*
 * Shows a list of local-service city items from the CatalogItem passed in the "data" extra, plus a
 * header for the device's current location and an auto-mode GPS toggle. onCreate first resolves
 * which item counts as chosen: the stored choice, then the item matching the located city, then
 * the first list entry. It then titles the screen from that item and scrolls the list to it.
 * Tapping a row at a different index rewrites the catalog item, persists the choice through
 * LBSUtils and returns RESULT_OK with "catalog" and "sameId" extras; every tap finishes the
 * screen. A main-looper Handler polls the GPS state every second from onResume until onPause or
 * finish.
 */
package com.fenralia.app.newsmodule.activity;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.core.content.ContextCompat;

import com.fenralia.app.assembly.util.AppfactoryPermissionUtils;
import com.fenralia.app.assembly.util.Utility;
import com.fenralia.app.cache.AppConfig;
import com.fenralia.app.model.activity.BaseBackActivity4NoDetail;
import com.fenralia.app.model.news.CatalogItem;
import com.fenralia.app.newsmodule.R;
import com.fenralia.app.newsmodule.adaptor.lbs.LBSCityItemHolder;
import com.fenralia.app.newsmodule.adaptor.lbs.LBSCityListAdaptor;
import com.fenralia.app.newsmodule.adaptor.lbs.LBSGroupTitleHolder;
import com.fenralia.app.newsmodule.utils.LBSChooseListener;
import com.fenralia.app.reslib.enums.AppFactoryGlobalConfig;
import com.fenralia.app.reslib.model.LBSItem;
import com.fenralia.app.util.LBSUtils;

import java.util.List;

import permissions.dispatcher.PermissionUtils;

/**
 * 本地服务城市选择界面
 */
public class LBSCityListChooseActivity extends BaseBackActivity4NoDetail implements AdapterView.OnItemClickListener, View.OnClickListener {


    @Override
    public int getLayoutResID() {
        return R.layout.aappfactory_activity_lbslocation_choosestate;
    }

    AppConfig appConfig;

    CatalogItem catalogItem;
    LBSCityItemHolder currentLocationCityTitleHolder;
    LBSGroupTitleHolder currentLocationGroupTitleHolder;
    LBSGroupTitleHolder otherCityListTitleHolder;
    ListView lbsCityList;
    LBSCityListAdaptor adaptor;
    List<LBSItem> lbsItems;
    LBSItem lastChoosedItem;  //上次选择的item
    String lastChoosedItemCity_nid;
    LBSItem defaultNone;
    public int choosedIndex = -1;
    int lastIndex = -1;      //上次选中得位置
    String lastId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appConfig = new AppConfig(this);
        // Clears the shared hadHandle flag on the LBSChooseListener singleton each time this
        // screen is created.
        LBSChooseListener.getInstance().hadHandle = false;
        // The "data" extra is required: a missing CatalogItem makes the next line throw.
        catalogItem = getIntent().getParcelableExtra("data");
        this.lastId = catalogItem.getCatid();

        //当前位置相关初始化
        currentLocationGroupTitleHolder = new LBSGroupTitleHolder(findViewById(R.id.currentLocationGroupTitle));
        currentLocationCityTitleHolder = new LBSCityItemHolder(findViewById(R.id.currentLocationCityTitle));

        //其余地址组相关初始化
        otherCityListTitleHolder = new LBSGroupTitleHolder(findViewById(R.id.otherCityListTitle));
        lbsCityList = Utility.findViewById(getWindow().getDecorView(), R.id.lbsCityList);
        gps_layout = Utility.findViewById(getWindow().getDecorView(), R.id.gps_layout);

        //设置标题
        currentLocationGroupTitleHolder.locationGroupTitle.setText(R.string.lbscurrentlocation_title);

        //初始化列表adaptor
        adaptor = new LBSCityListAdaptor(this);


        //首先处理当前位置和上次选择得城市
        lastChoosedItem = LBSUtils.getChoosedLBSItemData(this, catalogItem.getLbsItem().getNavigateId());
        lbsItems = catalogItem.getLbsItemList();
        // The first list entry is the fallback choice, so the list must hold at least one item or
        // get(0) throws.
        defaultNone = catalogItem.getLbsItemList().get(0);
        // Order matters: setDefaultChoosed fixes lastChoosedItem before the titles and the adaptor
        // read it.
        setDefaultChoosed();
        setChoosedTitles();
        showLocationHeaderTitle();

        //然后；处理adaptor
        adaptor.lastChooseItem = lastChoosedItem;

        // Matches by name, so the first entry with an equal name wins. city_nid is recorded only
        // on a match and stays null otherwise, which later makes the "sameId" comparison false.
        for (int i = 0; lastChoosedItem != null && i < lbsItems.size(); i++) {
            if (lbsItems.get(i).getName().equals(lastChoosedItem.getName())) {
                lastIndex = i;
                lastChoosedItemCity_nid = lastChoosedItem.getCity_nid();
                break;
            }
        }
        adaptor.setListContentData(lbsItems);
        // With no match the scroll target falls back to the top row, index 0.
        if (lastIndex == -1) {
            lastIndex = 0;
        }
        // The scroll is delayed 350 ms, after the adapter set just below has populated the list,
        // and is skipped if the screen is already finishing.
        lbsCityList.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinish) {
                    lbsCityList.smoothScrollToPosition(lastIndex);
                }
            }
        }, 350);
        lbsCityList.setAdapter(adaptor);


        lbsCityList.setOnItemClickListener(this);

        otherCityListTitleHolder.locationGroupTitle.setText(R.string.lbschooseotherlocation);

        gpsSwitch = Utility.findViewById(mRootView, R.id.gpsSwitch);
        gpsSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the stored auto-mode flag and redraws the icon at once, without waiting
                // for the next poll.
                appConfig.setLbsIsAutoMode(!appConfig.lbsIsAutoMode());
                updateGPSImage();
            }
        });

        // Each message refreshes GPS visibility and the icon, then re-posts itself one second
        // later. The loop runs until removeMessages(0) in onPause or finish.
        checkHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                getGPSStatus();
                updateGPSImage();
                checkHandler.sendEmptyMessageDelayed(0, 1000);
            }
        };


        // Starts hidden; getGPSStatus reveals it once the poll loop runs and GPS is on.
        gps_layout.setVisibility(View.GONE);
    }

    View gps_layout;
    Handler checkHandler;

    ImageView gpsSwitch;

    private void updateGPSImage() {
        if (appConfig.lbsIsAutoMode()) {
            gpsSwitch.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.gps_open));
        } else {
            gpsSwitch.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.gps_close));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On API 23 and above, polling starts only if location permissions are granted. Below 23
        // it starts only when a location address already exists, and the layout is shown or hidden
        // directly.
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            if (PermissionUtils.hasSelfPermissions(this, AppfactoryPermissionUtils.getLocationPermissions())) {
                checkHandler.sendEmptyMessage(0);
            }
        } else {
            if (AppFactoryGlobalConfig.locationAddress != null) {
                gps_layout.setVisibility(View.VISIBLE);
                checkHandler.sendEmptyMessage(0);
            } else {
                gps_layout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Without this the handler would keep re-posting itself while the screen is paused.
        checkHandler.removeMessages(0);
    }

    protected void getGPSStatus() {
        gps_layout.setVisibility(Utility.gpsIsOpen(this) ? View.VISIBLE : View.GONE);
    }

    /**
     * Resolution order, for example: no stored choice and a location whose city matches "B" in
     * [None, A, B] gives B. A stored choice missing from the list gives None, the first entry.
     */
    protected void setDefaultChoosed() {
        if (lastChoosedItem == null) {
            if (AppFactoryGlobalConfig.locationAddress != null) {
                String autoLBSName = LBSItem.getLBSCityName(AppFactoryGlobalConfig.locationAddress, catalogItem.getLbs_ide());
                LBSItem autoItem = LBSItem.matchCityFromList(lbsItems, autoLBSName);
                if (autoItem != null) {
                    lastChoosedItem = autoItem;
                } else {
                    lastChoosedItem = defaultNone;
                }
            } else {
                lastChoosedItem = defaultNone;
            }
        } else {
            LBSItem item = LBSItem.matchCityFromList(lbsItems, lastChoosedItem.getName());
            if (item == null) {
                lastChoosedItem = defaultNone;
            } else {
                lastChoosedItem = item;
            }
        }
    }

    /**
     * The title is the resource prefix plus the resolved item's name, chosen with the same rules
     * as setDefaultChoosed.
     */
    protected void setChoosedTitles() {
        String titlePrefixStr = getResources().getString(R.string.current_location_navigate_title);


        String resultTitle;
        if (lastChoosedItem == null) {
            if (AppFactoryGlobalConfig.locationAddress != null) {
                String autoLBSName = LBSItem.getLBSCityName(AppFactoryGlobalConfig.locationAddress, catalogItem.getLbs_ide());
                LBSItem autoItem = LBSItem.matchCityFromList(lbsItems, autoLBSName);
                if (autoItem != null) {
                    resultTitle = titlePrefixStr.concat(autoItem.getName());
                } else {
                    resultTitle = titlePrefixStr.concat(defaultNone.getName());
                }
            } else {
                resultTitle = titlePrefixStr.concat(defaultNone.getName());
            }
        } else {
            LBSItem item = LBSItem.matchCityFromList(lbsItems, lastChoosedItem.getName());
            if (item == null) {
                titlePrefixStr = titlePrefixStr.concat(defaultNone.getName());
                resultTitle = titlePrefixStr;
            } else {
                titlePrefixStr = titlePrefixStr.concat(item.getName());
                resultTitle = titlePrefixStr;
            }
        }

        setTitle(resultTitle);
    }

    /**
     * The header is clickable only when a location address exists; otherwise it shows the
     * no-location state.
     */
    protected void showLocationHeaderTitle() {
        if (AppFactoryGlobalConfig.locationAddress != null) {
            String autoLBSName = LBSItem.getLBSCityName(AppFactoryGlobalConfig.locationAddress, catalogItem.getLbs_ide());
            currentLocationCityTitleHolder.rootView.setOnClickListener(this);
            currentLocationCityTitleHolder.showLocationAddrss(autoLBSName);
        } else {
            currentLocationCityTitleHolder.noneLocation();
        }
    }

    /**
     * Only the location header is registered here (the GPS switch has its own listener), so
     * tapping it closes the screen without changing the selection.
     */
    @Override
    public void onClick(View view) {
        //如果点击了当前的位置的直接finish
        finish();
    }

    LBSItem currentActionChoosed;

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long mills) {
        // Converts the ListView position to an adapter index, e.g. position 3 with one header view
        // gives item 2.
        choosedIndex = i - lbsCityList.getHeaderViewsCount();
        currentActionChoosed = adaptor.getItem(choosedIndex);
        // Tapping the already-selected index finishes without calling setResult, so the caller
        // receives the default cancelled result.
        if (this.lastIndex != choosedIndex) {
            updatedChoosedLocation();
        }
        finish();
    }

    protected void updatedChoosedLocation() {

        // Returns before any stored data is deleted, so a null item leaves the previous choice
        // intact.
        if (currentActionChoosed == null) return;

        // The old stored entry is removed under its navigateId before the new one is saved.
        if (lastChoosedItem != null)
            LBSUtils.deleteChoosedLBSItemData(this, lastChoosedItem.getNavigateId());

        // Compares against the city_nid captured in onCreate; when no match was found there it is
        // null, so this is false.
        boolean nochanged = currentActionChoosed.getCity_nid().equals(lastChoosedItemCity_nid);

        catalogItem.setLbsItem(currentActionChoosed);
        catalogItem.setCatalog_type(currentActionChoosed.getCategory());
        catalogItem.setCatalogStyle(currentActionChoosed.getStyle());
        catalogItem.setLbsNavigateDataId(currentActionChoosed.getCity_nid());
        catalogItem.setCatname(currentActionChoosed.getName());
        catalogItem.setStyleOther(currentActionChoosed.getStyle_other());
        catalogItem.setAfpAdCatalog(currentActionChoosed.getAd());
        adaptor.lastChooseItem = currentActionChoosed;
        //存入新选中的值
        LBSUtils.addOrUpdateChoosedLBSItemData(this, currentActionChoosed);

        // The result travels on this screen's own launching intent, which is mutated and handed
        // back.
        getIntent().putExtra("sameId", nochanged);
        getIntent().putExtra("catalog", catalogItem);
        setResult(Activity.RESULT_OK, getIntent());
    }


    @Override
    public void finish() {
        // Stops the poll loop before closing, since finish can run before onPause.
        checkHandler.removeMessages(0);
        super.finish();
    }
}
