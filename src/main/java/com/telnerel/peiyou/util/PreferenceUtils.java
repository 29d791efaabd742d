/*
 * Keeps settings and login state in one private SharedPreferences file. Each getter reads one key
 * with its default, and each setter writes it with apply. String values default to "" through
 * getString. The two cached lists are stored as Gson JSON text and read back with null meaning
 * never stored. Other classes read the login values from here, e.g. ApiInterceptor for its
 * headers.
 */
package com.telnerel.peiyou.util;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.collection.ArrayMap;

import com.common.util.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telnerel.peiyou.model.bean.home.HomeItemIndex;
import com.telnerel.peiyou.ui.home.bean.NavBean;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's stored settings and login state, in one SharedPreferences file. Each value is written
 * and read under one key.
 */
public class PreferenceUtils {

    /**
     * Renaming the file or any key below leaves values already stored under the old name unread.
     */
    private static final String FILE_NAME = "peiyou_prefs";

    private static final String KEY_APP_FLAG = "app_flag";
    private static final String KEY_APP_AUTHORIZATION = "app_authorization";
    private static final String KEY_APP_PROFILE = "app_profile";
    private static final String KEY_APP_PASS = "app_pass";
    /**
     * A prefix: the user id is appended, e.g. "custom_app_profile_42".
     */
    private static final String KEY_CUSTOM_APP_PROFILE = "custom_app_profile_";
    private static final String KEY_ID = "id";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_USER_NAME = "user_name";
    private static final String KEY_REAL_NAME = "real_name";
    private static final String KEY_USER_AVATAR = "user_avatar";
    private static final String KEY_BANJI = "banji";
    private static final String KEY_NIANJI = "nianji";
    private static final String KEY_HISTORY_NJ = "history_nj";
    private static final String KEY_NJ_ITEMS = "nj_items";
    private static final String KEY_HOME_ITEM = "home_item";
    private static final String KEY_PLAY_WITH_NO_WIFI = "play_with_no_wifi";
    private static final String KEY_TS_TURN_OR_NO = "ts_turn_or_no";
    private static final String KEY_TURN_HY = "turn_hy";
    private static final String KEY_SCROLLED = "scrolled";

