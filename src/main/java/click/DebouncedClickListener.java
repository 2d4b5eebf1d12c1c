/*
 * Runs onDebouncedClick only when more than intervalMillis has passed since the last accepted
 * click, timed with the wall clock.
 */
package click;

import android.view.View;

import java.util.Calendar;

/**
 * 防止多次点击
 */

public abstract class DebouncedClickListener implements View.OnClickListener {
    public int intervalMillis = 1000;
    public long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long now = Calendar.getInstance().getTimeInMillis();
        // Strictly greater, so a click exactly 1000 ms later is dropped; dropped clicks leave
        // lastClickTime unchanged (accepted at 5000, dropped at 5800, accepted at 6001).
        if (now - lastClickTime > intervalMillis) {
            lastClickTime = now;
            onDebouncedClick(v);
        }
    }

    public abstract void onDebouncedClick(View v);
}
