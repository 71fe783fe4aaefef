/*
 * Picks the configured feature a sapling grows into, always answering with the single sandbox tree
 * key.
 */
package com.evretec.broglisplants.worldgen.tree.custom;

import com.evretec.broglisplants.worldgen.BroglisPlantsConfiguredFeatures;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.grower.AbstractTreeGrower;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

public class SandboxTreeGrower extends AbstractTreeGrower {
    @Nullable
    @Override
    protected ResourceKey<ConfiguredFeature<?, ?>> m_213888_(RandomSource pRandom, boolean pHasFlowers) {
        // The random source and the flowers flag are both ignored, so every growth attempt yields
        // the same tree.
        return BroglisPlantsConfiguredFeatures.SANDBOX_TREE_KEY;
    }
}
