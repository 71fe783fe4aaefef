/*
 * Tells GeckoLib where the mandrake's geometry, texture and animations are. Each of the three
 * overrides returns a fixed path in the mod's namespace and ignores the entity passed in, so every
 * mandrake shares one model, one texture and one animation set.
 */
package com.evretec.broglisplants.entity.client;

import com.evretec.broglisplants.BroglisPlants;
import com.evretec.broglisplants.entity.custom.MandrakeEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

/**
 * Names the mandrake's geo model, texture and animations.
 */
public class MandrakeModel extends GeoModel<MandrakeEntity> {
    @Override
    public ResourceLocation getModelResource(MandrakeEntity animatable) {
        return new ResourceLocation(BroglisPlants.MOD_ID, "geo/mandrake.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(MandrakeEntity animatable) {
        return new ResourceLocation(BroglisPlants.MOD_ID, "textures/entity/mandrake.png");
    }

    @Override
    public ResourceLocation getAnimationResource(MandrakeEntity animatable) {
        return new ResourceLocation(BroglisPlants.MOD_ID, "animations/mandrake.animation.json");
    }
}
