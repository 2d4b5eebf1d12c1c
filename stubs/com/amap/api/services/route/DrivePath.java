/*
 * Stand-in for AMap's search SDK (com.amap.api.services): a driving route, leg by leg.
 */
package com.amap.api.services.route;

import java.util.List;

public class DrivePath {

    private final List<DriveStep> steps;
    private final float distance;

    public DrivePath(List<DriveStep> steps, float distance) {
        this.steps = steps;
        this.distance = distance;
    }

    public List<DriveStep> getSteps() {
        return steps;
    }

    /**
     * Length of the route in metres.
     */
    public float getDistance() {
        return distance;
    }
}
