/*
 * Registers the mandrake entity type in a deferred register on the mod bus. The type is built from
 * MandrakeEntity's constructor in the creature category, with the values 0.5 and 0.6 and the id
 * string "mandrake".
 */
package com.evretec.broglisplants.entity;

import com.evretec.broglisplants.BroglisPlants;
import com.evretec.broglisplants.entity.custom.MandrakeEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The mod's mobs: the small mandrake.
 */
public class BroglisPlantsEntities {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, BroglisPlants.MOD_ID);

    /**
     * The mod class reads this holder both for attributes and for the renderer, so the type must
     * be registered before those events fire.
     */
    public static final RegistryObject<EntityType<MandrakeEntity>> MANDRAKE = ENTITY_TYPES.register("mandrake",
            () -> EntityType.Builder.m_20704_(MandrakeEntity::new, MobCategory.CREATURE).m_20699_(0.5F, 0.6F).m_20712_("mandrake"));

    public static void register(IEventBus eventBus) {
        ENTITY_TYPES.register(eventBus);
    }
}
