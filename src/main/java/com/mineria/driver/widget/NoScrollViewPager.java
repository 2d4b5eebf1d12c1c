/*
 * ViewPager whose swipe paging can be turned off, either explicitly through noScroll or
 * automatically while a touch falls over a registered header view. While paging is off, it neither
 * intercepts nor consumes touches, so they stay with its children and parents. Page changes made
 * in code follow a configurable animation flag.
 */
package com.mineria.driver.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class NoScrollViewPager extends ViewPager {

    //设置可否滑动
    public boolean noScroll = false;

    //标记页面是否有切换动画
    public boolean hasScrollAnim = true;

    public View getHeaderView() {
        return headerView;
    }

    public View headerView;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (headerView != null) {
            // The bottom bound adds the header's translationY but the top does not. With top 0,
            // bottom 300 and translationY -100, only touches with 0 < y < 200 block paging. Once a
            // header is set, every intercepted event overwrites noScroll, so setNoScroll only
            // sticks while no header is set.
            if (headerView.getTop() < ev.getY() && ev.getY() < headerView.getBottom() + headerView.getTranslationY()) {
                noScroll = true;
            } else {
                noScroll = false;
            }
        }
        if (noScroll) {
            return false;
        } else {
            return super.onInterceptTouchEvent(ev);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (noScroll)
            return false;
        else
            return super.onTouchEvent(ev);
    }

    @Override
    public void setCurrentItem(int item) {
        // Routes the one-argument call through hasScrollAnim, so setting it to false makes these
        // jumps instant.
        super.setCurrentItem(item,hasScrollAnim);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    public void setHasScrollAnim(boolean hasScrollAnim) {
        this.hasScrollAnim = hasScrollAnim;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }
}
