// Stand-in for libGDX (the engine is not rebuilt here): the Android application's config.
package b.a.a.q.a;

public class c_2 {
    public boolean h;
    public boolean j;
}
