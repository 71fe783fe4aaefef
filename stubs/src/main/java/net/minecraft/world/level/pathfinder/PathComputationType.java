// Stand-in for the host (Minecraft 1.20.1): the kinds of path a mob may compute.
package net.minecraft.world.level.pathfinder;

public enum PathComputationType {
    LAND, WATER, AIR
}
