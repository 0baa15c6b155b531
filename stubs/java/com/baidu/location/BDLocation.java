// Stand-in for the Baidu location SDK's BDLocation: one located position.
package com.baidu.location;

public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;

    private final String city;
    private final String cityCode;
    private final double latitude;
    private final double longitude;
    private final int locType;

    /**
     * Values are fixed at construction; the SDK's BDLocation also has public setters.
     */
    BDLocation(String city, String cityCode, double latitude, double longitude, int locType) {
        this.city = city;
        this.cityCode = cityCode;
        this.latitude = latitude;
        this.longitude = longitude;
        this.locType = locType;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getLocType() {
        return locType;
    }
}
