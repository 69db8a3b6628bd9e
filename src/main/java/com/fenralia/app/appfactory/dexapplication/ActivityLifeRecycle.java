/*
 * Lifecycle callbacks registered for the whole application. On creation they install an
 * InflateFactory2Impl on the LayoutInflater of each activity that is not a Factory2Activity. On
 * destruction they call destory on that factory. They also post a
 * MicroLiveDetailItemVideoPlayEvent carrying false when a MicroLiveDetailActivity pauses and true
 * when one is destroyed.
 */
package com.fenralia.app.appfactory.dexapplication;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.core.view.LayoutInflaterCompat;

import com.google.android.factory2.app.Factory2Activity;
import com.fenralia.app.assembly.util.Reflect;
import com.fenralia.app.newsmodule.activity.microlive.MicroLiveDetailActivity;
import com.fenralia.app.newsmodule.activity.microlive.MicroLiveDetailItemVideoPlayEvent;
import com.fenralia.app.util.infalte.InflateFactory2Impl;

import org.greenrobot.eventbus.EventBus;

public class ActivityLifeRecycle  implements  Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Log.w("APPTAG","activity:"+activity+" onCreated");
        if(activity instanceof  Factory2Activity)
            return;


        // LayoutInflater.setFactory2 throws IllegalStateException once a factory has been set.
        // Clearing the private mFactorySet flag by reflection first lets the replacement go
        // through even if the activity already installed one.
        Reflect.on(activity.getLayoutInflater()).set("mFactorySet",false);
        LayoutInflaterCompat.setFactory2(activity.getLayoutInflater(),new InflateFactory2Impl(activity));
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {
        // The pause event carries false, and the destroy event below carries true, for the same
        // activity type.
        if(activity!=null&&activity instanceof MicroLiveDetailActivity){
            MicroLiveDetailItemVideoPlayEvent event = new MicroLiveDetailItemVideoPlayEvent();
            event.setData(false);
            EventBus.getDefault().post(event);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Only a factory that is an InflateFactory2Impl is torn down; other factories on the
        // inflater are left as they are.
        if(!(activity instanceof  Factory2Activity)&&activity.getLayoutInflater()!=null&&activity.getLayoutInflater().getFactory2()!=null)
            if(activity.getLayoutInflater().getFactory2() instanceof InflateFactory2Impl)
                ((InflateFactory2Impl) activity.getLayoutInflater().getFactory2()).destory();

        if(activity!=null&&activity instanceof MicroLiveDetailActivity){
            MicroLiveDetailItemVideoPlayEvent event = new MicroLiveDetailItemVideoPlayEvent();
            event.setData(true);
            EventBus.getDefault().post(event);
        }
    }
}
