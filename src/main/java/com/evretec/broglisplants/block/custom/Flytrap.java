/*
 * Defines a block with a block entity: on the server each tick goes to FlytrapEntity, and the
 * block is drawn in the animated entity-block mode. Its state holds FACING, set from the placement
 * context and kept in step by rotation and mirroring, and SNAPPING, which starts false and turns
 * true when a Player or Monster touches the block. Placement and survival depend on the block
 * below: m_7898_ asks that block through Forge's canSustainPlant or falls back to mayPlaceOn, and
 * m_7417_ swaps the trap for Blocks.f_50016_ once that check fails.
 */
package com.evretec.broglisplants.block.custom;

import com.evretec.broglisplants.block.entity.custom.FlytrapEntity;
import com.evretec.broglisplants.item.BroglisPlantsItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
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

public class Flytrap extends BaseEntityBlock implements IPlantable {
    /**
     * The constructor's default state sets it false and m_7892_ sets it true; both calls need
     * m_7926_ to declare it.
     */
    public static final BooleanProperty SNAPPING = BlockStateProperties.f_61431_;

    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;

    /**
     * Spans 4 to 12 on the first and third axes and 0 to 12 on the second, so it is 8 by 12 by 8
     * units.
     */
    protected static final VoxelShape SHAPE = Block.m_49796_(4.0D, 0.0D, 4.0D, 12.0D, 12.0D, 12.0D);

    public Flytrap(BlockBehaviour.Properties props) {
        super(props);
        // Only SNAPPING is set here, so FACING keeps the state definition's base value until
        // m_5573_ picks one.
        m_49959_(super.f_49792_.m_61090_().m_61124_(SNAPPING, false));
    }

    @Nullable
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // When level.m_5776_() is true no ticker is returned. Otherwise the lambda casts each tile
        // to FlytrapEntity, so it needs this block's entity to be the one m_142194_ creates.
        return level.m_5776_() ? null : (level0, pos, state0, tile) -> {
            ((FlytrapEntity)tile).tick(level0, pos);
        };
    }

    @Nullable
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // A fresh entity is built for each position and state; it holds none of the state's
        // values.
        return new FlytrapEntity(pos, state);
    }

    public RenderShape m_7514_(BlockState state) {
        return RenderShape.ENTITYBLOCK_ANIMATED;
    }

    public VoxelShape m_5940_(BlockState state, BlockGetter view, BlockPos pos, CollisionContext context) {
        // The vector from state.m_60824_ depends on the position, so the same shape can shift from
        // block to block.
        Vec3 vec3 = state.m_60824_(view, pos);
        return SHAPE.m_83216_(vec3.f_82479_, vec3.f_82480_, vec3.f_82481_);
    }

    protected boolean mayPlaceOn(BlockState state, BlockGetter world, BlockPos pos) {
        // Accepts a state in the tag BlockTags.f_144274_ or one of block Blocks.f_50093_; m_7898_
        // uses it only when the state checked is not this block.
        return (state.m_204336_(BlockTags.f_144274_) || state
                .m_60713_(Blocks.f_50093_));
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor world, BlockPos pos, BlockPos facingPos) {
        // The neighbour's own state is not read here; only the trap's own m_60710_ result chooses
        // between the default state of Blocks.f_50016_ and the super result.
        return !state.m_60710_(world, pos) ? Blocks.f_50016_.m_49966_() : super.m_7417_(state, facing, facingState, world, pos, facingPos);
    }

    public boolean m_7898_(BlockState state, LevelReader world, BlockPos pos) {
        BlockPos blockpos = pos.m_7495_();
        // For the trap's own state the block below decides through canSustainPlant with
        // Direction.UP, passing this block as the IPlantable.
        if (state.m_60734_() == this) {
            BlockState soil = world.m_8055_(blockpos);
            return soil.canSustainPlant(world, blockpos, Direction.UP, this);
        }
        // A state of another block skips the Forge check and uses only the tag or block test in
        // mayPlaceOn.
        return mayPlaceOn(world.m_8055_(blockpos), world, blockpos);
    }

    public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
        return state.m_60819_().m_76178_();
    }

    @Override
    public boolean m_7357_(BlockState state, BlockGetter world, BlockPos pos, PathComputationType type) {
        // Reports true for AIR pathing when this.f_60443_ is false; every other case goes to the
        // super method.
        return (type == PathComputationType.AIR && !this.f_60443_) ? true : super.m_7357_(state, world, pos, type);
    }

    public BlockState getPlant(BlockGetter world, BlockPos pos) {
        BlockState state = world.m_8055_(pos);
        // A position holding another block still yields this block's default state, so callers
        // always get a Flytrap state.
        if (state.m_60734_() != this)
            return m_49966_();
        return state;
    }

    public BlockState m_5573_(BlockPlaceContext context) {
        // Only FACING is chosen here; SNAPPING keeps its default false.
        return m_49966_().m_61124_(FACING, context.m_8125_().m_122424_());
    }

    public BlockState m_6843_(BlockState state, Rotation rot) {
        // Rotation and mirroring change FACING alone, so a snapping trap stays snapping.
        return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
    }

    public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
        return state.m_60717_(mirrorIn.m_54846_(state.m_61143_(FACING)));
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Both properties must be listed here for the constructor and m_5573_ to set them.
        builder.m_61104_(FACING, SNAPPING);
    }

    // Players and monsters touching the trap make it snap and take a little damage.
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
        // Other entities leave the block unchanged, and the flag 2 update does not check whether
        // it is already snapping.
        if (entity instanceof Player || entity instanceof Monster) {
            level.m_7731_(pos, state.m_61124_(SNAPPING, true), 2);
            // Each call deals 0.5 damage, so an entity that keeps touching the block is hurt again
            // on every call.
            entity.m_6469_(entity.m_269291_().m_269325_(), 0.5F);
        }
    }

    @Override
    public Item m_5456_() {
        // Calls the item supplier's get, so it needs the item to be registered first.
        return BroglisPlantsItems.FLYTRAP_ITEM.get();
    }
}
