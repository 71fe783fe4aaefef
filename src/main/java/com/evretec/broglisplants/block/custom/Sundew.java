/*
 * Defines a tall plant block with a block entity that faces a horizontal direction and can only
 * grow on suitable soil. m_7898_ checks the block under the plant and m_7417_ repeats that check
 * on each neighbour update, swapping in the default state of Blocks.f_50016_ when it fails. FACING
 * is registered in m_7926_, set from the placement context and remapped by rotation and mirroring.
 * m_142194_ makes a SundewEntity, which draws the block, but no ticker is given here. The outline
 * box is shifted by each state's per-position offset.
 */
package com.evretec.broglisplants.block.custom;

import com.evretec.broglisplants.block.entity.custom.SundewEntity;
import com.evretec.broglisplants.item.BroglisPlantsItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.common.IPlantable;

import org.jetbrains.annotations.Nullable;

public class Sundew extends BaseEntityBlock implements IPlantable {
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
    /**
     * 8 wide in x and z, centred on 8, and 16 high, so it fills the full height of the cell.
     */
    protected static final VoxelShape SHAPE = Block.m_49796_(4, 0, 4, 12, 16, 12);

    public Sundew(BlockBehaviour.Properties pProperties) {
        super(pProperties);
        // NORTH becomes the starting FACING for every state derived from m_49966_().
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        // Each placed sundew gets its own entity, which ENTITYBLOCK_ANIMATED relies on for
        // drawing.
        return new SundewEntity(pPos, pState);
    }

    @Override
    @SuppressWarnings("deprecation")
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.ENTITYBLOCK_ANIMATED;
    }

    @Override
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
		// The offset comes from the state for this position, so two sundews can have boxes placed
		// differently; a zero offset leaves SHAPE unchanged.
		Vec3 vec3 = pState.m_60824_(pLevel, pPos);
        return SHAPE.m_83216_(vec3.f_82479_, vec3.f_82480_, vec3.f_82481_);
    }

    protected boolean mayPlaceOn(BlockState state, BlockGetter level, BlockPos pos) {
        // A soil passes if it is in tag BlockTags.f_144274_ or is Blocks.f_50093_; this is only
        // reached for states of other blocks.
        return state.m_204336_(BlockTags.f_144274_) || state.m_60713_(Blocks.f_50093_);
    }

    @Override
    public BlockState m_7417_(BlockState pState, Direction pFacing, BlockState pFacingState, LevelAccessor pLevel, BlockPos pCurrentPos, BlockPos pFacingPos) {
        // A failed soil check on any neighbour update replaces the sundew with the default state
        // of Blocks.f_50016_.
        return !pState.m_60710_(pLevel, pCurrentPos) ? Blocks.f_50016_.m_49966_()
                : super.m_7417_(pState, pFacing, pFacingState, pLevel, pCurrentPos, pFacingPos);
    }

    @Override
    public boolean m_7898_(BlockState pState, LevelReader pLevel, BlockPos pPos) {
        // This position is the soil that both branches test, with Direction.UP for
        // canSustainPlant.
        BlockPos blockpos = pPos.m_7495_();
        if (pState.m_60734_() == this) {
            BlockState soil = pLevel.m_8055_(blockpos);
            return soil.canSustainPlant(pLevel, blockpos, Direction.UP, this);
        }
        return mayPlaceOn(pLevel.m_8055_(blockpos), pLevel, blockpos);
    }

    @Override
    public boolean m_7420_(BlockState pState, BlockGetter pReader, BlockPos pPos) {
        return pState.m_60819_().m_76178_();
    }

    public boolean m_7357_(BlockState state, BlockGetter worldIn, BlockPos pos, PathComputationType type) {
        // Parsed as (type is AIR and f_60443_ is false) or the superclass answer.
        return type == PathComputationType.AIR && !f_60443_ || super.m_7357_(state, worldIn, pos, type);
    }

    @Override
    public BlockState getPlant(BlockGetter world, BlockPos pos) {
        BlockState state = world.m_8055_(pos);
        // Falls back to the default state when pos holds a different block.
        if (state.m_60734_() != this) return this.m_49966_();
        return state;
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext pContext) {
        // FACING is taken from pContext.m_8125_() passed through m_122424_().
        return this.m_49966_().m_61124_(FACING, pContext.m_8125_().m_122424_());
    }

    @Override
    public BlockState m_6843_(BlockState state, Rotation pRotation) {
        return state.m_61124_(FACING, pRotation.m_55954_(state.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState state, Mirror pMirror) {
        // pMirror turns the current FACING into a rotation, which is then applied to the state.
        return state.m_60717_(pMirror.m_54846_(state.m_61143_(FACING)));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        // Without registering FACING, the default state set in the constructor could not include
        // it.
        pBuilder.m_61104_(FACING);
    }

    @Override
    public Item m_5456_() {
        // The item is looked up on each call, not held in a field.
        return BroglisPlantsItems.SUNDEW_ITEM.get();
    }


}
