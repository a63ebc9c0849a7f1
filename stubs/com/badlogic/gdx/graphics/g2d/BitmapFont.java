// Stand-in for libGDX (the engine is not rebuilt here): nothing is drawn.
package com.badlogic.gdx.graphics.g2d;

public class BitmapFont {
    public void draw(SpriteBatch batch, CharSequence text, float x, float y) {
    }
}
