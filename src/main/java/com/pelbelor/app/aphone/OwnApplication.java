package com.pelbelor.app.aphone;

import android.app.Application;

/** The Application the manifest names; it hands the app's life to OwnApplicationLike. */
public class OwnApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        new OwnApplicationLike(this).onCreate();
    }
}
