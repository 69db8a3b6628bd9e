/*
 * Lets the user pick a home city and stores the chosen id and name in the "city" preferences. The
 * city comes from a location fix, from a cyclic wheel filled with a city list fetched over the
 * network, or from a fixed default. onCreate wires the views, starts the city-list request, then
 * asks the permission dispatcher to run check or denyPermission. Every path that stores a city
 * also marks tvToFirstPage selected, except a location fix that carries no city. Only a tap on the
 * selected tvToFirstPage records that the guide was seen, opens TabActivity and finishes the
 * collected activities.
 */
package cn.priromex.module.base;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.priromex.R;
import cn.priromex.framework.wheelview.CityWheelView;
import cn.priromex.framework.wheelview.OnWheelScrollListener;
import cn.priromex.framework.wheelview.WheelView;
import cn.priromex.framework.wheelview.adapter.CityWheelAdapter;
import cn.priromex.module.base.basis.LocateCity;
import cn.priromex.module.news.citylist.data.CityData;
import cn.priromex.module.news.citylist.model.CityItem;
import cn.priromex.tool.ActivityTaskCollector;
import cn.priromex.tool.volley.GsonRequest;
import cn.priromex.tool.volley.RequestManager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

import java.util.ArrayList;
import java.util.List;

import org.jokar.permissiondispatcher.annotation.NeedsPermission;
import org.jokar.permissiondispatcher.annotation.OnPermissionDenied;
import org.jokar.permissiondispatcher.annotation.RuntimePermissions;

/**
 * Marks the activity whose check and denyPermission methods
 * LocateCityActivityPermissionsDispatcher calls.
 */
@RuntimePermissions
public class LocateCityActivity extends BasisActivity implements View.OnClickListener {

    private ImageView ivBack;
    private TextView tvCity;
    private TextView tvTip3;
    private TextView tvToFirstPage;

    /**
     * Filled only by a successful getCity response and searched by the location listener, so it
     * stays empty until that response arrives.
     */
    private List<CityItem> cityList = new ArrayList<>();
    /**
     * Created in populateUI, which also adds the scroll listener that reads from it, so no scroll
     * event reaches that listener before it exists.
     */
    private CityWheelAdapter cityWheelAdapter;

