/*
 * Registers one block entity type for each of six plants. Each type is built from its entity
 * class's constructor reference and bound to the single matching block in BroglisPlantsBlocks. The
 * suppliers call get() on those block holders, so they can only run after the blocks are
 * registered. Each entity class's constructor reads its own holder back from here, so an entity
 * class and its type must stay paired one to one.
 */
package com.evretec.broglisplants.block.entity;

import com.evretec.broglisplants.BroglisPlants;
import com.evretec.broglisplants.block.BroglisPlantsBlocks;
import com.evretec.broglisplants.block.entity.custom.FlytrapEntity;
import com.evretec.broglisplants.block.entity.custom.MandrakeRootEntity;
import com.evretec.broglisplants.block.entity.custom.PitcherPlantEntity;
import com.evretec.broglisplants.block.entity.custom.SeedBombEntity;
import com.evretec.broglisplants.block.entity.custom.StinkyFlowerEntity;
import com.evretec.broglisplants.block.entity.custom.SundewEntity;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * One block entity type for each plant that creates one in m_142194_.
 */
public class BroglisPlantsBlockEntities {
    /**
     * Holds the six types below, and none of them exists until register is called with the mod
     * bus.
     */
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, BroglisPlants.MOD_ID);

    /**
     * Only the flytrap block is listed as valid, which ties a FlytrapEntity to that one block;
     * every entry below follows the same one-block pattern with its own plant.
     */
    public static final RegistryObject<BlockEntityType<FlytrapEntity>> FLYTRAP = BLOCK_ENTITIES.register("flytrap",
            () -> BlockEntityType.Builder.m_155273_(FlytrapEntity::new, BroglisPlantsBlocks.FLYTRAP.get()).m_58966_(null));
    public static final RegistryObject<BlockEntityType<SundewEntity>> SUNDEW = BLOCK_ENTITIES.register("sundew",
            () -> BlockEntityType.Builder.m_155273_(SundewEntity::new, BroglisPlantsBlocks.SUNDEW.get()).m_58966_(null));
    public static final RegistryObject<BlockEntityType<PitcherPlantEntity>> PITCHER_PLANT = BLOCK_ENTITIES.register("pitcher_plant",
            () -> BlockEntityType.Builder.m_155273_(PitcherPlantEntity::new, BroglisPlantsBlocks.PITCHER_PLANT.get()).m_58966_(null));
    public static final RegistryObject<BlockEntityType<StinkyFlowerEntity>> STINKY_FLOWER = BLOCK_ENTITIES.register("stinky_flower",
            () -> BlockEntityType.Builder.m_155273_(StinkyFlowerEntity::new, BroglisPlantsBlocks.STINKY_FLOWER.get()).m_58966_(null));
    public static final RegistryObject<BlockEntityType<MandrakeRootEntity>> MANDRAKE_ROOT = BLOCK_ENTITIES.register("mandrake_root",
            () -> BlockEntityType.Builder.m_155273_(MandrakeRootEntity::new, BroglisPlantsBlocks.MANDRAKE_ROOT.get()).m_58966_(null));
    public static final RegistryObject<BlockEntityType<SeedBombEntity>> SEED_BOMB = BLOCK_ENTITIES.register("seed_bomb",
            () -> BlockEntityType.Builder.m_155273_(SeedBombEntity::new, BroglisPlantsBlocks.SEED_BOMB.get()).m_58966_(null));

    /**
     * Called once, from the mod constructor, with the mod event bus.
     */
    public static void register(IEventBus eventBus) {
        BLOCK_ENTITIES.register(eventBus);
    }
}
