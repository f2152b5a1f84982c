/*
 * A SwipeRefreshLayout that lets its children take horizontal drags. onInterceptTouchEvent records
 * the down point, then on each move judges whether the gesture is sideways. Once a gesture is
 * sideways, the layout declines to intercept until that gesture ends. Every other event goes to
 * the normal refresh handling.
 */
package com.norsarix.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A SwipeRefreshLayout that leaves sideways drags to the pagers and banners inside it, so only a
 * mostly vertical pull refreshes.
 */
public class VpSwipeRefreshLayout extends SwipeRefreshLayout {
    private final int touchSlop;
    private float startX;
    private float startY;
    /**
     * Set once a gesture is judged sideways, and cleared on the next down, up or cancel.
     */
    private boolean dragSideways;

    public VpSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public VpSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                dragSideways = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragSideways) {
                    // A gesture already judged sideways stays with the child even if it later
                    // turns vertical, so a refresh cannot start partway through it.
                    return false;
                }
                float dx = Math.abs(ev.getX() - startX);
                float dy = Math.abs(ev.getY() - startY);
                // A move is sideways only past the touch slop and when the horizontal distance is
                // larger. With a slop of 8, dx 20 and dy 5 is sideways. A move of dx 6 and dy 2 is
                // not, so it falls through to the refresh check.
                if (dx > touchSlop && dx > dy) {
                    dragSideways = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragSideways = false;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
