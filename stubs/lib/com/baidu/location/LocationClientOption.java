// Stand-in for the Baidu location SDK's com.baidu.location.LocationClientOption: the request
// settings, accepted and unused (LocationClient never locates).
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode {
        Hight_Accuracy
    }

    public void setLocationMode(LocationMode mode) {
    }

    public void setCoorType(String coorType) {
    }

    public void setScanSpan(int scanSpan) {
    }

    public void setIsNeedAddress(boolean isNeed) {
    }

    public void setOpenGps(boolean openGps) {
    }

    public void setLocationNotify(boolean notify) {
    }

    public void setIsNeedLocationDescribe(boolean isNeed) {
    }

    public void setIsNeedLocationPoiList(boolean isNeed) {
    }

    public void setIgnoreKillProcess(boolean ignore) {
    }

    public void setEnableSimulateGps(boolean enable) {
    }

    public void setPriority(int priority) {
    }

    public void setProdName(String prodName) {
    }
}
