/*
 * Stand-in for the JPush SDK's JPushInterface (cn.jpush.android.api), a push service that can't be had here: it
 * keeps the alias, the registration id and whether push is stopped, in memory, and receives no pushes.
 */
package cn.jpush.android.api;

import android.content.Context;

import java.util.UUID;

public class JPushInterface {

    private static String registrationId;
    private static String alias;
    private static boolean pushStopped;

    private JPushInterface() {
    }

    public static synchronized void init(Context context) {
        if (registrationId == null) {
            registrationId = UUID.randomUUID().toString().replace("-", "");
        }
    }

    public static void setDebugMode(boolean debug) {
    }

    /** The id given at init; empty before it. */
    public static synchronized String getRegistrationID(Context context) {
        return registrationId == null ? "" : registrationId;
    }

    public static synchronized void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias;
    }

    public static synchronized void deleteAlias(Context context, int sequence) {
        alias = null;
    }

    /** The alias last set, null when none is set. */
    public static synchronized String getAlias(Context context) {
        return alias;
    }

    public static synchronized void stopPush(Context context) {
        pushStopped = true;
    }

    public static synchronized void resumePush(Context context) {
        pushStopped = false;
    }

    public static synchronized boolean isPushStopped(Context context) {
        return pushStopped;
    }
}
