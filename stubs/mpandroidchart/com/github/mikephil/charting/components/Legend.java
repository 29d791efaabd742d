/*
 * Stand-in for MPAndroidChart's Legend (com.github.mikephil.charting.components), which no registry here
 * serves: the list of series (or slice) labels with their colours. Unless set otherwise it is a row at the
 * bottom left, outside the data, with a small colour square before each label.
 */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {

    /** Shape drawn before each label; with none set it is a small square. */
    public enum LegendForm {
        NONE
    }

    /** With none set the legend sits at the bottom. */
    public enum LegendVerticalAlignment {
        TOP
    }

    /** With none set the legend sits at the left. */
    public enum LegendHorizontalAlignment {
        RIGHT
    }

    /** With none set the labels form a row. */
    public enum LegendOrientation {
        VERTICAL
    }

    private LegendForm form;
    private LegendVerticalAlignment verticalAlignment;
    private LegendHorizontalAlignment horizontalAlignment;
    private LegendOrientation orientation;
    private boolean drawInside;

    public void setForm(LegendForm form) {
        this.form = form;
    }

    public LegendForm getForm() {
        return form;
    }

    public void setVerticalAlignment(LegendVerticalAlignment alignment) {
        verticalAlignment = alignment;
    }

    public LegendVerticalAlignment getVerticalAlignment() {
        return verticalAlignment;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
        horizontalAlignment = alignment;
    }

    public LegendHorizontalAlignment getHorizontalAlignment() {
        return horizontalAlignment;
    }

    public void setOrientation(LegendOrientation orientation) {
        this.orientation = orientation;
    }

    public LegendOrientation getOrientation() {
        return orientation;
    }

    /** Inside: drawn over the data instead of taking room of its own. */
    public void setDrawInside(boolean drawInside) {
        this.drawInside = drawInside;
    }

    public boolean isDrawInsideEnabled() {
        return drawInside;
    }
}
