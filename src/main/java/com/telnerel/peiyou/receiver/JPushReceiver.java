package com.telnerel.peiyou.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.telnerel.peiyou.model.event.PushEvent;
import com.telnerel.peiyou.model.event.YiBuEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Turns a JPush custom message into an app event. Extras carrying "dev" (the device the account
 * has just logged in on) become a YiBuEvent with the extras' text; any other message becomes a
 * PushEvent with the message text and the extras' userId, currId, type and typeMsg.
 */
public class JPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            return;
        }
        String message = intent.getStringExtra(JPushInterface.EXTRA_MESSAGE);
        String extra = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
        JSONObject extras = JSON.parseObject(extra);
        if (extras == null) {
            extras = new JSONObject();
        }
        if (extras.containsKey("dev")) {
            EventBus.getDefault().post(new YiBuEvent(extra));
        } else {
            EventBus.getDefault().post(new PushEvent(message, extras.getString("userId"), extras.getString("currId"),
                    extras.getString("type"), extras.getString("typeMsg")));
        }
    }
}
