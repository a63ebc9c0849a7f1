/*
 * Finds the launcher activity through the package manager and builds it with the MAIN intent. It
 * then builds the activity that the launcher started and walks that screen's view tree, printing
 * button labels and spinner entries to standard output. Nothing is asserted: the run fails only by
 * throwing, for instance when no launcher activity matches or the launcher starts nothing.
 */
package com.melritec.game.presentation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the program as Android does: the manifest's launcher activity, then the screen it opens,
 * whose buttons and scenarios are printed. Run by the README's start command, not by the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.melritec.game");
        // get(0) takes the first match; an empty result throws IndexOutOfBoundsException.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        Class<? extends Activity> first = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        // getNextStartedActivity returns null if the launcher started nothing, and
        // next.getComponent() below would then throw.
        Intent next = shadowOf(Robolectric.buildActivity(first, main).setup().get()).getNextStartedActivity();
        // The class named in that intent is loaded by reflection and built with the same intent,
        // so it receives any extras the launcher put in.
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView());
    }

    /**
     * Depth first: a Button prints its text, a Spinner prints one line per adapter item, a
     * ViewGroup recurses into its children, and any other view prints nothing.
     */
    private static void print(View view) {
        if (view instanceof Button) {
            System.out.println("Button: " + ((Button) view).getText());
        } else if (view instanceof Spinner) {
            Spinner spinner = (Spinner) view;
            for (int i = 0; i < spinner.getCount(); i++) {
                System.out.println("Scenario: " + spinner.getItemAtPosition(i));
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
