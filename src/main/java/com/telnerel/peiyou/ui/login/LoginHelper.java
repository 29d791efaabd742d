/*
 * Saves a login reply's profile into PreferenceUtils. It marks the app as logged in and stores the
 * token, the raw profile JSON, the ids, the names, the class, the grade, the avatar and the
 * password.
 */
package com.telnerel.peiyou.ui.login;

import com.alibaba.fastjson.JSONObject;
import com.telnerel.peiyou.util.PreferenceUtils;

public class LoginHelper {

    /**
     * @param profile 个人信息
     * @param pwd     密码
     * @param phone    电话
     */
    public static void setAppProfile(JSONObject profile, String pwd, String phone) {
        // Missing string fields are stored as "", except userId, which is passed to setId
        // unchanged.
        String nickName = profile.getString("nickName");
        String userName = profile.getString("userName");
        String clbum = profile.getString("clbum");
        // Stored as 0 when gradeId is absent.
        int gradeId = profile.getIntValue("gradeId");
        String authorization = profile.getString("Authorization");
        String photoUrl = profile.getString("photoUrl");
        String userId = profile.getString("userId");
        PreferenceUtils.setAppFlag(true);
        PreferenceUtils.setAppAuthorization(authorization == null ? "" : authorization);
        PreferenceUtils.setAppProfile(profile.toJSONString());
        PreferenceUtils.setId(userId);
        // A phone that is null or not numeric throws NumberFormatException here, after the values
        // above are saved and before the rest are.
        PreferenceUtils.setUserId(Long.parseLong(phone));
        PreferenceUtils.setUserName(nickName == null ? "" : nickName);
        PreferenceUtils.setRealName(userName == null ? "" : userName);
        PreferenceUtils.setBanji(clbum == null ? "" : clbum);
        PreferenceUtils.setNianji(gradeId);
        PreferenceUtils.setUserAvatar(photoUrl == null ? "" : photoUrl);
        PreferenceUtils.setAppPass(pwd);
    }
}
