/*
 * Lets the user choose a grade and then opens XLYListFragment for it. On setup, the grade saved in
 * preferences is preselected and its name is shown on btn_nj. Tapping btn_nj lists the saved
 * grades, without the first entry, in a popup, and a choice overwrites njId and the button text.
 * Tapping btn_start opens the list screen only when njId is positive.
 */
package com.telnerel.peiyou.ui.xunlianying;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.CenterListPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.tamsiree.rxkit.view.RxToast;
import com.telnerel.peiyou.App;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment;
import com.telnerel.peiyou.ui.home.bean.NavBean;
import com.telnerel.peiyou.util.PreferenceUtils;

import java.util.List;

public class XLYStartFragment extends BaseFragment {
    private static final String ALLFS = "allFs";
    private static final String RESULT = "result";

    /**
     * Both values are read from the arguments in initViewAndEvent; getInt falls back to 0 when
     * "allFs" is absent.
     */
    private int allFs;
    private String result;


    @BindView(R.id.btn_nj)
    AppCompatButton btn_nj;
    @BindView(R.id.tv_title1)
    TextView tv_title1;

    /**
     * Starts as the saved grade and changes when a popup choice is made; clickXqStart passes it
     * on.
     */
    private int njId;

    @OnClick(R.id.btn_nj)
    void clickNj() {
        List<NavBean> nj = PreferenceUtils.getNjItems();
        // After the removal, index i in cates and index i in nj are the same grade, so the popup
        // position maps straight onto nj.
        nj.remove(0);//去掉X年级
        String[] cates = new String[nj.size()];
        for (int i = 0; i < cates.length; i++) {
            cates[i] = nj.get(i).getName();
        }
        CenterListPopupView popup = new XPopup.Builder(getContext()).maxHeight(800)
                .asCenterList("请选择年级", cates,
                new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        // The popup position indexes the same trimmed list that built cates, so
                        // the id and the name match the row that was tapped.
                        njId = nj.get(position).getId();
                        btn_nj.setText(nj.get(position).getName());
                    }
                });
        popup.show();

    }

    @OnClick(R.id.btn_start)
    void clickXqStart() {
        // A grade id of zero or less counts as not chosen, and the list is not opened.
        if (njId <= 0) {
            RxToast.error("请选择年级");
            return;
        }
        start(XLYListFragment.newInstance(njId));
    }

    @OnClick(R.id.iv_back)
    void clickBckImg() {
        pop();
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_xly_start;
    }

    @Override
    protected void initViewAndEvent() {
        allFs = getArguments().getInt(ALLFS, 0);
        result = getArguments().getString(RESULT);
        njId = PreferenceUtils.getNianji();
        List<NavBean> nj = PreferenceUtils.getNjItems();
        // Stops at the first grade whose id matches; if none matches, btn_nj keeps its layout text
        // while njId still holds the saved value.
        for (NavBean bean : nj) {
            if (njId == bean.getId()) {
                btn_nj.setText(bean.getName());
                break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
