/*
 * Main menu screen that routes to the other screens and starts the simulation. On creation it
 * sends a first-time user to StartActivity once, restores the music toggle from SettingsStore, and
 * records the spinner's chosen scenario in a static field. The play button loads the matching
 * ScenarioPresets scene, then opens AndroidLauncher with the scenario name as an extra, which that
 * screen reuses for its reload button. Music state is kept in three places at once: the static
 * flag, the stored preference and the Music player.
 */
package com.melritec.game.presentation;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import app.orbit.data.ScenarioPresets;
import app.orbit.data.SettingsStore;
import app.orbit.core.ui.SpinnerStyler;

import com.melritec.game.R;
import com.melritec.game.app.Music;
import com.melritec.game.presentation.information.MenuInfoActivity;
import com.melritec.game.presentation.news.NewsActivity;

public class MenuActivity extends BaseActivity {

    /**
     * Static, so its value outlives this activity; every onCreate overwrites it from the stored
     * setting.
     */
    public static boolean musicEnabled = true;
    /**
     * Written only by the spinner listener and read by the play button. It is static, so it
     * survives between instances.
     */
    public static String selectedItem;
    private SettingsStore preferences;

    /**
     * Spinner entries in display order. Each string must equal a case label in the play switch
     * here and in AndroidLauncher, or no preset is loaded.
     */
    String[] menuItems = new String[]{"Солнечная система", "Пустой мир", "Двойная звезда", "Инь-Янь"};

    public void playMusic() {
        Music.setPlaying(true);
    }

    public void stopMusic() {
        Music.setPlaying(false);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);

        Intent AstronautIntent = new Intent(this, StartActivity.class);
        preferences = new SettingsStore(this);
        // The visited flag is stored right after StartActivity is launched, so that screen opens
        // only on the first menu creation.
        if (!preferences.hasVisited()) {
            startActivity(AstronautIntent);
            preferences.setVisited(true);
        }


        Button mks = findViewById(R.id.mks);
        Intent mksIntent = new Intent(this, MksVideoActivity.class);
        mks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(mksIntent);
            }
        });

        Button news = findViewById(R.id.news);
        Intent newsIntent = new Intent(this, NewsActivity.class);
        news.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(newsIntent);
            }
        });

        Button music = findViewById(R.id.music);
        musicEnabled = preferences.isMusicEnabled();
        // Only the off state needs an icon change here; when music is enabled, the background from
        // the layout is left as it is.
        if (!musicEnabled) {
            Drawable musicOffIcon = getDrawable(R.drawable.volume_off);
            music.setBackgroundDrawable(musicOffIcon);
        }
        music.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap updates the flag, the icon, the stored setting and playback, so all
                // four agree afterwards.
                if (musicEnabled) {
                    musicEnabled = false;
                    Drawable musicOffIcon = MenuActivity.this.getDrawable(R.drawable.volume_off);
                    music.setBackgroundDrawable(musicOffIcon);
                    preferences.setMusicEnabled(false);
                    stopMusic();
                } else {
                    musicEnabled = true;
                    Drawable musicOnIcon = MenuActivity.this.getDrawable(R.drawable.volume_on);
                    music.setBackgroundDrawable(musicOnIcon);
                    preferences.setMusicEnabled(true);
                    playMusic();
                }
            }
        });

        Button play = findViewById(R.id.play);
        Button setting = findViewById(R.id.setting);

        Spinner spinner = findViewById(R.id.spinner);


        Intent androidLauncher = new Intent(this, AndroidLauncher.class);
        Intent settingActivity = new Intent(this, SettingActivity.class);
        Intent menuInfoActivity = new Intent(this, MenuInfoActivity.class);

        Button planetInformButton = findViewById(R.id.planetInformationButton);
        planetInformButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View View) {
                startActivity(menuInfoActivity);
            }
        });

        ArrayAdapter<String> dsn_spinner = new ArrayAdapter<>(this, R.layout.spinner, R.id.text, menuItems);
        spinner.setAdapter(dsn_spinner);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View view, int position, long id) {
                // Stores the entry text itself rather than the position, because the play button
                // switches on the string.
                selectedItem = (String) parentView.getItemAtPosition(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });

        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The preset is loaded here first. The same name then travels to AndroidLauncher
                // in the SELECTED_MENU_ITEM extra.
                switch (selectedItem) {
                    case "Солнечная система":
                        ScenarioPresets.loadSolarSystem();
                        break;
                    case "Двойная звезда":
                        ScenarioPresets.loadBinaryStars();
                        break;
                    case "Инь-Янь":
                        ScenarioPresets.loadStarWithFour();
                        break;
                    case "Пустой мир":
                        ScenarioPresets.loadEmpty();
                        break;
                }
                androidLauncher.putExtra("SELECTED_MENU_ITEM", selectedItem);
                startActivity(androidLauncher);
            }
        });


        setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(settingActivity);
            }
        });

        SpinnerStyler.style(spinner);

    }

}
