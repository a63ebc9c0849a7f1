/*
 * Keeps a process-wide set of activity classes: setActive(true) adds a class, false removes it,
 * and repeated calls change nothing.
 */
package com.melritec.game.app;

import java.util.HashSet;
import java.util.Set;

/**
 * Records which activities are visible.
 */
public class ActivityTracker {
    private static final Set<Class<?>> visible = new HashSet<>();

    public static void setActive(Class<?> activity, boolean active) {
        if (active) {
            visible.add(activity);
        } else {
            visible.remove(activity);
        }
    }
}
