// Stand-in for Minecraft 1.19.2's Direction: the six faces with axis, step and opposite.
package net.minecraft.core;

import java.util.function.Predicate;
import net.minecraft.util.StringRepresentable;

public enum Direction implements StringRepresentable {
    DOWN(1, "down", Axis.Y, 0, -1, 0), UP(0, "up", Axis.Y, 0, 1, 0),
    NORTH(3, "north", Axis.Z, 0, 0, -1), SOUTH(2, "south", Axis.Z, 0, 0, 1),
    WEST(5, "west", Axis.X, -1, 0, 0), EAST(4, "east", Axis.X, 1, 0, 0);

    private final int oppositeIndex;
    private final String name;
    private final Axis axis;
    private final Vec3i normal;

    Direction(int opposite, String name, Axis axis, int x, int y, int z) {
        this.oppositeIndex = opposite; this.name = name; this.axis = axis; this.normal = new Vec3i(x, y, z);
    }

    public Direction m_122424_() { return values()[oppositeIndex]; }
    public int m_122429_() { return normal.m_123341_(); }
    public int m_122430_() { return normal.m_123342_(); }
    public int m_122431_() { return normal.m_123343_(); }
    public Axis m_122434_() { return axis; }
    public String m_7912_() { return name; }
    public String toString() { return name; }

    public static Direction m_122372_(float x, float y, float z) {
        Direction best = NORTH; float max = Float.MIN_VALUE;
        for (Direction d : values()) { float f = x * d.m_122429_() + y * d.m_122430_() + z * d.m_122431_(); if (f > max) { max = f; best = d; } }
        return best;
    }

    public enum Axis implements StringRepresentable, Predicate<Direction> {
        X("x"), Y("y"), Z("z");
        private final String name;
        Axis(String name) { this.name = name; }
        public String m_7912_() { return name; }
        public double m_6150_(double x, double y, double z) { return this == X ? x : this == Y ? y : z; }
        public boolean test(Direction d) { return d != null && d.m_122434_() == this; }
    }
}
