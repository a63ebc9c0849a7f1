// Stand-in for libGDX (the engine is not rebuilt here): the gesture detector, an input processor
// that turns one or two fingers' touches into its listener's gestures.
package b.a.a.u;

import com.badlogic.gdx.math.Vector2;

public class a_2 {
    public interface b_2 {
        boolean e(Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2);

        void f();

        boolean g(float x, float y, int pointer);

        boolean h(float x, float y);

        /** Touch down. */
        boolean i(float x, float y, int pointer, int button);

        /** Pan: a move of the finger, with the change since the last. */
        boolean j(float x, float y, float deltaX, float deltaY);

        /** Pan stop: a release after a move. */
        boolean k(float x, float y, int pointer, int button);

        /** Zoom: two fingers spread or close. */
        boolean m(float initialDistance, float distance);

        /** Tap: a release without a move. */
        boolean o(float x, float y, int pointer, int button);
    }

    private final b_2 listener;
    private final float[] xs = new float[2];
    private final float[] ys = new float[2];
    private int fingers;
    private boolean moved;
    private float initialDistance;

    public a_2(b_2 listener) {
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
            listener.i(x, y, pointer, 0);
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
            listener.m(initialDistance, distance());
        } else {
            listener.j(x, y, deltaX, deltaY);
        }
    }

    public void touchUp(float x, float y, int pointer) {
        if (pointer > 1 || --fingers > 0) {
            return;
        }
        if (moved) {
            listener.k(x, y, pointer, 0);
        } else {
            listener.o(x, y, pointer, 0);
        }
    }

    private float distance() {
        return (float) Math.hypot(xs[1] - xs[0], ys[1] - ys[0]);
    }
}
