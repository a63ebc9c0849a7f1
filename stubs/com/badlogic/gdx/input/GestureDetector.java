// Stand-in for libGDX (the engine is not rebuilt here): the gesture detector, an input processor
// that turns one or two fingers' touches into its listener's gestures.
package com.badlogic.gdx.input;

import com.badlogic.gdx.math.Vector2;

public class GestureDetector {
    public interface GestureListener {
        boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2);

        void pinchStop();

        boolean fling(float velocityX, float velocityY, int button);

        boolean longPress(float x, float y);

        boolean touchDown(float x, float y, int pointer, int button);

        /** A move of the finger, with the change since the last. */
        boolean pan(float x, float y, float deltaX, float deltaY);

        /** A release after a move. */
        boolean panStop(float x, float y, int pointer, int button);

        /** Two fingers spread or close. */
        boolean zoom(float initialDistance, float distance);

        /** A release without a move. */
        boolean tap(float x, float y, int count, int button);
    }

    private final GestureListener listener;
    private final float[] xs = new float[2];
    private final float[] ys = new float[2];
    private int fingers;
    private boolean moved;
    private float initialDistance;

    public GestureDetector(GestureListener listener) {
        this.listener = listener;
    }

    public void touchDown(float x, float y, int pointer) {
        if (pointer > 1) {
            return;
        }
        xs[pointer] = x;
        ys[pointer] = y;
        if (++fingers == 2) {
            initialDistance = distance();
        } else {
            moved = false;
            listener.touchDown(x, y, pointer, 0);
        }
    }

    public void touchDragged(float x, float y, int pointer) {
        if (pointer > 1 || (x == xs[pointer] && y == ys[pointer])) {
            return;
        }
        float deltaX = x - xs[pointer];
        float deltaY = y - ys[pointer];
        xs[pointer] = x;
        ys[pointer] = y;
        moved = true;
        if (fingers == 2) {
            listener.zoom(initialDistance, distance());
        } else {
            listener.pan(x, y, deltaX, deltaY);
        }
    }

    public void touchUp(float x, float y, int pointer) {
        if (pointer > 1 || --fingers > 0) {
            return;
        }
        if (moved) {
            listener.panStop(x, y, pointer, 0);
        } else {
            listener.tap(x, y, 1, 0);
        }
    }

    private float distance() {
        return (float) Math.hypot(xs[1] - xs[0], ys[1] - ys[0]);
    }
}
