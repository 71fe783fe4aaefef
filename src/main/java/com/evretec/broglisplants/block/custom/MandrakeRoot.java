/*
 * Small plant block that owns a MandrakeRootEntity and stores a horizontal FACING and a SNUGGLING
 * flag. Its block entity gets a ticker only where m_5776_ is false, and each m_213898_ call asks
 * that entity to snuggle. While SNUGGLING is set, m_214162_ spawns particles at the block's base.
 * Which ground counts is decided by m_7898_: Forge's canSustainPlant for this block's own state,
 * and mayPlaceOn for any other state. Any neighbour change that fails the m_60710_ check replaces
 * the block with the default state of Blocks.f_50016_.
 */
package com.evretec.broglisplants.block.custom;

import com.evretec.broglisplants.block.entity.custom.MandrakeRootEntity;
import com.evretec.broglisplants.item.BroglisPlantsItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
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
import net.minecraft.world.level.block.state.BlockBehaviour;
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

public class MandrakeRoot extends BaseEntityBlock implements IPlantable{
    /**
     * Shared boolean property from BlockStateProperties. This class only ever sets it to false,
     * and particles appear only while it is true.
     */
    public static final BooleanProperty SNUGGLING;
    public static final DirectionProperty FACING;
    /**
     * A 10x10 footprint 5 units tall, centred in the block: x and z run 3–13 and y runs 0–5.
     */
    protected static final VoxelShape SHAPE;

    public MandrakeRoot(BlockBehaviour.Properties pProperties) {

        super(pProperties);
        // The default state faces NORTH and is not snuggling; m_5573_ replaces FACING when the
        // block is placed.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(SNUGGLING, false));
    }

    /**
     * Answers true for every state, whatever FACING or SNUGGLING hold.
     */
    public boolean m_6724_(BlockState pState) {
        return true;
    }

    @Override
    public void m_213898_(BlockState pState, ServerLevel worldIn, BlockPos pos, RandomSource rand) {
        // Looks up the block entity only when the state reports having one. It calls snuggle only
        // if that entity is a MandrakeRootEntity; a missing or different entity is ignored.
        if (pState.m_155947_()) {
            BlockEntity tileEntity = worldIn.m_7702_(pos);
            if (tileEntity instanceof MandrakeRootEntity) {
                ((MandrakeRootEntity)tileEntity).snuggle();
            }
        }
    }

