// Stand-in for the Baidu location SDK's com.baidu.location.Address: the parts of a located
// address (all null, as no fix ever arrives here).
package com.baidu.location;

public final class Address {
    public final String province;
    public final String city;
    public final String district;
    public final String street;
    public final String streetNumber;
    public final String address;

    Address() {
        province = city = district = street = streetNumber = address = null;
    }
}
