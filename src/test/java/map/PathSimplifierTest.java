/*
 * Checks simplify on a three-point track at tolerance 3: the middle point is dropped when it lies
 * nearer than the tolerance to the start–end line, and kept when it lies further.
 */
package map;

import static org.junit.Assert.assertEquals;

import com.amap.api.maps.model.LatLng;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/** The track simplification the path screens draw with: a point is measured against the line from the first to the last point. */
public class PathSimplifierTest {

    @Test
    public void aPointIsKeptOnlyWhenItLiesFurtherThanTheToleranceFromTheLine() {
        // Start and end share latitude 31.0, so the line runs east–west and a point's latitude
        // offset is its distance from the line.
        LatLng start = new LatLng(31.0, 121.0);
        LatLng end = new LatLng(31.0, 121.1);
        // About 1 m north of the line, 10 m from the start: dropped at the screens' tolerance of 3 m.
        List<LatLng> near = PathSimplifier.simplify(Arrays.asList(start, new LatLng(31.00001, 121.0001), end), 3);
        assertEquals(2, near.size());
        // About 110 m north of the line: kept.
        List<LatLng> far = PathSimplifier.simplify(Arrays.asList(start, new LatLng(31.001, 121.05), end), 3);
        assertEquals(3, far.size());
    }
}
