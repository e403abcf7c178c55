/*
 * Exposes the album screen to other modules as static entry points that forward unchanged to
 * AlbumActivity's launch and intent helpers. It also offers a gallery error check delegated to a
 * checker utility, and returns the activity class itself.
 */
package com.renvozo.makeupalbum;

import android.app.Activity;
import android.content.Intent;

import com.renvozo.makeupalbum.activity.AlbumActivity;
import com.renvozo.makeupalbum.util.MeizuGalleryChecker;
import com.renvozo.makeupcore.modular.extra.AlbumExtra;

public class ModuleInterface {
    /**
     * Launches with a fresh AlbumExtra and request code -1, so no result comes back.
     */
    public static void start(Activity caller) {
        AlbumActivity.start(caller);
    }

    public static void start(final Activity caller, final AlbumExtra albumExtra, final int requestCode) {
        AlbumActivity.startForResult(caller, albumExtra, requestCode);
    }

    public static void start(final Activity caller, final AlbumExtra albumExtra, final int requestCode, int flag) {
        AlbumActivity.startWithFlags(caller, albumExtra, requestCode, flag);
    }

    public static Intent getStartIntent(Activity context, AlbumExtra extra, int flag) {
        return AlbumActivity.createIntent(context, extra, flag);
    }

    /**
     * The intent carries CLEAR_TOP and SINGLE_TOP, so a running album instance is reused.
     */
    public static Intent getSingleTopStartIntent(Activity context, AlbumExtra extra) {
        return AlbumActivity.getSingleTopIntent(context, extra);
    }

    public static boolean isMeizuMediaGalleryError() {
        return MeizuGalleryChecker.isError();
    }

    public static Class getCls() {
        return AlbumActivity.class;
    }
}
