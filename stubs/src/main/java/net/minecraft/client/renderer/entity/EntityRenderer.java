// Stand-in for the host (Minecraft 1.20.1 client): draws an entity (rendering not rebuilt).
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {
    protected EntityRenderer(EntityRendererProvider.Context context) {
    }
}
