// Stand-in for libGDX (the engine is not rebuilt here): a texture, read from its file.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.files.FileHandle;

public class Texture {
    public Texture(FileHandle file) {
        file.readBytes();
    }
}
