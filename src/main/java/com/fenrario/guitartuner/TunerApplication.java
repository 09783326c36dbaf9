package com.fenrario.guitartuner;

import android.app.Application;

import com.orhanobut.hawk.Hawk;

/**
 * Builds Hawk before any activity reads it.
 */
public class TunerApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Hawk.init(this).build();
    }
}
