/*
 * Stand-in for AMap's map SDK (com.amap.api.maps): a camera move, worked out against the current
 * camera and the map's size in pixels.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public final class CameraUpdate {

    interface Move {
        CameraPosition apply(CameraPosition current, int widthPx, int heightPx);
    }

    final Move move;

    CameraUpdate(Move move) {
        this.move = move;
    }
}
