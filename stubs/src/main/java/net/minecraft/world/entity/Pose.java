// Stand-in for the host (Minecraft 1.20.1): an entity's pose.
package net.minecraft.world.entity;

public enum Pose {
    STANDING
}
