/*
 * Stand-in for the JPush SDK's JPushInterface (cn.jpush.android.api), a push service that can't be had here: it
 * keeps the alias and whether push is stopped, in memory. No server pushes; deliver() plays
 * it, handing a custom message to the app's receiver as the broadcast ACTION_MESSAGE_RECEIVED.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;

public class JPushInterface {

    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    /** The message text of a custom message. */
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    /** The extras of a custom message, a JSON object as text. */
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private static String alias;
    private static boolean pushStopped;

    private JPushInterface() {
    }

    public static synchronized void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias;
    }

    public static synchronized void deleteAlias(Context context, int sequence) {
        alias = null;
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

    /**
     * A custom message pushed to this device: broadcast to the app's own receivers, unless push is stopped.
     */
    public static void deliver(Context context, String message, String extras) {
        if (isPushStopped(context)) {
            return;
        }
        Intent intent = new Intent(ACTION_MESSAGE_RECEIVED);
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_MESSAGE, message);
        intent.putExtra(EXTRA_EXTRA, extras);
        context.sendBroadcast(intent);
    }
}
