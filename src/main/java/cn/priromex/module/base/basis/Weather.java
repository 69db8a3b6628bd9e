/*
 * Temperature and icon, both kept as strings with no setters. temperature must be parsed before
 * numeric use.
 */
package cn.priromex.module.base.basis;

public class Weather implements java.io.Serializable {
    private String temperature;
    private String icon;

    public String getTemperature() {
        return temperature;
    }

    public String getIcon() {
        return icon;
    }
}
