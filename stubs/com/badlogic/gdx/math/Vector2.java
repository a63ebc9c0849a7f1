// Stand-in for libGDX (the engine is not rebuilt here).
package com.badlogic.gdx.math;

public class Vector2 {
    public float x;
    public float y;
}
