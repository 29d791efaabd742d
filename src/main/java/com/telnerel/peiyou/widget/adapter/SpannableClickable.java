package com.telnerel.peiyou.widget.adapter;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * A clickable part of a comment (a user name) drawn in its own colour, without the underline of
 * a link. Subclasses say what a click does.
 */
public abstract class SpannableClickable extends ClickableSpan {

    private final int textColor;

    public SpannableClickable(int textColor) {
        this.textColor = textColor;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(textColor);
        ds.setUnderlineText(false);
    }
}
