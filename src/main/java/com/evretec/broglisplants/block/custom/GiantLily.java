/*
 * Defines a water plant that grows upward as a small lily on a stem and can turn into a large lily
 * that covers the full block and a ring of eight neighbours. IS_LARGE selects both the shapes and
 * the growth rule: m_6724_ lets only small lilies take random ticks, and those pass control to
 * m_213897_. When all eight surrounding cells are water or replaceable and the cell above is air,
 * the block becomes the large variant, and m_6807_ then sets edge blocks at the four side cells
 * and corner blocks at the four diagonals. Placement needs a full source of the tagged fluid, and
 * the block always reports the same fluid state.
 */
package com.evretec.broglisplants.block.custom;

import com.evretec.broglisplants.block.BroglisPlantsBlocks;
import com.evretec.broglisplants.item.BroglisPlantsItems;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.GrowingPlantHeadBlock;
import net.minecraft.world.level.block.LiquidBlockContainer;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class GiantLily extends GrowingPlantHeadBlock implements LiquidBlockContainer {
    /**
     * The default state sets it false; only m_213897_ sets it true.
     */
    public static final BooleanProperty IS_LARGE = BlockStateProperties.f_61428_;

    /**
     * A 12 by 2 by 12 cap at height 14 to 16; TOP below is the full 16 by 16 version.
     */
    protected static final VoxelShape SMALL_TOP = Block.m_49796_(2.0D, 14.0D, 2.0D, 14.0D, 16.0D, 14.0D);

    protected static final VoxelShape TOP = Block.m_49796_(0.0D, 14.0D, 0.0D, 16.0D, 16.0D, 16.0D);

    /**
     * A 6 by 14 by 6 core that both combined shapes share, so small and large lilies differ only
     * in the width of the cap.
     */
    protected static final VoxelShape STEM = Block.m_49796_(5.0D, 0.0D, 5.0D, 11.0D, 14.0D, 11.0D);

    protected static final VoxelShape SMALL_SHAPE = Shapes.m_83110_(SMALL_TOP, STEM);

    protected static final VoxelShape SHAPE = Shapes.m_83110_(TOP, STEM);

    /**
     * One unit thick, from 14 to 15, so the support shape sits just under the cap in SMALL_TOP;
     * TOP_SUPPORT does the same for the large cap.
     */
    protected static final VoxelShape SMALL_TOP_SUPPORT = Block.m_49796_(2.0D, 14.0D, 2.0D, 14.0D, 15.0D, 14.0D);

    protected static final VoxelShape TOP_SUPPORT = Block.m_49796_(0.0D, 14.0D, 0.0D, 16.0D, 15.0D, 16.0D);

    public GiantLily(BlockBehaviour.Properties properties) {
        // The combined large SHAPE is what the super class receives, while the shape methods below
        // pick one by IS_LARGE.
        super(properties, Direction.UP, SHAPE, true, 0.14D);
        // New lilies start small and with f_53924_ at 0.
        m_49959_(
                super.f_49792_.m_61090_()
                        .m_61124_(IS_LARGE, false)
                        .m_61124_(f_53924_, 0));
    }

    public boolean m_6724_(BlockState state) {
        // Only small lilies take random ticks; a large one never runs the growth check again.
        return !state.m_61143_(IS_LARGE);
    }

    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Any random tick just calls level.m_186460_ with this block and a delay of 0, so the
        // growth check takes place in m_213897_ and not here.
        level.m_186460_(pos, this, 0);
    }

    // Turns into the large lily once the block above is air and all eight
    // horizontal neighbours are water or replaceable.
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Each of the eight cells is looked up twice, once for Blocks.f_49990_ and once for
        // m_247087_. For example, from (10, 62, 10) the diagonals checked are (11, 62, 11), (9,
        // 62, 9), (9, 62, 11) and (11, 62, 9); a single failing cell keeps the lily small.
        if (level.m_8055_(pos.m_7494_()).m_60713_(Blocks.f_50016_) &&
                (level.m_8055_(pos.m_122013_(-1)).m_60713_(Blocks.f_49990_) ||
                        level.m_8055_(pos.m_122013_(-1)).m_247087_()) &&

                (level.m_8055_(pos.m_122013_(1)).m_60713_(Blocks.f_49990_) ||
                        level.m_8055_(pos.m_122013_(1)).m_247087_()) &&

                (level.m_8055_(pos.m_122030_(-1)).m_60713_(Blocks.f_49990_) ||
                        level.m_8055_(pos.m_122030_(-1)).m_247087_()) &&

                (level.m_8055_(pos.m_122030_(1)).m_60713_(Blocks.f_49990_) ||
                        level.m_8055_(pos.m_122030_(1)).m_247087_()) &&

                (level.m_8055_(pos.m_7918_(1, 0, 1)).m_60713_(Blocks.f_49990_) ||
                        level.m_8055_(pos.m_7918_(1, 0, 1)).m_247087_()) &&

                (level.m_8055_(pos.m_7918_(-1, 0, -1)).m_60713_(Blocks.f_49990_) ||
                        level.m_8055_(pos.m_7918_(-1, 0, -1)).m_247087_()) &&

                (level.m_8055_(pos.m_7918_(-1, 0, 1)).m_60713_(Blocks.f_49990_) ||
                        level.m_8055_(pos.m_7918_(-1, 0, 1)).m_247087_()) &&

                (level.m_8055_(pos.m_7918_(1, 0, -1)).m_60713_(Blocks.f_49990_) ||
                        level.m_8055_(pos.m_7918_(1, 0, -1)).m_247087_())) {
            // Uses the registered default state, so f_53924_ goes back to 0 whatever the old state
            // held. Placing a large state runs m_6807_, which sets the eight surrounding pieces.
            level.m_7731_(pos, BroglisPlantsBlocks.GIANT_LILY.get()
                    .m_49966_().m_61124_(IS_LARGE, true), 2);
        }

        // This check runs after any change and tests the state passed in, not the one just placed.
        if (!state.m_60710_(level, pos)) {
            level.m_46961_(pos, false);
        }
    }

    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        // Looks at the neighbour opposite f_53859_. Blocks.f_50450_ there rejects the lily at
        // once; otherwise m_7272_, the STEM block or a face passing m_60783_ toward f_53859_ will
        // hold it.
        BlockPos blockpos = pos.m_121945_(this.f_53859_.m_122424_());
        BlockState blockstate = level.m_8055_(blockpos);
        if (!m_142209_(blockstate))
            return false;
        return (blockstate.m_60713_(m_7272_()) || blockstate
                .m_60713_(m_7777_()) || blockstate
                .m_60783_(level, blockpos, this.f_53859_));
    }

    public VoxelShape m_5939_(BlockState state, BlockGetter source, BlockPos pos, CollisionContext context) {
        // The large lily supports entities across the whole block; a small one only over its 12 by
        // 12 cap.
        if (state.m_61143_(IS_LARGE))
            return TOP_SUPPORT;
        return SMALL_TOP_SUPPORT;
    }

    public VoxelShape m_5940_(BlockState state, BlockGetter source, BlockPos pos, CollisionContext context) {
        if (state.m_61143_(IS_LARGE))
            return SHAPE;
        return SMALL_SHAPE;
    }

    // A large lily surrounds itself with edge and corner pieces.
    @Override
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
        // Super runs first, and the call to level.m_186460_ comes on every placement, whatever the
        // size.
        super.m_6807_(state, level, pos, oldState, isMoving);
        level.m_186460_(pos, this, 0);
        // The eight cells are set with flag 2 and nothing in them is checked first, so whatever is
        // there gets replaced. Edges use GiantLilyCorner.FACING as well, so the edge block's state
        // needs that property.
        if (state.m_61143_(IS_LARGE)) {
            level.m_7731_(pos.m_122013_(-1), BroglisPlantsBlocks.GIANT_LILY_EDGE
                            .get().m_49966_().m_61124_(GiantLilyCorner.FACING, Direction.SOUTH),
                    2);
            level.m_7731_(pos.m_122013_(1), BroglisPlantsBlocks.GIANT_LILY_EDGE
                            .get().m_49966_().m_61124_(GiantLilyCorner.FACING, Direction.NORTH),
                    2);
            level.m_7731_(pos.m_122030_(-1), BroglisPlantsBlocks.GIANT_LILY_EDGE
                            .get().m_49966_().m_61124_(GiantLilyCorner.FACING, Direction.WEST),
                    2);
            level.m_7731_(pos.m_122030_(1), BroglisPlantsBlocks.GIANT_LILY_EDGE
                            .get().m_49966_().m_61124_(GiantLilyCorner.FACING, Direction.EAST),
                    2);
            // Corners go clockwise from (1,0,1) SOUTH through (-1,0,-1) NORTH, (-1,0,1) WEST and
            // (1,0,-1) EAST.
            level.m_7731_(pos.m_7918_(1, 0, 1), BroglisPlantsBlocks.GIANT_LILY_CORNER
                            .get().m_49966_().m_61124_(GiantLilyCorner.FACING, Direction.SOUTH),
                    2);
            level.m_7731_(pos.m_7918_(-1, 0, -1), BroglisPlantsBlocks.GIANT_LILY_CORNER
                            .get().m_49966_().m_61124_(GiantLilyCorner.FACING, Direction.NORTH),
                    2);
            level.m_7731_(pos.m_7918_(-1, 0, 1), BroglisPlantsBlocks.GIANT_LILY_CORNER
                            .get().m_49966_().m_61124_(GiantLilyCorner.FACING, Direction.WEST),
                    2);
            level.m_7731_(pos.m_7918_(1, 0, -1), BroglisPlantsBlocks.GIANT_LILY_CORNER
                            .get().m_49966_().m_61124_(GiantLilyCorner.FACING, Direction.EAST),
                    2);
        }
    }

    protected boolean m_5971_(BlockState state) {
        // Only states of Blocks.f_49990_ match; other fluids and blocks do not.
        return state.m_60713_(Blocks.f_49990_);
    }

    protected Block m_7777_() {
        // Returns the STEM block, which m_7898_ also accepts as support below.
        return BroglisPlantsBlocks.STEM.get();
    }

    public boolean m_142209_(BlockState state) {
        // Blocks.f_50450_ is the only block rejected; every other state passes.
        return !state.m_60713_(Blocks.f_50450_);
    }

    public boolean m_6044_(BlockGetter getter, BlockPos pos, BlockState state, Fluid fluid) {
        // Both fluid container methods answer false for every fluid and state.
        return false;
    }

    public boolean m_7361_(LevelAccessor level, BlockPos pos, BlockState state, FluidState fluidState) {
        return false;
    }

    protected int m_213627_(RandomSource random) {
        // Gives a constant 1 and ignores the random source.
        return 1;
    }

    @Override
    @Nullable
    public BlockState m_5573_(BlockPlaceContext context) {
        // Needs the clicked cell's fluid to be in FluidTags.f_13131_ with amount 8; otherwise this
        // returns null and nothing is placed.
        FluidState fluidstate = context.m_43725_().m_6425_(context.m_8083_());
        return fluidstate.m_205070_(FluidTags.f_13131_) && fluidstate.m_76186_() == 8 ? super.m_5573_(context) : null;
    }

    public FluidState m_5888_(BlockState state) {
        // Every state, small or large, reports the same fluid state, built with false.
        return Fluids.f_76193_.m_76068_(false);
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Both IS_LARGE and f_53924_ must be listed so the constructor's default state can set
        // them.
        builder.m_61104_(IS_LARGE, f_53924_);
    }

    @Override
    public Item m_5456_() {
        // Calls the registered item supplier's get, so the item must be registered before this is
        // used.
        return BroglisPlantsItems.GIANT_LILY_ITEM.get();
    }
}
