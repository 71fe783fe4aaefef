/*
 * Registers the single particle type the mod adds, in a deferred register on the mod bus. As a
 * SimpleParticleType, it carries no options beyond the type itself.
 */
package com.evretec.broglisplants.particle;

import com.evretec.broglisplants.BroglisPlants;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The smell that rises from the stinky flower.
 */
public class BroglisPlantsParticles {
    public static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, BroglisPlants.MOD_ID);

    /**
     * The true passed here is SimpleParticleType's override-limiter flag.
     */
    public static final RegistryObject<SimpleParticleType> STINKY_FLOWER_PARTICLES = PARTICLE_TYPES.register("stinky_flower_particles", () -> new SimpleParticleType(true));

    public static void register(IEventBus eventBus) {
        PARTICLE_TYPES.register(eventBus);
    }
}
