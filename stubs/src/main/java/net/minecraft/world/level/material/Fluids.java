// Stand-in for the host (Minecraft 1.20.1): the vanilla fluids the mod names.
package net.minecraft.world.level.material;

import net.minecraft.resources.ResourceLocation;

public class Fluids {
    public static final Fluid f_76191_ = new Fluid(new ResourceLocation("empty"));
    public static final FlowingFluid f_76193_ = new FlowingFluid(new ResourceLocation("water"));
}
