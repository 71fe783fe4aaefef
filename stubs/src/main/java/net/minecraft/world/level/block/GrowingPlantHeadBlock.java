// Stand-in for the host (Minecraft 1.20.1): the growing tip of a plant, with its bonemeal growth.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class GrowingPlantHeadBlock extends GrowingPlantBlock implements BonemealableBlock {
    public static final IntegerProperty f_53924_ = BlockStateProperties.f_61410_;

    /**
     * growPerTickProbability is ignored; Minecraft keeps it as the random-tick growth chance.
     */
    protected GrowingPlantHeadBlock(Properties properties, Direction growthDirection, VoxelShape shape, boolean scheduleFluidTicks, double growPerTickProbability) {
        super(properties, growthDirection, shape, scheduleFluidTicks);
        m_49959_(f_49792_.m_61090_().m_61124_(f_53924_, 0));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_53924_);
    }

    @Override
    protected GrowingPlantHeadBlock m_7272_() {
        return this;
    }

    protected abstract int m_213627_(RandomSource random);

    protected abstract boolean m_5971_(BlockState state);

    @Override
    public boolean m_7370_(LevelReader level, BlockPos pos, BlockState state, boolean isClient) {
        return m_5971_(level.m_8055_(pos.m_121945_(f_53859_)));
    }

    @Override
    public boolean m_214167_(Level level, RandomSource random, BlockPos pos, BlockState state) {
        return true;
    }

    // Each grown block becomes the new head; the position it grew from becomes the body.
    @Override
    public void m_214148_(ServerLevel level, RandomSource random, BlockPos pos, BlockState state) {
        BlockPos target = pos.m_121945_(f_53859_);
        int age = Math.min(state.m_61143_(f_53924_) + 1, 25);
        for (int grown = m_213627_(random); grown > 0 && m_5971_(level.m_8055_(target)); grown--) {
            // Minecraft writes with setBlockAndUpdate and lets the old tip's updateShape turn
            // itself into the body; this stub uses flag 2 and sets the body's default state
            // directly.
            level.m_7731_(target, state.m_61124_(f_53924_, age), 2);
            level.m_7731_(target.m_121945_(f_53859_.m_122424_()), m_7777_().m_49966_(), 2);
            target = target.m_121945_(f_53859_);
            age = Math.min(age + 1, 25);
        }
    }
}
