/*
 * Builds server-side test fixtures: level() runs Host.load() before making each ServerLevel, and
 * the entity helpers place an entity, add it to the given level and return that same instance for
 * further assertions. The other helpers make a placement context, a random source with fixed
 * draws, and tick a level repeatedly.
 */
package com.evretec.broglisplants;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.LegacyRandomSource;

import standin.Host;

/**
 * Test helpers: the mod loaded through the stand-in's host, a server level, players and monsters.
 */
public final class TestWorld {
    public static final BlockPos POS = new BlockPos(0, 64, 0);

    public static ServerLevel level() throws Exception {
        Host.load();
        return new ServerLevel();
    }

    public static <T extends Entity> T at(Level level, T entity, double x, double y, double z) {
        // The position is set through m_6034_ before m_7967_ adds the entity to the level.
        entity.m_6034_(x, y, z);
        level.m_7967_(entity);
        return entity;
    }

    public static Player player(Level level, double x, double y, double z) {
        return at(level, new Player(level) {
        }, x, y, z);
    }

    @SuppressWarnings("unchecked")
    public static Monster monster(Level level, double x, double y, double z) {
        // Passes a null entity type, cast to the parameter's type, so this monster has no type.
        return at(level, new Monster((EntityType<? extends Monster>) null, level) {
        }, x, y, z);
    }

    public static BlockPlaceContext placing(Level level, BlockPos pos, Direction facing, ItemStack stack) {
        // The third argument is always Direction.UP; only the fourth follows the caller's facing.
        return new BlockPlaceContext(level, pos, Direction.UP, facing, stack);
    }

    /** A random source whose floats and ints are fixed. */
    public static LegacyRandomSource fixed(float nextFloat, int nextInt) {
        // Neither overridden method uses the seed, and the bound is ignored: fixed(0.5f,
        // 7).m_188503_(3) returns 7.
        return new LegacyRandomSource(1) {
            @Override
            public float m_188501_() {
                return nextFloat;
            }

            @Override
            public int m_188503_(int bound) {
                return nextInt;
            }
        };
    }

    public static void tick(Level level, int times) {
        for (int i = 0; i < times; i++) {
            level.tick();
        }
    }
}
