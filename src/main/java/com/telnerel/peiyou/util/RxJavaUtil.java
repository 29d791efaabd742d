package com.telnerel.peiyou.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.common.util.Utils;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Identifiers of this device. The server keeps one logged-in device per account by the serial the
 * app sends as "dev".
 */
public class RxJavaUtil {

    private static final String FILE_NAME = "device_id";
    private static final String KEY_SERIAL = "serial";

    /**
     * The device's ANDROID_ID; where the system has none, an id made once and kept for the app.
     */
    public static String getSerialNumber() {
        Context context = Utils.getContext();
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(androidId)) {
            return androidId;
        }
        SharedPreferences preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        String serial = preferences.getString(KEY_SERIAL, null);
        if (serial == null) {
            serial = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString(KEY_SERIAL, serial).apply();
        }
        return serial;
    }

    /**
     * A UUID made from the serial together with the device's make and model, so two models that
     * happen to share a serial still differ.
     */
    public static String getUniqueSerialNumber() {
        String source = getSerialNumber() + Build.MANUFACTURER + Build.MODEL + Build.BRAND + Build.DEVICE;
        return UUID.nameUUIDFromBytes(source.getBytes(StandardCharsets.UTF_8)).toString();
    }
}
