/*
 * Mutates a caller-supplied AMapLocationClientOption in place with fixed sign-in, high-accuracy
 * and latest-single-fix settings, returning nothing.
 */
package map;

import com.amap.api.location.AMapLocationClientOption;

public class LocationOptionsConfig {
    public static void configure(AMapLocationClientOption option) {
        option.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);//定位用于签到场景
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//高精度模式
        option.setOnceLocationLatest(true);//单次定位优先返回最新结果
    }
}
