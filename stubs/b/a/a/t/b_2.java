// Stand-in for libGDX (the engine is not rebuilt here): a colour.
package b.a.a.t;

public class b_2 {
    public static final b_2 e = new b_2(1, 1, 1, 1);

    public final float r;
    public final float g;
    public final float b;
    public final float a;

    public b_2(float r, float g, float b, float a) {
        this.r = r;
        this.g = g;
        this.b = b;
        this.a = a;
    }

    /** Parses "rrggbb". */
    public static b_2 h(String hex) {
        int rgb = Integer.parseInt(hex, 16);
        return new b_2((rgb >> 16 & 0xff) / 255f, (rgb >> 8 & 0xff) / 255f, (rgb & 0xff) / 255f, 1);
    }
}