    private LocateCity locateCity;
    private CityWheelView cityWheelView;
    /**
     * Preferences file holding the isFirstIn flag that setGuided clears.
     */
    private static final String SHAREDPREFERENCES_NAME = "first_pref";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_locate_city);

        // Registers this activity so ActivityTaskCollector.finishAll can close it when the user
        // moves on to TabActivity.
        ActivityTaskCollector.addActivity(this);

        findViews();
        widgetClick();
        loadCityData();
        // Runs after loadCityData starts so the async city list may be ready for matching when a
        // location arrives; a location that beats the list gets the default city.
        LocateCityActivityPermissionsDispatcher.checkWithCheck(LocateCityActivity.this);


    }

    public void findViews() {
        ivBack = (ImageView) findViewById(R.id.ivBack);
        tvCity = (TextView) findViewById(R.id.tvCity);
        // Shows the default city before any location or wheel choice; nothing is saved until one
        // of those paths runs.
        tvCity.setText("郑州");

        tvTip3 = (TextView) findViewById(R.id.tvTip3);
        cityWheelView = (CityWheelView) findViewById(R.id.cityWheelView);

        tvToFirstPage = (TextView) findViewById(R.id.tvToFirstPage);
    }

    protected void widgetClick() {
        ivBack.setOnClickListener(this);
        tvCity.setOnClickListener(this);
        tvTip3.setOnClickListener(this);
        tvToFirstPage.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvToFirstPage:

                // Selected only once a city has been stored by check, denyPermission, the wheel or
                // a location fix with a city, so earlier taps do nothing.
                if (tvToFirstPage.isSelected()) {
                    // Done before leaving so the first-run flag is already false when TabActivity
                    // starts.
                    setGuided();
                    startActivity(new Intent(LocateCityActivity.this, TabActivity.class));
                    ActivityTaskCollector.finishAll();
                    finish();
                }
                break;

            default:
                break;
        }
    }

    /**
     * Runs only with fine location granted. It starts a location request when a GPS or network
     * provider is enabled or the app reports network available, and otherwise stores the default
     * city at once.
     */
    @NeedsPermission("android.permission.ACCESS_FINE_LOCATION")
    void check() {
        if (isOPen(LocateCityActivity.this) || MainApplication.getInstance().isNetAvailable()) {

            /***
             * 使用定位
             */
            myListener = new MyLocationListener();
            // The listener is assigned first so it is in place when startLocation begins; fixes
            // arrive in MyLocationListener.onReceiveLocation.
            startLocation();
        } else {
            // No provider and no network, so the fixed default id and name are stored and the user
            // may continue.
            saveCiteyToLocal("410100", "郑州");
            tvCity.setText("郑州");
            tvToFirstPage.setSelected(true);
        }
    }

    /**
     * Called by the dispatcher when the permission is refused, including the target-below-23 case;
     * it stores the same default as the offline branch of check.
     */
    @OnPermissionDenied("android.permission.ACCESS_FINE_LOCATION")
    void denyPermission() {
        saveCiteyToLocal("410100", "郑州");
        tvCity.setText("郑州");
        tvToFirstPage.setSelected(true);

    }

    /**
     * Builds a GET to getCity with version, type, app id, device id and token query parameters and
     * queues it on the shared Volley queue; the result arrives later on the listener below.
     */
    public void loadCityData() {
        Uri.Builder uriBuilder = Uri.parse("https://api.newsapp.example/base/getCity").buildUpon();

        uriBuilder.appendQueryParameter("v", "" + MainApplication.version);
        uriBuilder.appendQueryParameter("ty", "a");

        uriBuilder.appendQueryParameter("appid", "1234567890");
        uriBuilder.appendQueryParameter("dt", "" + MainApplication.deviceId);
        uriBuilder.appendQueryParameter("tn", "" + MainApplication.getInstance().getToken());

        String url = uriBuilder.build().toString();

        GsonRequest<CityData> request = new GsonRequest<CityData>(Request.Method.GET, url,
                CityData.class, new Response.Listener<CityData>() {

            @Override
            public void onResponse(CityData response) {

                // A status code of 0 means success; any other code only logs the server message
                // and leaves the wheel without an adapter.
                if (response.getStatusCode() == 0) {
                    // Cleared before adding so a repeated response replaces the list rather than
                    // appending to it.
                    cityList.clear();
                    cityList.addAll(response.getCityList());
                    populateUI(response.getCityList());
                } else {
                    Log.e("CityListActivity", response.getMessage());
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Failures are only logged; cityList stays empty, so a later location fix falls
                // back to the default city.
                Log.e("CityListActivity", error.getMessage(), error);
            }
        });

        RequestManager.getRequestQueue().add(request);
    }


    private void populateUI(List<CityItem> cityList) {
        cityWheelAdapter = new CityWheelAdapter(this, cityList);
        cityWheelView.setViewAdapter(cityWheelAdapter);
        // Cyclic, so scrolling past the last city wraps round to the first.
        cityWheelView.setCyclic(true);
        cityWheelView.addScrollingListener(scrollListener);

    }

    OnWheelScrollListener scrollListener = new OnWheelScrollListener() {
        @Override
        public void onScrollingStarted(WheelView wheel) {

        }

        @Override
        public void onScrollingFinished(WheelView wheel) {

            /***
             * 设置选择城市
             */
            int indext = cityWheelView.getCurrentItem();

            // The wheel's current index is looked up in the adapter's list, the one passed to
            // populateUI.
            CityItem cityItem = cityWheelAdapter.getCityItemList().get(indext);
            tvToFirstPage.setSelected(true);
            tvCity.setText(cityItem.getCityName());

            // Each finished scroll overwrites the saved city, including one chosen earlier by
            // location.
            saveCiteyToLocal(cityItem.getCityId(), cityItem.getCityName());

        }
    };


    /**
     * 实现实位回调监听
     */
    public class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {

            // A fix with no city changes nothing on screen; the client is only stopped.
            if (location.getCity() != null) {
                tvToFirstPage.setSelected(true);
                tvCity.setText(location.getCity());

                // Only cities in the named province are matched against cityList; any other
                // province gets the default id and name, though the text view briefly shows the
                // raw city first.
                if (location != null && location.getProvince() != null && location.getProvince().contains("河南")) {

                    String cityName = location.getCity();
                    // Normalises the name before matching: a name containing the special case
                    // becomes just that name, otherwise one trailing 市 is dropped, so 郑州市 becomes
                    // 郑州.
                    if (cityName.contains("济源"))
                        cityName = "济源";
                    else if (cityName.length() > 0 && String.valueOf(cityName.charAt(cityName.length() - 1)).equals("市"))
                        cityName = cityName.substring(0, cityName.length() - 1);

                    tvCity.setText(cityName);

                    String cityId = "";
                    if (cityList != null && cityList.size() != 0) {
                        for (CityItem item : cityList) {
                            // A substring match where the last matching item wins; if nothing
                            // matches, the default city is saved instead.
                            if (item.getCityName().contains(cityName)) {
                                cityId = item.getCityId();
                            }
                        }
                    }
                    // An empty id, from an empty list or from no match, replaces both the id and
                    // the name with the default.
                    if (cityId == null || cityId.length() == 0) {
                        cityId = "410100";
                        cityName = "郑州";
                        tvCity.setText(cityName);
                    }
                    saveCiteyToLocal(cityId, cityName);
                } else {
                    tvCity.setText("郑州");
                    saveCiteyToLocal("410100", "郑州");
                }

            }
            // Stops after the first callback whatever it held, so one fix decides the city.
            mLocationClient.stop();
        }
    }

    /***
     * 判断gps等是否打开
     *
     * @param context
     * @return true 表示开启
     */
    public static final boolean isOPen(final Context context) {
        LocationManager locationManager = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);

        boolean gps = locationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER);

        boolean network = locationManager
                .isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        return gps || network;

    }


    private void saveCiteyToLocal(String cityId, String cityName) {
        // Mode 0 is private mode; the id and the name are saved by two separate synchronous
        // commits.
        SharedPreferences pref = getSharedPreferences("city", 0);
        pref.edit().putString("cityId", cityId).commit();
        pref.edit().putString("cityName", cityName).commit();
    }

    private void setGuided() {
        SharedPreferences preferences = getSharedPreferences(SHAREDPREFERENCES_NAME, 0);
        // commit writes synchronously, so the flag is stored before the caller starts TabActivity.
        preferences.edit().putBoolean("isFirstIn", false).commit();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so the dispatcher can call check or denyPermission.
        LocateCityActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
