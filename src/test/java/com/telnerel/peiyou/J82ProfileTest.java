/*
 * Edits the student's profile from the Mine header. edit pushes InfoBjFragment for a field, types
 * the text, commits and expects UserInfoFragment back on top, so fields are edited one at a time.
 * The save test also sets the birthday through DatePickerDialog, returns a small PNG-headed file
 * as the picked avatar, saves, and reads the stored profile back from the backend. The second test
 * covers InfoBjFragment's length and blank checks.
 */
package com.telnerel.peiyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.telnerel.peiyou.ui.main.MainFragment;
import com.telnerel.peiyou.ui.mine.userinfo.InfoBjFragment;
import com.telnerel.peiyou.ui.mine.userinfo.UserInfoFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

/** J82: nickname, motto, birthday and a picked avatar are saved on the stand-in; the header follows. */
public class J82ProfileTest extends MineTestBase {

    /**
     * Each call ends with UserInfoFragment on top again; the next edit needs that, because it
     * clicks inside info.
     */
    private void edit(View info, int field, String text) {
        click(info, field);
        View bj = top(InfoBjFragment.class).getView();
        ((EditText) bj.findViewById(R.id.et_content)).setText(text);
        click(bj, R.id.tv_commit);
        top(UserInfoFragment.class);
    }

    @Test
    public void savesProfileAndAvatar() throws Exception {
        openMine();
        click(mine.getView(), R.id.tv_name);
        View info = top(UserInfoFragment.class).getView();
        edit(info, R.id.tv_nc, "小明明");
        edit(info, R.id.tv_sign, "天天向上");
        click(info, R.id.tv_bri);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, so 2 is March and the label must read
        // 2012-03-04.
        date.updateDate(2012, 2, 4);
        click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("2012-03-04", ((TextView) info.findViewById(R.id.tv_bri)).getText().toString());

        // Write permission is granted before the avatar is tapped, so the tap goes on to the
        // picture menu.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(info, R.id.cv_avatar);
        waitFor("the picture menu", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(menu.getContentView(), R.id.item_popupwindows_Photo);
        // The Photo item starts an activity for a result; its intent is kept so the result can be
        // delivered against it.
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        File png = File.createTempFile("face", ".png");
        // The bytes begin with the start of the PNG signature, followed by a few more bytes.
        Files.write(png.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        // receiveResult hands the file Uri back to the requester with RESULT_OK, as if the file
        // had been picked.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));

        click(info, R.id.tv_save);
        waitFor("the saved profile", () -> "修改成功！".equals(toast()));
        top(MainFragment.class);
        assertTrue(shows(main, "小明明") && shows(main, "天天向上"));
        // The backend's stored user shows what the save sent: the birthday gains a midnight time
        // and the avatar becomes a path under files/up.
        JSONObject saved = (JSONObject) ask("User-Server/userSettingHx");
        assertEquals("小明明", saved.getString("nickName"));
        assertEquals("2012-03-04 00:00:00", saved.getString("birthday"));
        assertTrue(saved.getString("photoUrl").startsWith("files/up"));

        // reopened, the profile shows what was saved (not the values the tab held before)
        click(mine.getView(), R.id.tv_name);
        info = top(UserInfoFragment.class).getView();
        assertEquals("小明明", ((TextView) info.findViewById(R.id.tv_nc)).getText().toString());
        assertEquals("天天向上", ((TextView) info.findViewById(R.id.tv_sign)).getText().toString());
    }

    @Test
    public void nicknameOverSixCharactersIsRefused() {
        openMine();
        click(mine.getView(), R.id.tv_name);
        click(top(UserInfoFragment.class).getView(), R.id.tv_nc);
        View bj = top(InfoBjFragment.class).getView();
        EditText text = bj.findViewById(R.id.et_content);
        // Seven characters exceed the six-character nickname limit, so the commit is refused with
        // an error on the field.
        text.setText("一二三四五六七");
        click(bj, R.id.tv_commit);
        assertEquals("昵称内容过长", String.valueOf(text.getError()));
        // A single space counts as empty for the blank check.
        text.setText(" ");
        click(bj, R.id.tv_commit);
        assertEquals("内容不能为空", String.valueOf(text.getError()));
        // A refused commit leaves InfoBjFragment on top; only the back button returns to
        // UserInfoFragment.
        top(InfoBjFragment.class);
        click(bj, R.id.back_button);
        top(UserInfoFragment.class);
    }
}
