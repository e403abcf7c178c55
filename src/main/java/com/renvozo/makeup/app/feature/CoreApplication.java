/*
 * Extends MakeupApplication by calling AttachHelper.install right after the base context is
 * attached, and by logging and creating XFacePref once all of the parent's onCreate setup has run.
 */
package com.renvozo.makeup.app.feature;

import android.content.Context;
import android.util.Log;

import com.renvozo.makeup.app.MakeupApplication;
import com.renvozo.makeup.app.feature.config.XFacePref;

import unnamed.AttachHelper;

public class CoreApplication extends MakeupApplication {
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        AttachHelper.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i("CoreApplication", "Create new core");
        XFacePref.create(this);
    }
}
