// Stand-in for the host (Minecraft 1.20.1): a block shape, kept as its boxes.
package net.minecraft.world.phys.shapes;

import java.util.List;

import net.minecraft.world.phys.AABB;

public class VoxelShape {
    final List<AABB> boxes;

    VoxelShape(List<AABB> boxes) {
        this.boxes = boxes;
    }

    public VoxelShape m_83216_(double x, double y, double z) {
        return new VoxelShape(boxes.stream().map(b -> b.m_82386_(x, y, z)).toList());
    }

    public AABB m_83215_() {
        return new AABB(boxes.stream().mapToDouble(b -> b.f_82288_).min().orElse(0), boxes.stream().mapToDouble(b -> b.f_82289_).min().orElse(0),
                boxes.stream().mapToDouble(b -> b.f_82290_).min().orElse(0), boxes.stream().mapToDouble(b -> b.f_82291_).max().orElse(0),
                boxes.stream().mapToDouble(b -> b.f_82292_).max().orElse(0), boxes.stream().mapToDouble(b -> b.f_82293_).max().orElse(0));
    }
}
