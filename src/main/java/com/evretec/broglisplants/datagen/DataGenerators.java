/*
 * Adds the mod's tag providers to data generation. gatherData takes the output, the existing-file
 * helper and the registry lookup from the event. It adds the block tag provider, then passes a
 * result from that provider into the item tag provider. Both providers are added only when the
 * event includes server data.
 */
package com.evretec.broglisplants.datagen;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.PackOutput;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Adds the mod's tag providers to the data run.
 */
public class DataGenerators {
    @SubscribeEvent
    public static void gatherData(GatherDataEvent event) {
        DataGenerator generator = event.getGenerator();
        PackOutput packOutput = generator.getPackOutput();
        ExistingFileHelper existingFileHelper = event.getExistingFileHelper();
        CompletableFuture<HolderLookup.Provider> lookupProvider = event.getLookupProvider();

        // Block tags are added first and kept in a variable, because the item tag provider is
        // built with this provider's m_274426_ result.
        BroglisPlantsBlockTagsGenerators blockTags = generator.addProvider(event.includeServer(),
                new BroglisPlantsBlockTagsGenerators(packOutput, lookupProvider, existingFileHelper));
        generator.addProvider(event.includeServer(),
                new BroglisPlantsItemTagGenerators(packOutput, lookupProvider, blockTags.m_274426_(), existingFileHelper));
    }
}
