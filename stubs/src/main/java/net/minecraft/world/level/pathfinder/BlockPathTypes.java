// Stand-in for Minecraft 1.19.2's BlockPathTypes: what a block position is to a walking mob, with its path cost.
package net.minecraft.world.level.pathfinder;

public enum BlockPathTypes {
    BLOCKED(-1.0F), OPEN(0.0F), WALKABLE(0.0F), WALKABLE_DOOR(0.0F), POWDER_SNOW(-1.0F), DANGER_POWDER_SNOW(0.0F), LAVA(-1.0F), WATER(8.0F),
    DANGER_FIRE(8.0F), DAMAGE_FIRE(16.0F), DANGER_OTHER(8.0F);

    private final float malus;
    BlockPathTypes(float malus) { this.malus = malus; }
    public float m_77124_() { return malus; }
}
