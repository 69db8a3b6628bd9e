/*
 * Wraps the Baidu location client. start creates and configures a client that asks for a fix every
 * 3000 ms, with address data and gcj02 coordinates; each non-null result is stored in lastLocation
 * and announced to the listener. The pause, resume and destroy methods stop, restart or tear down
 * that client, and do nothing before start has been called.
 */
package com.galvedex.news.ui.base;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.galvedex.news.tool.Log;

public class LocationManager implements BDLocationListener {

    private LocationClient mLocClient;
    private onLocalChangeListener listener;
    private Context context;
    public BDLocation lastLocation = null;

    public LocationManager(Context ctx) {
        this.context = ctx;
    }

    /**
     * Each call builds and registers a new client and replaces the listener.
     */
    public void start(onLocalChangeListener listener) {
        this.listener = listener;
        mLocClient = new LocationClient(context);
        mLocClient.registerLocationListener(this);
        LocationClientOption option = new LocationClientOption();
        option.setCoorType("gcj02"); // 返回的定位结果使用gcj02坐标系
        option.setScanSpan(3000); // 设置发起定位请求的间隔时间为3000ms
        option.setAddrType("all"); // 返回的定位结果包含地址信息
        option.setIsNeedAddress(true); // 返回的定位结果包含地址信息
        mLocClient.setLocOption(option);
        mLocClient.start();
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        if (location != null) {
            Log.d("Kelvin", "city:" + location.getCity() + "direct:" + location.getDistrict());
            // Overwritten on every fix, so readers see the latest one; it stays null until the
            // first fix arrives.
            lastLocation = location;
            // Called on every fix, not just the first, because the scan span keeps the requests
            // repeating.
            if (listener != null) listener.hasLocation();
        }
    }

    public void onPause() {
        if (mLocClient != null)
        mLocClient.stop();
    }

    public void onResume() {
        if (mLocClient != null)
        mLocClient.start();
    }

    public void onDestroy() {
        if (mLocClient != null) {
            mLocClient.stop();
            // Unregistering after stopping means no further callbacks reach this object.
            mLocClient.unRegisterLocationListener(this);
        }
    }

    public interface onLocalChangeListener {
        public void hasLocation();
    }

}
