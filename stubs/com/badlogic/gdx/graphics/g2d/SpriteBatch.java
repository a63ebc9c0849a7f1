// Stand-in for libGDX (the engine is not rebuilt here): keeps only its begin/end state; nothing is drawn.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

public class SpriteBatch {
    private boolean drawing;

    public void b() {
        if (drawing) {
            throw new IllegalStateException("SpriteBatch.end must be called before begin.");
        }
        drawing = true;
    }

    public void e() {
        if (!drawing) {
            throw new IllegalStateException("SpriteBatch.begin must be called before end.");
        }
        drawing = false;
    }

    public void d(Texture texture, float x, float y, float width, float height) {
        if (!drawing) {
            throw new IllegalStateException("SpriteBatch.begin must be called before draw.");
        }
    }

    /** Sets the projection matrix. */
    public void i(float[] projection) {
    }

    public boolean h() {
        return drawing;
    }
}
