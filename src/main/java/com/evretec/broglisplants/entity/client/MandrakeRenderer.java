/*
 * GeckoLib renderer for MandrakeEntity that passes the renderer context and a new MandrakeModel to
 * GeoEntityRenderer, which draws the entity from that model.
 */
package com.evretec.broglisplants.entity.client;

import com.evretec.broglisplants.entity.custom.MandrakeEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class MandrakeRenderer extends GeoEntityRenderer<MandrakeEntity> {
    public MandrakeRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new MandrakeModel());
    }
}
