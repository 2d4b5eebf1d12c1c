/*
 * ViewPager meant to sit inside a vertical scroll container. It sets its own height to the current
 * page's content height plus 30dp, and it never intercepts touches from its children. Callers
 * register pages in pageViews keyed by position and keep currentPage in step, so that the next
 * measure pass sizes the pager to that page.
 */
package com.mineria.driver.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.util.DensityUtils;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class ViewPagerForScrollView extends ViewPager {
    public HashMap<Integer, View> pageViews = new LinkedHashMap<>();
    public int currentPage;//当前页
    public int pageHeight;//页面高度
    public boolean scrollable = true;//是否响应触摸滑动

    public ViewPagerForScrollView(Context context) {
        super(context);
    }

    public ViewPagerForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Size the pager to the current page's content height
        if (pageViews.size() > currentPage) {
            View view = pageViews.get(currentPage);
            // An UNSPECIFIED height lets the page report its full content height. For example,
            // 400px of content at density 2 gives 400 + 60 = 460px.
            view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            pageHeight = view.getMeasuredHeight() + DensityUtils.dpToPx(30.0F);
        }
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(pageHeight, MeasureSpec.EXACTLY));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When scrolling is disabled, touches are consumed and ignored, so the swipe never starts
        // and the event does not fall through to parents.
        if (!scrollable)
            return true;
        return super.onTouchEvent(ev);
    }

    public void setScrollble(boolean scrollable) {
        this.scrollable = scrollable;
    }
}
