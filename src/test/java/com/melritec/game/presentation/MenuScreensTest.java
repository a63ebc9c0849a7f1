/*
 * Exercises the menu-side screens under Robolectric: Play on the menu, the settings screen, the
 * music toggle and its stored choice, SettingsStore persistence, the expandable facts list and the
 * ISS video page. Many checks read static fields of Physics, GravityScreen, MenuActivity and
 * StartActivity, and Music's private player through reflection. The settings test therefore
 * restores the statics it changes. Icons are compared by the drawable resource id they were
 * created from.
 */
package com.melritec.game.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import app.orbit.GravityScreen;
import app.orbit.OrbitalBody;
import app.orbit.Physics;
import app.orbit.data.SettingsStore;

import com.melritec.game.R;
import com.melritec.game.app.Music;
import com.melritec.game.presentation.information.InfoActivity;
import com.melritec.game.presentation.information.MenuInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MenuScreensTest {
    private static int backgroundOf(View view) {
        // Returns the resource id the background drawable came from, so icon swaps can be checked
        // by id.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void playLoadsTheChosenScenarioAndOpensTheGameScreen() {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        Spinner spinner = menu.findViewById(R.id.spinner);
        // Index 2 is the two-star scenario, as the extra checked below shows.
        spinner.setSelection(2);
        // Lets the posted selection callback run before Play is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(menu).clearNextStartedActivities();
        menu.findViewById(R.id.play).performClick();

        Intent game = shadowOf(menu).getNextStartedActivity();
        assertEquals(AndroidLauncher.class.getName(), game.getComponent().getClassName());
        assertEquals("Двойная звезда", game.getStringExtra("SELECTED_MENU_ITEM"));
        // Play has already loaded the scenario into the static Physics list: three entries, the
        // first with mass 1.389000001E9.
        assertEquals(3, Physics.bodies.size());
        assertEquals(1.389000001E9, Physics.bodies.get(0).mass, 0);
    }

    @Test
    public void settingsApplySpeedOnBackAndTrailsAndSwitchAtOnce() {
        // Saved so the shared static timestep can be put back when the test ends.
        double timeStep = Physics.timeStep;
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity settings = controller.get();
        ((SeekBar) settings.findViewById(R.id.speed)).setProgress(80);
        // Moving the speed bar does not change the timestep yet; only the home button below
        // applies it.
        assertEquals(timeStep, Physics.timeStep, 0);
        // Progress 80 shows as 10.0 in the label and later becomes a timestep of 0.08.
        assertEquals("Скорость:  10.0", ((TextView) settings.findViewById(R.id.speedView)).getText().toString());
        ((SeekBar) settings.findViewById(R.id.lenght)).setProgress(50);
        // Trail length applies at once: progress 50 sets maxSamples to 50.
        assertEquals(50, OrbitalBody.maxSamples);
        ((Switch) settings.findViewById(R.id.blocking)).setChecked(true);

        // The information button opens StartActivity; when reached this way its start button reads
        // Назад, and the static fromInfo flag is reset at the end.
        settings.findViewById(R.id.information).performClick();
        Intent instructions = shadowOf(settings).getNextStartedActivity();
        StartActivity start = Robolectric.buildActivity(StartActivity.class, instructions).setup().get();
        assertEquals("Назад", ((Button) start.findViewById(R.id.start)).getText().toString());

        settings.findViewById(R.id.home).performClick();
        // Home applies the speed and the blocking switch, which sets allowEscape and hideHelp to
        // true, and finishes the screen.
        assertEquals(0.08, Physics.timeStep, 0);
        assertTrue(Physics.allowEscape);
        assertTrue(GravityScreen.hideHelp);
        assertTrue(settings.isFinishing());
        controller.destroy();
        // Put back so that later tests in the same process see the original timestep and false
        // flags.
        Physics.timeStep = timeStep;
        Physics.allowEscape = GravityScreen.hideHelp = false;
        StartActivity.fromInfo = false;
    }

    @Test
    public void musicButtonTurnsMusicOnAndOffAndTheNextStartPlaysTheStoredChoice() throws Exception {
        // Gives every data source a 1000 ms duration, so the shadow MediaPlayer can be created and
        // started.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // player is private, so reflection reads it to see whether music is playing.
        Field player = Music.class.getDeclaredField("player");
        player.setAccessible(true);
        // No player at first, because the stored choice is off when the application starts.
        assertNull(player.get(null));
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        View music = menu.findViewById(R.id.music);
        assertEquals(R.drawable.volume_off, backgroundOf(music));

        music.performClick();
        // The click creates a looping player, switches to the on icon and stores the choice.
        assertTrue(((MediaPlayer) player.get(null)).isPlaying());
        assertEquals(R.drawable.volume_on, backgroundOf(music));
        assertTrue(new SettingsStore(menu).isMusicEnabled());

        // The next start: the process ends, and with it the music; then the program starts again.
        Music.setPlaying(false);
        // Running the application's onCreate again replays the stored choice, now on, so a new
        // player starts.
        RuntimeEnvironment.getApplication().onCreate();
        assertTrue(((MediaPlayer) player.get(null)).isPlaying());
        MenuActivity next = Robolectric.buildActivity(MenuActivity.class).setup().get();
        // The new menu reads the stored choice into the static musicEnabled flag.
        assertTrue(MenuActivity.musicEnabled);

        View nextMusic = next.findViewById(R.id.music);
        nextMusic.performClick();
        // Turning music off releases and clears the player, switches to the off icon and stores
        // off.
        assertNull(player.get(null));
        assertEquals(R.drawable.volume_off, backgroundOf(nextMusic));
        assertFalse(new SettingsStore(menu).isMusicEnabled());
    }

    @Test
    public void settingsStoreKeepsItsValuesAcrossInstances() {
        // A fresh store reads time 0 and not visited.
        SettingsStore store = new SettingsStore(RuntimeEnvironment.getApplication());
        assertEquals(0, store.getTime());
        assertFalse(store.hasVisited());
        store.setTime(42);
        store.setMusicEnabled(true);
        store.setVisited(true);
        // A second instance over the same context sees the values written by the first, so they
        // are persisted rather than held in the instance.
        SettingsStore next = new SettingsStore(RuntimeEnvironment.getApplication());
        assertEquals(42, next.getTime());
        assertTrue(next.isMusicEnabled());
        assertTrue(next.hasVisited());
    }

    @Test
    public void factsListExpandsASectionAndANameOpensItsFacts() {
        MenuInfoActivity list = Robolectric.buildActivity(MenuInfoActivity.class).setup().get();
        RecyclerView sections = list.findViewById(R.id.recycler);
        // Robolectric does not lay out views by itself, so measure and layout are called to create
        // the rows; a height of 5000 pixels fits all three sections.
        sections.measure(0, 0);
        sections.layout(0, 0, 1000, 5000);
        assertEquals(3, sections.getChildCount());
        View solarSystem = sections.getChildAt(0);
        assertEquals(View.GONE, solarSystem.findViewById(R.id.expandablelist_item_expanded).getVisibility());
        // A click on the section shows its expanded part after the next layout, and the row is
        // read again at index 0.
        solarSystem.performClick();
        sections.measure(0, 0);
        sections.layout(0, 0, 1000, 5000);
        View expanded = sections.getChildAt(0);
        assertEquals(View.VISIBLE, expanded.findViewById(R.id.expandablelist_item_expanded).getVisibility());

        RecyclerView names = expanded.findViewById(R.id.recycler);
        names.measure(0, 0);
        names.layout(0, 0, 1000, 5000);
        // Index 3 in the solar system's list of names is Земля.
        TextView earth = names.getChildAt(3).findViewById(R.id.textView);
        assertEquals("Земля", earth.getText().toString());
        earth.performClick();
        // The intent is started from the application context and carries the name as
        // SELECTED_NAME.
        Intent facts = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("Земля", facts.getStringExtra("SELECTED_NAME"));

        InfoActivity info = Robolectric.buildActivity(InfoActivity.class, facts).setup().get();
        // InfoActivity shows the text and the photo that belong to that name.
        assertEquals(info.getString(R.string.earth), ((TextView) info.findViewById(R.id.text)).getText().toString());
        assertEquals(R.drawable.earthfoto, shadowOf(((ImageView) info.findViewById(R.id.image)).getDrawable()).getCreatedFromResId());

        // The back button finishes the list screen.
        list.findViewById(R.id.back).performClick();
        assertTrue(list.isFinishing());
    }

    /**
     * A minimal request for the first stream's URL; isForMainFrame is the only field that differs
     * between calls.
     */
    private static WebResourceRequest request(boolean mainFrame) {
        return new WebResourceRequest() {
            public Uri getUrl() {
                return Uri.parse("https://www.ustream.tv/embed/17074538");
            }

            public boolean isForMainFrame() {
                return mainFrame;
            }

            public boolean isRedirect() {
                return false;
            }

            public boolean hasGesture() {
                return false;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return Map.of();
            }
        };
    }

    @Test
    public void issPageLoadsStreamsShowsControlsOnceLoadedAndClosesOnlyWhenThePageFails() {
        MksVideoActivity page = Robolectric.buildActivity(MksVideoActivity.class).setup().get();
        WebView web = page.findViewById(R.id.mks);
        View controls = page.findViewById(R.id.layout);
        // The first stream loads on create, and the controls stay hidden until the page finishes
        // loading.
        assertEquals("https://www.ustream.tv/embed/17074538", shadowOf(web).getLastLoadedUrl());
        assertEquals(View.INVISIBLE, controls.getVisibility());
        // Buttons two, three and one switch between the tracker page and the two streams.
        page.findViewById(R.id.two).performClick();
        assertEquals("https://mks.space/iss-tracker/?ga=456548", shadowOf(web).getLastLoadedUrl());
        page.findViewById(R.id.three).performClick();
        assertEquals("https://www.ustream.tv/embed/9408562", shadowOf(web).getLastLoadedUrl());
        page.findViewById(R.id.one).performClick();
        assertEquals("https://www.ustream.tv/embed/17074538", shadowOf(web).getLastLoadedUrl());

        WebViewClient client = shadowOf(web).getWebViewClient();
        // Finishing the page shows the controls and hides the connecting view.
        client.onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        assertEquals(View.VISIBLE, controls.getVisibility());
        assertEquals(View.INVISIBLE, page.findViewById(R.id.conect).getVisibility());

        // A failed image or script leaves the page open; only the page's own failure closes it.
        client.onReceivedError(web, request(false), null);
        // A subresource failure shows no toast and leaves the page open.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());
        // A main-frame host lookup failure shows the error toast and finishes the activity.
        client.onReceivedError(web, request(true), new WebResourceError() {
            public int getErrorCode() {
                return WebViewClient.ERROR_HOST_LOOKUP;
            }

            public CharSequence getDescription() {
                return "net::ERR_NAME_NOT_RESOLVED";
            }
        });
        assertEquals(page.getString(R.string.error_loading), ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing());

        MksVideoActivity closed = Robolectric.buildActivity(MksVideoActivity.class).setup().get();
        // A fresh page's close button finishes it.
        closed.findViewById(R.id.close).performClick();
        assertTrue(closed.isFinishing());
    }
}
