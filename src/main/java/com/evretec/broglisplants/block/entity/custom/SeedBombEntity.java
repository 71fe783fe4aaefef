/*
 * Bursts a ripe seed bomb. tick only counts while the block's AGE equals MAX_AGE, and after
 * FUSE_TICKS such ticks it breaks its own block.
 */
package com.evretec.broglisplants.block.entity.custom;

import com.evretec.broglisplants.block.custom.SeedBomb;
import com.evretec.broglisplants.block.entity.BroglisPlantsBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * A ripe pod (AGE 3) bursts once its fuse has burnt down.
 */
public class SeedBombEntity extends BlockEntity {
    public static final int FUSE_TICKS = 100;
    private int fuse = 0;

    public SeedBombEntity(BlockPos pPos, BlockState pState) {
        super(BroglisPlantsBlockEntities.SEED_BOMB.get(), pPos, pState);
    }

    public void tick(Level pLevel, BlockPos pPos) {
        // Ticks before ripening are not counted, so the 100-tick fuse starts only at full age.
        // fuse is not reset here, because the block is broken once the fuse runs out.
        if (pLevel.m_8055_(pPos).m_61143_(SeedBomb.AGE) == SeedBomb.MAX_AGE && ++fuse >= FUSE_TICKS) {
            pLevel.m_46961_(pPos, true);
        }
    }
}
