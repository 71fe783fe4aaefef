/*
 * Log block that surrounds itself with thorns when placed and turns into a totem when worked with
 * an axe. On placement, a THORN goes on each free horizontal neighbour, each with its own fixed
 * FACING. An axe used on a SANDBOX_LOG or SANDBOX_WOOD state yields a TOTEM with a random STYLE
 * and the log's axis.
 */
package com.evretec.broglisplants.block.custom;

import com.evretec.broglisplants.block.BroglisPlantsBlocks;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.ToolAction;

public class SandboxLog extends FlammableRotatedPillarBlock {
    public SandboxLog(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public void m_6807_(BlockState pState, Level pLevel, BlockPos pPos, BlockState pOldState, boolean pMovedByPiston) {
        super.m_6807_(pState, pLevel, pPos, pOldState, pMovedByPiston);

        // A neighbour counts as free when it is Blocks.f_50016_ or m_247087_ reports it
        // replaceable. Occupied sides are left as they are, and each of the four offsets from
        // m_122013_ and m_122030_ gets its own FACING.
        if(pLevel.m_8055_(pPos.m_122013_(-1)).m_60713_(Blocks.f_50016_) || pLevel.m_8055_(pPos.m_122013_(-1)).m_247087_())
            pLevel.m_7731_(pPos.m_122013_(-1), BroglisPlantsBlocks.THORN.get().m_49966_().m_61124_(Thorn.FACING, Direction.SOUTH), 2);

        if(pLevel.m_8055_(pPos.m_122013_(1)).m_60713_(Blocks.f_50016_) || pLevel.m_8055_(pPos.m_122013_(1)).m_247087_())
            pLevel.m_7731_(pPos.m_122013_(1), BroglisPlantsBlocks.THORN.get().m_49966_().m_61124_(Thorn.FACING, Direction.NORTH), 2);

        if(pLevel.m_8055_(pPos.m_122030_(-1)).m_60713_(Blocks.f_50016_) || pLevel.m_8055_(pPos.m_122030_(-1)).m_247087_())
            pLevel.m_7731_(pPos.m_122030_(-1), BroglisPlantsBlocks.THORN.get().m_49966_().m_61124_(Thorn.FACING, Direction.WEST), 2);

        if(pLevel.m_8055_(pPos.m_122030_(1)).m_60713_(Blocks.f_50016_) || pLevel.m_8055_(pPos.m_122030_(1)).m_247087_())
            pLevel.m_7731_(pPos.m_122030_(1), BroglisPlantsBlocks.THORN.get().m_49966_().m_61124_(Thorn.FACING, Direction.EAST), 2);
    }

    @Nullable @Override
    public BlockState getToolModifiedState(BlockState state, UseOnContext context, ToolAction toolAction, boolean simulate) {
        // Only the held item's type is checked, not the ToolAction. Other items and states fall
        // through to the parent.
        if(context.m_43722_().m_41720_() instanceof AxeItem && (state.m_60713_(BroglisPlantsBlocks.SANDBOX_LOG.get()) || state.m_60713_(BroglisPlantsBlocks.SANDBOX_WOOD.get()))) {
            // STYLE comes from m_216339_(1, 4) on a new RandomSource, and the pillar axis f_55923_
            // is copied so the totem keeps the log's orientation.
            return BroglisPlantsBlocks.TOTEM.get().m_49966_().m_61124_(Totem.STYLE, RandomSource.m_216327_().m_216339_(1, 4)).m_61124_(f_55923_, state.m_61143_(f_55923_));
        }
        return super.getToolModifiedState(state, context, toolAction, simulate);
    }
}
