/*
 * Stand-in for AMap's search SDK (com.amap.api.services): a reverse-geocode result. The app
 * starts no reverse geocoding, so none is ever made.
 */
package com.amap.api.services.geocoder;

public class RegeocodeResult {
}
