package com.telnerel.peiyou.base;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatDelegate;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * Base of the app's activities. One that implements IBaseActivity gets its layout, bindings and
 * set-up from here; the others set their content themselves.
 */
public class BaseActivity extends SupportActivity {

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this instanceof IBaseActivity) {
            IBaseActivity page = (IBaseActivity) this;
            setContentView(page.getLayoutId());
            unbinder = ButterKnife.bind(this);
            page.initInject();
            page.initViewAndEvent();
        }
    }

    @Override
    protected void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }

    /**
     * 日间模式. The caller stores the choice (PreferenceUtils.setTurnHy); App applies it at start.
     */
    public void changeToDay() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }

    /**
     * 夜间模式, see changeToDay.
     */
    public void changeToNight() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
    }

    /**
     * Shows the popup at the given gravity of this window, with the given animation, and dims the
     * window behind it. The caller restores the window with backgroundAlpha(1f) on dismiss.
     */
    protected void showPopup(PopupWindow popupWindow, View contentView, int gravity, int animStyle) {
        contentView.setFocusableInTouchMode(true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setAnimationStyle(animStyle);
        popupWindow.showAtLocation(getWindow().getDecorView(), gravity, 0, 0);
        backgroundAlpha(0.5f);
    }

    /**
     * Sets the opacity of this window, 0 (clear) to 1 (opaque).
     */
    protected void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }
}
