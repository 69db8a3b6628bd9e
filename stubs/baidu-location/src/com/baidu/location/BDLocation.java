/* Stand-in for the Baidu Location SDK (not the real library): there is no location service here, so a started client reports one fix with no address (type 167, server error), as the SDK does when it cannot locate. */
package com.baidu.location;

public class BDLocation {
    public static final int TypeServerError = 167;
    public int getLocType() { return TypeServerError; }
    public String getProvince() { return null; }
    public String getCity() { return null; }
    public String getCityCode() { return null; }
    public String getDistrict() { return null; }
    public String getStreet() { return null; }
    public String getStreetNumber() { return null; }
    public String getAddrStr() { return null; }
    public double getLatitude() { return 4.9E-324; }
    public double getLongitude() { return 4.9E-324; }
}