    /**
     * The context caches one SharedPreferences per file name, so calling this on each access
     * reuses one instance.
     */
    private static SharedPreferences getPreferences() {
        return Utils.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * A missing key reads as "", never null.
     */
    private static String getString(String key) {
        return getPreferences().getString(key, "");
    }

    private static void putString(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a read right after
        // sees the new value.
        getPreferences().edit().putString(key, value).apply();
    }

    /**
     * true while a login is stored.
     */
    public static boolean getAppFlag() {
        return getPreferences().getBoolean(KEY_APP_FLAG, false);
    }

    public static void setAppFlag(boolean flag) {
        getPreferences().edit().putBoolean(KEY_APP_FLAG, flag).apply();
    }

    public static String getAppAuthorization() {
        return getString(KEY_APP_AUTHORIZATION);
    }

    public static void setAppAuthorization(String authorization) {
        putString(KEY_APP_AUTHORIZATION, authorization);
    }

    /**
     * The login reply's profile, as JSON text.
     */
    public static void setAppProfile(String profile) {
        putString(KEY_APP_PROFILE, profile);
    }

    public static void setAppPass(String pass) {
        putString(KEY_APP_PASS, pass);
    }

    /**
     * A JSON object kept per user id; addCustomAppProfile replaces what getCustomAppProfile reads.
     */
    public static String getCustomAppProfile(String uid) {
        // An unknown uid reads as "".
        return getString(KEY_CUSTOM_APP_PROFILE + uid);
    }

    public static void addCustomAppProfile(String uid, String profile) {
        putString(KEY_CUSTOM_APP_PROFILE + uid, profile);
    }

    public static String getId() {
        return getString(KEY_ID);
    }

    public static void setId(String id) {
        putString(KEY_ID, id);
    }

    /**
     * The phone number the user logged in with.
     */
    public static long getUserId() {
        // 0 means none stored. ApiInterceptor sends no Phone header then.
        return getPreferences().getLong(KEY_USER_ID, 0);
    }

    public static void setUserId(long userId) {
        getPreferences().edit().putLong(KEY_USER_ID, userId).apply();
    }

    public static String getUserName() {
        return getString(KEY_USER_NAME);
    }

    public static void setUserName(String userName) {
        putString(KEY_USER_NAME, userName);
    }

    public static String getRealName() {
        return getString(KEY_REAL_NAME);
    }

    public static void setRealName(String realName) {
        putString(KEY_REAL_NAME, realName);
    }

    public static String getUserAvatar() {
        return getString(KEY_USER_AVATAR);
    }

    public static void setUserAvatar(String avatar) {
        putString(KEY_USER_AVATAR, avatar);
    }

    public static String getBanji() {
        return getString(KEY_BANJI);
    }

    public static void setBanji(String banji) {
        putString(KEY_BANJI, banji);
    }

    /**
     * The user's grade id, 0 when none is stored.
     */
    public static int getNianji() {
        return getPreferences().getInt(KEY_NIANJI, 0);
    }

    public static void setNianji(int nianji) {
        getPreferences().edit().putInt(KEY_NIANJI, nianji).apply();
    }

    /**
     * Name of the grade last chosen in the question bank.
     */
    public static String getHistoryNj() {
        return getString(KEY_HISTORY_NJ);
    }

    public static void setHistoryNj(String name) {
        putString(KEY_HISTORY_NJ, name);
    }

    /**
     * The cached grade list, null until one is stored.
     */
    public static List<NavBean> getNjItems() {
        // Read with a null default rather than getString, which turns a missing key into "" and
        // would hide the difference.
        String json = getPreferences().getString(KEY_NJ_ITEMS, null);
        if (json == null) {
            return null;
        }
        Type type = new TypeToken<List<NavBean>>() {
        }.getType();
        // Entries come back as new NavBean objects parsed from the stored JSON.
        return new Gson().fromJson(json, type);
    }

    public static void setNjItems(List<NavBean> items) {
        putString(KEY_NJ_ITEMS, new Gson().toJson(items));
    }

    /**
     * The cached subjects of each grade, keyed by grade name; null until one is stored.
     */
    public static ArrayMap<String, List<HomeItemIndex>> getHomeItem() {
        String json = getPreferences().getString(KEY_HOME_ITEM, null);
        if (json == null) {
            return null;
        }
        // Parsed as a LinkedHashMap so Gson has a concrete map type, then copied into the ArrayMap
        // callers use.
        Type type = new TypeToken<LinkedHashMap<String, List<HomeItemIndex>>>() {
        }.getType();
        Map<String, List<HomeItemIndex>> map = new Gson().fromJson(json, type);
        ArrayMap<String, List<HomeItemIndex>> homeItem = new ArrayMap<>();
        homeItem.putAll(map);
        return homeItem;
    }

    public static void setHomeItem(ArrayMap<String, List<HomeItemIndex>> homeItem) {
        // Copied into a LinkedHashMap so Gson writes it as a plain JSON object keyed by grade
        // name.
        putString(KEY_HOME_ITEM, new Gson().toJson(new LinkedHashMap<>(homeItem)));
    }

    /**
     * Video over mobile data: 0 off, 1 only on WiFi (the default), 2 on 4G and WiFi.
     */
    public static int getPlayWithNoWifi() {
        // 1, WiFi only, until the user picks another mode.
        return getPreferences().getInt(KEY_PLAY_WITH_NO_WIFI, 1);
    }

    public static void setPlayWithNoWifi(int type) {
        getPreferences().edit().putInt(KEY_PLAY_WITH_NO_WIFI, type).apply();
    }

    /**
     * Whether push messages are on; on until the user turns them off.
     */
    public static boolean getTSTurnOrNo() {
        // true until the user turns push off.
        return getPreferences().getBoolean(KEY_TS_TURN_OR_NO, true);
    }

    public static void setTSTurnOrNo(boolean turnOn) {
        getPreferences().edit().putBoolean(KEY_TS_TURN_OR_NO, turnOn).apply();
    }

    /**
     * Display mode: 0 night, 1 day (the default).
     */
    public static int getTurnHy() {
        // 1, day mode, until set.
        return getPreferences().getInt(KEY_TURN_HY, 1);
    }

    public static void setTurnHy(int turnHy) {
        getPreferences().edit().putInt(KEY_TURN_HY, turnHy).apply();
    }

    /**
     * Set once the guide pages have been shown.
     */
    public static void setScrolled(boolean scrolled) {
        // Written under KEY_SCROLLED as a boolean.
        getPreferences().edit().putBoolean(KEY_SCROLLED, scrolled).apply();
    }
}
