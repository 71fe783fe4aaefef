// Stand-in for the host (Minecraft 1.20.1): a map of positions to block states and block entities;
// particles, sounds, game events, scheduled ticks and added entities are recorded in lists.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;

/**
 * Keeps blocks and block entities in maps, reads any unset position as air, and appends particles,
 * sounds, game events, scheduled ticks and added entities to public lists instead of rendering,
 * playing or simulating them as Minecraft does.
 */
public abstract class Level implements LevelAccessor {
    public final RandomSource f_46441_ = RandomSource.m_216327_();
    public final List<Entity> entities = new ArrayList<>();
    public final List<Particle> particles = new ArrayList<>();
    public final List<Sound> sounds = new ArrayList<>();
    public final List<GameEventRecord> gameEvents = new ArrayList<>();
    public final List<ScheduledTick> scheduledTicks = new ArrayList<>();
    private final boolean clientSide;
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private long gameTime;

    protected Level(boolean clientSide) {
        this.clientSide = clientSide;
    }

    @Override
    public boolean m_5776_() {
        return clientSide;
    }

    public RandomSource m_213780_() {
        return f_46441_;
    }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        return states.getOrDefault(pos, Blocks.f_50016_.m_49966_());
    }

    @Nullable
    @Override
    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos);
    }

    // Writes the state, swaps the block entity when the block changes, runs the old state's
    // onRemove and the new one's onPlace, then lets the six neighbours update their shapes.
    @Override
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        BlockState old = m_8055_(pos);
        if (old.equals(state)) {
            return false;
        }
        states.put(pos, state);
        if (old.m_60734_() != state.m_60734_()) {
            blockEntities.remove(pos);
            if (state.m_60734_() instanceof EntityBlock entityBlock) {
                BlockEntity blockEntity = entityBlock.m_142194_(pos, state);
                if (blockEntity != null) {
                    blockEntity.m_142339_(this);
                    blockEntities.put(pos, blockEntity);
                }
            }
        }
        old.m_60734_().m_6810_(old, this, pos, state, false);
        state.m_60734_().m_6807_(state, this, pos, old, false);
        for (Direction direction : Direction.values()) {
            BlockPos neighbourPos = pos.m_121945_(direction);
            BlockState neighbour = m_8055_(neighbourPos);
            // Every change updates all six neighbours' shapes and recurses, with no flag check or
            // depth limit, where Minecraft lets the flags skip this and caps the recursion.
            m_7731_(neighbourPos, neighbour.m_60734_().m_7417_(neighbour, direction.m_122424_(), m_8055_(pos), this, neighbourPos, pos), flags);
        }
        return true;
    }

    @Override
    public boolean m_46961_(BlockPos pos, boolean dropBlock) {
        // dropBlock is ignored: nothing drops and no break effects play, unlike Minecraft.
        return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
    }

    @Override
    public void m_186460_(BlockPos pos, Block block, int delay) {
        scheduledTicks.add(new ScheduledTick(pos, block, gameTime + delay));
    }

    @Override
    public void m_220407_(GameEvent event, BlockPos pos, GameEvent.Context context) {
        gameEvents.add(new GameEventRecord(event, pos, context));
    }

    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
        particles.add(new Particle(particle, x, y, z, dx, dy, dz));
    }

    public void m_6485_(ParticleOptions particle, boolean force, double x, double y, double z, double dx, double dy, double dz) {
        // The force flag is ignored.
        m_7106_(particle, x, y, z, dx, dy, dz);
    }

    public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
        // Volume, pitch and distance delay are dropped.
        sounds.add(new Sound(sound, source, x, y, z));
    }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB area) {
        // Only each entity's position is tested against the box; Minecraft tests its bounding box.
        return entities.stream().filter(type::isInstance).filter(e -> area.m_82393_(e.m_20185_(), e.m_20186_(), e.m_20189_())).map(type::cast).toList();
    }

    public boolean m_7967_(Entity entity) {
        return entities.add(entity);
    }

    // The host's tick: due scheduled ticks first, then each block entity's ticker.
    public void tick() {
        gameTime++;
        List<ScheduledTick> due = scheduledTicks.stream().filter(t -> t.due() <= gameTime).toList();
        scheduledTicks.removeAll(due);
        for (ScheduledTick tick : due) {
            BlockState state = m_8055_(tick.pos());
            if (state.m_60713_(tick.block())) {
                tick.block().m_213897_(state, (ServerLevel) this, tick.pos(), f_46441_);
            }
        }
        for (BlockEntity blockEntity : List.copyOf(blockEntities.values())) {
            if (blockEntities.get(blockEntity.m_58899_()) == blockEntity) {
                tickBlockEntity(m_8055_(blockEntity.m_58899_()), blockEntity);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private <T extends BlockEntity> void tickBlockEntity(BlockState state, T blockEntity) {
        BlockEntityTicker<T> ticker = ((EntityBlock) state.m_60734_()).m_142354_(this, state, (BlockEntityType<T>) blockEntity.m_58903_());
        if (ticker != null) {
            ticker.m_155252_(this, blockEntity.m_58899_(), state, blockEntity);
        }
    }

    public record Particle(ParticleOptions type, double x, double y, double z, double dx, double dy, double dz) {
    }

    public record Sound(SoundEvent sound, SoundSource source, double x, double y, double z) {
    }

    public record GameEventRecord(GameEvent event, BlockPos pos, GameEvent.Context context) {
    }

    public record ScheduledTick(BlockPos pos, Block block, long due) {
    }
}
