/*
 * Wraps a private SharedPreferences file holding a long under Time and flags for music and first
 * visit. Getters return 0 or false for keys never written. Each setter writes one key with apply,
 * which updates memory at once and saves to disk in the background.
 */
package app.orbit.data;

import android.content.Context;
import android.content.SharedPreferences;

public class SettingsStore {
    private final SharedPreferences pref;

    public SettingsStore(Context context) {
        pref = context.getSharedPreferences("mysettings", Context.MODE_PRIVATE);
    }

    public long getTime() {
        return pref.getLong("Time", 0);
    }

    public boolean isMusicEnabled() {
        return pref.getBoolean("musicEnabled", false);
    }

    public boolean hasVisited() {
        return pref.getBoolean("hasVisited", false);
    }

    public void setTime(long time) {
        SharedPreferences.Editor editor = pref.edit();
        editor.putLong("Time", time);
        editor.apply();
    }

    public void setMusicEnabled(boolean musicEnabled) {
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("musicEnabled", musicEnabled);
        editor.apply();
    }

    public void setVisited(boolean hasVisited) {
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("hasVisited", hasVisited);
        editor.apply();
    }
}
