/*
 * Data generator for block tags in the "broglisplants" namespace: the constructor hands the pack
 * output, the asynchronous registry lookup and the optional existing-file helper to Forge's
 * BlockTagsProvider. The m_6577_ override fills the tags by taking the builder that m_206424_
 * returns for a BlockTags key and chaining m_255245_ once per mod block.
 */
package com.evretec.broglisplants.datagen;

import com.evretec.broglisplants.block.BroglisPlantsBlocks;

import java.util.concurrent.CompletableFuture;

import javax.annotation.Nullable;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.data.BlockTagsProvider;
import net.minecraftforge.common.data.ExistingFileHelper;

public class BroglisPlantsBlockTagsGenerators extends BlockTagsProvider {
    public BroglisPlantsBlockTagsGenerators(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, @Nullable ExistingFileHelper existingFileHelper) {
        super(output, lookupProvider, "broglisplants", existingFileHelper);
    }

    @Override
    protected void m_6577_(HolderLookup.Provider pProvider) {
        m_206424_(BlockTags.f_278411_).m_255245_(BroglisPlantsBlocks.THORN.get());

        m_206424_(BlockTags.f_13035_).m_255245_(BroglisPlantsBlocks.SANDBOX_LEAVES.get());

        // The log, wood and totem blocks go into both this tag and the one on the next line, so
        // any new block of this kind has to be added to both chains.
        m_206424_(BlockTags.f_13106_).m_255245_(BroglisPlantsBlocks.SANDBOX_LOG.get()).m_255245_(BroglisPlantsBlocks.SANDBOX_WOOD.get()).m_255245_(BroglisPlantsBlocks.TOTEM.get());
        m_206424_(BlockTags.f_13105_).m_255245_(BroglisPlantsBlocks.SANDBOX_LOG.get()).m_255245_(BroglisPlantsBlocks.SANDBOX_WOOD.get()).m_255245_(BroglisPlantsBlocks.TOTEM.get());
    }

    @Override
    public String m_6055_() {
        return "Block Tags";
    }
}
