package com.common.util;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.transition.TransitionManager;

/**
 * Changes the constraints of a ConstraintLayout's children in code: collect the changes on a
 * ConstraintBegin, then commit applies them all at once.
 */
public class ConstraintUtil {

    private final ConstraintLayout layout;

    public ConstraintUtil(ConstraintLayout layout) {
        this.layout = layout;
    }

    /**
     * The changes are animated from the current positions when committed.
     */
    public ConstraintBegin beginWithAnim() {
        return new ConstraintBegin();
    }

    public class ConstraintBegin {
        private final ConstraintSet set = new ConstraintSet();

        ConstraintBegin() {
            set.clone(layout);
        }

        public ConstraintBegin clear(int viewId) {
            set.clear(viewId);
            return this;
        }

        public ConstraintBegin Left_toLeftOf(int viewId, int targetId) {
            set.connect(viewId, ConstraintSet.LEFT, targetId, ConstraintSet.LEFT);
            return this;
        }

        public ConstraintBegin Right_toRightOf(int viewId, int targetId) {
            set.connect(viewId, ConstraintSet.RIGHT, targetId, ConstraintSet.RIGHT);
            return this;
        }

        public ConstraintBegin Top_toBottomOf(int viewId, int targetId) {
            set.connect(viewId, ConstraintSet.TOP, targetId, ConstraintSet.BOTTOM);
            return this;
        }

        /**
         * Width in pixels; 0 means match constraints.
         */
        public ConstraintBegin setWidth(int viewId, int width) {
            set.constrainWidth(viewId, width);
            return this;
        }

        public ConstraintBegin setHeight(int viewId, int height) {
            set.constrainHeight(viewId, height);
            return this;
        }

        public void commit() {
            TransitionManager.beginDelayedTransition(layout);
            set.applyTo(layout);
        }
    }
}
