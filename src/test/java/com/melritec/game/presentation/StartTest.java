/*
 * Robolectric test of the app's start: the splash activity must start MenuActivity, and the menu
 * must start StartActivity on its first launch only, so a second menu built from the same intent
 * starts nothing.
 */
package com.melritec.game.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherOpensMenuAndInstructionsOnlyOnFirstStart() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        Intent menu = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(MenuActivity.class.getName(), menu.getComponent().getClassName());

        MenuActivity first = Robolectric.buildActivity(MenuActivity.class, menu).setup().get();
        assertEquals(StartActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());

        // A second menu built from the same intent is expected to start nothing, so the first
        // launch must leave state behind that the second one sees.
        MenuActivity second = Robolectric.buildActivity(MenuActivity.class, menu).setup().get();
        assertNull(shadowOf(second).getNextStartedActivity());
    }
}
