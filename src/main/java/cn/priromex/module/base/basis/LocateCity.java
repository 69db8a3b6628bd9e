/*
 * Location record of province, city, district, street, street number, city code and coordinates.
 * Every field has a setter, but only city, city code, district and province have getters. Street,
 * street number, longitude and latitude can therefore be written but not read back through this
 * class.
 */
package cn.priromex.module.base.basis;

public class LocateCity implements java.io.Serializable {
    private java.lang.String city;
    private java.lang.String city_code;
    private java.lang.String district;
    private java.lang.String province;
    private java.lang.String street;
    private java.lang.String street_number;
    /**
     * The coordinates are doubles that default to 0.0 when never set. A reader cannot tell an
     * unset value from a real zero coordinate.
     */
    private double longitude;
    private double latitude;

    public java.lang.String getCity() {
        return city;
    }

    public java.lang.String getCity_code() {
        return city_code;
    }

    public java.lang.String getDistrict() {
        return district;
    }

    public java.lang.String getProvince() {
        return province;
    }

    public void setProvince(java.lang.String province) {
        this.province = province;
    }

    public void setCity(java.lang.String city) {
        this.city = city;
    }

    public void setDistrict(java.lang.String district) {
        this.district = district;
    }

    public void setStreet(java.lang.String street) {
        this.street = street;
    }

    public void setStreet_number(java.lang.String street_number) {
        this.street_number = street_number;
    }

    public void setCity_code(java.lang.String city_code) {
        this.city_code = city_code;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }
}
