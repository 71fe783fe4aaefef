// Stand-in for the host (Minecraft 1.20.1): a fluid, named for its tags.
package net.minecraft.world.level.material;

import net.minecraft.resources.ResourceLocation;

public class Fluid {
    final ResourceLocation id;

    public Fluid(ResourceLocation id) {
        this.id = id;
    }

    public FluidState m_76145_() {
        return new FluidState(this, 0);
    }
}
