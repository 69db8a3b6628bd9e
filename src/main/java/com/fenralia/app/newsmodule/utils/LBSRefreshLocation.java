/*
 * Refreshes a location-based news catalog. It reads the catalog from an object held only as
 * Object, finds the catalog's city entry that matches the device location, and pushes the switch
 * back to that object by reflection. When AppLocationUtils.overMaxDelay() is false, start matches
 * against the location cached in AppFactoryGlobalConfig; otherwise it asks for a new fix, which
 * arrives in getLocationSuccess or getLocationFailed. A match runs changeNavigate on the UI
 * thread, while no match or a failed fix runs goDefault, which calls the object's doRefresh.
 */
package com.fenralia.app.newsmodule.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.fenralia.app.assembly.util.Utility;
import com.fenralia.app.model.news.CatalogItem;
import com.fenralia.app.reslib.enums.AppFactoryGlobalConfig;
import com.fenralia.app.reslib.model.FragmentTag;
import com.fenralia.app.reslib.model.LBSItem;
import com.fenralia.app.util.LBSUtils;
import com.fenralia.location.AppLocationUtils;

import java.lang.reflect.Field;

public class LBSRefreshLocation implements AppLocationUtils.AppLocationListener{
    /**
     * The target object must offer getFragmentArguments, doRefresh and onActivityResult(int, int,
     * Intent) methods and a public FGTag field, all of which are reached by reflection.
     */
    Object refernce = null;
    LBSItem lastChoosedItem;
    CatalogItem catalogItem;
    AppLocationUtils locationUtils;
    Context context;
    public LBSRefreshLocation(Object object){
        this.refernce = object;
    }

    /**
     * context must be an Activity, because matchCheck and goDefault cast it to run work on the UI
     * thread. When a new fix is needed, context must also be a LifecycleOwner.
     */
    public void start(Context context) {
        this.context = context;
        Bundle args = (Bundle) Utility.invokeMethod(refernce, "getFragmentArguments", new Object[0], new Class[0]);
        if (args != null) {
            if(args.getParcelable("catalog")!=null){
                catalogItem = (CatalogItem) args.getParcelable("catalog");
                // The last city chosen for this catalog's navigate id is loaded from LBSUtils
                // storage so that changeNavigate can compare it with the new match.
                lastChoosedItem = LBSUtils.getChoosedLBSItemData(context, catalogItem.getLbsItem().getNavigateId());
            }
        }
        // catalogItem stays null when the arguments have no catalog, and there is then
        // nothing to match or refresh.
        if(catalogItem == null){
            return;
        }
        if(locationUtils == null){
            locationUtils = new AppLocationUtils(context);
        }
        if(!AppLocationUtils.overMaxDelay()){
            Log.w("LBS","未超过最大定位间隔 暂用缓存");
            boolean matched = matchCheck();
            if(!matched){
                goDefault();
            }
        }else{
            locationUtils.start((androidx.lifecycle.LifecycleOwner) context, LBSRefreshLocation.this);
        }
    }

    @Override
    public void getLocationSuccess(AppLocationUtils.LocationModel model) {
        // Only status 1 counts as a usable fix. The address and coordinates are then stored
        // globally before matching, so later calls to start can reuse them.
        if(model.status == 1){
            AppFactoryGlobalConfig.locationAddress = model.address;
            AppFactoryGlobalConfig.latitude = model.latitude;
            AppFactoryGlobalConfig.longitude = model.longitude;
            boolean matched = matchCheck();
            if(!matched){
                getLocationFailed();
            }
        }else{
            getLocationFailed();
        }
    }

    boolean matchCheck() {
        String lbs_city_name = "";
        if (AppFactoryGlobalConfig.locationAddress != null) {
            lbs_city_name = LBSItem.getLBSCityName(AppFactoryGlobalConfig.locationAddress,catalogItem.getLbs_ide());
        }
        LBSItem matched = LBSItem.matchCityFromList(catalogItem.getLbsItemList(), lbs_city_name);
        if (matched != null) {

            ((Activity)context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // matchCheck returns true as soon as this task is posted, before
                    // changeNavigate has run.
                    changeNavigate(catalogItem, lastChoosedItem == null ? null : lastChoosedItem.getCity_nid(), lastChoosedItem, matched);
                }
            });
            return true;
        }

        return false;
    }

    /**
     * The stored choice is replaced by matched. If matched has the same city id as the previous
     * choice, the catalog is left unchanged and goDefault runs instead. A null choosedCityId never
     * equals a city id, so a first choice always switches. This early return comes before the try,
     * so the finally block does not clear the references on that path.
     */
    protected final void changeNavigate(CatalogItem parameter, String choosedCityId, LBSItem lastChoosedItem, LBSItem matched) {
        if(lastChoosedItem!= null){
            LBSUtils.deleteChoosedLBSItemData(context,lastChoosedItem.getNavigateId());
        }

        boolean sameId = matched.getCity_nid().equals(choosedCityId);
        LBSUtils.addOrUpdateChoosedLBSItemData(context,matched);
        if(sameId){
            getLocationFailed();
            return;
        }

        parameter.setLbsItem(matched);
        parameter.setCatalog_type(matched.getCategory());
        parameter.setCatalogStyle(matched.getStyle());
        parameter.setCatid(matched.getCity_nid());
        parameter.setCatname(matched.getName());
        parameter.setLbsNavigateDataId(matched.getCity_nid());

        Intent intent = new Intent();
        try {
            // getField finds only public fields, so FGTag must be public on the object's class or
            // on a superclass. Any reflection failure is printed and swallowed.
            Field f_tag = refernce.getClass().getField("FGTag");
            f_tag.setAccessible(true);
            FragmentTag fgTag = (FragmentTag) f_tag.get(refernce);
            intent.putExtra("tag", fgTag.TagID);
            // sameId is always false at this point, because the true case returned earlier.
            intent.putExtra("sameId", sameId);
            intent.putExtra("catalog", parameter);
            LBSChooseListener.getInstance().hadHandle = false;
            // The updated catalog is delivered as if returned from an activity, with request code
            // 10086 and result code -1, which equals Activity.RESULT_OK. hadHandle is reset before
            // the call.
            Utility.invokeMethod(refernce, "onActivityResult", new Object[]{10086, -1, intent}, new Class[]{int.class, int.class, Intent.class});
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if(locationUtils!=null){
                locationUtils.dispose();
            }
            locationUtils = null;
            context = null;
            refernce = null;
        }
    }

    protected void goDefault() {
        // Nothing is refreshed when the catalog has no city list or an empty one.
        if(catalogItem.getLbsItemList()!= null && catalogItem.getLbsItemList().size() >0){
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Utility.invokeMethod(refernce, "doRefresh", new Object[0], new Class[0]);
                }
            });
        }
    }

    @Override
    public void getLocationFailed() {
        goDefault();
    }
}
