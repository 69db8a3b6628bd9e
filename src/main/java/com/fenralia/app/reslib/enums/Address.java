package com.fenralia.app.reslib.enums;

/**
 * Where the device is, as the location service found it.
 */
public class Address {
    public String countryCode;
    public String province;
    public String city;
    public String cityCode;
    public String district;
    public String street;
    public String address;
}
