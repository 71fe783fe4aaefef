package com.evretec.broglisplants.block.entity.custom;

import com.evretec.broglisplants.block.entity.BroglisPlantsBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The sundew's block entity; the sundew hands it no work.
 */
public class SundewEntity extends BlockEntity {
    public SundewEntity(BlockPos pPos, BlockState pState) {
        super(BroglisPlantsBlockEntities.SUNDEW.get(), pPos, pState);
    }
}
