package com.telnerel.peiyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telnerel.peiyou.ui.main.MainActivity;
import com.telnerel.peiyou.ui.questionbank.StockFragment;
import com.telnerel.peiyou.ui.questionbank.bean.QuestSubjectBean;
import com.telnerel.peiyou.util.PreferenceUtils;
import com.telnerel.peiyou.widget.adapter.CommonAdapter;

import org.junit.Test;

/** J42: the question bank: its tabs, the last practice, and the grade drawer. */
public class J42QuestBankTest extends QuestTestBase {

    private static String gradeOfSubjects(RecyclerView subjects) {
        return ((QuestSubjectBean) ((CommonAdapter) subjects.getAdapter()).getItems().get(0)).getGradeId();
    }

    @Test
    public void opensOnThreeTabsAndTheDrawerSwitchesGrade() {
        MainActivity main = openQuestBank();
        assertTrue(shows(main, "题库") && shows(main, "收藏夹"));
        await("the last practice", () -> shows(main, "1.1 正数和负数") && shows(main, "七年级·同步练习"));
        StockFragment stock = child(top(main), StockFragment.class);
        RecyclerView subjects = stock.getView().findViewById(R.id.rv_que);
        assertEquals(3, subjects.getAdapter().getItemCount());
        assertEquals("7", gradeOfSubjects(subjects));

        tap(stock.getView(), "七年级");
        await("the grade drawer", () -> shows(main, "八年级"));
        tap(main, "八年级");
        assertEquals("八年级", PreferenceUtils.getHistoryNj());
        assertEquals("8", gradeOfSubjects(subjects));

        // tapping the shown tab reloads it, on the grade picked last
        tap(main, "题库");
        await("the reload", () -> !shows(main, "正在加载中...") && !shows(main, "加载成功！"));
        assertEquals("8", gradeOfSubjects(subjects));
        assertTrue(findText(stock.getView(), "八年级") != null);
        assertEquals(View.VISIBLE, stock.getView().findViewById(R.id.cl_his).getVisibility());
    }
}
