/*
 * Extends BaseData with one Weather value, which is read-only and null until assigned.
 */
package cn.priromex.module.base.basis;

public class WeatherData extends cn.priromex.module.base.BaseData {
    private cn.priromex.module.base.basis.Weather weather;

    public cn.priromex.module.base.basis.Weather getWeather() {
        return weather;
    }
}
