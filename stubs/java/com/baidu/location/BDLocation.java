/*
 * Stand-in for the Baidu location SDK's BDLocation, which no registry serves, written for this
 * build: one location fix, as LocationClient delivers it (see there for where it comes from).
 */
package com.baidu.location;

import com.google.gson.annotations.SerializedName;

public class BDLocation {
    /** A fix found through GPS. */
    public static final int TypeGpsLocation = 61;
    /** A fix found through the network. */
    public static final int TypeNetWorkLocation = 161;
    /** No fix: the location service failed. */
    public static final int TypeServerError = 167;

    @SerializedName("loc_type")
    private int locType = TypeNetWorkLocation;
    private String addr;
    private double latitude;
    private double longitude;
    private String province;
    private String city;
    private String district;
    private String street;
    @SerializedName("street_number")
    private String streetNumber;

    public int getLocType() {
        return locType;
    }

    public void setLocType(int locType) {
        this.locType = locType;
    }

    public String getAddrStr() {
        return addr;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetNumber() {
        return streetNumber;
    }
}
