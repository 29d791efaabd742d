package com.telnerel.peiyou;

import android.app.Application;
import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;

import com.common.app.DaggerAppComponent;
import com.common.util.Utils;
import com.danikula.videocache.HttpProxyCacheServer;
import com.lzy.okgo.OkGo;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telnerel.peiyou.di.component.ActivityComponent;
import com.telnerel.peiyou.di.component.ApiComponent;
import com.telnerel.peiyou.di.component.DaggerActivityComponent;
import com.telnerel.peiyou.di.component.DaggerApiComponent;
import com.telnerel.peiyou.di.component.DaggerFragmentComponent;
import com.telnerel.peiyou.di.component.FragmentComponent;
import com.telnerel.peiyou.di.module.ApiModule;
import com.telnerel.peiyou.di.module.PageModule;
import com.telnerel.peiyou.util.ApiInterceptor;
import com.telnerel.peiyou.util.PreferenceUtils;

import okhttp3.OkHttpClient;

import org.litepal.LitePal;

/**
 * The application: sets up storage, the HTTP clients and the app graph. One ApiComponent lives as
 * long as the app; each page that injects itself gets a component of its own, so the pages a
 * fragment holds (e.g. MainFragment's tabs) are its own.
 */
public class App extends Application {

    private static App instance;

    private ApiComponent apiComponent;
    private HttpProxyCacheServer proxy;

    static {
        // The refresh layouts pull their header and footer from here; without them no refresh or load-more runs.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
        LitePal.initialize(this);
        // TurnHy 0 is the night mode chosen in 我的 (see MineFragment).
        AppCompatDelegate.setDefaultNightMode(PreferenceUtils.getTurnHy() == 0
                ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
        OkGo.getInstance().init(this)
                .setOkHttpClient(new OkHttpClient.Builder().addInterceptor(new ApiInterceptor()).build());
        apiComponent = DaggerApiComponent.builder()
                .appComponent(DaggerAppComponent.create())
                .apiModule(new ApiModule())
                .build();
    }

    public FragmentComponent getFragmentComponent() {
        return DaggerFragmentComponent.builder()
                .apiComponent(apiComponent)
                .pageModule(new PageModule())
                .build();
    }

    public ActivityComponent getActivityComponent() {
        return DaggerActivityComponent.builder()
                .apiComponent(apiComponent)
                .build();
    }

    /**
     * The local proxy that caches played audio and video, one per app.
     */
    public static HttpProxyCacheServer getProxy(Context context) {
        App app = (App) context.getApplicationContext();
        if (app.proxy == null) {
            app.proxy = new HttpProxyCacheServer(app);
        }
        return app.proxy;
    }
}
