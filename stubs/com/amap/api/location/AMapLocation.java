/*
 * Stand-in for AMap's location SDK (com.amap.api.location): a fix with its address.
 */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    private String address;
    private String city;

    public AMapLocation(String provider) {
        super(provider);
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
