package cn.priromex.view.bean;

import com.baidu.mapapi.model.LatLng;

/**
 * Holds a place's name, address and Baidu map coordinate as public fields.
 */
public class LocationInfo {
    public String name;// 地址名

    public String address;// 地址

    public LatLng location;// 坐标
}
