// Stand-in for libGDX (the engine is not rebuilt here): Gdx's statics, set by the host b.a.a.q.a.a_2.
package b.a.a;

import android.content.Context;

import b.a.a.q.a.GameView;

import java.io.IOException;
import java.io.InputStream;

public class g {
    /** Graphics: the game's View gives the screen's width and height. */
    public static GameView b;
    public static Input c;
    public static Files d;
    public static GL e;

    /** The touch state of the first finger, origin top-left as on a screen. */
    public static class Input {
        public int x;
        public int y;
        public boolean touched;
        public b.a.a.u.a_2 processor;

        public int b() {
            return x;
        }

        public int f() {
            return y;
        }

        public boolean c() {
            return touched;
        }

        public void d(b.a.a.u.a_2 processor) {
            this.processor = processor;
        }
    }

    public static class Files {
        private final Context context;

        public Files(Context context) {
            this.context = context;
        }

        /** An internal file: one of the app's assets. */
        public FileHandle b(String path) {
            return new FileHandle(context, path);
        }
    }

    public static class FileHandle {
        private final Context context;
        private final String path;

        FileHandle(Context context, String path) {
            this.context = context;
            this.path = path;
        }

        public byte[] readBytes() {
            try (InputStream in = context.getAssets().open(path)) {
                return in.readAllBytes();
            } catch (IOException ex) {
                throw new RuntimeException("Couldn't load file: " + path, ex);
            }
        }
    }

    /** GL: nothing is drawn, so clearing does nothing. */
    public static class GL {
        public void i(float red, float green, float blue, float alpha) {
        }

        public void b0(int mask) {
        }
    }
}
