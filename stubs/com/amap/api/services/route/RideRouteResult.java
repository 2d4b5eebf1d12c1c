/*
 * Stand-in for AMap's search SDK (com.amap.api.services): a route result type the app's route
 * listener names. Only driving routes are searched, so none is ever made.
 */
package com.amap.api.services.route;

public class RideRouteResult {
}
