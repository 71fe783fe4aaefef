/*
 * Hanging pod block that ripens from AGE 0 to MAX_AGE. It grows on random ticks with a default
 * one-in-five chance that Forge hooks may override, or by bonemeal. Its outline widens with AGE,
 * from a thin stem to a full pod, always hanging from the top of its space. Survival is checked
 * against the block above, and a server-side ticker forwards each tick to SeedBombEntity.tick.
 */
package com.evretec.broglisplants.block.custom;

import com.evretec.broglisplants.block.entity.custom.SeedBombEntity;
import com.evretec.broglisplants.item.BroglisPlantsItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class SeedBomb extends BaseEntityBlock implements BonemealableBlock {
    /**
     * The age of a ripe pod, the last one AGE reaches.
     */
    public static final int MAX_AGE = 3;
    public static final IntegerProperty AGE = BlockStateProperties.f_61407_;
    /**
     * All three boxes reach y 16, so the pod hangs from the top face. The widths are 4, 6 and then
     * 10 pixels.
     */
    protected static final VoxelShape STEM_SHAPE = m_49796_(6, 12, 6, 10, 16, 10);
    protected static final VoxelShape SMALL_SHAPE = m_49796_(5, 8, 5, 11, 16, 11);
    protected static final VoxelShape SHAPE = m_49796_(3, 7, 3, 13, 16, 13);

    public SeedBomb(Properties pProperties) {
        super(pProperties);
        // New pods start at AGE 0, which uses STEM_SHAPE.
        m_49959_(f_49792_.m_61090_().m_61124_(AGE, 0));
    }

    @Nullable @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level pLevel, BlockState pState, BlockEntityType<T> pBlockEntityType) {
        // Client levels get no ticker. The cast relies on m_142194_ always creating a
        // SeedBombEntity.
        return pLevel.m_5776_() ? null : (pLevel1, pPos, pState1, pBlockEntity) -> {
            ((SeedBombEntity) pBlockEntity).tick(pLevel1, pPos);
        };
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        return new SeedBombEntity(pPos, pState);
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    @Override
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        if(pState.m_61143_(AGE) == 0) {
            return STEM_SHAPE;
        }else if(pState.m_61143_(AGE) == 1) {
            return SMALL_SHAPE;
        }
        // Ages 2 and 3 use the full SHAPE.
        return SHAPE;
    }

    @Override
    public boolean m_6724_(BlockState pState) {
        // Random ticks stop once the pod reaches MAX_AGE, so a ripe pod costs no more ticks.
        return pState.m_61143_(AGE) < MAX_AGE;
    }

    @Override
    public void m_213898_(BlockState pState, ServerLevel pLevel, BlockPos pPos, RandomSource pRandom) {
        int i = pState.m_61143_(AGE);
        // The default chance is m_188503_(5) == 0, one in five. onCropsGrowPre may force or deny
        // the step, and each tick raises AGE by at most one.
        if (i < MAX_AGE && net.minecraftforge.common.ForgeHooks.onCropsGrowPre(pLevel, pPos, pState, pRandom.m_188503_(5) == 0)) {
            BlockState blockstate = pState.m_61124_(AGE, i + 1);
            pLevel.m_7731_(pPos, blockstate, 2);
            // The growth game event carries the new state, while onCropsGrowPost receives the
            // state from before the step.
            pLevel.m_220407_(GameEvent.f_157792_, pPos, GameEvent.Context.m_223722_(blockstate));
            net.minecraftforge.common.ForgeHooks.onCropsGrowPost(pLevel, pPos, pState);
        }
    }

    protected boolean mayPlaceOn(BlockState pState, BlockGetter pLevel, BlockPos pPos) {
        // Used only for the pre-check before the pod is set; supports must be in
        // BlockTags.f_13035_.
        return pState.m_204336_(BlockTags.f_13035_);
    }

    @Override
    public BlockState m_7417_(BlockState pState, Direction pFacing, BlockState pFacingState, LevelAccessor pLevel, BlockPos pCurrentPos, BlockPos pFacingPos) {
        // If the support is gone, the pod becomes the default state of Blocks.f_50016_.
        return !pState.m_60710_(pLevel, pCurrentPos) ? Blocks.f_50016_.m_49966_() : super.m_7417_(pState, pFacing, pFacingState, pLevel, pCurrentPos, pFacingPos);
    }

    public boolean m_7898_(BlockState pState, LevelReader pLevel, BlockPos pPos) {
        // The support is the block from m_7494_, the block above, which matches the shapes that
        // hang from the top face.
        BlockPos blockpos = pPos.m_7494_();
        if (pState.m_60734_() == this) //Forge: This function is called during world gen and placement, before this block is set, so if we are not 'here' then assume it's the pre-check.
            return pLevel.m_8055_(blockpos).m_204336_(BlockTags.f_13035_);
        return this.mayPlaceOn(pLevel.m_8055_(blockpos), pLevel, blockpos);
    }

    @Override
    public boolean m_7420_(BlockState pState, BlockGetter pReader, BlockPos pPos) {
        // Lets light pass only when the state holds no fluid.
        return pState.m_60819_().m_76178_();
    }

    @Override
    public boolean m_7357_(BlockState pState, BlockGetter pLevel, BlockPos pPos, PathComputationType pType) {
        // When f_60443_ is false, air pathfinding always treats the block as passable.
        if (pType == PathComputationType.AIR && !this.f_60443_) {
            return true;
        }
        return super.m_7357_(pState, pLevel, pPos, pType);
    }

    @Override
    public boolean m_7370_(LevelReader pLevel, BlockPos pPos, BlockState pState, boolean pIsClient) {
        // Bonemeal is accepted at every age below MAX_AGE, and m_214167_ lets every such use
        // succeed.
        return pState.m_61143_(AGE) != MAX_AGE;
    }

    @Override
    public boolean m_214167_(Level pLevel, RandomSource pRandom, BlockPos pPos, BlockState pState) {
        return true;
    }

    protected int getBonemealAgeIncrease(Level pLevel) {
        // Mth.m_216271_ draws from 0 to 2 inclusive using the level's random, so a use may add
        // nothing.
        return Mth.m_216271_(pLevel.f_46441_, 0, 2);
    }

    @Override
    public void m_214148_(ServerLevel pLevel, RandomSource pRandom, BlockPos pPos, BlockState pState) {
        // Example: AGE 2 plus a roll of 2 gives 4, which is clamped to 3. AGE 1 plus a roll of 0
        // stays at 1, yet the state is still written.
        int i = pState.m_61143_(AGE) + this.getBonemealAgeIncrease(pLevel);
        if (i > MAX_AGE) {
            i = MAX_AGE;
        }

        pLevel.m_7731_(pPos, pState.m_61124_(AGE, i), 2);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        // AGE is the only property, so the four ages give four states.
        pBuilder.m_61104_(AGE);
    }

    @Override
    public Item m_5456_() {
        return BroglisPlantsItems.SEED_BOMB_ITEM.get();
    }
}
