/*
 * Lets the user pick one of three play modes, stores the choice as an int through PreferenceUtils
 * and shows a check mark beside the chosen row. initViewAndEvent reads the stored value and sets
 * the marks. Each click handler sets all three marks and writes the new value. Leaving through the
 * back view, or the view being destroyed, both set RESULT_OK with no data for the fragment that
 * opened this one.
 */
package com.telnerel.peiyou.ui.mine.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnerel.peiyou.App;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment;
import com.telnerel.peiyou.util.PreferenceUtils;

public class ShiPinFragment extends BaseFragment {

    @BindView(R.id.tv_fg_wifi)
    TextView tv_fg_wifi;

    @BindView(R.id.iv_gf_select)
    ImageView iv_gf_select;

    @BindView(R.id.tv_wifi)
    TextView tv_wifi;

    @BindView(R.id.iv_w_select)
    ImageView iv_w_select;

    @BindView(R.id.tv_gb)
    TextView tv_gb;

    @BindView(R.id.iv_gb)
    ImageView iv_gb;

    // Play type: 0 = off, 1 = Wi-Fi only, 2 = also without Wi-Fi
    @OnClick(R.id.tv_fg_wifi)
    void clickAll() {
        // Every handler writes all three visibilities, not just the one that changes, so the marks
        // never depend on what was shown before.
        iv_gb.setVisibility(View.INVISIBLE);
        iv_gf_select.setVisibility(View.VISIBLE);
        iv_w_select.setVisibility(View.INVISIBLE);
        PreferenceUtils.setPlayWithNoWifi(2);
    }

    @OnClick(R.id.tv_wifi)
    void clickWifi() {
        iv_gb.setVisibility(View.INVISIBLE);
        iv_gf_select.setVisibility(View.INVISIBLE);
        iv_w_select.setVisibility(View.VISIBLE);
        PreferenceUtils.setPlayWithNoWifi(1);
    }

    @OnClick(R.id.tv_gb)
    void clickGb() {
        iv_gb.setVisibility(View.VISIBLE);
        iv_gf_select.setVisibility(View.INVISIBLE);
        iv_w_select.setVisibility(View.INVISIBLE);
        PreferenceUtils.setPlayWithNoWifi(0);
    }

    @OnClick(R.id.iv_back)
    void clickBack() {
        // onDestroyView sets the same result, so it is also set when the view is torn down without
        // this button.
        setFragmentResult(RESULT_OK, null);
        pop();
    }

    @Override
    protected void initInject() {
        // Injection goes through the app-wide fragment component; this class declares no injected
        // fields of its own.
        App.getInstance()
                .getFragmentComponent()
                .inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        int type = PreferenceUtils.getPlayWithNoWifi();
        // Only 0 and 2 are matched explicitly; any other stored value, for example 1 or an
        // unexpected 5, falls to the else branch and shows the Wi-Fi-only mark.
        if (type == 0) {
            iv_gb.setVisibility(View.VISIBLE);
            iv_gf_select.setVisibility(View.INVISIBLE);
            iv_w_select.setVisibility(View.INVISIBLE);
        } else if (type == 2) {
            iv_gb.setVisibility(View.INVISIBLE);
            iv_gf_select.setVisibility(View.VISIBLE);
            iv_w_select.setVisibility(View.INVISIBLE);
        } else {
            iv_gb.setVisibility(View.INVISIBLE);
            iv_gf_select.setVisibility(View.INVISIBLE);
            iv_w_select.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        setFragmentResult(RESULT_OK, null);
        super.onDestroyView();
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain every id bound for this fragment, including iv_back, or binding
        // throws.
        return R.layout.fragment_setting_shp;
    }
}
