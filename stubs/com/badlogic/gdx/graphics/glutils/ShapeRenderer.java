// Stand-in for libGDX (the engine is not rebuilt here): keeps only its begin/end state; nothing is drawn.
package com.badlogic.gdx.graphics.glutils;

import b.a.a.t.b_2;

public class ShapeRenderer {
    public enum ShapeType { Line, Filled }

    private ShapeType shapeType;

    public void a(ShapeType type) {
        if (shapeType != null) {
            throw new IllegalStateException("Call end() before beginning a new shape batch.");
        }
        shapeType = type;
    }

    public void e() {
        shapeType = null;
    }

    public boolean f() {
        return shapeType != null;
    }

    /** Sets the colour. */
    public void m(b_2 color) {
    }

    /** Sets the projection matrix. */
    public void n(float[] projection) {
    }

    public void i(float[] vertices) {
        check();
    }

    public void g(float x1, float y1, float x2, float y2) {
        check();
    }

    public void k(float x1, float y1, float x2, float y2, float width) {
        check();
    }

    public void c(float x, float y, float radius) {
        check();
    }

    private void check() {
        if (shapeType == null) {
            throw new IllegalStateException("begin must be called first.");
        }
    }
}
