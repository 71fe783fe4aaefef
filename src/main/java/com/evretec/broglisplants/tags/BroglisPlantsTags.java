package com.evretec.broglisplants.tags;

import com.evretec.broglisplants.BroglisPlants;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

/**
 * The mod's own tags; their members are listed in data/broglisplants/tags.
 */
public class BroglisPlantsTags {
    public static class Items {
        public static final TagKey<Item> PITCHER_PLANT_FOOD = ItemTags.create(new ResourceLocation(BroglisPlants.MOD_ID, "pitcher_plant_food"));
    }
}
