/*
 * Defines a small plant block with a block entity that faces a horizontal direction and gives off
 * rising particles at random. FACING is registered in m_7926_, set on placement from the placement
 * context, and remapped by m_6843_ and m_6943_. m_7898_ checks the block under the plant, and
 * m_7417_ uses that check on every neighbour update, turning the block into the default state of
 * Blocks.f_50016_ when it fails. m_142194_ creates a StinkyFlowerEntity for each position, and the
 * ticker sends each tick to its tick method only when level.m_5776_() is false.
 */
package com.evretec.broglisplants.block.custom;

import com.evretec.broglisplants.block.entity.custom.StinkyFlowerEntity;
import com.evretec.broglisplants.item.BroglisPlantsItems;
import com.evretec.broglisplants.particle.BroglisPlantsParticles;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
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
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.common.IPlantable;

import org.jetbrains.annotations.Nullable;

public class StinkyFlower extends BaseEntityBlock implements IPlantable {
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
    /**
     * Both boxes use the same units: this one is 8 wide in x and z, centred on 8, and 5 high from
     * the bottom.
     */
    protected static final VoxelShape SHAPE = Block.m_49796_(4, 0, 4, 12, 5, 12);
	 /**
	  * Reaches from -32 to 48 in x and z (80 across, 40 past the centre on each side) and from -16
	  * to 32 in y.
	  */
	 public static final VoxelShape HITBOX = Block.m_49796_(-32, -16, -32, 48, 32, 48);


    public StinkyFlower(BlockBehaviour.Properties pProperties) {
        super(pProperties);
        // NORTH is the FACING value of the default state, so any state built from m_49966_()
        // starts at NORTH until something sets FACING.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
    }


    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> blockEntityType) {
        // A null ticker means nothing is scheduled, so StinkyFlowerEntity.tick runs only on levels
        // where m_5776_() is false; the cast holds because m_142194_ only ever makes
        // StinkyFlowerEntity.
        return level.m_5776_() ? null : (level1, pos, state1, blockEntity) -> ((StinkyFlowerEntity) blockEntity).tick(level1, pos);
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        // Each placed flower gets its own entity holding its position and state.
        return new StinkyFlowerEntity(pPos, pState);
    }

    @Override
    @SuppressWarnings("deprecation")
    public RenderShape m_7514_(BlockState state) {
        // ENTITYBLOCK_ANIMATED leaves drawing to the block entity's renderer instead of a static
        // block model.
        return RenderShape.ENTITYBLOCK_ANIMATED;
    }

    @Override
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        // The same fixed box is returned for every state and position, whatever the facing.
        return SHAPE;
    }

    protected boolean mayPlaceOn(BlockState state, BlockGetter level, BlockPos pos) {
        // Only used by m_7898_ for states of other blocks: a soil passes if it is in tag
        // BlockTags.f_144274_ or is Blocks.f_50093_.
        return state.m_204336_(BlockTags.f_144274_) || state.m_60713_(Blocks.f_50093_);
    }

    @Override
    public BlockState m_7417_(BlockState pState, Direction pFacing, BlockState pFacingState, LevelAccessor pLevel, BlockPos pCurrentPos, BlockPos pFacingPos) {
        // Any neighbour change re-runs the soil check, so losing support removes the flower at
        // once instead of leaving it floating.
        return !pState.m_60710_(pLevel, pCurrentPos) ? Blocks.f_50016_.m_49966_()
                : super.m_7417_(pState, pFacing, pFacingState, pLevel, pCurrentPos, pFacingPos);
    }

    @Override
    public boolean m_7898_(BlockState pState, LevelReader pLevel, BlockPos pPos) {
        // Both branches test this neighbour, which Direction.UP tells canSustainPlant is the soil
        // with the plant on its upper face.
        BlockPos blockpos = pPos.m_7495_();
        // For a state of this block, Forge's canSustainPlant on the soil decides; for any other
        // block's state, the tag rule in mayPlaceOn decides.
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
        // Since && binds before ||, this is true when type is AIR and f_60443_ is false, or
        // otherwise whatever the superclass returns.
        return type == PathComputationType.AIR && !f_60443_ || super.m_7357_(state, worldIn, pos, type);
    }

    @Override
    public BlockState getPlant(BlockGetter world, BlockPos pos) {
        BlockState state = world.m_8055_(pos);
        // When pos holds some other block, the default state is returned, so callers always get a
        // state of this block.
        if (state.m_60734_() != this) return this.m_49966_();
        return state;
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext pContext) {
        // FACING comes from pContext.m_8125_() passed through m_122424_(); all other properties
        // keep their default values.
        return this.m_49966_().m_61124_(FACING, pContext.m_8125_().m_122424_());
    }

    @Override
    public BlockState m_6843_(BlockState state, Rotation pRotation) {
        // Only FACING changes; pRotation maps the current value to its new one.
        return state.m_61124_(FACING, pRotation.m_55954_(state.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState state, Mirror pMirror) {
        // Mirroring is carried out as a rotation worked out by pMirror from the current FACING.
        return state.m_60717_(pMirror.m_54846_(state.m_61143_(FACING)));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        // FACING must be registered here or setting it in the constructor, m_5573_ or m_6843_
        // would fail.
        pBuilder.m_61104_(FACING);
    }

    @Override
    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {
        // particles spawn when the random value exceeds this threshold (35 % chance)
        float threshold = 0.65F;

        if (threshold < random.m_188501_()) {
            // dx comes from level.f_46441_, not from random, and the same dx shifts both x and z,
            // so particles lie on a diagonal: dx = 0.15 gives an offset of 0.5 in each, the block
            // centre, while the full range is 0.45 to 0.55.
            double dx = level.f_46441_.m_188500_() * 0.1D + 0.1D; // 0.1 <= dx < 0.2
            // spawn particles
            level.m_7106_(BroglisPlantsParticles.STINKY_FLOWER_PARTICLES.get(), pos.m_123341_() + 0.35 + dx,
                    pos.m_123342_() + 0.2, pos.m_123343_() + 0.35 + dx, 0, 0.02, 0);
        }
    }

  @Override
    public Item m_5456_() {
        // The registry object is looked up with get() on each call, so the item only has to be
        // registered by the time this runs.
        return BroglisPlantsItems.STINKY_FLOWER_ITEM.get();
    }

}
