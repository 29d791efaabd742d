package com.telnerel.peiyou.ui.xinlifm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.telnerel.peiyou.R;
import com.telnerel.peiyou.model.event.EventTimeBean;

import org.greenrobot.eventbus.EventBus;

/**
 * Sleep timer of the FM player. "com.play.ACTION_START" with the extra "time" (minutes) starts a
 * countdown, replacing any running one; each second it posts the sticky EventTimeBean type 0 with
 * the milliseconds left, and at the end type 1, then stops itself. "com.play.ACTION_STOP" cancels
 * the countdown and stops the service without posting.
 */
public class TimeService extends Service {
    public static final String ACTION_START = "com.play.ACTION_START";
    public static final String ACTION_STOP = "com.play.ACTION_STOP";
    private static final String CHANNEL_ID = "fm_timer";
    private static final int NOTIFICATION_ID = 1001;

    private CountDownTimer timer;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Started with startForegroundService, so it goes to the foreground at once, even to stop.
        startForeground(NOTIFICATION_ID, buildNotification());
        String action = intent == null ? null : intent.getAction();
        cancelTimer();
        if (ACTION_START.equals(action)) {
            int minutes = intent.getIntExtra("time", 0);
            timer = new CountDownTimer(minutes * 60 * 1000L, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    EventBus.getDefault().postSticky(new EventTimeBean(0, new EventTimeBean.TickBean((int) millisUntilFinished)));
                }

                @Override
                public void onFinish() {
                    timer = null;
                    EventBus.getDefault().postSticky(new EventTimeBean(1));
                    stopSelf();
                }
            };
            timer.start();
        } else {
            stopSelf();
        }
        return START_NOT_STICKY;
    }

    private Notification buildNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "定时", NotificationManager.IMPORTANCE_LOW));
        }
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.share_img)
                .setContentTitle("心理FM")
                .setContentText("定时关闭")
                .build();
    }

    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onDestroy() {
        cancelTimer();
        stopForeground(true);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