    public void m_214162_(BlockState blockstate, Level pLevel, BlockPos blockPos, RandomSource pRandom) {
        // Does nothing unless SNUGGLING is true. Otherwise it makes two identical calls, each
        // spawning ParticleTypes.f_123794_ carrying the default state of Blocks.f_50493_.
        if(blockstate.m_61143_(MandrakeRoot.SNUGGLING)) {
            // Each x and z is the block centre plus m_188500_()/3 × 0.2, with the sign chosen by
            // m_188499_. For example, a draw of 0.9 gives 0.9/3 × 0.2 = 0.06, so x is bx + 0.56 or
            // bx + 0.44. The y is the block's base, and the velocity is 0.03 straight up.
            pLevel.m_6485_(new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_50493_.m_49966_()), true, blockPos.m_123341_() + 0.5D + pRandom.m_188500_() / 3.0D * (pRandom.m_188499_() ? 0.2D : -0.2D), blockPos.m_123342_(), blockPos.m_123343_() + 0.5D + pRandom.m_188500_() / 3.0D * (pRandom.m_188499_() ? 0.2D : -0.2D), 0.0D, 0.03D, 0.0D);
            pLevel.m_6485_(new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_50493_.m_49966_()), true, blockPos.m_123341_() + 0.5D + pRandom.m_188500_() / 3.0D * (pRandom.m_188499_() ? 0.2D : -0.2D), blockPos.m_123342_(), blockPos.m_123343_() + 0.5D + pRandom.m_188500_() / 3.0D * (pRandom.m_188499_() ? 0.2D : -0.2D), 0.0D, 0.03D, 0.0D);
        }
    }

    @Nullable
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level pLevel, BlockState pState, BlockEntityType<T> pBlockEntityType) {


        // Where m_5776_ is true, no ticker is returned. Otherwise the ticker casts each block
        // entity it receives to MandrakeRootEntity and calls tick with that entity's level and
        // position.
        return pLevel.m_5776_() ? null : (entityLevel, entityPos, entityState, blockEntity) -> ((MandrakeRootEntity)blockEntity).tick(entityLevel, entityPos);
    }

    @Nullable
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        // Each state placed gets its own MandrakeRootEntity at its position.
        return new MandrakeRootEntity(pPos, pState);
    }

    public RenderShape m_7514_(BlockState blockState) {
        // Selects ENTITYBLOCK_ANIMATED rather than a plain model render shape.
        return RenderShape.ENTITYBLOCK_ANIMATED;
    }

    public VoxelShape m_5940_(BlockState blockState, BlockGetter pReader, BlockPos pPos, CollisionContext pContext) {
        // Moves SHAPE by the state's m_60824_ offset for this position, so the outline follows any
        // per-position offset instead of staying at the centre.
        Vec3 vector3d = blockState.m_60824_(pReader, pPos);
        return SHAPE.m_83216_(vector3d.f_82479_, vector3d.f_82480_, vector3d.f_82481_);
    }

    /**
     * Accepts ground in BlockTags.f_144274_ or the single block Blocks.f_50093_. m_7898_ consults
     * it only when checking a state of a different block.
     */
    protected boolean mayPlaceOn(BlockState state, BlockGetter worldIn, BlockPos pos) {
        if (state.m_204336_(BlockTags.f_144274_) || state.m_60713_(Blocks.f_50093_)) {
            return true;
        } else {
            return false;
        }
    }
    public BlockState m_7417_(BlockState blockState, Direction pFacing, BlockState pFacingState, LevelAccessor pLevel, BlockPos pPos, BlockPos pNeighbour) {

        // Unlike the lily pieces, a change from any direction reruns m_60710_. Failing it replaces
        // the block with the default state of Blocks.f_50016_.
        return !blockState.m_60710_(pLevel, pPos) ? Blocks.f_50016_.m_49966_() : super.m_7417_(blockState, pFacing, pFacingState, pLevel, pPos, pNeighbour);

    }
    public boolean m_7898_(BlockState pState, LevelReader pLevel, BlockPos pPos) {
        // The ground is the position from m_7495_. For this block's own state, that ground decides
        // through Forge's canSustainPlant, facing UP with this block as the plant; the tag check
        // in mayPlaceOn covers only other states.
        BlockPos blockpos = pPos.m_7495_();
        if (pState.m_60734_() == this)
        {
            return pLevel.m_8055_(blockpos).canSustainPlant(pLevel, blockpos, Direction.UP, this);
        }

        return mayPlaceOn(pLevel.m_8055_(blockpos), pLevel, blockpos);
    }

    public boolean m_7420_(BlockState pState, BlockGetter pReader, BlockPos pPos) {
        // The result depends only on the m_76178_ value of the state's fluid state, not on reader
        // or position.
        return pState.m_60819_().m_76178_();
    }

    @Override
    public boolean m_7357_(BlockState blockState, BlockGetter reader, BlockPos pos, PathComputationType type) {
        // Returns true for AIR path computation when f_60443_ is false; every other case goes to
        // the superclass.
        return type == PathComputationType.AIR && !f_60443_ ? true : super.m_7357_(blockState, reader, pos, type);
    }
    /**
     * IPlantable hook. It returns the real state at pos when that is this block, and the default
     * state (NORTH, not snuggling) otherwise, so callers always receive a MandrakeRoot state.
     */
    public BlockState getPlant(BlockGetter world, BlockPos pos) {
        BlockState state = world.m_8055_(pos);
        if (state.m_60734_() != this) return m_49966_();
        return state;
    }

    public BlockState m_5573_(BlockPlaceContext pContext) {
        // FACING becomes the opposite of the context's m_8125_ direction; for example, a context
        // reporting NORTH yields a SOUTH-facing root. SNUGGLING starts false.
        return this.m_49966_().m_61124_(FACING, pContext.m_8125_().m_122424_()).m_61124_(SNUGGLING, false);
    }

    /**
     * Turns FACING with the Rotation and leaves SNUGGLING untouched.
     */
    public BlockState m_6843_(BlockState pState, Rotation pRot) {
        return pState.m_61124_(FACING, pRot.m_55954_(pState.m_61143_(FACING)));
    }

    /**
     * Mirrors FACING only; SNUGGLING is carried over.
     */
    public BlockState m_6943_(BlockState pState, Mirror pMirror) {
        return pState.m_60717_(pMirror.m_54846_(pState.m_61143_(FACING)));
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        // Registers both properties that the constructor default, m_5573_ and the particle check
        // read and write.
        pBuilder.m_61104_(FACING, SNUGGLING);
    }

    @Override
    public Item m_5456_() {
        return BroglisPlantsItems.MANDRAKE_ROOT_ITEM.get();
    }

    static {
        // Both properties are shared instances taken from library classes, not created here.
        SNUGGLING = BlockStateProperties.f_61431_;
        FACING = HorizontalDirectionalBlock.f_54117_;
        SHAPE = Block.m_49796_(3.0, 0.0, 3.0, 13.0, 5.0, 13.0);
    }
}
