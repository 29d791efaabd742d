package com.telnerel.peiyou.widget.macgic;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Scroller;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical list whose rows slide left to show a menu (the delete button). A row is a horizontal
 * LinearLayout whose last child is the menu, laid out past the right edge; dragging the row left
 * scrolls its content by up to the menu's width. On release the row opens fully when dragged over
 * half the menu (or flung left) and closes otherwise. Only one row is open at a time: touching
 * anything else first closes it, and so does an ACTION_CANCEL sent to the list.
 */
public class SlideRecyclerView extends RecyclerView {

    private static final int SNAP_VELOCITY = 600;

    private final int touchSlop;
    private final Scroller scroller;
    private VelocityTracker velocityTracker;
    private ViewGroup flingView;
    private ViewGroup openView;
    private int menuWidth;
    private float firstX;
    private float firstY;
    private float lastX;
    private boolean sliding;

    public SlideRecyclerView(Context context) {
        this(context, null);
    }

    public SlideRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scroller = new Scroller(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        float x = e.getX();
        float y = e.getY();
        obtainVelocity(e);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                    if (flingView != null) {
                        flingView.scrollTo(scroller.getFinalX(), 0);
                    }
                }
                firstX = lastX = x;
                firstY = y;
                ViewGroup touched = rowAt((int) x, (int) y);
                if (openView != null && openView != touched) {
                    // A touch elsewhere closes the open row and goes no further.
                    closeMenu();
                    return true;
                }
                flingView = touched;
                menuWidth = menuWidthOf(flingView);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = x - firstX;
                float dy = y - firstY;
                if (flingView != null && menuWidth > 0 && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    sliding = true;
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                releaseVelocity();
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!sliding || flingView == null) {
            return super.onTouchEvent(e);
        }
        obtainVelocity(e);
        float x = e.getX();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                int target = (int) (flingView.getScrollX() + (lastX - x));
                flingView.scrollTo(Math.max(0, Math.min(menuWidth, target)), 0);
                lastX = x;
                break;
            case MotionEvent.ACTION_UP:
                velocityTracker.computeCurrentVelocity(1000);
                float vx = velocityTracker.getXVelocity();
                boolean open = vx < -SNAP_VELOCITY
                        || (vx <= SNAP_VELOCITY && flingView.getScrollX() >= menuWidth / 2);
                smoothTo(open ? menuWidth : 0);
                openView = open ? flingView : null;
                sliding = false;
                releaseVelocity();
                break;
            case MotionEvent.ACTION_CANCEL:
                smoothTo(0);
                openView = null;
                sliding = false;
                releaseVelocity();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_CANCEL && openView != null) {
            closeMenu();
        }
        return super.dispatchTouchEvent(ev);
    }

    /** Closes the open row, if one is open. */
    private void closeMenu() {
        if (openView != null) {
            flingView = openView;
            smoothTo(0);
            openView = null;
        }
    }

    private void smoothTo(int targetScrollX) {
        if (flingView == null) {
            return;
        }
        int startX = flingView.getScrollX();
        scroller.startScroll(startX, 0, targetScrollX - startX, 0, 200);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (flingView != null && scroller.computeScrollOffset()) {
            flingView.scrollTo(scroller.getCurrX(), 0);
            invalidate();
        }
    }

    @Override
    public void onChildDetachedFromWindow(View child) {
        super.onChildDetachedFromWindow(child);
        // A row leaving the list (deleted or recycled) comes back closed.
        if (child.getScrollX() != 0) {
            child.scrollTo(0, 0);
        }
        if (child == openView) {
            openView = null;
        }
        if (child == flingView) {
            scroller.abortAnimation();
            flingView = null;
        }
    }

    private ViewGroup rowAt(int x, int y) {
        Rect frame = new Rect();
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child.getVisibility() == VISIBLE) {
                child.getHitRect(frame);
                if (frame.contains(x, y)) {
                    return child instanceof ViewGroup ? (ViewGroup) child : null;
                }
            }
        }
        return null;
    }

    /** The width of the row's last child when the row is a horizontal LinearLayout, else 0. */
    private static int menuWidthOf(ViewGroup row) {
        if (!(row instanceof LinearLayout) || ((LinearLayout) row).getOrientation() != LinearLayout.HORIZONTAL
                || row.getChildCount() < 2) {
            return 0;
        }
        return row.getChildAt(row.getChildCount() - 1).getWidth();
    }

    private void obtainVelocity(MotionEvent e) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(e);
    }

    private void releaseVelocity() {
        if (velocityTracker != null) {
            velocityTracker.clear();
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }
}
