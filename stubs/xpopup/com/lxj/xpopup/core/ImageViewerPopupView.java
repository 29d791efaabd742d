/*
 * Stand-in for XPopup's ImageViewerPopupView (com.lxj.xpopup.core), which no registry here serves: a black
 * full-screen pager of the pictures, each loaded by the app's XPopupImageLoader (the tapped thumbnail shows until
 * then), with a "n/total" counter; paging tells the OnSrcViewUpdateListener, a tap closes it. Built in code.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.util.List;

/**
 * Builds a black full-screen ViewPager whose pages are plain ImageViews fitted to the centre, so
 * unlike XPopup, which shows pictures in a zoomable PhotoView and offers a save button, this stub
 * has no pinch zoom and never calls the loader's getImageFile. Only the page at the opening
 * position gets the source view's drawable before loadImage runs. When the page changes,
 * onPageSelected stores the new position, refreshes the counter (hidden when there is one picture)
 * and then tells the listener.
 */
public class ImageViewerPopupView extends BasePopupView {

    private final List<Object> urls;
    private final OnSrcViewUpdateListener srcViewUpdateListener;
    private final XPopupImageLoader imageLoader;
    private ImageView srcView;
    private int position;
    private TextView counter;

    public ImageViewerPopupView(Context context, ImageView srcView, int position, List<Object> urls,
                                OnSrcViewUpdateListener srcViewUpdateListener, XPopupImageLoader imageLoader) {
        super(context);
        this.srcView = srcView;
        this.position = position;
        this.urls = urls;
        this.srcViewUpdateListener = srcViewUpdateListener;
        this.imageLoader = imageLoader;
    }

    /** The view showing the current picture on the page below (its image stands in while a page loads). */
    public void updateSrcView(ImageView srcView) {
        this.srcView = srcView;
    }

    @Override
    protected FrameLayout.LayoutParams popupContainerLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected int popupLayerTop() {
        return 0;
    }

    @Override
    protected void initPopupContent() {
        popupContainer.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(getContext());
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int page) {
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                if (page == position && srcView != null) {
                    image.setImageDrawable(srcView.getDrawable());
                }
                if (imageLoader != null) {
                    imageLoader.loadImage(page, urls.get(page), image);
                }
                image.setOnClickListener(v -> dismiss());
                container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int page, Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(position, false);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int page) {
                position = page;
                showCounter();
                if (srcViewUpdateListener != null) {
                    srcViewUpdateListener.onSrcViewUpdate(ImageViewerPopupView.this, page);
                }
            }
        });
        popupContainer.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        counter = new TextView(getContext());
        counter.setTextColor(Color.WHITE);
        counter.setTextSize(16);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        params.bottomMargin = (int) (30 * getResources().getDisplayMetrics().density);
        popupContainer.addView(counter, params);
        showCounter();
    }

    private void showCounter() {
        counter.setText((position + 1) + "/" + urls.size());
        counter.setVisibility(urls.size() > 1 ? View.VISIBLE : View.GONE);
    }
}
