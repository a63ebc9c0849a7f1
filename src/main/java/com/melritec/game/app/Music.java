package com.melritec.game.app;

import android.app.Application;
import android.media.MediaPlayer;

import app.orbit.data.SettingsStore;

import com.melritec.game.R;

/**
 * The application, named in the manifest so that the background music has a Context to play in.
 * At the start it plays when the stored choice is on.
 */
public class Music extends Application {
    private static Application context;
    private static MediaPlayer player;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        setPlaying(new SettingsStore(this).isMusicEnabled());
    }

    /** true starts the music looping; false stops it. */
    public static void setPlaying(boolean playing) {
        if (playing && player == null) {
            player = MediaPlayer.create(context, R.raw.music);
            player.setLooping(true);
            player.start();
        } else if (!playing && player != null) {
            player.release();
            player = null;
        }
    }
}
