/* Stand-in for the Baidu Location SDK (not the real library): there is no location service here, so a started client reports one fix with no address (type 167, server error), as the SDK does when it cannot locate. */
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode { Hight_Accuracy, Battery_Saving, Device_Sensors }
    public void setLocationMode(LocationMode mode) { }
    public void setCoorType(String type) { }
    public void setScanSpan(int span) { }
    public void setAddrType(String type) { }
    public void setIsNeedAddress(boolean b) { }
    public void setOpenGps(boolean b) { }
    public void setLocationNotify(boolean b) { }
    public void setIsNeedLocationDescribe(boolean b) { }
    public void setIsNeedLocationPoiList(boolean b) { }
    public void setIgnoreKillProcess(boolean b) { }
    public void SetIgnoreCacheException(boolean b) { }
    public void setEnableSimulateGps(boolean b) { }
}
