// Stand-in for the host (Minecraft 1.20.1): the vanilla block tags the mod reads or fills.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public class BlockTags {
    public static final TagKey<Block> f_144274_ = create("dirt");
    public static final TagKey<Block> f_13035_ = create("leaves");
    public static final TagKey<Block> f_13106_ = create("logs");
    public static final TagKey<Block> f_13105_ = create("logs_that_burn");
    public static final TagKey<Block> f_278411_ = create("replaceable");

    private static TagKey<Block> create(String name) {
        return new TagKey<>("blocks", new ResourceLocation(name));
    }
}
