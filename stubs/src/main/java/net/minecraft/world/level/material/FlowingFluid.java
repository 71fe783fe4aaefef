// Stand-in for the host (Minecraft 1.20.1): a fluid with a source state.
package net.minecraft.world.level.material;

import net.minecraft.resources.ResourceLocation;

public class FlowingFluid extends Fluid {
    public FlowingFluid(ResourceLocation id) {
        super(id);
    }

    public FluidState m_76068_(boolean falling) {
        return new FluidState(this, 8);
    }
}
