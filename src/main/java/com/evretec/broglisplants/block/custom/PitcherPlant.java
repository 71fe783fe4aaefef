/*
 * Pitcher plant block whose HUNGRY flag is driven from two sides. The random tick counts down the
 * cooldown field on the PitcherPlantEntity at the same position and sets HUNGRY when it reaches
 * zero. A dropped food item inside the plant clears HUNGRY again and makes that entity spitBone. A
 * server-side ticker forwards each tick to PitcherPlantEntity.tick. Placement depends on the block
 * below, and the plant becomes Blocks.f_50016_ once that support can no longer hold it.
 */
package com.evretec.broglisplants.block.custom;

import com.evretec.broglisplants.block.entity.custom.PitcherPlantEntity;
import com.evretec.broglisplants.item.BroglisPlantsItems;
import com.evretec.broglisplants.tags.BroglisPlantsTags;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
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
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.common.IPlantable;

import org.jetbrains.annotations.Nullable;

/**
 * Block with a block entity that starts not hungry and turns HUNGRY after a countdown of random
 * ticks, kept per plant on its PitcherPlantEntity. While hungry, an item entity touching it with a
 * PITCHER_PLANT_FOOD item feeds it, and its PitcherPlantEntity gets spitBone.
 */
public class PitcherPlant extends BaseEntityBlock implements IPlantable {
    /**
     * The default state faces NORTH and is not hungry, and m_5573_ uses the same HUNGRY value on
     * placement.
     */
    public PitcherPlant(Properties pProperties) {
        super(pProperties);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(HUNGRY, false));
    }

    public static final BooleanProperty HUNGRY = BlockStateProperties.f_222997_;
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
    protected static final VoxelShape SHAPE = Block.m_49796_(4.0D, 0.0D, 4.0D, 12.0D, 10.0D, 12.0D);

    /**
     * Ticks only while not hungry, so the countdown pauses once HUNGRY is set and resumes after
     * the plant is fed.
     */
    @Override
    public boolean m_6724_(BlockState pState) {
        return !pState.m_61143_(HUNGRY);
    }

    @Override
    public void m_213898_(BlockState pState, ServerLevel pLevel, BlockPos pPos, RandomSource pRandom) {
        // Each plant counts down on its own block entity, since this block is shared by all.
        if(!pState.m_61143_(HUNGRY) && pLevel.m_7702_(pPos) instanceof PitcherPlantEntity plant) {
            // Example: with cooldown 2, two ticks bring it to 0 and the third sets HUNGRY. After
            // the reset to 10, the next cycle takes 11 ticks.
            if(plant.cooldown > 0)
                plant.cooldown--;
            else {
                pLevel.m_7731_(pPos, pState.m_61124_(HUNGRY, true), 2);
                plant.cooldown = 10;
            }
        }
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level pLevel, BlockState pState, BlockEntityType<T> pBlockEntityType) {
        // Client levels get no ticker. The cast relies on m_142194_ always creating a
        // PitcherPlantEntity for this block.
        return pLevel.m_5776_() ? null : (pLevel1, pPos, pState1, pBlockEntity) -> {
            ((PitcherPlantEntity) pBlockEntity).tick(pLevel1, pPos);
        };
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        return new PitcherPlantEntity(pPos, pState);
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        // Drawn through its block entity rather than a static block model.
        return RenderShape.ENTITYBLOCK_ANIMATED;
    }

    @Override
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        // SHAPE (x and z from 4 to 12, height 10 of 16 pixels) is moved by the state's
        // per-position offset, so the outline follows the drawn plant.
        Vec3 vec3 = pState.m_60824_(pLevel, pPos);
        return SHAPE.m_83216_(vec3.f_82479_, vec3.f_82480_, vec3.f_82481_);
    }

    /**
     * Used by m_7898_ only for the pre-check, while the state passed in is not yet this block.
     */
    protected boolean mayPlaceOn(BlockState pState, BlockGetter pLevel, BlockPos pPos) {
        return pState.m_204336_(BlockTags.f_144274_) || pState.m_60713_(Blocks.f_50093_);
    }

    @Override
    public BlockState m_7417_(BlockState pState, Direction pFacing, BlockState pFacingState, LevelAccessor pLevel, BlockPos pCurrentPos, BlockPos pFacingPos) {
        // Any neighbour change rechecks m_60710_. If the plant can no longer stay, it is replaced
        // by the default state of Blocks.f_50016_.
        return !pState.m_60710_(pLevel, pCurrentPos) ? Blocks.f_50016_.m_49966_() : super.m_7417_(pState, pFacing, pFacingState, pLevel, pCurrentPos, pFacingPos);
    }

    public boolean m_7898_(BlockState pState, LevelReader pLevel, BlockPos pPos) {
        // Once the plant is in place, the supporting block's canSustainPlant decides. Before that,
        // only mayPlaceOn's tag and block check applies.
        BlockPos blockpos = pPos.m_7495_();
        if (pState.m_60734_() == this) //Forge: This function is called during world gen and placement, before this block is set, so if we are not 'here' then assume it's the pre-check.
            return pLevel.m_8055_(blockpos).canSustainPlant(pLevel, blockpos, Direction.UP, this);
        return this.mayPlaceOn(pLevel.m_8055_(blockpos), pLevel, blockpos);
    }

    @Override
    public boolean m_7420_(BlockState pState, BlockGetter pReader, BlockPos pPos) {
        // Lets light pass only when the state holds no fluid.
        return pState.m_60819_().m_76178_();
    }

    @Override
    public boolean m_7357_(BlockState pState, BlockGetter pLevel, BlockPos pPos, PathComputationType pType) {
        // When f_60443_ is false, air pathfinding always treats the block as passable. Other path
        // types defer to the parent.
        if (pType == PathComputationType.AIR && !this.f_60443_) {
            return true;
        }
        return super.m_7357_(pState, pLevel, pPos, pType);
    }

    /**
     * Returns the state at pos when it is this block, otherwise this block's default state.
     */
    public BlockState getPlant(BlockGetter world, BlockPos pos) {
        BlockState state = world.m_8055_(pos);
        if (state.m_60734_() != this) return m_49966_();
        return state;
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext pContext) {
        // FACING comes from the context's m_8125_ direction passed through m_122424_, and a newly
        // placed plant always starts not hungry.
        return this.m_49966_().m_61124_(FACING, pContext.m_8125_().m_122424_()).m_61124_(HUNGRY, false);
    }

    @Override
    public BlockState m_6843_(BlockState pState, Rotation pRotation) {
        // Only FACING turns; HUNGRY is carried over unchanged.
        return pState.m_61124_(FACING, pRotation.m_55954_(pState.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState pState, Mirror pMirror) {
        // The mirror is turned into a rotation for the current facing, so the result goes through
        // m_6843_.
        return pState.m_60717_(pMirror.m_54846_(pState.m_61143_(FACING)));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        pBuilder.m_61104_(FACING, HUNGRY);
    }

    @Override
    public Item m_5456_() {
        return BroglisPlantsItems.PITCHER_PLANT_ITEM.get();
    }

    @Override
    public void m_7892_(BlockState pState, Level pLevel, BlockPos pPos, Entity pEntity) {
        // Acts only when the plant is hungry, the entity is a dropped item and the state has a
        // block entity; anything else is ignored.
        if(pState.m_61143_(HUNGRY) && pEntity instanceof ItemEntity item && pState.m_155947_()) {
            System.out.println(item.m_32055_());
            if(item.m_32055_().m_204117_(BroglisPlantsTags.Items.PITCHER_PLANT_FOOD)) {
                // One item is taken from the stack per call. Once the state is no longer hungry,
                // later contacts leave the rest of the stack alone.
                item.m_32055_().m_41774_(1);
                pLevel.m_7731_(pPos, pState.m_61124_(HUNGRY, false), 2);

                BlockEntity entity = pLevel.m_7702_(pPos);
                // The block entity stays through the state change because the block is still the
                // same. The instanceof check skips spitBone if none is there.
                if(entity instanceof PitcherPlantEntity pitcherPlant) {
                    pitcherPlant.spitBone();
                }
            }
        }
    }
}
