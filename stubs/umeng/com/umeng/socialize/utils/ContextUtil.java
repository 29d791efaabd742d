/*
 * Stand-in for U-Share's ContextUtil (com.umeng.socialize.utils): the running application's package name.
 */
package com.umeng.socialize.utils;

import android.app.Application;

public class ContextUtil {

    private ContextUtil() {
    }

    public static String getPackageName() {
        try {
            Application app = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            return app == null ? null : app.getPackageName();
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
