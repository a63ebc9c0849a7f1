// Stand-in for libGDX's Android backend (the engine is not rebuilt here): the application activity
// that runs a listener in the game's View (AndroidGraphics).
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.widget.FrameLayout;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.GL20;

public class AndroidApplication extends Activity {
    protected AndroidGraphics graphics;

    /** Initializes the application; a later call replaces the listener. */
    public void initialize(ApplicationAdapter listener, AndroidApplicationConfiguration config) {
        if (graphics == null) {
            graphics = new AndroidGraphics(this);
            Gdx.graphics = graphics;
            Gdx.input = new Input();
            Gdx.files = new Files(this);
            Gdx.gl = new GL20();
        }
        graphics.listener = listener;
    }

    protected FrameLayout.LayoutParams createLayoutParams() {
        return new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
    }
}
