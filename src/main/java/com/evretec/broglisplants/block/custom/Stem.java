/*
 * Body segment of a plant that grows upward and uses GIANT_LILY as its head block. Every stem
 * reports a fluid from Fluids.f_76193_ and refuses any other fluid through its
 * LiquidBlockContainer methods. Its outline is a narrow 6 by 6 pixel column, and its item is
 * GIANT_LILY_ITEM.
 */
package com.evretec.broglisplants.block.custom;

import com.evretec.broglisplants.block.BroglisPlantsBlocks;
import com.evretec.broglisplants.item.BroglisPlantsItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.GrowingPlantBodyBlock;
import net.minecraft.world.level.block.GrowingPlantHeadBlock;
import net.minecraft.world.level.block.LiquidBlockContainer;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class Stem extends GrowingPlantBodyBlock implements LiquidBlockContainer {
    protected static final VoxelShape SHAPE = Block.m_49796_(5.0D, 0.0D, 5.0D, 11.0D, 16.0D, 11.0D);

    public Stem(BlockBehaviour.Properties pProperties) {
        // The full-block shape passed to the parent is not the outline shown, because m_5940_
        // returns SHAPE instead.
        super(pProperties, Direction.UP, Shapes.m_83144_(), true);
    }

    @Override
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        return SHAPE;
    }

    @Override
    protected GrowingPlantHeadBlock m_7272_() {
        // The cast needs GIANT_LILY to be a GrowingPlantHeadBlock; otherwise it throws
        // ClassCastException.
        return (GrowingPlantHeadBlock) BroglisPlantsBlocks.GIANT_LILY.get();
    }

    @Override
    public FluidState m_5888_(BlockState pState) {
        // The same fluid is returned whatever the state.
        return Fluids.f_76193_.m_76068_(false);
    }

    @Override
    protected boolean m_142209_(BlockState pState) {
        // The stem may attach to any block except Blocks.f_50450_.
        return !pState.m_60713_(Blocks.f_50450_);
    }

    @Override
    public boolean m_6044_(BlockGetter pLevel, BlockPos pPos, BlockState pState, Fluid pFluid) {
        // Both LiquidBlockContainer methods refuse, so no fluid can be placed into the stem.
        return false;
    }

    @Override
    public boolean m_7361_(LevelAccessor pLevel, BlockPos pPos, BlockState pState, FluidState pFluidState) {
        return false;
    }

    @Override
    public Item m_5456_() {
        return BroglisPlantsItems.GIANT_LILY_ITEM.get();
    }
}
