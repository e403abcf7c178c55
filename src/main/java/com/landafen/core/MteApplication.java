package com.landafen.core;

import android.content.Context;

/**
 * Holds the application Context for the native cores: MainApplication.init gives it in the main
 * process, and the library loaders read it through getContext.
 */
public class MteApplication {
    private static final MteApplication instance = new MteApplication();

    private Context context;

    public static MteApplication getInstance() {
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }
}
