/*
 * Stand-in for AMap's map SDK (com.amap.api.maps): a marker on a map. It copies its options, so
 * options reused for the next marker do not move this one.
 */
package com.amap.api.maps.model;

import java.util.List;
import java.util.function.Consumer;

public final class Marker {

    private final LatLng position;
    private boolean visible = true;
    private final List<Marker> owner;
    private final Consumer<Marker> infoWindow;

    public Marker(MarkerOptions options, List<Marker> owner, Consumer<Marker> infoWindow) {
        this.position = options.getPosition();
        this.owner = owner;
        this.infoWindow = infoWindow;
    }

    public LatLng getPosition() {
        return position;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void showInfoWindow() {
        if (owner.contains(this)) {
            infoWindow.accept(this);
        }
    }

    public void remove() {
        owner.remove(this);
    }
}
