/*
 * setTabEntities rebuilds one child view per entity, and updateTabs then repaints all of them from
 * currentItem. Child i always stands for tabEntities.get(i), and its first child is the icon and
 * its second is the title; updateTabs depends on that structure when it casts. A tap or
 * setCurrentItem changes currentItem and repaints. setCurrentItem rejects every position until
 * setTabEntities has supplied entities. The listener can be set at any time.
 */
package com.telnerel.peiyou.widget.bottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnerel.peiyou.R;

import java.util.ArrayList;

/**
 * The main screen's tab bar: one tab per entity, an icon over a title, side by side at equal
 * widths. The selected tab shows its selected icon and a dark title, the others their unselected
 * icon and a grey title.
 * A tap on a tab calls onTabSelected(position, prePosition), then onTabUnselected(prePosition) when
 * the tab changed, or onTabReselected(position) when the tab was already selected (prePosition
 * then equals position). setCurrentItem only moves the selection and calls no listener.
 */
public class BottomBar extends LinearLayout {

    /**
     * The bar's own list; setTabEntities copies the given entities into it, so later changes to
     * the caller's list do not reach the bar.
     */
    private final ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private OnTabSelectedListener listener;
    /**
     * Starts at 0. setTabEntities resets it to 0 if it no longer points at a tab.
     */
    private int currentItem;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setBackgroundColor(getResources().getColor(R.color.white));
    }

    public void setTabEntities(ArrayList<CustomTabEntity> entities) {
        tabEntities.clear();
        tabEntities.addAll(entities);
        removeAllViews();
        // Half of margin_small goes above and below each tab.
        int pad = getResources().getDimensionPixelOffset(R.dimen.margin_small) / 2;
        // 24dp converted to pixels, so 72px on a screen with a density of 3.
        int iconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
                getResources().getDisplayMetrics());
        for (int i = 0; i < tabEntities.size(); i++) {
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, pad, 0, pad);
            ImageView icon = new ImageView(getContext());
            tab.addView(icon, new LayoutParams(iconSize, iconSize));
            TextView title = new TextView(getContext());
            title.setText(tabEntities.get(i).getTabTitle());
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            title.setGravity(Gravity.CENTER);
            tab.addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            // A final copy, so each click listener keeps its own tab's index.
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTabClick(position);
                }
            });
            // Width 0 with weight 1 splits the bar evenly. Four tabs on a 1080px bar get 270px
            // each.
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        // Keeps the selection valid when the new list is shorter. With currentItem 3 and a new
        // list of 2 it becomes 0. With an empty list it also becomes 0, and updateTabs has nothing
        // to paint.
        if (currentItem >= tabEntities.size()) {
            currentItem = 0;
        }
        updateTabs();
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Out-of-range positions are ignored without notice.
     */
    public void setCurrentItem(int position) {
        if (position < 0 || position >= tabEntities.size()) {
            return;
        }
        currentItem = position;
        updateTabs();
    }

    private void onTabClick(int position) {
        int prePosition = currentItem;
        currentItem = position;
        // The tabs are repainted before the listener runs, so the bar already shows the new tab
        // during the callbacks.
        updateTabs();
        if (listener == null) {
            return;
        }
        listener.onTabSelected(position, prePosition);
        if (position == prePosition) {
            listener.onTabReselected(position);
        } else {
            listener.onTabUnselected(prePosition);
        }
    }

    private void updateTabs() {
        // The loop is bounded by both counts, so a mismatch between child views and entities
        // cannot index past either one.
        for (int i = 0; i < getChildCount() && i < tabEntities.size(); i++) {
            LinearLayout tab = (LinearLayout) getChildAt(i);
            boolean selected = i == currentItem;
            CustomTabEntity entity = tabEntities.get(i);
            ((ImageView) tab.getChildAt(0)).setImageResource(
                    selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon());
            ((TextView) tab.getChildAt(1)).setTextColor(getResources().getColor(
                    selected ? R.color.base_222222 : R.color.base_999999));
            // Also sets the selected state, so selector drawables or colours on the tab view
            // follow the selection.
            tab.setSelected(selected);
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int position, int prePosition);

        void onTabUnselected(int position);

        void onTabReselected(int position);
    }
}
