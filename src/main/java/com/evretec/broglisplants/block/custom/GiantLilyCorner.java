/*
 * Corner piece of a multi-block giant lily. It is a thin pad near the top of the block space, and
 * its outline and support slab depend on FACING. It can only stand while a GIANT_LILY block sits
 * at the diagonal neighbour that FACING selects, and removing it calls m_46961_ on that neighbour.
 * The same FACING-to-offset table appears in m_7898_ and m_6810_, so the survival check and the
 * removal look at the same cell. Placement is accepted only into a specific fluid state, every
 * fluid is refused through the LiquidBlockContainer hooks, and the block maps to the shared giant
 * lily item.
 */
package com.evretec.broglisplants.block.custom;

import com.evretec.broglisplants.block.BroglisPlantsBlocks;
import com.evretec.broglisplants.item.BroglisPlantsItems;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.LiquidBlockContainer;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class GiantLilyCorner extends HorizontalDirectionalBlock implements LiquidBlockContainer{
    /**
     * Reuses the superclass's horizontal facing property, assigned in the static block. Its value
     * picks both the diagonal cell that must hold the main lily and the shape pair to return.
     */
    public static final DirectionProperty FACING;
    /**
     * Outline shapes in the 0–16 block grid are 2 units tall (y 14 to 16). Each is a 14x14 square
     * pushed against the two block faces nearest the main lily.
     */
    protected static final VoxelShape NORTH_SHAPE;
    protected static final VoxelShape EAST_SHAPE;
    protected static final VoxelShape SOUTH_SHAPE;
    protected static final VoxelShape WEST_SHAPE;
    /**
     * Support shapes keep the outline footprints but are only 1 unit tall (y 14 to 15).
     */
    protected static final VoxelShape NORTH_SUPPORT_SHAPE;
    protected static final VoxelShape EAST_SUPPORT_SHAPE;
    protected static final VoxelShape SOUTH_SUPPORT_SHAPE;
    protected static final VoxelShape WEST_SUPPORT_SHAPE;


    public GiantLilyCorner(BlockBehaviour.Properties pProperties) {
        super(pProperties);
    }

    /**
     * Returns the 1-unit support slab for FACING. Any facing not matched by a case, EAST included,
     * falls through to the east slab.
     */
    public VoxelShape m_5939_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        Direction direction = pState.m_61143_(FACING);
        switch (direction) {
            case NORTH: return NORTH_SUPPORT_SHAPE;
            case SOUTH: return SOUTH_SUPPORT_SHAPE;
            case WEST: return WEST_SUPPORT_SHAPE;
            default: return EAST_SUPPORT_SHAPE;
        }
    }

    /**
     * Returns the 2-unit outline for FACING, with the same east fallback as m_5939_.
     */
    public VoxelShape m_5940_(BlockState blockState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        Direction direction = blockState.m_61143_(FACING);
        switch (direction) {

            case NORTH: return NORTH_SHAPE;
            case SOUTH: return SOUTH_SHAPE;
            case WEST: return WEST_SHAPE;
            default: return EAST_SHAPE;
        }
    }

    /**
     * Only a change arriving from the side opposite FACING triggers the m_60710_ check. If that
     * check fails, the block becomes the default state of Blocks.f_50016_; every other neighbour
     * change is handed to the superclass unchanged.
     */
    public BlockState m_7417_(BlockState pState, Direction pFacing, BlockState pFacingState, LevelAccessor pLevel, BlockPos pCurrentPos, BlockPos pFacingPos) {
        return pFacing == pState.m_61143_(FACING).m_122424_() && !pState.m_60710_(pLevel, pCurrentPos) ? Blocks.f_50016_.m_49966_() : super.m_7417_(pState, pFacing, pFacingState, pLevel, pCurrentPos, pFacingPos);
    }

    public boolean m_7898_(BlockState pState, LevelReader pLevel, BlockPos pPos) {
        // The main lily block sits diagonally behind the corner, depending on its facing
        if(pState.m_61143_(FACING) == Direction.SOUTH){
            // Offsets per facing are SOUTH (-1,0,-1), EAST (-1,0,1), NORTH (1,0,1) and otherwise
            // (1,0,-1). For example, a SOUTH-facing corner at (10, 64, 10) needs GIANT_LILY at (9,
            // 64, 9).
            return pLevel.m_8055_(pPos.m_7918_(-1,0,-1)).m_60713_(BroglisPlantsBlocks.GIANT_LILY.get());
        }
        if(pState.m_61143_(FACING) == Direction.EAST){
            return pLevel.m_8055_(pPos.m_7918_(-1,0,1)).m_60713_(BroglisPlantsBlocks.GIANT_LILY.get());
        }
        if(pState.m_61143_(FACING) == Direction.NORTH){
            return pLevel.m_8055_(pPos.m_7918_(1,0,1)).m_60713_(BroglisPlantsBlocks.GIANT_LILY.get());
        }
        // Reached for WEST and for any facing not caught above.
        return pLevel.m_8055_(pPos.m_7918_(1,0,-1)).m_60713_(BroglisPlantsBlocks.GIANT_LILY.get());

    }

    /**
     * Turns FACING with the Rotation, so the diagonal offset and the shapes turn with the
     * structure.
     */
    public BlockState m_6843_(BlockState pState, Rotation pRot) {
        return pState.m_61124_(FACING, pRot.m_55954_(pState.m_61143_(FACING)));
    }

    /**
     * Mirrors FACING, which also mirrors the diagonal cell that m_7898_ checks.
     */
    public BlockState m_6943_(BlockState pState, Mirror pMirror) {
        return pState.m_60717_(pMirror.m_54846_(pState.m_61143_(FACING)));
    }

    /**
     * FACING is the only property registered, so every state differs only by facing.
     */
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        pBuilder.m_61104_(FACING);
    }

    /**
     * Both LiquidBlockContainer hooks answer false, so no fluid of any kind is accepted into or
     * placed in this block.
     */
    public boolean m_6044_(BlockGetter pLevel, BlockPos pPos, BlockState pState, Fluid pFluid) {
        return false;
    }

    public boolean m_7361_(LevelAccessor pLevel, BlockPos pPos, BlockState pState, FluidState pFluidState) {
        return false;
    }

    /**
     * The superclass placement state is used only when the fluid at the target position matches
     * FluidTags.f_13131_ and its m_76186_ value equals 8. Any other fluid, or none, returns null.
     */
    @Nullable
    public BlockState m_5573_(BlockPlaceContext pContext) {

            FluidState fluidstate = pContext.m_43725_().m_6425_(pContext.m_8083_());
            return fluidstate.m_205070_(FluidTags.f_13131_) && fluidstate.m_76186_() == 8 ? super.m_5573_(pContext) : null;
    }

    /**
     * Before the superclass removal runs, this checks the same diagonal cell that m_7898_ uses for
     * FACING. If that cell still holds GIANT_LILY, it calls m_46961_ on it with true; any other
     * block there is left alone. Each if tests a different facing, so at most one fires.
     */
    @Override
    public void m_6810_(BlockState pState, Level pLevel, BlockPos pPos, BlockState pNewState, boolean pIsMoving) {

        if(pState.m_61143_(FACING) == Direction.NORTH && pLevel.m_8055_(pPos.m_7918_(1, 0,1)).m_60713_(BroglisPlantsBlocks.GIANT_LILY.get())){
            pLevel.m_46961_(pPos.m_7918_(1,0,1), true);
        }
        if(pState.m_61143_(FACING) == Direction.EAST && pLevel.m_8055_(pPos.m_7918_(-1, 0,1)).m_60713_(BroglisPlantsBlocks.GIANT_LILY.get())){
            pLevel.m_46961_(pPos.m_7918_(-1,0,1), true);
        }
        if(pState.m_61143_(FACING) == Direction.SOUTH && pLevel.m_8055_(pPos.m_7918_(-1, 0,-1)).m_60713_(BroglisPlantsBlocks.GIANT_LILY.get())){
            pLevel.m_46961_(pPos.m_7918_(-1,0,-1), true);
        }
        if(pState.m_61143_(FACING) == Direction.WEST && pLevel.m_8055_(pPos.m_7918_(1, 0,-1)).m_60713_(BroglisPlantsBlocks.GIANT_LILY.get())){
            pLevel.m_46961_(pPos.m_7918_(1,0,-1), true);
        }
        // Runs after the neighbour handling, so the superclass's own removal work for this
        // position still happens.
        super.m_6810_(pState, pLevel, pPos, pNewState, pIsMoving);
    }

    /**
     * Reports the same fluid state for every block state, built from Fluids.f_76193_ with false,
     * whatever the block was placed into.
     */
    public FluidState m_5888_(BlockState pState) {
        return Fluids.f_76193_.m_76068_(false);
    }

    /**
     * Corner and edge pieces both map to GIANT_LILY_ITEM.
     */
    @Override
    public Item m_5456_() {
        return BroglisPlantsItems.GIANT_LILY_ITEM.get();
    }

    static {
        FACING = HorizontalDirectionalBlock.f_54117_;
        // For example, NORTH_SHAPE spans x 2–16 and z 2–16. It leaves a 2-unit gap on the low-x
        // and low-z sides and touches the +x and +z faces, toward the main lily at offset (1, 0,
        // 1).
        NORTH_SHAPE = Block.m_49796_(2.0, 14.0, 2.0, 16.0, 16.0, 16.0);
        EAST_SHAPE = Block.m_49796_(0.0, 14.0, 2.0, 14.0, 16.0, 16.0);
        SOUTH_SHAPE = Block.m_49796_(0.0, 14.0, 0.0, 14.0, 16.0, 14.0);
        WEST_SHAPE = Block.m_49796_(2.0, 14.0, 0.0, 16.0, 16.0, 14.0);
        // Same footprints as the outlines above, but capped at y 15.
        NORTH_SUPPORT_SHAPE = Block.m_49796_(2.0, 14.0, 2.0, 16.0, 15.0, 16.0);
        EAST_SUPPORT_SHAPE = Block.m_49796_(0.0, 14.0, 2.0, 14.0, 15.0, 16.0);
        SOUTH_SUPPORT_SHAPE = Block.m_49796_(0.0, 14.0, 0.0, 14.0, 15.0, 14.0);
        WEST_SUPPORT_SHAPE = Block.m_49796_(2.0, 14.0, 0.0, 16.0, 15.0, 14.0);
    }
}
