/*
 * Data generator for item tags in the "broglisplants" namespace. Besides the pack output, registry
 * lookup and helper, it passes ItemTagsProvider a future of the block tag lookup.
 */
package com.evretec.broglisplants.datagen;

import com.evretec.broglisplants.block.BroglisPlantsBlocks;

import java.util.concurrent.CompletableFuture;

import javax.annotation.Nullable;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.ItemTagsProvider;
import net.minecraft.data.tags.TagsProvider;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.data.ExistingFileHelper;

public class BroglisPlantsItemTagGenerators extends ItemTagsProvider {
    public BroglisPlantsItemTagGenerators(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, CompletableFuture<TagsProvider.TagLookup<Block>> blockTags, @Nullable ExistingFileHelper existingFileHelper) {
        super(output, lookupProvider, blockTags, "broglisplants", existingFileHelper);
    }

    @Override
    protected void m_6577_(HolderLookup.Provider pProvider) {
        // A single tag, ItemTags.f_13181_, gets the m_5456_ result of the same log, wood and totem
        // blocks that the block tag generator places in two block tags.
        m_206424_(ItemTags.f_13181_).m_255245_(BroglisPlantsBlocks.SANDBOX_LOG.get().m_5456_()).m_255245_(BroglisPlantsBlocks.SANDBOX_WOOD.get().m_5456_()).m_255245_(BroglisPlantsBlocks.TOTEM.get().m_5456_());
    }
}
