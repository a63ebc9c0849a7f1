// Stand-in for libGDX (the engine is not rebuilt here): its application listener.
package com.badlogic.gdx;

public abstract class ApplicationAdapter {
    public void dispose() {
    }

    /** Called once, when the game's View is first sized. */
    public abstract void create();

    /** Called every frame. */
    public abstract void render();
}
