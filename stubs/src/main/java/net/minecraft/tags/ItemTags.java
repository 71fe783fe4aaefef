// Stand-in for the host (Minecraft 1.20.1 with Forge): item tags.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class ItemTags {
    public static final TagKey<Item> f_13181_ = create(new ResourceLocation("logs_that_burn"));

    public static TagKey<Item> create(ResourceLocation name) {
        return new TagKey<>("items", name);
    }
}
