/*
 * NestedScrollView that reports each scroll position change to one optional listener, passing
 * itself along with the new and old offsets. Setting a listener replaces the previous one, and
 * passing null stops the notifications.
 */
package com.mineria.driver.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

public class ObservableScrollView extends NestedScrollView {
    public OnScrollChangedListener scrollListener = null;
    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The superclass handles the change first, and the listener is called afterwards with the
        // same values.
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null)
            scrollListener.onScrollChanged(this, l, t, oldl, oldt);
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        this.scrollListener = listener;
    }

    /**
     * The arguments l/t/oldl/oldt arrive here as x/y/oldx/oldy, the horizontal and vertical scroll
     * offsets in pixels.
     */
    public interface OnScrollChangedListener {
        void onScrollChanged(ObservableScrollView view, int x, int y, int oldx, int oldy);
    }

}
