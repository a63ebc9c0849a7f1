// Stand-in for libGDX (the engine is not rebuilt here): the screen's size.
package com.badlogic.gdx;

public interface Graphics {
    int getWidth();

    int getHeight();
}
