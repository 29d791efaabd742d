/*
 * Stand-in for RxTool's RxToast (com.tamsiree.rxkit.view), which no registry here serves: short Android toasts on
 * a coloured rounded label (red error, orange warning, green success, dark grey normal), shown from any thread
 * with the running application as context.
 */
package com.tamsiree.rxkit.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

public class RxToast {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void error(String message) {
        show(message, 0xFFD50000);
    }

    public static void warning(String message) {
        show(message, 0xFFF57C00);
    }

    public static void success(String message) {
        show(message, 0xFF388E3C);
    }

    public static void normal(String message) {
        show(message, 0xFF353A3E);
    }

    private static void show(String message, int color) {
        Runnable toast = () -> {
            Context context = application();
            if (context == null) {
                return;
            }
            Toast shown = Toast.makeText(context, message, Toast.LENGTH_SHORT);
            float density = context.getResources().getDisplayMetrics().density;
            TextView label = new TextView(context);
            label.setText(message);
            label.setTextColor(Color.WHITE);
            label.setTextSize(15);
            int horizontal = (int) (20 * density);
            int vertical = (int) (10 * density);
            label.setPadding(horizontal, vertical, horizontal, vertical);
            GradientDrawable background = new GradientDrawable();
            background.setColor(color);
            background.setCornerRadius(20 * density);
            label.setBackground(background);
            shown.setView(label);
            shown.show();
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            toast.run();
        } else {
            MAIN.post(toast);
        }
    }

    /** The running application, which the callers never hand over. */
    private static Context application() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
