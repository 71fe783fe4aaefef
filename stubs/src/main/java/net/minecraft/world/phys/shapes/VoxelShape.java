// Stand-in for the host (Minecraft 1.20.1): a block shape, kept as the box around it.
package net.minecraft.world.phys.shapes;

import net.minecraft.world.phys.AABB;

public class VoxelShape {
    final AABB bounds;

    VoxelShape(AABB bounds) {
        this.bounds = bounds;
    }

    public VoxelShape m_83216_(double x, double y, double z) {
        return new VoxelShape(bounds.m_82386_(x, y, z));
    }

    public AABB m_83215_() {
        return bounds;
    }
}
