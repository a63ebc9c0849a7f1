// Stand-in for libGDX (the engine is not rebuilt here): a growing list of floats.
package com.badlogic.gdx.utils;

import java.util.Arrays;

public class c_2 {
    private float[] items = new float[16];
    /** Size. */
    public int b;

    public void a(float value) {
        if (b == items.length) {
            items = Arrays.copyOf(items, b * 2);
        }
        items[b++] = value;
    }

    /** Removes the value at index. */
    public float i(int index) {
        if (index >= b) {
            throw new IndexOutOfBoundsException("index can't be >= size: " + index + " >= " + b);
        }
        float value = items[index];
        System.arraycopy(items, index + 1, items, index, --b - index);
        return value;
    }

    public float[] m() {
        return Arrays.copyOf(items, b);
    }
}
