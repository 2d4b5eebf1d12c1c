/*
 * Checks that DebouncedClickListener passes the first tap to onDebouncedClick and drops a tap that
 * follows within intervalMillis; the test moves lastClickTime back instead of sleeping.
 */
package click;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;

/**
 * Buttons that start a request (login, submit) drop a second tap within the interval.
 */
public class DebouncedClickListenerTest {

    /**
     * Counts the taps that got through; JUnit makes a new instance for each test, so it starts at
     * zero.
     */
    private int clicks;

    @Test
    public void aSecondTapWithinTheIntervalIsDropped() {
        DebouncedClickListener listener = new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                clicks++;
            }
        };
        listener.onClick(null);
        listener.onClick(null);
        assertEquals(1, clicks);

        // Moving the last tap intervalMillis + 1 ms into the past makes the next tap fall outside
        // the interval at once.
        listener.lastClickTime -= listener.intervalMillis + 1;
        listener.onClick(null);
        assertEquals(2, clicks);
    }
}
