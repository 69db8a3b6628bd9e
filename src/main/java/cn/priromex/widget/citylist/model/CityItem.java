/*
 * Holds one city entry: an id, a display name and a pinyin spelling. The pinyin also serves as the
 * full name and as the sort key read by the comparator.
 */
package cn.priromex.widget.citylist.model;

/**
 * Description:城市列表每一项
 */

public class CityItem {

    private String city_id;             // 城市id【北京、上海等】
    private String city_name;           // 城市名称
    private String pinYinName;         // 城市拼音全称名

    public CityItem() {
    }

    public CityItem(String cityName, String pinYinName) {
        this.city_id = city_id;
        this.city_name = cityName;
        this.pinYinName = pinYinName;
    }

    public String getPinYinName() {
        return pinYinName;

    }

    public String getCityId() {
        return city_id;
    }

    public void setCityId(String cityId) {
        this.city_id = cityId;
    }

    /**
     * Sort key used by ContactItemComparator. Because it is the pinyin spelling, items sort by
     * pinyin, and it stays null until a pinyin is set.
     */
    public String getItemForIndex() {
        return pinYinName;
    }

    /**
     * The text shown for the entry is the city name, not the pinyin.
     */
    public String getDisplayInfo() {
        return city_name;
    }

    public String getCityName() {
        return city_name;
    }

    public void setCityName(String cityName) {
        this.city_name = cityName;
    }

    public String getFullName() {
        return pinYinName;
    }

    public void setPinYinName(String pinYinName) {
        this.pinYinName = pinYinName;
    }
}
