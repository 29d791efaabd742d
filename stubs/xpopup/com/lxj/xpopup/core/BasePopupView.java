/*
 * Stand-in for XPopup's BasePopupView (com.lxj.xpopup.core), which no registry here serves: a full-window layer
 * added to the activity's decor view over the screen (shaded unless asked not to). Its content is the subclass's
 * own layout (getImplLayoutId), inflated once, held to the subclass's size limits and placed by the subclass type.
 * show() builds it the first time (initPopupContent, onCreate, callback onCreated), adds it, then onShow and the
 * callback's onShow; dismiss() removes it, and onDismiss and the callback's onDismiss follow from the main looper
 * once it is gone. A touch on the shade or the back key dismisses it unless the builder said otherwise.
 */
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

public class BasePopupView extends FrameLayout {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final int SHADOW_COLOR = 0x7F000000;

    public PopupInfo popupInfo = new PopupInfo();
    /** Holds the popup's content; measured within getMaxWidth/getMaxHeight/getPopupHeight. */
    protected FrameLayout popupContainer;
    private boolean created;
    private boolean showing;

    public BasePopupView(Context context) {
        super(context);
    }

    /** The app layout shown in the popup; 0 for popups that build their views in code. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Largest width of the content in pixels; 0 for no limit. */
    protected int getMaxWidth() {
        return popupInfo.maxWidth;
    }

    /** Largest height of the content in pixels; 0 for no limit. */
    protected int getMaxHeight() {
        return popupInfo.maxHeight;
    }

    /** Fixed height of the content in pixels; 0 to wrap it. */
    protected int getPopupHeight() {
        return 0;
    }

    /** Puts the content into popupContainer: by default the inflated getImplLayoutId(). */
    protected void initPopupContent() {
        if (getImplLayoutId() != 0) {
            View impl = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), popupContainer, false);
            popupContainer.addView(impl);
        }
    }

    /** Once, after the content is built. */
    protected void onCreate() {
    }

    /** Each time the popup is shown. */
    protected void onShow() {
    }

    /** Each time the popup is dismissed. */
    protected void onDismiss() {
    }

    /** Where the content sits in the layer (centred unless the popup type says otherwise). */
    protected FrameLayout.LayoutParams popupContainerLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER);
    }

    /** Distance of the layer from the window top: below the status bar unless the shade is to cover it. */
    protected int popupLayerTop() {
        if (popupInfo.hasStatusBarShadow) {
            return 0;
        }
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? getResources().getDimensionPixelSize(id) : 0;
    }

    public BasePopupView show() {
        if (showing) {
            return this;
        }
        Activity activity = activityOf(getContext());
        if (activity == null || activity.isFinishing()) {
            return this;
        }
        if (!created) {
            created = true;
            popupContainer = new ContentFrame(getContext());
            popupContainer.setClickable(true);
            addView(popupContainer, popupContainerLayoutParams());
            setClickable(true);
            setOnClickListener(v -> {
                if (Boolean.TRUE.equals(popupInfo.dismissOnTouchOutside)) {
                    dismiss();
                }
            });
            initPopupContent();
            onCreate();
            if (popupInfo.xPopupCallback != null) {
                popupInfo.xPopupCallback.onCreated();
            }
        }
        setBackgroundColor(Boolean.FALSE.equals(popupInfo.hasShadowBg) ? Color.TRANSPARENT : SHADOW_COLOR);
        popupContainer.setLayoutParams(popupContainerLayoutParams());
        FrameLayout.LayoutParams layer = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        layer.topMargin = popupLayerTop();
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this, layer);
        showing = true;
        if (!Boolean.FALSE.equals(popupInfo.isRequestFocus)) {
            setFocusable(true);
            setFocusableInTouchMode(true);
            requestFocus();
        }
        if (Boolean.TRUE.equals(popupInfo.autoOpenSoftInput)) {
            EditText editText = firstEditText(this);
            if (editText != null) {
                editText.requestFocus();
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        }
        onShow();
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onShow();
        }
        return this;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        View focus = findFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
            }
        }
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        MAIN.post(() -> {
            onDismiss();
            if (popupInfo.xPopupCallback != null) {
                popupInfo.xPopupCallback.onDismiss();
            }
        });
    }

    public void delayDismiss(long delay) {
        MAIN.postDelayed(this::dismiss, delay);
    }

    /** Dismisses after the delay, then runs the action. */
    public void delayDismissWith(long delay, Runnable runnable) {
        MAIN.postDelayed(() -> {
            dismiss();
            if (runnable != null) {
                runnable.run();
            }
        }, delay);
    }

    public boolean isShow() {
        return showing;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (showing && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP && !Boolean.FALSE.equals(popupInfo.dismissOnBackPressed)) {
                dismiss();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private static EditText firstEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = firstEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The content frame, held within the popup's size limits. */
    private class ContentFrame extends FrameLayout {

        ContentFrame(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int maxHeight = BasePopupView.this.getMaxHeight();
            int popupHeight = BasePopupView.this.getPopupHeight();
            widthMeasureSpec = limit(widthMeasureSpec, BasePopupView.this.getMaxWidth());
            if (popupHeight > 0) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight > 0 ? Math.min(popupHeight, maxHeight)
                        : popupHeight, MeasureSpec.EXACTLY);
            } else {
                heightMeasureSpec = limit(heightMeasureSpec, maxHeight);
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

        private int limit(int spec, int max) {
            if (max <= 0) {
                return spec;
            }
            int mode = MeasureSpec.getMode(spec);
            if (mode == MeasureSpec.UNSPECIFIED) {
                return MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
            }
            return MeasureSpec.makeMeasureSpec(Math.min(MeasureSpec.getSize(spec), max), mode);
        }
    }
}
