// Stand-in for the host (Minecraft 1.20.1): a plant that grows in one direction from what holds it.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class GrowingPlantBlock extends Block {
    protected final Direction f_53859_;

    /**
     * The shape and scheduleFluidTicks arguments are dropped here; Minecraft's class keeps them
     * for the block's outline shape and for scheduling fluid ticks.
     */
    protected GrowingPlantBlock(Properties properties, Direction growthDirection, VoxelShape shape, boolean scheduleFluidTicks) {
        super(properties);
        f_53859_ = growthDirection;
    }

    protected abstract GrowingPlantHeadBlock m_7272_();

    protected abstract Block m_7777_();

    protected boolean m_142209_(BlockState state) {
        return true;
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        BlockPos behind = pos.m_121945_(f_53859_.m_122424_());
        BlockState support = level.m_8055_(behind);
        return m_142209_(support) && (support.m_60713_(m_7272_()) || support.m_60713_(m_7777_()) || support.m_60783_(level, behind, f_53859_));
    }
}
