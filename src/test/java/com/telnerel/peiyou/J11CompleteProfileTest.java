/*
 * Logs in an account whose profile lacks school, grade and class, which lands on the
 * profile-completion fragment instead of the main screen. The test first submits the empty form to
 * see it refused. It then fills each field through its own picker: school through the shared
 * school picker, grade through an AreaSchoolPopup confirmed with its commit button, class through
 * a plain list popup, and the name by typing. After a successful save it checks the login flag and
 * the started MainActivity. Finally it logs in again directly over HTTP to read what the backend
 * stored.
 */
package com.telnerel.peiyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lxj.xpopup.impl.CenterListPopupView;
import com.telnerel.peiyou.ui.login.LoginActivity;
import com.telnerel.peiyou.ui.login.LoginFragment;
import com.telnerel.peiyou.ui.login.LoginWanShanFragment;
import com.telnerel.peiyou.ui.main.MainActivity;
import com.telnerel.peiyou.ui.mine.userinfo.AreaSchoolPopup;
import com.telnerel.peiyou.util.PreferenceUtils;

import org.junit.Test;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** J11: an account without school, grade or class completes its profile after logging in. */
public class J11CompleteProfileTest extends AppTestBase {

    @Test
    public void schoolGradeClassAndNameAreSavedThenMainOpens() throws Exception {
        LoginActivity login = openLogin();
        LoginFragment form = login.findFragment(LoginFragment.class);
        ((EditText) view(form, R.id.edit_sign_up_phone)).setText("13800000005");
        ((EditText) view(form, R.id.edit_sign_up_pass)).setText("123456");
        view(form, R.id.btn_login).performClick();
        waitFor("the profile screen", () -> login.findFragment(LoginWanShanFragment.class) != null);
        LoginWanShanFragment page = login.findFragment(LoginWanShanFragment.class);
        view(page, R.id.btn_login).performClick();
        // The refusal is checked with no wait, so it must be shown synchronously on the click,
        // before any request is made.
        assertEquals("请完善好信息！", toast());

        pickSchool(login, view(page, R.id.tv_area));
        // The school picker writes the chosen school's name into the text view that was tapped.
        assertEquals("东城第一中学", ((TextView) view(page, R.id.tv_area)).getText().toString());

        view(page, R.id.tv_nj).performClick();
        AreaSchoolPopup grades = popup(login, AreaSchoolPopup.class);
        pick(grades, "七年级");
        // The grade popup needs its commit button after the pick before the choice applies.
        grades.findViewById(R.id.tv_commit).performClick();
        view(page, R.id.tv_bj).performClick();
        // The class list popup takes the pick directly, with no commit step.
        pick(popup(login, CenterListPopupView.class), "3");
        ((EditText) view(page, R.id.et_name)).setText("新同学");
        later(200);
        view(page, R.id.btn_login).performClick();
        waitFor("the save", () -> "完善成功！".equals(toast()));
        assertTrue(PreferenceUtils.getAppFlag());
        later(600);
        assertEquals(MainActivity.class.getName(), started(login).getComponent().getClassName());

        // A fresh login request with the same account and password; its reply carries the
        // account's stored profile under data.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                "{\"account\":\"13800000005\",\"password\":\"123456\"}");
        try (Response reply = new OkHttpClient().newCall(new Request.Builder()
                .url(backend.url() + "/User-Server/login").post(body).build()).execute()) {
            JSONObject saved = JSON.parseObject(reply.body().string()).getJSONObject("data");
            // The four saved values are joined into one string so a single assertion covers every
            // field: school 501, grade 7 for the chosen grade, class 3 and the typed name.
            assertEquals("501/7/3/新同学", saved.getString("schoolId") + "/" + saved.getIntValue("gradeId")
                    + "/" + saved.getString("clbum") + "/" + saved.getString("userName"));
        }
    }
}
