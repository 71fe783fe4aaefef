/*
 * Starts the mod. The constructor gives the mod event bus to each of the six registry holders, so
 * their deferred entries are built when registration fires. It then subscribes this instance and
 * the data-generation class to the same bus. Both handlers below reach the mandrake type through
 * BroglisPlantsEntities.MANDRAKE, so they depend on that holder having been registered in the
 * constructor.
 */
package com.evretec.broglisplants;

import com.evretec.broglisplants.block.BroglisPlantsBlocks;
import com.evretec.broglisplants.block.entity.BroglisPlantsBlockEntities;
import com.evretec.broglisplants.datagen.DataGenerators;
import com.evretec.broglisplants.entity.BroglisPlantsEntities;
import com.evretec.broglisplants.entity.client.MandrakeRenderer;
import com.evretec.broglisplants.entity.custom.MandrakeEntity;
import com.evretec.broglisplants.item.BroglisPlantsItems;
import com.evretec.broglisplants.particle.BroglisPlantsParticles;
import com.evretec.broglisplants.sound.BroglisPlantsSounds;

import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * The mod's start class: registers every deferred register and listens on the mod event bus.
 */
@Mod(BroglisPlants.MOD_ID)
public class BroglisPlants {
    /**
     * The namespace given to every DeferredRegister and ResourceLocation in the mod, so changing
     * it moves every registry name and asset path at once.
     */
    public static final String MOD_ID = "broglisplants";

    public BroglisPlants() {
        // Registry events and mod lifecycle events such as client setup are posted on the mod bus
        // rather than the game's main bus.
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        BroglisPlantsBlocks.register(modEventBus);
        BroglisPlantsItems.register(modEventBus);
        BroglisPlantsBlockEntities.register(modEventBus);
        BroglisPlantsEntities.register(modEventBus);
        BroglisPlantsSounds.register(modEventBus);
        BroglisPlantsParticles.register(modEventBus);

        // Registering the instance lets the two non-static @SubscribeEvent methods below receive
        // events; the data class is registered as a class, so only its static handler is picked
        // up.
        modEventBus.register(this);
        modEventBus.register(DataGenerators.class);
    }

    @SubscribeEvent
    public void entityAttributes(EntityAttributeCreationEvent event) {
        // Pairs the registered mandrake type with the attribute builder from
        // MandrakeEntity.setAttributes.
        event.put(BroglisPlantsEntities.MANDRAKE.get(), MandrakeEntity.setAttributes());
    }

    // FMLClientSetupEvent is only posted on the client, so the renderer is never touched on a server.
    @SubscribeEvent
    public void clientSetup(FMLClientSetupEvent event) {
        EntityRenderers.m_174036_(BroglisPlantsEntities.MANDRAKE.get(), MandrakeRenderer::new);
    }
}
