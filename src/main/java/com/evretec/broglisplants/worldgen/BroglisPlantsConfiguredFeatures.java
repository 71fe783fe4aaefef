package com.evretec.broglisplants.worldgen;

import com.evretec.broglisplants.BroglisPlants;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

/**
 * Keys of the mod's configured features; the features themselves ship as data under
 * data/broglisplants/worldgen/configured_feature.
 */
public class BroglisPlantsConfiguredFeatures {
    public static final ResourceKey<ConfiguredFeature<?, ?>> SANDBOX_TREE_KEY = ResourceKey.m_135785_(Registries.f_256911_, new ResourceLocation(BroglisPlants.MOD_ID, "sandbox_tree"));
}
