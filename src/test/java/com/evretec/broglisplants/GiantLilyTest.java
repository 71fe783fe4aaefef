/*
 * Tests the giant lily in a ServerLevel from TestWorld. pond builds a flooded 3x3 basin around
 * POS, and largeLily places a lily there and runs one tick so it spreads. The tests check item
 * placement, growth from a random tick, the conditions that keep a lily small, removal of the
 * whole lily when one outer piece breaks, and bonemeal growth upward over a stem. EDGES and
 * CORNERS hold the facing that each outer piece must carry after growth.
 */
package com.evretec.broglisplants;

import static com.evretec.broglisplants.TestWorld.POS;
import static com.evretec.broglisplants.TestWorld.level;
import static com.evretec.broglisplants.TestWorld.placing;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evretec.broglisplants.block.BroglisPlantsBlocks;
import com.evretec.broglisplants.block.custom.GiantLily;
import com.evretec.broglisplants.block.custom.GiantLilyCorner;
import com.evretec.broglisplants.item.BroglisPlantsItems;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.GrowingPlantHeadBlock;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/**
 * The giant lily, its edge, corner and stem pieces, and its item.
 */
class GiantLilyTest {
    /**
     * Each side neighbour of POS faces away from the middle: the piece at +z faces SOUTH, -z faces
     * NORTH, -x faces WEST and +x faces EAST.
     */
    private static final Map<BlockPos, Direction> EDGES = Map.of(POS.m_7918_(0, 0, 1), Direction.SOUTH, POS.m_7918_(0, 0, -1), Direction.NORTH,
            POS.m_7918_(-1, 0, 0), Direction.WEST, POS.m_7918_(1, 0, 0), Direction.EAST);
    /**
     * Each corner takes the later of its two edges in the order N, E, S, W. The north-east corner
     * at (1,-1) gets EAST, south-east (1,1) gets SOUTH, south-west (-1,1) gets WEST and north-west
     * (-1,-1) gets NORTH.
     */
    private static final Map<BlockPos, Direction> CORNERS = Map.of(POS.m_7918_(1, 0, 1), Direction.SOUTH, POS.m_7918_(-1, 0, -1), Direction.NORTH,
            POS.m_7918_(-1, 0, 1), Direction.WEST, POS.m_7918_(1, 0, -1), Direction.EAST);

    // A 3x3 pond, one block deep, on dirt, with a small lily in its middle.
    private static ServerLevel pond() throws Exception {
        // The loops cover x and z from -1 to 1, which is nine columns, each with a floor block at
        // y -1 and a water block at y 0.
        ServerLevel level = level();
        for (int x = -1; x <= 1; x++) {
            for (int z = -1; z <= 1; z++) {
                level.m_7731_(POS.m_7918_(x, -1, z), Blocks.f_50493_.m_49966_(), 3);
                level.m_7731_(POS.m_7918_(x, 0, z), Blocks.f_49990_.m_49966_(), 3);
            }
        }
        return level;
    }

    /**
     * level.tick() runs whatever placing the lily scheduled. The breaking test relies on this
     * leaving a full 3x3 lily behind.
     */
    private static ServerLevel largeLily() throws Exception {
        ServerLevel level = pond();
        level.m_7731_(POS, BroglisPlantsBlocks.GIANT_LILY.get().m_49966_(), 3);
        level.tick();
        return level;
    }

    @Test
    void lilyItemPlacesASmallLilyOnlyInAFullWaterSource() throws Exception {
        ServerLevel level = pond();
        BlockItem item = (BlockItem) BroglisPlantsItems.GIANT_LILY_ITEM.get();
        for (Block piece : new Block[] {BroglisPlantsBlocks.GIANT_LILY.get(), BroglisPlantsBlocks.STEM.get(), BroglisPlantsBlocks.GIANT_LILY_EDGE.get(),
                BroglisPlantsBlocks.GIANT_LILY_CORNER.get()}) {
            // Every piece of the lily reports the same item, so the item stands for the whole
            // plant.
            assertSame(item, piece.m_5456_());
        }
        // Five blocks east lies outside the 3x3 pond; only the block below this spot is set, so
        // the spot itself holds no water.
        BlockPos dry = POS.m_7918_(5, 0, 0);
        level.m_7731_(dry.m_7495_(), Blocks.f_50493_.m_49966_(), 3);
        // For the dry spot, the block's m_5573_ gives no state, and using the item fails there.
        assertNull(item.m_40614_().m_5573_(placing(level, dry, Direction.NORTH, new ItemStack(item))));
        assertEquals(InteractionResult.FAIL, item.m_40576_(placing(level, dry, Direction.NORTH, new ItemStack(item))));

        // At POS, in the pond's water, the same use succeeds and leaves a lily whose IS_LARGE is
        // false.
        assertEquals(InteractionResult.SUCCESS, item.m_40576_(placing(level, POS, Direction.NORTH, new ItemStack(item))));
        assertTrue(level.m_8055_(POS).m_60713_(BroglisPlantsBlocks.GIANT_LILY.get()));
        assertFalse(level.m_8055_(POS).m_61143_(GiantLily.IS_LARGE));
    }

