// Stand-in for libGDX's Android backend (the engine is not rebuilt here): the application activity
// that runs a listener in the game's View (GameView).
package b.a.a.q.a;

import android.app.Activity;
import android.widget.FrameLayout;

import b.a.a.f;
import b.a.a.g;

public class a_2 extends Activity {
    public GameView b_4;

    /** Initializes the application; a later call replaces the listener. */
    public void w(f listener, c_2 config) {
        if (b_4 == null) {
            b_4 = new GameView(this);
            g.b = b_4;
            g.c = new g.Input();
            g.d = new g.Files(this);
            g.e = new g.GL();
        }
        b_4.listener = listener;
    }

    public FrameLayout.LayoutParams o() {
        return new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
    }
}
