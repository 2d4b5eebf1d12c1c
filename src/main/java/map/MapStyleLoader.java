/*
 * Loads two binary style files from assets and installs them as the map's custom style.
 * readAssetBytes returns a whole asset as a byte array, or null when opening or reading fails.
 * applyMapStyle enables a CustomMapStyleOptions, attaches both arrays and hands the options to the
 * map.
 */
package map;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.CustomMapStyleOptions;

import java.io.IOException;
import java.io.InputStream;

public class MapStyleLoader {

    // 读取assets下的数据返回byte[]，用于设置自定义地图样式
    public static byte[] readAssetBytes(Context context, String fileName) {
        InputStream inputStream = null;
        byte[] buffer = null;
        try {
            inputStream = context.getAssets().open(fileName);
            // The buffer size comes from available(), and a single read call fills it.
            int len = inputStream.available();
            buffer = new byte[len];
            inputStream.read(buffer);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null) inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Null when open throws, since buffer is only assigned after a successful open.
        return buffer;
    }

    public static void applyMapStyle(Context context, AMap aMap) {
        CustomMapStyleOptions styleOptions = new CustomMapStyleOptions();
        styleOptions.setEnable(true);
        // Both names must exist under assets; a missing file yields null, which is passed on to
        // the style options unchanged.
        byte[] styleData = readAssetBytes(context, "style.data");
        byte[] styleExtraData = readAssetBytes(context, "style_extra.data");
        styleOptions.setStyleData(styleData);
        styleOptions.setStyleExtraData(styleExtraData);
        aMap.setCustomMapStyle(styleOptions);
    }
}
