/*
 * Stand-in for AMap's map SDK (com.amap.api.maps): the map's control switches.
 */
package com.amap.api.maps;

public final class UiSettings {

    private boolean zoomControlsEnabled = true;

    public void setZoomControlsEnabled(boolean enabled) {
        this.zoomControlsEnabled = enabled;
    }
}
