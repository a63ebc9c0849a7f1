// Stand-in for libGDX (the engine is not rebuilt here): the app's files.
package com.badlogic.gdx;

import android.content.Context;

import com.badlogic.gdx.files.FileHandle;

public class Files {
    private final Context context;

    public Files(Context context) {
        this.context = context;
    }

    /** An internal file: one of the app's assets. */
    public FileHandle internal(String path) {
        return new FileHandle(context, path);
    }
}
