package com.fenralia.app.assembly.app;

import android.app.Application;
import android.util.Log;

/**
 * The base of the app's Application: it puts the app module's AppDoSomething in place (the class named below,
 * which the app module holds) before the subclass starts the libraries.
 */
public class ExceptionApplication extends Application {
    static final String APP_DO_SOMETHING = "com.fenralia.app.appfactory.dexapplication.AppDoSomethingImpl";

    @Override
    public void onCreate() {
        super.onCreate();
        if (AppDoSomething.doSomething == null) {
            try {
                AppDoSomething.doSomething = (AppDoSomething.DoSomenThing) Class.forName(APP_DO_SOMETHING).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                Log.e("ExceptionApplication", "no " + APP_DO_SOMETHING, e);
            }
        }
    }
}
