/*
 * Hosts the main screen. On creation it loads MainFragment as the root fragment, turns on two TBS
 * loader settings, and runs a delayed login check. That check either forwards a link's id and type
 * as a QRCodeEvent and sets the push alias, or opens login and logs out. The activity is
 * subscribed to EventBus from onCreate to onDestroy. On LogoutEvent it clears the push alias and
 * finishes. On YiBuEvent it compares the event's device value with this device's serial, and on a
 * mismatch or a missing value it forces logout through a dialog that cannot be cancelled.
 */
package com.telnerel.peiyou.ui.main;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lxj.xpopup.XPopup;
import com.tencent.smtt.sdk.QbSdk;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseActivity;
import com.telnerel.peiyou.model.event.LogoutEvent;
import com.telnerel.peiyou.model.event.QRCodeEvent;
import com.telnerel.peiyou.model.event.YiBuEvent;
import com.telnerel.peiyou.ui.login.LoginActivity;
import com.telnerel.peiyou.util.PreferenceUtils;
import com.telnerel.peiyou.util.RxJavaUtil;

import java.util.HashMap;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_main );
        // Registering comes before checkLoginAndTurn, so this activity receives the LogoutEvent
        // that the check may post.
        EventBus.getDefault().register( this );
        // When the activity is recreated from saved state, the existing fragments are restored.
        // Adding the root only on a fresh start avoids a second MainFragment.
        if ( savedInstanceState == null ) {
            getSupportDelegate().loadRootFragment( R.id.main_container, new MainFragment(), true, true );
        }
        getSupportDelegate().setFragmentAnimator( new DefaultHorizontalAnimator() );
        checkLoginAndTurn( getIntent() );
        //开启 TBS 的 speedy classloader 与 dexloader 服务
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent( intent );
        // A new intent that arrives while this activity is running goes through the same delayed
        // check.
        checkLoginAndTurn( intent );
    }

    /**
     * Shows a loading popup, then decides after 500 ms. If logged in, or there is no intent, the
     * link's id and type go out as a QRCodeEvent. Otherwise the login screen opens and LogoutEvent
     * is posted. Only in the first case is the push alias then set from the stored id.
     */
    private void checkLoginAndTurn(Intent data) {
        new XPopup.Builder( this )
                .hasShadowBg( false )
                .asLoading( "正在加载..." )
                .show()
                .delayDismissWith( 500, new Runnable() {
                    @Override
                    public void run() {
                        boolean appFlag = PreferenceUtils.getAppFlag();
                        if (appFlag || data == null) {
                            // With no intent, or with an intent that has no data Uri, nothing is
                            // posted, but the alias below is still set.
                            if(data!=null){
                                Uri extras = data.getData();
                                if(extras != null){
                                    String exId = extras.getQueryParameter( "id" );
                                    String exType = extras.getQueryParameter( "type" );
                                    JSONObject object=new JSONObject();
                                    object.put( "id", exId );
                                    object.put( "type", exType );
                                    // Example: query parameters id=7 and type=2 become a JSON
                                    // object with id "7" and type "2". A missing parameter comes
                                    // back from getQueryParameter as null.
                                    String paramString = object.toJSONString();
                                    QRCodeEvent qrCodeEvent=new QRCodeEvent(paramString,1);
                                    EventBus.getDefault().post(qrCodeEvent);
                                }
                            }
                        } else {
                            Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                            // FLAG_ACTIVITY_NO_HISTORY keeps the login screen out of the back
                            // stack once the user leaves it.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                            startActivity(intent);
                            // This activity handles that event itself by clearing the push alias
                            // and finishing, which leaves the login screen in front.
                            EventBus.getDefault().post( new LogoutEvent() );
                            return;
                        }
                        String id = PreferenceUtils.getId();
                        JPushInterface.setAlias( getApplicationContext(), 0, id );
                    }
                } );
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LogoutEvent event) {
        JPushInterface.setAlias( getApplicationContext(), 0, "" );
        JPushInterface.deleteAlias( getApplicationContext(), 0 );
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(YiBuEvent event) {

        // The event's extra must parse as a JSON object, and its "dev" field is compared with this
        // device's serial.
        JSONObject extraObject = JSON.parseObject( event.getExtra() );
        String serialNumber = RxJavaUtil.getSerialNumber();    //获取本机序列号

        String dev1 = extraObject.getString( "dev" );
        // If the serials match, nothing happens. If they differ, or "dev" is empty, the app flag
        // is cleared, so any later checkLoginAndTurn with an intent goes to login. The alias is
        // also removed, and a dialog whose only button opens login and finishes this activity is
        // shown.
        if (!TextUtils.isEmpty( dev1 )) {
            if (!serialNumber.equals( dev1 )) {         //这里false表示异客户端登录
                PreferenceUtils.setAppFlag( false );
                JPushInterface.setAlias( getApplicationContext(), 0, "" );//设置推送别名为空
                JPushInterface.deleteAlias( getApplicationContext(), 0 );//删除别名
                AlertDialog.Builder builder = new AlertDialog.Builder( MainActivity.this );
                builder.setTitle( "通知:异客户端登录" );
                builder.setMessage( "您的账号已在别处登录，如非本人操作，密码可能已泄漏！" );
                builder.setPositiveButton( "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Intent intent1 = new Intent(MainActivity.this, LoginActivity.class);
                        intent1.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        startActivity(intent1);
                        finish();
                    }
                } );
                builder.setCancelable( false );        //设置成不能返回
                android.app.AlertDialog dialog = builder.create();     //创建dialog
                dialog.show();
            }
        } else {
            PreferenceUtils.setAppFlag( false );
            JPushInterface.setAlias( getApplicationContext(), 0, "" );//设置推送别名为空
            JPushInterface.deleteAlias( getApplicationContext(), 0 );//删除别名
            AlertDialog.Builder builder = new AlertDialog.Builder( MainActivity.this );
            builder.setTitle( "通知:异客户端登录" );
            builder.setMessage( "您的账号已在别处登录，如非本人操作，密码可能已泄漏！" );
            builder.setPositiveButton( "确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    Intent intent1 = new Intent(MainActivity.this, LoginActivity.class);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    startActivity(intent1);
                    finish();
                }
            } );
            builder.setCancelable( false );        //设置成不能返回
            android.app.AlertDialog dialog = builder.create();     //创建dialog
            dialog.show();
        }

    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy means no further events are delivered to this
        // activity once it is destroyed.
        EventBus.getDefault().unregister( this );
        super.onDestroy();
    }

}
