// Stand-in for libGDX (the engine is not rebuilt here): a file among the app's assets.
package com.badlogic.gdx.files;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public class FileHandle {
    private final Context context;
    private final String path;

    public FileHandle(Context context, String path) {
        this.context = context;
        this.path = path;
    }

    public byte[] readBytes() {
        try (InputStream in = context.getAssets().open(path)) {
            return in.readAllBytes();
        } catch (IOException ex) {
            throw new RuntimeException("Couldn't load file: " + path, ex);
        }
    }
}
