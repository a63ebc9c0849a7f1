// Stand-in for libGDX (the engine is not rebuilt here): Gdx's statics, set by the host AndroidApplication.
package com.badlogic.gdx;

import com.badlogic.gdx.graphics.GL20;

public class Gdx {
    public static Graphics graphics;
    public static Input input;
    public static Files files;
    public static GL20 gl;
}
