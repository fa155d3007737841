// Stand-in for a class of an outside library that is not served to this build. Written from its
// one caller (TaskListAdapter): MATERIAL.getColor(key) gives the same opaque colour for equal keys.
package com.amulyakhare.textdrawable.util;

import java.util.Arrays;
import java.util.List;

public class ColorGenerator {

    public static ColorGenerator MATERIAL = new ColorGenerator(Arrays.asList(
            0xFFF44336, // red
            0xFFE91E63, // pink
            0xFF9C27B0, // purple
            0xFF3F51B5, // indigo
            0xFF2196F3, // blue
            0xFF009688, // teal
            0xFF4CAF50, // green
            0xFFFF9800, // orange
            0xFF795548, // brown
            0xFF607D8B  // blue grey
    ));

    private final List<Integer> colors;

    private ColorGenerator(List<Integer> colors) {
        this.colors = colors;
    }

    public int getColor(Object key) {
        // The index comes from floorMod, whereas the library uses the absolute value of the hash
        // code, so keys with negative hash codes can get a different colour.
        return colors.get(Math.floorMod(key.hashCode(), colors.size()));
    }
}
