/*
 * Holds one city entry for a city list: an id, a display name and a pinyin name. getDisplayInfo
 * returns the display name, while getItemForIndex and getFullName both return the pinyin name,
 * which ContactItemComparator uses as the sort key.
 */
package cn.priromex.module.news.citylist.model;

public class CityItem{

    private String cityId;
    private String cityName;
    private String pinYinName;

    /**
     * The constructor takes no id; setCityId supplies it.
     */
    public CityItem(String cityName,String pinYinName) {
        this.cityId = cityId;
        this.cityName = cityName;
        this.pinYinName=pinYinName;
    }


    public String getPinYinName() {
        return pinYinName;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getItemForIndex() {
        return pinYinName;
    }

    public String getDisplayInfo() {
        return cityName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getFullName() {
        return pinYinName;
    }


    public void setPinYinName(String pinYinName) {
        this.pinYinName = pinYinName;
    }
}
