// Stand-in for libGDX (the engine is not rebuilt here).
package com.badlogic.gdx.math;

public class Vector3 {
    public float x;
    public float y;
    public float z;

    public void i(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
