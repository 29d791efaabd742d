/*
 * Shows and toggles a single on/off setting. The flag is read from PreferenceUtils when the view
 * is set up, flipped on each tap and saved back. It is mirrored both in a check-mark image and in
 * JPush, which is resumed when the flag is on and stopped when it is off. Leaving sets RESULT_OK
 * for the caller.
 */
package com.telnerel.peiyou.ui.mine.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.common.util.Utils;
import com.telnerel.peiyou.App;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment;
import com.telnerel.peiyou.util.PreferenceUtils;

public class TuiSongFragment extends BaseFragment {

    @BindView(R.id.tv_ts)
    TextView tv_ts;

    @BindView(R.id.iv_ts)
    ImageView iv_ts;

    /**
     * Cached copy of the stored flag; clickTs relies on initViewAndEvent having loaded it first,
     * or the first tap would flip the default false.
     */
    private boolean tuisong;

    @OnClick(R.id.tv_ts)
    void clickTs() {
        tuisong = !tuisong;
        // The new value is saved before the push call, so the stored preference follows the tap
        // even if that call throws.
        PreferenceUtils.setTSTurnOrNo(tuisong);
        if (tuisong) {
            iv_ts.setVisibility(View.VISIBLE);
            JPushInterface.resumePush(Utils.getContext());
        } else {
            iv_ts.setVisibility(View.INVISIBLE);
            JPushInterface.stopPush(Utils.getContext());
        }
    }

    @OnClick(R.id.iv_back)
    void clickBack() {
        setFragmentResult(RESULT_OK, null);
        pop();
    }

    @Override
    protected void initInject() {
        App.getInstance()
                .getFragmentComponent()
                .inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        // Only the image is updated here; push is resumed or stopped only when the user taps.
        tuisong = PreferenceUtils.getTSTurnOrNo();
        if (tuisong) {
            iv_ts.setVisibility(View.VISIBLE);
        } else {
            iv_ts.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        // Setting the result here too means closing without the back view still reports OK.
        setFragmentResult(RESULT_OK, null);
        super.onDestroyView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ts;
    }
}
