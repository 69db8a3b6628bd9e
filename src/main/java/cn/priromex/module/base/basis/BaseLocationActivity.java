package cn.priromex.module.base.basis;

import android.os.Bundle;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import cn.priromex.module.base.BasisActivity;

/**
 * A screen that knows where the user is (for the address a comment carries): it asks for one location fix
 * when it opens and keeps the address parts, which stay null where no fix came.
 */
public class BaseLocationActivity extends BasisActivity implements BDLocationListener {

    protected String province;
    protected String city;
    protected String district;
    protected String street;
    protected String street_number;
    protected String city_code;
    private LocationClient locationClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        locationClient = new LocationClient(getApplicationContext());
        locationClient.registerLocationListener(this);
        LocationClientOption option = new LocationClientOption();
        option.setCoorType("bd09ll");
        option.setScanSpan(0);
        option.setIsNeedAddress(true);
        locationClient.setLocOption(option);
        locationClient.start();
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        province = location.getProvince();
        city = location.getCity();
        district = location.getDistrict();
        street = location.getStreet();
        street_number = location.getStreetNumber();
        city_code = location.getCityCode();
        locationClient.stop();
    }

    @Override
    protected void onDestroy() {
        locationClient.unRegisterLocationListener(this);
        locationClient.stop();
        super.onDestroy();
    }
}
