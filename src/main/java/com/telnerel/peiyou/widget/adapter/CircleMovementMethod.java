package com.telnerel.peiyou.widget.adapter;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.BaseMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Touch handling of a comment row. A press on a clickable name highlights that name and clicks
 * it on release; a press anywhere else highlights the whole row text and is left to the TextView,
 * whose own click listeners ask isPassToTv() whether the touch was theirs.
 */
public class CircleMovementMethod extends BaseMovementMethod {

    private final int clickableSpanBgColor;
    private final int textViewBgColor;
    private ClickableSpan pressedSpan;
    private BackgroundColorSpan pressedBg;
    private boolean passToTv = true;

    /**
     * @param clickableSpanBgColor background of a name while it is pressed
     * @param textViewBgColor      background of the whole text while it is pressed
     */
    public CircleMovementMethod(int clickableSpanBgColor, int textViewBgColor) {
        this.clickableSpanBgColor = clickableSpanBgColor;
        this.textViewBgColor = textViewBgColor;
    }

    /** Whether the last touch fell outside every clickable name, so it belongs to the TextView. */
    public boolean isPassToTv() {
        return passToTv;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            pressedSpan = spanAt(widget, buffer, event);
            clearHighlight(buffer);
            if (pressedSpan != null) {
                passToTv = false;
                pressedBg = new BackgroundColorSpan(clickableSpanBgColor);
                buffer.setSpan(pressedBg, buffer.getSpanStart(pressedSpan), buffer.getSpanEnd(pressedSpan),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                Selection.setSelection(buffer, buffer.getSpanStart(pressedSpan), buffer.getSpanEnd(pressedSpan));
            } else {
                passToTv = true;
                pressedBg = new BackgroundColorSpan(textViewBgColor);
                buffer.setSpan(pressedBg, 0, buffer.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            return pressedSpan != null;
        }
        if (action == MotionEvent.ACTION_MOVE) {
            // Sliding off the pressed name cancels its click.
            if (pressedSpan != null && spanAt(widget, buffer, event) != pressedSpan) {
                pressedSpan = null;
                clearHighlight(buffer);
            }
            return pressedSpan != null;
        }
        if (action == MotionEvent.ACTION_UP) {
            ClickableSpan span = pressedSpan;
            pressedSpan = null;
            clearHighlight(buffer);
            if (span != null) {
                span.onClick(widget);
                return true;
            }
            return false;
        }
        if (action == MotionEvent.ACTION_CANCEL) {
            pressedSpan = null;
            clearHighlight(buffer);
        }
        return false;
    }

    private void clearHighlight(Spannable buffer) {
        if (pressedBg != null) {
            buffer.removeSpan(pressedBg);
            pressedBg = null;
        }
        Selection.removeSelection(buffer);
    }

    private ClickableSpan spanAt(TextView widget, Spannable buffer, MotionEvent event) {
        Layout layout = widget.getLayout();
        if (layout == null) {
            return null;
        }
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        int line = layout.getLineForVertical(y);
        // A touch right of the line's end is not on its last character.
        if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) {
            return null;
        }
        int off = layout.getOffsetForHorizontal(line, x);
        ClickableSpan[] spans = buffer.getSpans(off, off, ClickableSpan.class);
        return spans.length > 0 ? spans[0] : null;
    }
}
