package com.landafen.makeupcore.bean;

import android.net.Uri;

import java.io.File;

/** A model picture shown in the album. */
public class ModelAlbumBean extends BaseBean {
    private String path;

    public Uri getUriFromPath() {
        return Uri.fromFile(new File(path));
    }
}
