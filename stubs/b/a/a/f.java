// Stand-in for libGDX (the engine is not rebuilt here): its application listener.
package b.a.a;

public abstract class f {
    /** Dispose. */
    public void c() {
    }

    /** Create: called once, when the game's View is first sized. */
    public abstract void l();

    /** Render: called every frame. */
    public abstract void n();
}
