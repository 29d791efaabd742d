/*
 * Turns touches on a fixed-width strip at the right edge into one of 27 equal slots. onTouchEvent
 * sets two fields, choose (the slot) and touchY (the finger's height), then calls invalidate.
 * onDraw reads those fields to highlight the slot and place the bubble. Hit-testing and drawing
 * both use the same slot height: the padded height split into 27.
 */
package com.telnerel.peiyou.widget.macgic;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.telnerel.peiyou.R;

/**
 * The letter index beside the contact list: A to Z and "#" from top to bottom. Touching or sliding
 * over it picks the letter under the finger, draws it large in a bubble to its left, and tells the
 * listener each time the letter changes.
 */
public class WaveSideBarView extends View {

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint letterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bubbleTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float barWidth;
    private final float bubbleRadius;
    private OnTouchLetterChangeListener listener;
    /**
     * -1 means no letter is picked; onDraw then draws neither a highlighted letter nor a bubble.
     */
    private int choose = -1;
    private float touchY;

    public WaveSideBarView(Context context) {
        this(context, null);
    }

    public WaveSideBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        barWidth = dp(24);
        bubbleRadius = dp(24);
        letterPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11,
                getResources().getDisplayMetrics()));
        letterPaint.setTextAlign(Paint.Align.CENTER);
        bubblePaint.setColor(getResources().getColor(R.color.colorPrimary));
        bubbleTextPaint.setColor(getResources().getColor(R.color.white));
        bubbleTextPaint.setTextSize(dp(24));
        bubbleTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setOnTouchLetterChangeListener(OnTouchLetterChangeListener listener) {
        this.listener = listener;
    }

    private float itemHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) LETTERS.length;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        // Returning false on ACTION_DOWN declines the whole gesture, so no MOVE or UP from it
        // reaches this view; later events are not checked against the strip.
        if (action == MotionEvent.ACTION_DOWN && event.getX() < getWidth() - barWidth) {
            // Only the strip of letters on the right takes touches.
            return false;
        }
        touchY = event.getY();
        // With 540 px of padded height each slot is 20 px, so touchY 105 gives 5.25, truncated to
        // 5, "F"; 600 gives 30, clamped to 26, "#".
        int index = (int) ((touchY - getPaddingTop()) / itemHeight());
        index = Math.max(0, Math.min(LETTERS.length - 1, index));
        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // The listener hears each letter once per change, not on every move, but
                // invalidate still runs on every move so the bubble follows the finger.
                if (index != choose) {
                    choose = index;
                    if (listener != null) {
                        listener.onLetterChange(LETTERS[index]);
                    }
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Once choose is back at -1, pressing the same letter again counts as a change and
                // notifies the listener.
                choose = -1;
                invalidate();
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = itemHeight();
        float x = getWidth() - barWidth / 2;
        Paint.FontMetrics fm = letterPaint.getFontMetrics();
        for (int i = 0; i < LETTERS.length; i++) {
            letterPaint.setColor(getResources().getColor(i == choose ? R.color.colorPrimary : R.color.base_555555));
            letterPaint.setFakeBoldText(i == choose);
            // Baseline is the slot's middle minus half of ascent plus descent; ascent is negative,
            // so this lowers the text until its glyphs are centred in the slot.
            float y = getPaddingTop() + itemHeight * i + itemHeight / 2 - (fm.ascent + fm.descent) / 2;
            canvas.drawText(LETTERS[i], x, y, letterPaint);
        }
        if (choose >= 0) {
            // The centre sits two radii left of the bar, leaving one radius of space between the
            // circle and the letters.
            float cx = getWidth() - barWidth - bubbleRadius * 2;
            // Clamping keeps the whole circle inside the view when the finger is near or past the
            // top or bottom edge.
            float cy = Math.max(bubbleRadius, Math.min(getHeight() - bubbleRadius, touchY));
            canvas.drawCircle(cx, cy, bubbleRadius, bubblePaint);
            Paint.FontMetrics bfm = bubbleTextPaint.getFontMetrics();
            canvas.drawText(LETTERS[choose], cx, cy - (bfm.ascent + bfm.descent) / 2, bubbleTextPaint);
        }
    }

    public interface OnTouchLetterChangeListener {
        void onLetterChange(String letter);
    }
}
