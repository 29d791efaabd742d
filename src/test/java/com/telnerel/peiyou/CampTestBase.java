package com.telnerel.peiyou;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.telnerel.peiyou.ui.xunlianying.CustomTextFilePopup;
import com.telnerel.peiyou.ui.xunlianying.XLYDetailFragment;
import com.telnerel.peiyou.ui.xunlianying.XLYItemFragment;
import com.telnerel.peiyou.ui.xunlianying.XLYListFragment;
import com.telnerel.peiyou.ui.xunlianying.XLYStartFragment;
import com.telnerel.peiyou.util.PreferenceUtils;

/** The student's open training camp (seventh grade, its grade stored), its topic pages and the answer popup. */
public abstract class CampTestBase extends HomeTestBase {

    protected XLYDetailFragment detail;

    /** Opens the camp of this row of the list, until its first page shows the text. */
    protected void openCamp(int row, String text) {
        PreferenceUtils.setNianji(7);
        openHome();
        menu("训练营");
        top(XLYStartFragment.class).getView().findViewById(R.id.btn_start).performClick();
        RecyclerView list = top(XLYListFragment.class).getView().findViewById(R.id.rv);
        waitFor("the camps", () -> list.getAdapter().getItemCount() > 0);
        item(list, row).performClick();
        detail = top(XLYDetailFragment.class);
        waitFor("the first topic", () -> page() != null && shows(main, text));
    }

    /** The topic page the pager shows. */
    protected View page() {
        ViewPager pager = detail.getView().findViewById(R.id.viewpager);
        for (androidx.fragment.app.Fragment f : detail.getChildFragmentManager().getFragments()) {
            if (f instanceof XLYItemFragment && ((XLYItemFragment) f).getItems().getPosition() == pager.getCurrentItem()) {
                return f.getView();
            }
        }
        return null;
    }

    /** Opens the answer popup of the shown topic. */
    protected CustomTextFilePopup answerPopup() {
        page().findViewById(R.id.btn_start).performClick();
        View decor = main.getWindow().getDecorView();
        waitFor("the answer popup", () -> findView(decor, CustomTextFilePopup.class) != null);
        return findView(decor, CustomTextFilePopup.class);
    }

    protected void answer(String text) {
        CustomTextFilePopup popup = answerPopup();
        ((EditText) popup.findViewById(R.id.tv_text)).setText(text);
        popup.findViewById(R.id.btn_submit).performClick();
        waitFor("the answered topic", () -> shows(main, "已回答") && shows(main, "查看"));
    }
}
