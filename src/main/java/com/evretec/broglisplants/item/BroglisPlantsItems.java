/*
 * Registers the placing items for eleven of the blocks. Five plants use their own item classes;
 * the rest use a plain BlockItem, and every item has default properties. Each supplier calls get()
 * on a block holder, so items can only be built after the blocks are registered. The stem, lily
 * edge, lily corner, thorn and leaves get no item of their own here.
 */
package com.evretec.broglisplants.item;

import com.evretec.broglisplants.BroglisPlants;
import com.evretec.broglisplants.block.BroglisPlantsBlocks;
import com.evretec.broglisplants.item.custom.FlytrapItem;
import com.evretec.broglisplants.item.custom.MandrakeRootItem;
import com.evretec.broglisplants.item.custom.PitcherPlantItem;
import com.evretec.broglisplants.item.custom.StinkyFlowerItem;
import com.evretec.broglisplants.item.custom.SundewItem;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The items that place the mod's blocks.
 */
public class BroglisPlantsItems {
    /**
     * Like the other registers, this stays empty until register is given the mod bus.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, BroglisPlants.MOD_ID);

    public static final RegistryObject<Item> FLYTRAP_ITEM = ITEMS.register("flytrap", () -> new FlytrapItem(BroglisPlantsBlocks.FLYTRAP.get(), new Item.Properties()));
    public static final RegistryObject<Item> SUNDEW_ITEM = ITEMS.register("sundew", () -> new SundewItem(BroglisPlantsBlocks.SUNDEW.get(), new Item.Properties()));
    public static final RegistryObject<Item> PITCHER_PLANT_ITEM = ITEMS.register("pitcher_plant", () -> new PitcherPlantItem(BroglisPlantsBlocks.PITCHER_PLANT.get(), new Item.Properties()));
    public static final RegistryObject<Item> STINKY_FLOWER_ITEM = ITEMS.register("stinky_flower", () -> new StinkyFlowerItem(BroglisPlantsBlocks.STINKY_FLOWER.get(), new Item.Properties()));
    public static final RegistryObject<Item> MANDRAKE_ROOT_ITEM = ITEMS.register("mandrake_root", () -> new MandrakeRootItem(BroglisPlantsBlocks.MANDRAKE_ROOT.get(), new Item.Properties()));
    /**
     * GiantLilyTest expects the lily, stem, edge and corner blocks all to report this one item.
     */
    public static final RegistryObject<Item> GIANT_LILY_ITEM = ITEMS.register("giant_lily", () -> new BlockItem(BroglisPlantsBlocks.GIANT_LILY.get(), new Item.Properties()));
    public static final RegistryObject<Item> SEED_BOMB_ITEM = ITEMS.register("seed_bomb", () -> new BlockItem(BroglisPlantsBlocks.SEED_BOMB.get(), new Item.Properties()));
    public static final RegistryObject<Item> SANDBOX_LOG_ITEM = ITEMS.register("sandbox_log", () -> new BlockItem(BroglisPlantsBlocks.SANDBOX_LOG.get(), new Item.Properties()));
    public static final RegistryObject<Item> SANDBOX_WOOD_ITEM = ITEMS.register("sandbox_wood", () -> new BlockItem(BroglisPlantsBlocks.SANDBOX_WOOD.get(), new Item.Properties()));
    public static final RegistryObject<Item> TOTEM_ITEM = ITEMS.register("totem", () -> new BlockItem(BroglisPlantsBlocks.TOTEM.get(), new Item.Properties()));
    public static final RegistryObject<Item> SANDBOX_SAPLING_ITEM = ITEMS.register("sandbox_sapling", () -> new BlockItem(BroglisPlantsBlocks.SANDBOX_SAPLING.get(), new Item.Properties()));

    /**
     * Called once, from the mod constructor, with the mod event bus.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
