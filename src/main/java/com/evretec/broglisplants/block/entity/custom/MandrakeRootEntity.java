/*
 * Times the mandrake root's SNUGGLING state. snuggle resets the counter and turns the property on
 * in the world; tick then counts ticks while the property is on and turns it off once
 * SNUGGLE_TICKS is reached.
 */
package com.evretec.broglisplants.block.entity.custom;

import com.evretec.broglisplants.block.custom.MandrakeRoot;
import com.evretec.broglisplants.block.entity.BroglisPlantsBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Makes the root snuggle into its soil for a while.
 */
public class MandrakeRootEntity extends BlockEntity {
    public static final int SNUGGLE_TICKS = 60;
    private int snuggleTicks = 0;

    public MandrakeRootEntity(BlockPos pPos, BlockState pState) {
        super(BroglisPlantsBlockEntities.MANDRAKE_ROOT.get(), pPos, pState);
    }

    public void snuggle() {
        // Resetting first means a new snuggle always lasts the full SNUGGLE_TICKS, even when one
        // is already running.
        snuggleTicks = 0;
        f_58857_.m_7731_(f_58858_, f_58857_.m_8055_(f_58858_).m_61124_(MandrakeRoot.SNUGGLING, true), 2);
    }

    public void tick(Level pLevel, BlockPos pPos) {
        BlockState state = pLevel.m_8055_(pPos);
        // The counter is reset only in snuggle. If SNUGGLING is set some other way after a
        // finished snuggle, the next tick finds the count already at 60 or more and clears the
        // property at once.
        if (state.m_61143_(MandrakeRoot.SNUGGLING) && ++snuggleTicks >= SNUGGLE_TICKS) {
            pLevel.m_7731_(pPos, state.m_61124_(MandrakeRoot.SNUGGLING, false), 2);
        }
    }
}
