/*
 * Drives the game screen end to end under Robolectric. open starts MenuActivity, picks a scenario
 * in its spinner, clicks Play and builds AndroidLauncher from the intent that Play started. It
 * then takes the game view inside canvas_container. Touches go straight to that view, and each
 * gesture ends with frame, which advances the main looper by 16 ms so input is handled and physics
 * steps. Assertions read the static Physics body list and GravityScreen fields, and rely on the
 * last entry of the world being a placeholder.
 */
package com.melritec.game.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import app.orbit.GravityScreen;
import app.orbit.OrbitalBody;
import app.orbit.Physics;

import com.melritec.game.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {
    /**
     * The game's zoom at start, in world units per screen pixel; the expected positions depend on
     * it.
     */
    private static final float ZOOM = 1.1f;
    private AndroidLauncher activity;
    private View game;

    /** Opens the game screen through the menu: the scenario chosen in its spinner, then Play. */
    private void open(String scenario) {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        ((Spinner) menu.findViewById(R.id.spinner)).setSelection(Arrays.asList(menu.menuItems).indexOf(scenario));
        // Idling lets the spinner's posted selection callback run before Play is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        // Drops the intents started during setup, so the next intent read is the one Play starts.
        shadowOf(menu).clearNextStartedActivities();
        menu.findViewById(R.id.play).performClick();
        // The intent from Play carries the chosen scenario into the game activity.
        activity = Robolectric.buildActivity(AndroidLauncher.class, shadowOf(menu).getNextStartedActivity()).setup().get();
        // The game draws into the first child of canvas_container, and every touch is sent there.
        game = ((FrameLayout) activity.findViewById(R.id.canvas_container)).getChildAt(0);
        frame();
    }

    private void frame() {
        // 16 ms is about one frame at 60 frames per second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }

    private void touch(int action, float x, float y) {
        game.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    private void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
        frame();
    }

    private void drag(float x, float y, float toX, float toY) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_MOVE, toX, toY);
        touch(MotionEvent.ACTION_UP, toX, toY);
        frame();
    }

    /** Two fingers on a horizontal line, spread from distance to distance + spread. */
    private void pinch(float distance, float spread) {
        float x = game.getWidth() / 2f;
        float y = game.getHeight() / 2f;
        game.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_DOWN, 1, x, y, 0));
        // The second pointer's down action carries its index, 1, shifted into the pointer-index
        // bits of the action.
        game.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, x, y, x + distance));
        // Only the second pointer moves: its x goes from x + distance to x + distance + spread, so
        // pinch(100, 600) moves it 600 pixels further out.
        game.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_MOVE, 2, x, y, x + distance + spread));
        game.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, x, y, x + distance + spread));
        game.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_UP, 1, x, y, 0));
    }

    /**
     * Builds an event with count pointers whose ids run from 0 upward. Every pointer takes the
     * third argument as its y. The first pointer takes the fourth as its x, and any other pointer
     * the fifth.
     */
    private static MotionEvent twoFingers(int action, int count, float y, float x0, float x1) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = i == 0 ? x0 : x1;
            coords[i].y = y;
        }
        // Precision 1 on both axes; meta state, button state, device, edge flags, source and flags
        // are all 0.
        return MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    /** The body placed last: new bodies go just before the placeholder at the end. */
    private static OrbitalBody placed() {
        // Second to last, because the placeholder stays at the end; with two entries this is index
        // 0.
        return Physics.bodies.get(Physics.bodies.size() - 2);
    }

    private float worldX(float x) {
        // Screen x measured from the view centre, scaled by the zoom.
        return (x - game.getWidth() / 2f) * ZOOM;
    }

    private float worldY(float y) {
        // Flipped, because screen y grows downward while world y grows upward.
        return (game.getHeight() / 2f - y) * ZOOM;
    }

    @Test
    public void tapPlacesOneBodyOfTheChosenMassWhereTheFingerIs() {
        // An empty world holds only the placeholder, so one placed body makes the size 2.
        open("Пустой мир");
        click(R.id.plus);
        tap(100, 80);
        assertEquals(2, Physics.bodies.size());
        assertEquals(328, placed().mass, 0);
        assertEquals(worldX(100), placed().positionX, 0.01);
        assertEquals(worldY(80), placed().positionY, 0.01);
        // A tap without movement places the body at rest.
        assertEquals(0, placed().velocityX, 0);
    }

    @Test
    public void dragLaunchesWithFourTimesTheDrag() {
        open("Пустой мир");
        // A drag of +25 and −10 pixels, times four, gives an x velocity of 100 and, with the
        // screen y flipped, a y velocity of +40.
        drag(100, 100, 125, 90);
        assertEquals(2, Physics.bodies.size());
        assertEquals(5976, placed().mass, 0);
        // The body starts where the finger went down, not where it was lifted.
        assertEquals(worldX(100), placed().positionX, 0.01);
        assertEquals(100, placed().velocityX, 0.01);
        assertEquals(40, placed().velocityY, 0.01);
    }

    @Test
    public void framesMoveBodiesAndStopPausesThenResumes() {
        open("Двойная звезда");
        double y = Physics.bodies.get(0).positionY;
        frame();
        // One more frame has to move the first body of the two-star scenario.
        assertNotEquals(y, Physics.bodies.get(0).positionY, 0);

        click(R.id.stop);
        assertTrue(GravityScreen.paused);
        // While paused, the stop button shows the play icon.
        assertEquals(R.drawable.play, shadowOf(activity.findViewById(R.id.stop).getBackground()).getCreatedFromResId());
        y = Physics.bodies.get(0).positionY;
        frame();
        // Exact equality: a paused frame leaves every position untouched.
        assertEquals(y, Physics.bodies.get(0).positionY, 0);

        click(R.id.stop);
        assertFalse(GravityScreen.paused);
        assertEquals(R.drawable.pause, shadowOf(activity.findViewById(R.id.stop).getBackground()).getCreatedFromResId());
        frame();
        assertNotEquals(y, Physics.bodies.get(0).positionY, 0);
    }

    @Test
    public void plusAndMinusCycleTheNamedMassesAndWrap() {
        open("Пустой мир");
        TextView name = activity.findViewById(R.id.massPlanet);
        click(R.id.minus);
        assertEquals("Астероиды", name.getText().toString());
        // selectedMass is static on GravityScreen, so it can be read without going through the
        // view.
        assertEquals(100, GravityScreen.selectedMass);
        click(R.id.plus);
        assertEquals("Меркурий", name.getText().toString());
        click(R.id.plus);
        assertEquals("Земля", name.getText().toString());
        assertEquals(5976, GravityScreen.selectedMass);
        click(R.id.minus);
        // Two minus presses from Земля step back past Меркурий to Астероиды, the entry that the
        // first minus gave.
        click(R.id.minus);
        assertEquals("Астероиды", name.getText().toString());
    }

    @Test
    public void resetReloadsTheMenusScenario() {
        open("Солнечная система");
        tap(100, 80);
        // The solar system scenario starts with ten entries, so one tap makes eleven; reset brings
        // back ten, with the scenario's first mass at index 0.
        assertEquals(11, Physics.bodies.size());
        click(R.id.butt);
        assertEquals(10, Physics.bodies.size());
        assertEquals(1.989E9, Physics.bodies.get(0).mass, 0);
    }

    @Test
    public void cameraModePansAndZoomsWithoutPlacingBodies() {
        open("Пустой мир");
        // In camera mode the button label changes and touches move the view instead of placing
        // bodies, so the count stays at 1.
        click(R.id.cameraButt);
        assertEquals("Управление камерой", ((TextView) activity.findViewById(R.id.cameraButt)).getText().toString());
        drag(100, 100, 150, 100);
        pinch(100, 600);
        frame();
        assertEquals(1, Physics.bodies.size());

        // The pan moved the view by 50 pixels at zoom 1.1, and the pinch brought the zoom to 1.0.
        click(R.id.cameraButt);
        float centreX = game.getWidth() / 2f;
        float centreY = game.getHeight() / 2f;
        tap(centreX + 100, centreY);
        // A tap 100 pixels right of centre gives 100 × 1.0 − 50 × 1.1 = 45.
        assertEquals(100 * 1.0 - 50 * ZOOM, placed().positionX, 0.01);

        click(R.id.cameraButt);
        // A far larger spread brings the zoom down to 0.1, as the expected 100 × 0.1 − 55 = −45
        // shows.
        pinch(100, 20000);
        click(R.id.cameraButt);
        tap(centreX + 100, centreY);
        assertEquals(100 * 0.1 - 50 * ZOOM, placed().positionX, 0.01);
    }

    @Test
    public void asteroidsScatterUpToFortyNineAndTheCountStopsAtOneHundredFifty() {
        open("Пустой мир");
        click(R.id.minus);
        tap(100, 80);
        // One asteroid tap adds 49 bodies, which makes 50 with the placeholder.
        assertEquals(50, Physics.bodies.size());
        // The first 49 entries are the asteroids: each lies within 100 world units of the tap on
        // both axes and has type 1 or 2.
        for (OrbitalBody body : Physics.bodies.subList(0, 49)) {
            assertEquals(100, body.mass, 0);
            assertTrue(Math.abs(body.positionX - worldX(100)) <= 100 && Math.abs(body.positionY - worldY(80)) <= 100);
            assertTrue(body.type == 1 || body.type == 2);
        }

        // With 140 bodies only 10 more fit, and with 150 none.
        fillWithMasslessBodies(140);
        tap(100, 80);
        // 140 fillers + 10 asteroids + the placeholder = 151.
        assertEquals(151, Physics.bodies.size());
        fillWithMasslessBodies(150);
        click(R.id.plus);
        tap(100, 80);
        // At 150 bodies even a single plain body is refused, so the second-to-last entry is still
        // a massless filler.
        assertEquals(151, Physics.bodies.size());
        assertEquals(0, placed().mass, 0);
    }

    /** Bodies of no mass, apart from each other so that none merge, then the placeholder. */
    private static void fillWithMasslessBodies(int count) {
        Physics.bodies.clear();
        for (int i = 0; i < count; i++) {
            // x runs 0, 10, … up to 1490 at y 5000, so both coordinates stay under the removal
            // distance of 10000 that PhysicsTest checks.
            Physics.bodies.add(new OrbitalBody(0, i * 10, 5000, 0, 0, 0));
        }
        Physics.bodies.add(new OrbitalBody(0, 0, 0, 0, 0, 0));
    }
}
