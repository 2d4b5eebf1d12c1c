/*
 * Simplifies a polyline of LatLng points by recursive Douglas-Peucker splitting. simplify measures
 * every interior point's distance to the first-to-last line using triangleHeight. triangleHeight
 * builds that distance from three calculateLineDistance sides and heronArea. A point farther than
 * epsilon becomes a split point and both halves recurse; otherwise only the two endpoints are
 * kept.
 */
package map;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class PathSimplifier {

    /**
     * 将路径进行压缩
     *
     * @param source  路径
     * @param epsilon 距离容错值
     */

    public static List<LatLng> simplify(List<LatLng> source, int epsilon) {
        // An empty list throws on get(0); a single point returns that point twice.
        int size = source.size();

        double max = 0;
        int index = 0;
        // 循环找出距离差最大的点
        for (int i = 1; i < size - 1; i++) {
            // Arguments are passed in start, end, point order, so the result is the tested
            // point's distance to the first-last line.
            double currentMax = triangleHeight(source.get(0), source.get(size - 1), source.get(i));
            // Strict comparison keeps the first point when several share the largest distance.
            if (currentMax > max) {
                max = currentMax;
                index = i;
            }
        }

        List<LatLng> result = new ArrayList<>();

        // 根据最大值与容错值来判断
        if (max > epsilon) {
            // 如果大于则拆分为2段递归计算
            List<LatLng> source1 = new ArrayList<>();
            List<LatLng> source2 = new ArrayList<>();
            // The split point goes into both halves; with points A,B,C,D split at index 2, source1
            // is A,B,C and source2 is C,D.
            for (int i = 0; i < size; i++) {
                if (i <= index) {
                    source1.add(source.get(i));
                    if (i == index)
                        source2.add(source.get(i));
                } else {
                    source2.add(source.get(i));
                }
            }
            // 分割递归
            List<LatLng> result1 = new ArrayList<>();
            List<LatLng> result2 = new ArrayList<>();
            // Each half has at least two points, because the split point is always an interior
            // index.
            result1 = simplify(source1, epsilon);
            result2 = simplify(source2, epsilon);
            // 去掉重复的点
            result2.remove(0);
            // 合并返回
            result1.addAll(result2);
            // Dropping the head of result2 removes the shared split point, so A,B,C plus C,D
            // merges to A,B,C,D without C twice.
            return result1;
        } else {
            // Reached when no interior point exceeds epsilon, or when there are no interior points
            // at all.
            result.add(source.get(0));
            result.add(source.get(size - 1));
        }

        return result;
    }

    /**
     * 计算点到直线的最短距离（三角形高）
     */
    public static double triangleHeight(LatLng start, LatLng end, LatLng point) {
        // Distances are in the units calculateLineDistance returns, which are the units epsilon is
        // compared against.
        double a = AMapUtils.calculateLineDistance(start, end);// a是直线
        double b = AMapUtils.calculateLineDistance(start, point);// b是待测点到第一个点
        double c = AMapUtils.calculateLineDistance(point, end);// c是待测点到第二个点
        // 以上已经计算出三角形的3个边长，下面利用公式计算三角形的面积
        double s = heronArea(c, b, a);
        // 利用三角形面积公式：S=1/2*a*h,可以算出h=2*s/a
        return 2 * s / a;
    }

    // 求三角形面积（海伦公式）
    public static double heronArea(double a, double b, double c) {
        double p = (a + b + c) / 2;
        // If the first and last points coincide, a is 0 and the height is NaN; NaN never compares
        // greater, so no split is made.
        return Math.sqrt((p - a) * p * (p - b) * (p - c));
    }
}
