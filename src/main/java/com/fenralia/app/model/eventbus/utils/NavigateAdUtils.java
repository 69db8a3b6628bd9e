/*
 * Requests the navigation ad for a catalog entry and shows it in a dialog. A single eagerly
 * created instance registers itself on the EventBus; getAfpData posts an AfpCatalogEventInvoke
 * keyed by navigation id, invokeAfpAPI performs the SSP request on a background thread and posts a
 * sticky AfpCatalogEventResult with the same type, and showAdDialog displays the first ad result.
 * A static map records navigation ids, filled only by addShowedNav, and getAfpData makes no
 * request for an id once it is recorded.
 */
package com.fenralia.app.model.eventbus.utils;

import android.app.Activity;
import android.util.Log;

import androidx.collection.SimpleArrayMap;

import com.fenralia.app.admode.ssp.bean.SSPAdModel;
import com.fenralia.app.model.eventbus.event.AfpCatalogEventInvoke;
import com.fenralia.app.model.eventbus.event.AfpCatalogEventResult;
import com.fenralia.app.model.news.CatalogItem;
import com.fenralia.app.util.AdApiUtils;
import com.fenralia.app.view.AdDialog;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页 导航广告
 * */

public class NavigateAdUtils {
    static final String TAG = NavigateAdUtils.class.getSimpleName();

    static final NavigateAdUtils navigateAdUtils = new NavigateAdUtils();

    public static NavigateAdUtils getInstance() {
        return navigateAdUtils;
    }

    private NavigateAdUtils() {
        // Registering in the constructor makes the subscriber live as soon as the class loads,
        // before getInstance returns.
        EventBus.getDefault().register(this);

    }







    /********************已经显示过的导航******************************/
    static final SimpleArrayMap<String, Boolean> openedNavigate = new SimpleArrayMap<>();
    public boolean hasShowed(String navigate_id) {
        // Both checks are needed: containsKey avoids unboxing a null from get, and the stored
        // value must also be true.
        return openedNavigate.containsKey(navigate_id) && openedNavigate.get(navigate_id);
    }

    public void addShowedNav(String navigate_id) {
        openedNavigate.put(navigate_id, true);
    }









    /*********************获取afp数据*****************************/
    public void getAfpData(CatalogItem item ,String navid) {
        // Catalog items with no ad catalog, or a position id of zero or less, are skipped.
        if(item.getAfpAdCatalog() == null || item.getAfpAdCatalog().getPosition_id() <= 0 )return;
        // Unlike hasShowed, any stored entry blocks the request, whatever its value.
        if(openedNavigate.containsKey(navid)){
            Log.w(TAG, " had showed  needn`t run");
            return;
        }

        AfpCatalogEventInvoke event = new AfpCatalogEventInvoke(navid);
        event.setData(item);
        EventBus.getDefault().post(event);
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void invokeAfpAPI(AfpCatalogEventInvoke invoke) {
        try {
            HashMap map = AdApiUtils.getAdMap();
            String of_id = AdApiUtils.SSP_ID;
            map.put("bidrequest", AdApiUtils.parseSSPParam("" + invoke.getData().getAfpAdCatalog().position_id, of_id));
            SSPAdModel afpAdResult = AdApiUtils.parseResponse(AdApiUtils.getAdApi().getImgAdData(map).execute(), SSPAdModel.class);
            // The type given to the invoke event is passed on unchanged, so receivers can tell
            // which navigation the ad belongs to.
            AfpCatalogEventResult event = new AfpCatalogEventResult(invoke.getType());
            event.setData(afpAdResult);
            // Sticky so a screen that registers later still gets the result; a failed request
            // posts nothing.
            EventBus.getDefault().postSticky(event);
        }catch (Exception e){e.printStackTrace();}
    }


    /*************************展示Dialog***************************/
    String current;
    public String getCurrent() {return current;}
    public synchronized void setCurrentNav(String navId) {
        current = navId;
    }
    AdDialog adDialog;
    public synchronized  void showAdDialog(Activity context, AfpCatalogEventResult result) {

        // Any dialog still open is dismissed first, so at most one ad dialog exists; synchronized
        // keeps two calls from both creating one.
        if(adDialog != null){
            adDialog.dismiss();
            adDialog = null;
        }
        adDialog = new AdDialog(context);
        // Only the first ad result is shown, so the result must hold at least one.
        adDialog.setAfpAdvResult(result.getData().getAdResults().get(0));
        adDialog.show();

    }

}
