/*
 * Declares all of the mod's blocks in one deferred register. Each entry pairs a registry name with
 * a supplier, so no block object is built until the register fires on the bus given to register.
 * The six small plants and the thorn share the properties from plant(). The giant lily pieces,
 * stem, log, wood, leaves and totem take the bare properties. The sapling adds one more setting on
 * top of plant() and grows through SandboxTreeGrower. The item and block entity registers call
 * get() on these holders inside their own suppliers, so those suppliers can only run once the
 * blocks exist.
 */
package com.evretec.broglisplants.block;

import com.evretec.broglisplants.BroglisPlants;
import com.evretec.broglisplants.block.custom.Flytrap;
import com.evretec.broglisplants.block.custom.GiantLily;
import com.evretec.broglisplants.block.custom.GiantLilyCorner;
import com.evretec.broglisplants.block.custom.GiantLilyEdge;
import com.evretec.broglisplants.block.custom.MandrakeRoot;
import com.evretec.broglisplants.block.custom.PitcherPlant;
import com.evretec.broglisplants.block.custom.SandboxLog;
import com.evretec.broglisplants.block.custom.SeedBomb;
import com.evretec.broglisplants.block.custom.Stem;
import com.evretec.broglisplants.block.custom.StinkyFlower;
import com.evretec.broglisplants.block.custom.Sundew;
import com.evretec.broglisplants.block.custom.Thorn;
import com.evretec.broglisplants.block.custom.Totem;
import com.evretec.broglisplants.worldgen.tree.custom.SandboxTreeGrower;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.SaplingBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Every block of the mod. The small plants, the seed bomb and the thorn have no collision; the
 * giant lily's pieces keep theirs.
 */
public class BroglisPlantsBlocks {
    /**
     * Holds every entry below, and none of them takes effect until register has been called with
     * the mod event bus.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, BroglisPlants.MOD_ID);

    /**
     * Flytrap, sundew, pitcher plant, stinky flower, mandrake root and seed bomb each have a block
     * entity type in BroglisPlantsBlockEntities, and that type is bound back to the holder here.
     */
    public static final RegistryObject<Block> FLYTRAP = BLOCKS.register("flytrap", () -> new Flytrap(plant()));
    public static final RegistryObject<Block> SUNDEW = BLOCKS.register("sundew", () -> new Sundew(plant()));
    public static final RegistryObject<Block> PITCHER_PLANT = BLOCKS.register("pitcher_plant", () -> new PitcherPlant(plant()));
    public static final RegistryObject<Block> STINKY_FLOWER = BLOCKS.register("stinky_flower", () -> new StinkyFlower(plant()));
    public static final RegistryObject<Block> MANDRAKE_ROOT = BLOCKS.register("mandrake_root", () -> new MandrakeRoot(plant()));
    public static final RegistryObject<Block> SEED_BOMB = BLOCKS.register("seed_bomb", () -> new SeedBomb(plant()));
    public static final RegistryObject<Block> GIANT_LILY = BLOCKS.register("giant_lily", () -> new GiantLily(BlockBehaviour.Properties.m_284310_()));
    public static final RegistryObject<Block> GIANT_LILY_EDGE = BLOCKS.register("giant_lily_edge", () -> new GiantLilyEdge(BlockBehaviour.Properties.m_284310_()));
    public static final RegistryObject<Block> GIANT_LILY_CORNER = BLOCKS.register("giant_lily_corner", () -> new GiantLilyCorner(BlockBehaviour.Properties.m_284310_()));
    public static final RegistryObject<Block> STEM = BLOCKS.register("stem", () -> new Stem(BlockBehaviour.Properties.m_284310_()));
    public static final RegistryObject<Block> THORN = BLOCKS.register("thorn", () -> new Thorn(plant()));
    public static final RegistryObject<Block> SANDBOX_LOG = BLOCKS.register("sandbox_log", () -> new SandboxLog(BlockBehaviour.Properties.m_284310_()));
    /**
     * The wood reuses the SandboxLog class with the same properties, so in code only its registry
     * name tells it apart from the log.
     */
    public static final RegistryObject<Block> SANDBOX_WOOD = BLOCKS.register("sandbox_wood", () -> new SandboxLog(BlockBehaviour.Properties.m_284310_()));
    /**
     * A plain vanilla LeavesBlock with no subclass of the mod's own.
     */
    public static final RegistryObject<Block> SANDBOX_LEAVES = BLOCKS.register("sandbox_leaves", () -> new LeavesBlock(BlockBehaviour.Properties.m_284310_()));
    public static final RegistryObject<Block> TOTEM = BLOCKS.register("totem", () -> new Totem(BlockBehaviour.Properties.m_284310_()));
    /**
     * The grower is created inside the supplier, so it only comes into being when the sapling
     * block itself is built.
     */
    public static final RegistryObject<Block> SANDBOX_SAPLING = BLOCKS.register("sandbox_sapling", () -> new SaplingBlock(new SandboxTreeGrower(), plant().m_60977_()));

    /**
     * Each call builds a fresh Properties object, so the extra setting chained on for the sapling
     * does not carry over to the other plants.
     */
    private static BlockBehaviour.Properties plant() {
        return BlockBehaviour.Properties.m_284310_().m_60910_();
    }

    /**
     * Must receive the mod bus before the registry events fire; until then every holder above is
     * empty, and calling get() on one fails.
     */
    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
    }
}
