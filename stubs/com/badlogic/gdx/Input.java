// Stand-in for libGDX (the engine is not rebuilt here): the touch state of the first finger, origin
// top-left as on a screen.
package com.badlogic.gdx;

import com.badlogic.gdx.input.GestureDetector;

public class Input {
    public int x;
    public int y;
    public boolean touched;
    public GestureDetector processor;

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public boolean isTouched() {
        return touched;
    }

    public void setInputProcessor(GestureDetector processor) {
        this.processor = processor;
    }
}
