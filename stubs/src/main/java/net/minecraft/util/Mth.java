// Stand-in for the host (Minecraft 1.20.1): math helpers.
package net.minecraft.util;

public class Mth {
    public static float m_14036_(float value, float min, float max) {
        return value < min ? min : Math.min(value, max);
    }

    public static int m_216271_(RandomSource random, int min, int max) {
        return min + random.m_188503_(max - min + 1);
    }
}
