// Stand-in for the host (Minecraft 1.20.1): the vanilla fluid tags the mod reads.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.material.Fluid;

public class FluidTags {
    public static final TagKey<Fluid> f_13131_ = new TagKey<>("fluids", new ResourceLocation("water"));
}
