/*
 * Registers five sound events for the mandrake's cries. Each constant goes through
 * registerSoundEvent, which uses the same name both for the registry entry and for the sound's
 * ResourceLocation in the mod's namespace. So each name also needs a matching entry in the mod's
 * sounds definition.
 */
package com.evretec.broglisplants.sound;

import com.evretec.broglisplants.BroglisPlants;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The five cries the mandrake picks from.
 */
public class BroglisPlantsSounds {
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, BroglisPlants.MOD_ID);

    public static final RegistryObject<SoundEvent> MANDRAKE_CRY_1 = registerSoundEvent("mandrake_cry_1");
    public static final RegistryObject<SoundEvent> MANDRAKE_CRY_2 = registerSoundEvent("mandrake_cry_2");
    public static final RegistryObject<SoundEvent> MANDRAKE_CRY_3 = registerSoundEvent("mandrake_cry_3");
    public static final RegistryObject<SoundEvent> MANDRAKE_CRY_4 = registerSoundEvent("mandrake_cry_4");
    public static final RegistryObject<SoundEvent> MANDRAKE_CRY_5 = registerSoundEvent("mandrake_cry_5");

    private static RegistryObject<SoundEvent> registerSoundEvent(String name) {
        // The supplier captures name, so the event is only built when the register fires. For
        // example, "mandrake_cry_3" gives the location broglisplants:mandrake_cry_3.
        return SOUND_EVENTS.register(name, () -> SoundEvent.m_262824_(new ResourceLocation(BroglisPlants.MOD_ID, name)));
    }

    /**
     * Called once, from the mod constructor, with the mod event bus.
     */
    public static void register(IEventBus eventBus) {
        SOUND_EVENTS.register(eventBus);
    }
}
