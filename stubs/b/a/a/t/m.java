// Stand-in for libGDX (the engine is not rebuilt here): a texture, read from its file.
package b.a.a.t;

import b.a.a.g;

public class m {
    public m(g.FileHandle file) {
        file.readBytes();
    }
}
