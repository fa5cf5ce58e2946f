// Stand-in for the Baidu location SDK's com.baidu.location.BDLocation: a location fix. None is
// ever delivered here; the getters answer 0 / null like an empty fix.
package com.baidu.location;

public class BDLocation {
    private final Address address = new Address();

    public double getLatitude() {
        return 0;
    }

    public double getLongitude() {
        return 0;
    }

    public String getCity() {
        return address.city;
    }

    public String getDistrict() {
        return address.district;
    }

    public String getAddrStr() {
        return address.address;
    }

    public Address getAddress() {
        return address;
    }

    public String getSemaAptag() {
        return null;
    }
}
