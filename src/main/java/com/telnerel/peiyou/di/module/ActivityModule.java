/*
 * Hands Dagger the activity-scoped Context binding, always returning the same Context object that
 * was passed to the constructor.
 */
package com.telnerel.peiyou.di.module;

import android.content.Context;

import com.telnerel.peiyou.di.scope.PerActivity;

import dagger.Module;
import dagger.Provides;

/**
 * @Desc: to provide activity(context) for activity scope
 */
@Module
public class ActivityModule {

    private Context context;

    public ActivityModule(Context context){
        this.context = context;
    }



    @PerActivity
    @Provides
    Context provideContext(){
        return context;
    }
}
