// Stand-in for libGDX (the engine is not rebuilt here): the orthographic camera.
package b.a.a.t;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector3;

public class j {
    public final Vector3 a = new Vector3();
    /** The combined projection and view matrix, column-major. */
    public final float[] f = new float[16];
    /** Viewport width and height. */
    public float j;
    public float k;
    /** Zoom. */
    public float m = 1;

    /** Sets the viewport to the screen's size, centred on it. */
    public void b(boolean yDown) {
        j = Gdx.graphics.getWidth();
        k = Gdx.graphics.getHeight();
        a.i(j / 2f, k / 2f, 0);
        e();
    }

    public void d(float x, float y) {
        a.x += x;
        a.y += y;
    }

    public void e() {
        f[0] = 2 / (j * m);
        f[5] = 2 / (k * m);
        f[10] = -1;
        f[12] = -a.x * f[0];
        f[13] = -a.y * f[5];
        f[15] = 1;
    }
}
