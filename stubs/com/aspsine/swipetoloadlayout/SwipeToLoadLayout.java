/*
 * Stand-in for the SwipeToLoadLayout library (com.aspsine:swipetoloadlayout), which no registry
 * serves: a frame around the list that asks its listener to refresh when set refreshing, or when
 * pulled down while the list is at its top. No header animation.
 */
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeToLoadLayout extends FrameLayout {
    private final int touchSlop;
    private OnRefreshListener listener;
    private boolean refreshing;
    private float downY;

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /** Turning it on asks the listener to refresh, once until it is turned off. */
    public void setRefreshing(boolean refreshing) {
        boolean start = refreshing && !this.refreshing;
        this.refreshing = refreshing;
        if (start && listener != null) listener.onRefresh();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) downY = event.getY();
        View target = getChildAt(0);
        boolean atTop = target == null || !target.canScrollVertically(-1);
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && atTop && event.getY() - downY > 4 * touchSlop) {
            setRefreshing(true);
        }
        return false;
    }
}
