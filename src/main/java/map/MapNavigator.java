/*
 * Starts driving-route navigation in one of three external map apps by building that app's URI
 * scheme from origin and destination names and coordinates. Each navigate method has the same
 * argument order and first checks through isAppInstalled whether the app's package exists. If the
 * package exists it starts the activity; otherwise it shows a toast and does nothing else.
 * Coordinates arrive as strings and are passed through without parsing.
 */
package map;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.mineria.driver.app.MyApp;

import ext.lib.toast.ToastUtils;

public class MapNavigator {
    public static void navigateWithBaidu(Context context, String currentName, String destinationName, String currentLat, String currentLng, String destinationLat, String destinationLng) {
        Intent intent = new Intent();
        // Every argument is concatenated verbatim, so callers must supply text already fit for the
        // URI; the origin and destination segments use name and latlng joined by a pipe.
        intent.setData(Uri.parse("baidumap://map/direction?mode=driving&origin=name:" + currentName + "|latlng:" + currentLat + ","
                + currentLng + "&destination=name:" + destinationName + "|latlng:" + destinationLat + ","
                + destinationLng));
        // Only the package is checked, not whether the intent resolves, so an installed app
        // without this scheme still receives the startActivity call.
        if (isAppInstalled("com.baidu.BaiduMap")) {
            context.startActivity(intent);
        } else {
            ToastUtils.show("您尚未安装百度地图,请先安装");
        }
    }


    /**
     * Looks up the package through the application-wide instance rather than a passed context;
     * null or empty names return false, and any lookup exception, including package-not-found,
     * also returns false.
     */
    public static boolean isAppInstalled(String uri) {
        if (TextUtils.isEmpty(uri)) {
            return false;
        }
        try {
            MyApp.instance.getPackageManager().getPackageInfo(uri, 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static void navigateWithAmap(Context context, String currentName, String destinationName, String currentLat, String currentLng, String destinationLat, String destinationLng) {
        Intent intent = new Intent();
        // Latitude and longitude go in separate slat/slon and dlat/dlon parameters here, unlike
        // the comma-joined pairs used for the other two apps.
        intent.setData(Uri.parse("amapuri://route/plan/?dev=0&t=0&sid=&slat=" + currentLat
                + "&slon=" + currentLng + "&sname=" + currentName + "&did=&dlat=" + destinationLat + "&dlon=" + destinationLng
                + "&dname=" + destinationName));
        if (isAppInstalled("com.autonavi.minimap")) {
            context.startActivity(intent);
        } else {
            ToastUtils.show("您尚未安装高德地图,请先安装");
        }
    }

    public static void navigateWithTencent(Context context, String currentName, String destinationName, String currentLat, String currentLng, String destinationLat, String destinationLng) {
        Intent intent = new Intent();
        // Coordinates are comma-joined as latitude first, then longitude.
        intent.setData(Uri.parse("qqmap://map/routeplan?type=drive&from=" + currentName + "&fromcoord=" + currentLat
                + "," + currentLng + "&to=" + destinationName + "&tocoord=" + destinationLat + ","
                + destinationLng));
        if (isAppInstalled("com.tencent.map")) {
            context.startActivity(intent);
        } else {
            ToastUtils.show("您尚未安装腾讯地图,请先安装");
        }
    }

}
