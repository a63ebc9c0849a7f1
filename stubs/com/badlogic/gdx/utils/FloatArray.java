// Stand-in for libGDX (the engine is not rebuilt here): a growing list of floats.
package com.badlogic.gdx.utils;

import java.util.Arrays;

public class FloatArray {
    private float[] items = new float[16];
    public int size;

    public void add(float value) {
        if (size == items.length) {
            // Doubles its capacity; libGDX's FloatArray grows by 1.75 times, to at least 8.
            items = Arrays.copyOf(items, size * 2);
        }
        items[size++] = value;
    }

    public float removeIndex(int index) {
        if (index >= size) {
            throw new IndexOutOfBoundsException("index can't be >= size: " + index + " >= " + size);
        }
        float value = items[index];
        System.arraycopy(items, index + 1, items, index, --size - index);
        return value;
    }

    public float[] toArray() {
        return Arrays.copyOf(items, size);
    }
}
