/*
 * Defines a directional thorn that clings to SANDBOX_LOG or SANDBOX_WOOD behind it and hurts
 * players and monsters that step into it. The supporting block is found one step against FACING,
 * and m_7417_ turns the thorn into the default state of Blocks.f_50016_ whenever that block stops
 * qualifying. m_7892_ poisons and damages a Player or Monster, then knocks it back along a flat
 * vector worked out from its position and the block position. Rotation, mirroring and placement
 * all go through FACING, which m_7926_ registers.
 */
package com.evretec.broglisplants.block.custom;

import com.evretec.broglisplants.block.BroglisPlantsBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class Thorn extends HorizontalDirectionalBlock {
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
    /**
     * Min and max are 8 on every axis, so this box has no size at all.
     */
    protected static final VoxelShape SHAPE = Block.m_49796_(8, 8, 8, 8, 8, 8);

    public Thorn(BlockBehaviour.Properties pProperties) {
        // No default FACING is set here, so the default state keeps whatever the superclass gives
        // it.
        super(pProperties);
    }

    protected boolean mayPlaceOn(BlockState state, BlockGetter level, BlockPos pos) {
        // Only reached for states of other blocks, and it accepts the same two blocks as the
        // branch for this block.
        return state.m_60713_(BroglisPlantsBlocks.SANDBOX_LOG.get()) || state.m_60713_(BroglisPlantsBlocks.SANDBOX_WOOD.get());
    }

    @Override
    public BlockState m_7417_(BlockState pState, Direction pFacing, BlockState pFacingState, LevelAccessor pLevel, BlockPos pCurrentPos, BlockPos pFacingPos) {
        // Checked on every neighbour update, so removing the log or wood support removes the
        // thorn.
        return !pState.m_60710_(pLevel, pCurrentPos) ? Blocks.f_50016_.m_49966_()
                : super.m_7417_(pState, pFacing, pFacingState, pLevel, pCurrentPos, pFacingPos);
    }

    @Override
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        // The same zero-size box is returned for every facing.
        return SHAPE;
    }

    @Override
    public boolean m_7898_(BlockState pState, LevelReader pLevel, BlockPos pPos) {
        // One step against FACING: a thorn facing east is held up by the block to its west.
        BlockPos blockpos = pPos.m_5484_(pState.m_61143_(FACING), -1);
        if (pState.m_60734_() == this) {
            return pLevel.m_8055_(blockpos).m_60713_(BroglisPlantsBlocks.SANDBOX_LOG.get()) || pLevel.m_8055_(blockpos).m_60713_(BroglisPlantsBlocks.SANDBOX_WOOD.get());
        }
        return mayPlaceOn(pLevel.m_8055_(blockpos), pLevel, blockpos);
    }

    @Override
    public boolean m_7420_(BlockState pState, BlockGetter pReader, BlockPos pPos) {
        return pState.m_60819_().m_76178_();
    }

    @Override
    public boolean m_7357_(BlockState state, BlockGetter worldIn, BlockPos pos, PathComputationType type) {
        // Parsed as (type is AIR and f_60443_ is false) or the superclass result.
        return type == PathComputationType.AIR && !f_60443_ || super.m_7357_(state, worldIn, pos, type);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext pContext) {
        // FACING is set from pContext.m_8125_() passed through m_122424_(), which fixes which side
        // the support check looks at.
        return this.m_49966_().m_61124_(FACING, pContext.m_8125_().m_122424_());
    }

    @Override
    public BlockState m_6843_(BlockState state, Rotation pRotation) {
        return state.m_61124_(FACING, pRotation.m_55954_(state.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState state, Mirror pMirror) {
        return state.m_60717_(pMirror.m_54846_(state.m_61143_(FACING)));
    }

    @Override
    public void m_7892_(BlockState pState, Level pLevel, BlockPos pPos, Entity pEntity) {
        // Player and Monster are both LivingEntity types, which makes the casts below hold; every
        // other entity is only passed to the superclass.
        if (pEntity instanceof Player || pEntity instanceof Monster) {

            // poison and hurt the entity
            ((LivingEntity) pEntity).m_7292_(new MobEffectInstance(MobEffects.f_19614_, 101, 0,true, true)); // poison
            // The damage source comes from the entity's own m_269291_() sources, not from the
            // block.
            pEntity.m_6469_(pEntity.m_269291_().m_269325_(), 0.5f); // hurt

            // push the entity away from the thorn
            float strength = Mth.m_14036_(((LivingEntity) pEntity).m_6113_() * 1.65F, 0.2F, 2.0F);
            // The vector runs from the entity to the integer corner pPos, not to the block centre.
            Vec3 vec3 = pEntity.m_20182_();
            // Only horizontal: the y part is 0 before normalising.
            Vec3 toThorn = new Vec3(pPos.m_123341_() - vec3.m_7096_(), 0.0D, pPos.m_123343_() - vec3.m_7094_()).m_82541_();
            ((LivingEntity) pEntity).m_147240_(strength, toThorn.m_7096_(), toThorn.m_7094_());
        }
        // Runs for every entity, hurt or not, so the superclass behaviour is kept.
        super.m_7892_(pState, pLevel, pPos, pEntity);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        // Needed for m_61143_(FACING) in m_7898_ and for setting it in m_5573_.
        pBuilder.m_61104_(FACING);
    }
}
