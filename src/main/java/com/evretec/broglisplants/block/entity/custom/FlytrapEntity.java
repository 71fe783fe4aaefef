/*
 * Reopens a snapped flytrap. While the block's SNAPPING property is true, tick counts ticks in
 * snapTicks, and after SNAP_TICKS of them it writes the state back with SNAPPING set to false.
 */
package com.evretec.broglisplants.block.entity.custom;

import com.evretec.broglisplants.block.custom.Flytrap;
import com.evretec.broglisplants.block.entity.BroglisPlantsBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Opens the trap again a short while after it snapped shut.
 */
public class FlytrapEntity extends BlockEntity {
    public static final int SNAP_TICKS = 40;
    private int snapTicks = 0;

    public FlytrapEntity(BlockPos pPos, BlockState pState) {
        super(BroglisPlantsBlockEntities.FLYTRAP.get(), pPos, pState);
    }

    public void tick(Level pLevel, BlockPos pPos) {
        BlockState state = pLevel.m_8055_(pPos);
        // The && short-circuits, so the counter only advances while the trap is shut. With
        // SNAP_TICKS at 40, the 40th such tick reopens the trap and resets the count to 0 for the
        // next snap.
        if (state.m_61143_(Flytrap.SNAPPING) && ++snapTicks >= SNAP_TICKS) {
            snapTicks = 0;
            pLevel.m_7731_(pPos, state.m_61124_(Flytrap.SNAPPING, false), 2);
        }
    }
}
