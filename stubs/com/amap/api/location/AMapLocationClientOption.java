/*
 * Stand-in for AMap's location SDK (com.amap.api.location): how the client locates.
 */
package com.amap.api.location;

public class AMapLocationClientOption {

    public enum AMapLocationMode {
        Battery_Saving, Device_Sensors, Hight_Accuracy
    }

    public enum AMapLocationPurpose {
        SignIn, Transport, Sport
    }

    private AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    private AMapLocationPurpose locationPurpose;
    private boolean onceLocation;
    private boolean onceLocationLatest;
    private long interval = 2000;

    /**
     * A sign-in purpose asks for one fix; the others keep locating at the interval.
     */
    public AMapLocationClientOption setLocationPurpose(AMapLocationPurpose purpose) {
        this.locationPurpose = purpose;
        this.onceLocation = purpose == AMapLocationPurpose.SignIn;
        return this;
    }

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        this.locationMode = mode;
        return this;
    }

    public AMapLocationClientOption setOnceLocationLatest(boolean onceLocationLatest) {
        this.onceLocationLatest = onceLocationLatest;
        if (onceLocationLatest) {
            this.onceLocation = true;
        }
        return this;
    }

    public boolean isOnceLocation() {
        return onceLocation;
    }

    public long getInterval() {
        return interval;
    }
}
