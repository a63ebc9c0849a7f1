// Stand-in for libGDX (the engine is not rebuilt here): the Android application's config.
package com.badlogic.gdx.backends.android;

public class AndroidApplicationConfiguration {
    public boolean useAccelerometer;
    public boolean useCompass;
}
