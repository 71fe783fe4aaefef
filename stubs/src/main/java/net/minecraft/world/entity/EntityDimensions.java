// Stand-in for the host (Minecraft 1.20.1): an entity's width and height.
package net.minecraft.world.entity;

public class EntityDimensions {
    public final float f_20378_;

    public EntityDimensions(float width, float height) {
        f_20378_ = height;
    }
}