    @Test
    void randomTickSchedulesGrowthAndTheTickSpreadsEdgesAndCorners() throws Exception {
        ServerLevel level = pond();
        Block lily = BroglisPlantsBlocks.GIANT_LILY.get();
        level.m_7731_(POS, lily.m_49966_(), 3);
        // Clearing drops whatever placing the lily scheduled, so the size checks below count only
        // the tick that the random tick asks for.
        level.scheduledTicks.clear();
        // m_6724_ holds for the small lily and no longer holds once it is large.
        assertTrue(lily.m_6724_(level.m_8055_(POS)));
        lily.m_213898_(level.m_8055_(POS), level, POS, level.f_46441_);
        // The random tick schedules exactly one tick, at POS itself; the edges and corners only
        // appear when level.tick() runs it.
        assertEquals(1, level.scheduledTicks.size());
        assertEquals(POS, level.scheduledTicks.get(0).pos());

        level.tick();
        assertTrue(level.m_8055_(POS).m_61143_(GiantLily.IS_LARGE));
        assertFalse(lily.m_6724_(level.m_8055_(POS)));
        // Edges and corners are both checked through GiantLilyCorner.FACING, so the two piece
        // types share that property.
        EDGES.forEach((pos, facing) -> {
            assertTrue(level.m_8055_(pos).m_60713_(BroglisPlantsBlocks.GIANT_LILY_EDGE.get()), pos.toString());
            assertEquals(facing, level.m_8055_(pos).m_61143_(GiantLilyCorner.FACING), pos.toString());
        });
        CORNERS.forEach((pos, facing) -> {
            assertTrue(level.m_8055_(pos).m_60713_(BroglisPlantsBlocks.GIANT_LILY_CORNER.get()), pos.toString());
            assertEquals(facing, level.m_8055_(pos).m_61143_(GiantLilyCorner.FACING), pos.toString());
        });
    }

    @Test
    void lilyStaysSmallWhenANeighbourIsNotWaterOrTheSkyIsBlocked() throws Exception {
        // Two cases, each in a fresh pond: the north-east corner cell at (1,0,-1) is filled with a
        // solid block, or a block sits directly above the lily. Either one on its own keeps
        // IS_LARGE false after the tick.
        for (BlockPos blocker : new BlockPos[] {POS.m_7918_(1, 0, -1), POS.m_7494_()}) {
            ServerLevel level = pond();
            level.m_7731_(blocker, Blocks.f_50493_.m_49966_(), 3);
            level.m_7731_(POS, BroglisPlantsBlocks.GIANT_LILY.get().m_49966_(), 3);
            level.tick();
            assertFalse(level.m_8055_(POS).m_61143_(GiantLily.IS_LARGE), blocker.toString());
        }
    }

    @ParameterizedTest
    @ValueSource(strings = {"0,1", "1,1", "-1,-1", "-1,1", "1,-1"})
    void breakingAnEdgeOrCornerTakesTheWholeLilyAway(String offset) throws Exception {
        ServerLevel level = largeLily();
        String[] xz = offset.split(",");
        // Only the chosen outer piece is broken. The loop then expects all nine cells at y 0, the
        // middle included, to hold Blocks.f_50016_, so the break must remove the whole lily.
        level.m_46961_(POS.m_7918_(Integer.parseInt(xz[0]), 0, Integer.parseInt(xz[1])), true);
        for (int x = -1; x <= 1; x++) {
            for (int z = -1; z <= 1; z++) {
                assertTrue(level.m_8055_(POS.m_7918_(x, 0, z)).m_60713_(Blocks.f_50016_), x + "," + z);
            }
        }
    }

    @Test
    void bonemealGrowsTheLilyUpOneBlockOverAStem() throws Exception {
        ServerLevel level = pond();
        GrowingPlantHeadBlock lily = (GrowingPlantHeadBlock) BroglisPlantsBlocks.GIANT_LILY.get();
        level.m_7731_(POS, lily.m_49966_(), 3);
        // Before anything is placed above POS, m_7370_ is false for the small lily.
        assertFalse(lily.m_7370_(level, POS, level.m_8055_(POS), false));

        // Putting the pond's water block above POS makes the same check true, so growth depends on
        // that cell.
        level.m_7731_(POS.m_7494_(), Blocks.f_49990_.m_49966_(), 3);
        assertTrue(lily.m_7370_(level, POS, level.m_8055_(POS), false));
        // After m_214148_, the old cell becomes a stem and the lily moves up one block. It is
        // still small there, and it passes the m_60710_ check at its new position.
        lily.m_214148_(level, level.f_46441_, POS, level.m_8055_(POS));
        assertTrue(level.m_8055_(POS).m_60713_(BroglisPlantsBlocks.STEM.get()));
        assertTrue(level.m_8055_(POS.m_7494_()).m_60713_(lily));
        assertFalse(level.m_8055_(POS.m_7494_()).m_61143_(GiantLily.IS_LARGE));
        assertTrue(level.m_8055_(POS.m_7494_()).m_60710_(level, POS.m_7494_()));
    }

}
