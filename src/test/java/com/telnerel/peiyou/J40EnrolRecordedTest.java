/*
 * Covers both ways of enrolling in a recorded course. A free course first asks for class and name:
 * confirming with only a name is refused, and after a class is picked and the profile saved,
 * enrolling again succeeds and the backend records ustype 1 for course 3. For a paid course, name
 * and class are already stored in preferences, and enrolling goes straight to PayFragment with the
 * course's ids as arguments.
 */
package com.telnerel.peiyou;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.telnerel.peiyou.ui.pay.PayFragment;
import com.telnerel.peiyou.util.PreferenceUtils;

import org.junit.Test;

/** J40: enrol in a recorded course: free after the class-and-name popup, paid through PayFragment. */
public class J40EnrolRecordedTest extends CourseTestBase {

    @Test
    public void freeEnrolmentAsksClassAndNameFirst() {
        View root = openCourse("八年级语文阅读方法");
        TextView enrol = root.findViewById(R.id.btn_bm);
        assertEquals("免费报名", enrol.getText().toString());
        enrol.performClick();
        View decor = main.getWindow().getDecorView();
        waitFor("the class-and-name popup", () -> decor.findViewById(R.id.et_name) != null);
        ((EditText) decor.findViewById(R.id.et_name)).setText("王小明");
        tap(decor, "确定");
        // Only the name was typed, so the class-and-name check refuses it before anything is
        // saved.
        assertEquals("请输入班级和姓名", toast());
        decor.findViewById(R.id.tv_bj).performClick();
        // The list showing 3 means the classes have loaded and the entry can be tapped.
        waitFor("the class list", () -> shows(main, "3"));
        tap(decor, "3");
        tap(decor, "确定");
        waitFor("the profile saved", () -> "保存成功！".equals(toast()));
        enrol.performClick();
        waitFor("the enrolment", () -> "报名成功！".equals(toast()));
        assertEquals("已报名", enrol.getText().toString());
        assertEquals("1", this.<JSONObject>stand("lbCurriculum/getLbCurrDetails/3").getString("ustype"));
    }

    @Test
    public void paidEnrolmentOpensPayment() {
        // Presetting both values means no class-and-name popup is expected, and the enrol click
        // leads straight to payment.
        PreferenceUtils.setRealName("王小明");
        PreferenceUtils.setBanji("3");
        View root = openCourse("英语语法精讲");
        TextView enrol = root.findViewById(R.id.btn_bm);
        assertEquals("立即报名", enrol.getText().toString());
        enrol.performClick();
        waitFor("the payment page", () -> top() instanceof PayFragment);
        assertEquals("3", top().getArguments().getString("currOrPackage"));
        assertEquals("2", top().getArguments().getString("productId"));
    }
}
