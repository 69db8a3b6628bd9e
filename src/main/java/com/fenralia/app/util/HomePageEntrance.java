/*
 * Names the home activities as class-name strings and builds the Intent that opens the home
 * screen. getHomeActivity always targets AppHome23Style, while isHomeActivityInstance checks a
 * context's runtime class name against HomeActivityClasses.
 */
package com.fenralia.app.util;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

/**
 * 首页入口
 */

public class HomePageEntrance {


    final static String GuideActivity = "com.fenralia.app.appfactory.activity.home.GuideActivity";
    public final static String StartModuleActivity = "com.fenralia.app.appfactory.activity.home.StartModuleActivity";
    final static String AppHome21Style = "com.fenralia.app.nav2.AppHome21Style";
    final static String AppHome22Style = "com.fenralia.app.nav2.AppHome22Style";
    public final static String AppHome23Style = "com.fenralia.app.nav2.AppHome23Style";


    /**
     * Anonymous ArrayList subclass filled by an instance initializer; it has a serialVersionUID
     * because ArrayList is Serializable. The list is public and mutable, so additions elsewhere
     * change isHomeActivityInstance.
     */
    public static final ArrayList<String> HomeActivityClasses = new ArrayList<String>(){
        private static final long serialVersionUID = 1650768833102991016L;
        {
            this.add(GuideActivity);
            this.add(StartModuleActivity);
            this.add(AppHome21Style);
            this.add(AppHome22Style);
            this.add(AppHome23Style);
        }
    };

    //从本系的首页传来的二级栏目的类目key
    public static final String HOME_ARGS_2RD = "HOME_ARGS_2RD";
    public static final String HOME_ARGS_BENXI_NAV_INDEX = "HOME_ARGS_BENXI_NAV_INDEX";
    public static final String HOME_ARGS_FROM_BENXI = "HOME_ARGS_FROM_BENXI";


    public static Intent getHomeActivity(Context context) {

        return getHomeActivity2(context);

    }

    public static Intent getHomeActivity2(Context context) {
        Intent intent = new Intent();
        // setClassName with a string needs no compile-time reference to the activity class; a
        // wrong name fails only when the Intent is started.
        intent.setClassName(context, AppHome23Style);
        intent.putExtra("fromAPP", true);
        return intent;
    }


    //判断context是否为首页Activity
    public static boolean isHomeActivityInstance(Context c) {
        if (c != null) {
            String clazzName =c.getClass().getName();
            // Exact name match, so a subclass of a listed activity returns false.
            return HomeActivityClasses.contains(clazzName);
        }
        return false;
    }

}
