/*
 * Tests the sandbox tree's blocks in the TestWorld server level: thorns that grow around sandbox
 * logs and hurt what touches them, axe carving of logs and wood into totems, totem placement, and
 * the seed bomb that hangs under sandbox leaves, ripens and bursts. Each test places blocks with
 * flag 3 so neighbour updates run, calls block hooks directly (touching, tool use, random ticks,
 * bonemeal), and advances time with tick or level.tick. The fixed random helper pins the outcome
 * of random rolls, and level.gameEvents records events for checking.
 */
package com.evretec.broglisplants;

import static com.evretec.broglisplants.TestWorld.POS;
import static com.evretec.broglisplants.TestWorld.fixed;
import static com.evretec.broglisplants.TestWorld.level;
import static com.evretec.broglisplants.TestWorld.monster;
import static com.evretec.broglisplants.TestWorld.placing;
import static com.evretec.broglisplants.TestWorld.player;
import static com.evretec.broglisplants.TestWorld.tick;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evretec.broglisplants.block.BroglisPlantsBlocks;
import com.evretec.broglisplants.block.custom.SeedBomb;
import com.evretec.broglisplants.block.custom.Thorn;
import com.evretec.broglisplants.block.custom.Totem;
import com.evretec.broglisplants.block.entity.custom.SeedBombEntity;
import com.evretec.broglisplants.item.BroglisPlantsItems;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ToolAction;

import org.junit.jupiter.api.Test;

/**
 * Thorn, sandbox log and wood, totem, and the seed bomb with its item.
 */
class SandboxTreeBlocksTest {
    /**
     * The tool action fetched by the name "axe_strip"; getToolModifiedState is always asked with
     * it, and the held item decides the result.
     */
    private static final ToolAction STRIP = ToolAction.get("axe_strip");

    /**
     * A use context clicking the top face of POS with a one-item stack of the given tool; only the
     * tool changes between calls.
     */
    private static UseOnContext using(ServerLevel level, Item tool) {
        return new UseOnContext(level, POS, Direction.UP, Direction.NORTH, new ItemStack(tool));
    }

    @Test
    void sandboxLogGrowsThornsOnOpenSidesFacingAwayAndTheyFallWithIt() throws Exception {
        ServerLevel level = level();
        Block thorn = BroglisPlantsBlocks.THORN.get();
        // Layout before the log goes in: f_50493_ to the west and an existing thorn to the east,
        // with the other two sides and the top left open.
        level.m_7731_(POS.m_7918_(-1, 0, 0), Blocks.f_50493_.m_49966_(), 3);
        level.m_7731_(POS.m_7918_(1, 0, 0), thorn.m_49966_(), 3);
        level.m_7731_(POS, BroglisPlantsBlocks.SANDBOX_LOG.get().m_49966_(), 3);

        // After the log is placed, the west block is untouched, the east thorn faces EAST, and new
        // thorns appear south and north, each facing away from the log; nothing grows on top.
        assertTrue(level.m_8055_(POS.m_7918_(-1, 0, 0)).m_60713_(Blocks.f_50493_));
        assertEquals(Direction.EAST, level.m_8055_(POS.m_7918_(1, 0, 0)).m_61143_(Thorn.FACING));
        assertEquals(Direction.SOUTH, level.m_8055_(POS.m_7918_(0, 0, 1)).m_61143_(Thorn.FACING));
        assertEquals(Direction.NORTH, level.m_8055_(POS.m_7918_(0, 0, -1)).m_61143_(Thorn.FACING));
        assertTrue(level.m_8055_(POS.m_7494_()).m_60713_(Blocks.f_50016_));

        // Swapping the log for wood keeps the thorns, so wood holds them too; swapping in f_50493_
        // removes all three in the same update.
        level.m_7731_(POS, BroglisPlantsBlocks.SANDBOX_WOOD.get().m_49966_(), 3);
        assertTrue(level.m_8055_(POS.m_7918_(0, 0, 1)).m_60713_(thorn));
        level.m_7731_(POS, Blocks.f_50493_.m_49966_(), 3);
        for (BlockPos side : new BlockPos[] {POS.m_7918_(1, 0, 0), POS.m_7918_(0, 0, 1), POS.m_7918_(0, 0, -1)}) {
            assertTrue(level.m_8055_(side).m_60713_(Blocks.f_50016_), side.toString());
        }
        // A WEST-facing thorn two blocks west cannot survive, because the block behind it at x - 1
        // is f_50493_ rather than a log or wood.
        assertFalse(thorn.m_49966_().m_61124_(Thorn.FACING, Direction.WEST).m_60710_(level, POS.m_7918_(-2, 0, 0)));
    }

    @Test
    void thornPoisonsHurtsAndPushesAwayPlayersAndMonstersOnly() throws Exception {
        ServerLevel level = level();
        Block thorn = BroglisPlantsBlocks.THORN.get();
        BlockState state = thorn.m_49966_();
        // A player and a monster one block east each get a 101-tick f_19614_ effect, drop to 19.5
        // health and end with positive x and z velocity.
        for (LivingEntity victim : new LivingEntity[] {player(level, 1.5, 64, 0.5), monster(level, 1.5, 64, 0.5)}) {
            thorn.m_7892_(state, level, POS, victim);
            assertEquals(101, victim.m_21124_(MobEffects.f_19614_).m_19557_());
            assertEquals(19.5F, victim.m_21223_());
            assertTrue(victim.m_20184_().f_82479_ > 0 && victim.m_20184_().f_82481_ > 0);
        }
        // An item entity touching the thorn keeps velocity equal to Vec3.f_82478_, so only players
        // and monsters are affected.
        ItemEntity item = new ItemEntity(level, 1.5, 64, 0.5, new ItemStack(BroglisPlantsItems.TOTEM_ITEM.get()));
        thorn.m_7892_(state, level, POS, item);
        assertEquals(Vec3.f_82478_, item.m_20184_());
    }

    @Test
    void axeCarvesLogAndWoodIntoATotemKeepingTheAxisOtherToolsDoNothing() throws Exception {
        ServerLevel level = level();
        Item axe = new AxeItem(new Item.Properties());
        Block totem = BroglisPlantsBlocks.TOTEM.get();
        for (Block log : new Block[] {BroglisPlantsBlocks.SANDBOX_LOG.get(), BroglisPlantsBlocks.SANDBOX_WOOD.get()}) {
            BlockState sideways = log.m_49966_().m_61124_(RotatedPillarBlock.f_55923_, Direction.Axis.X);
            // An axe turns both the log and the wood into a totem that keeps axis X and gets a
            // style from 1 to 3; any other item gives null, and both stay flammable.
            BlockState carved = log.getToolModifiedState(sideways, using(level, axe), STRIP, false);
            assertTrue(carved.m_60713_(totem));
            assertEquals(Direction.Axis.X, carved.m_61143_(RotatedPillarBlock.f_55923_));
            assertTrue(carved.m_61143_(Totem.STYLE) >= 1 && carved.m_61143_(Totem.STYLE) <= 3);
            assertNull(log.getToolModifiedState(sideways, using(level, BroglisPlantsItems.TOTEM_ITEM.get()), STRIP, false));
            assertTrue(log.isFlammable(sideways, level, POS, Direction.UP));
        }
    }

    @Test
    void totemTakesAStyleFromOneToFourAndTheClickedAxisAndAnAxeRerollsIt() throws Exception {
        ServerLevel level = level();
        Block totem = BroglisPlantsBlocks.TOTEM.get();
        Set<Integer> styles = new HashSet<>();
        // Two hundred placements clicked on the EAST face all take axis X. All four styles from 1
        // to 4 must appear, and with 200 draws a missing value would be very unlikely if each
        // style is picked evenly.
        for (int i = 0; i < 200; i++) {
            BlockState placed = totem.m_5573_(new BlockPlaceContext(level, POS, Direction.EAST, Direction.NORTH, new ItemStack(totem)));
            assertEquals(Direction.Axis.X, placed.m_61143_(RotatedPillarBlock.f_55923_));
            styles.add(placed.m_61143_(Totem.STYLE));
        }
        assertEquals(Set.of(1, 2, 3, 4), styles);

        // An axe rerolls an existing totem while keeping its Z axis; a non-axe gives null.
        BlockState upright = totem.m_49966_().m_61124_(RotatedPillarBlock.f_55923_, Direction.Axis.Z);
        BlockState recarved = totem.getToolModifiedState(upright, using(level, new AxeItem(new Item.Properties())), STRIP, false);
        assertEquals(Direction.Axis.Z, recarved.m_61143_(RotatedPillarBlock.f_55923_));
        assertNull(totem.getToolModifiedState(upright, using(level, BroglisPlantsItems.TOTEM_ITEM.get()), STRIP, false));
    }

    /**
     * Puts sandbox leaves above POS so a seed bomb at POS has what it hangs from.
     */
    private static ServerLevel underLeaves() throws Exception {
        ServerLevel level = level();
        level.m_7731_(POS.m_7494_(), BroglisPlantsBlocks.SANDBOX_LEAVES.get().m_49966_(), 3);
        return level;
    }

    @Test
    void seedBombItemHangsItOnlyUnderLeavesAndItDropsWhenTheyGo() throws Exception {
        ServerLevel level = underLeaves();
        BlockItem item = (BlockItem) BroglisPlantsItems.SEED_BOMB_ITEM.get();
        // At the bare spot four blocks east, with only f_50493_ above, placement fails, while
        // under the leaves at POS it succeeds; the block's item must be the same seed bomb item.
        BlockPos bare = POS.m_7918_(4, 0, 0);
        level.m_7731_(bare.m_7494_(), Blocks.f_50493_.m_49966_(), 3);
        assertEquals(InteractionResult.FAIL, item.m_40576_(placing(level, bare, Direction.NORTH, new ItemStack(item))));
        assertEquals(InteractionResult.SUCCESS, item.m_40576_(placing(level, POS, Direction.NORTH, new ItemStack(item))));
        assertTrue(level.m_8055_(POS).m_60713_(BroglisPlantsBlocks.SEED_BOMB.get()));
        assertEquals(item, BroglisPlantsBlocks.SEED_BOMB.get().m_5456_());

        // Removing the leaves makes the bomb at POS turn into f_50016_ in the same update.
        level.m_7731_(POS.m_7494_(), Blocks.f_50016_.m_49966_(), 3);
        assertTrue(level.m_8055_(POS).m_60713_(Blocks.f_50016_));
    }

    @Test
    void randomTicksRipenOneAgeAtATimeOnOneInFiveUpToThree() throws Exception {
        ServerLevel level = underLeaves();
        Block bomb = BroglisPlantsBlocks.SEED_BOMB.get();
        level.m_7731_(POS, bomb.m_49966_(), 3);
        // With fixed(0, 1) a random tick leaves age 0, while fixed(0, 0) advances it, so growth
        // depends on the helper's second value.
        bomb.m_213898_(level.m_8055_(POS), level, POS, fixed(0, 1));
        assertEquals(0, level.m_8055_(POS).m_61143_(SeedBomb.AGE));
        // Each successful tick adds one age and records a game event whose context holds the new
        // state, until age 3.
        for (int age = 1; age <= 3; age++) {
            assertTrue(bomb.m_6724_(level.m_8055_(POS)));
            bomb.m_213898_(level.m_8055_(POS), level, POS, fixed(0, 0));
            assertEquals(age, level.m_8055_(POS).m_61143_(SeedBomb.AGE));
            GameEvent.Context context = level.gameEvents.get(level.gameEvents.size() - 1).context();
            assertEquals(level.m_8055_(POS), context.f_223712_());
        }
        // At age 3 m_6724_ is false and a further tick changes nothing. Exactly three events were
        // recorded, the first being GameEvent.f_157792_.
        assertFalse(bomb.m_6724_(level.m_8055_(POS)));
        bomb.m_213898_(level.m_8055_(POS), level, POS, fixed(0, 0));
        assertEquals(3, level.m_8055_(POS).m_61143_(SeedBomb.AGE));
        assertEquals(3, level.gameEvents.size());
        assertEquals(GameEvent.f_157792_, level.gameEvents.get(0).event());
    }

    @Test
    void bonemealAddsUpToTwoAgesCappedAtThreeAndStopsWhenRipe() throws Exception {
        ServerLevel level = underLeaves();
        SeedBomb bomb = (SeedBomb) BroglisPlantsBlocks.SEED_BOMB.get();
        Set<Integer> fromZero = new HashSet<>();
        Set<Integer> fromTwo = new HashSet<>();
        // Bonemeal is repeated 100 times from fresh states so every random outcome turns up.
        for (int i = 0; i < 100; i++) {
            level.m_7731_(POS, bomb.m_49966_(), 3);
            bomb.m_214148_(level, level.f_46441_, POS, level.m_8055_(POS));
            fromZero.add(level.m_8055_(POS).m_61143_(SeedBomb.AGE));
            level.m_7731_(POS, bomb.m_49966_().m_61124_(SeedBomb.AGE, 2), 3);
            assertTrue(bomb.m_7370_(level, POS, level.m_8055_(POS), false));
            bomb.m_214148_(level, level.f_46441_, POS, level.m_8055_(POS));
            fromTwo.add(level.m_8055_(POS).m_61143_(SeedBomb.AGE));
        }
        // From age 0 bonemeal gives 0, 1 or 2, so it adds zero to two ages; from 2 it gives 2 or
        // 3, so it is capped at 3. m_7370_ is true at age 2 and false at 3, which stops bonemeal
        // on a ripe bomb.
        assertEquals(Set.of(0, 1, 2), fromZero);
        assertEquals(Set.of(2, 3), fromTwo);
        assertFalse(bomb.m_7370_(level, POS, bomb.m_49966_().m_61124_(SeedBomb.AGE, 3), false));
    }

    @Test
    void ripeSeedBombBurstsWhenItsFuseRunsOut() throws Exception {
        ServerLevel level = underLeaves();
        Block bomb = BroglisPlantsBlocks.SEED_BOMB.get();
        // An age-2 bomb two blocks east, under its own leaves, is placed beside the ripe one at
        // POS as a control.
        BlockPos unripe = POS.m_7918_(2, 0, 0);
        level.m_7731_(unripe.m_7494_(), BroglisPlantsBlocks.SANDBOX_LEAVES.get().m_49966_(), 3);
        level.m_7731_(unripe, bomb.m_49966_().m_61124_(SeedBomb.AGE, 2), 3);
        level.m_7731_(POS, bomb.m_49966_().m_61124_(SeedBomb.AGE, 3), 3);
        // The ripe bomb lasts FUSE_TICKS - 1 ticks and disappears on the next, while the age-2
        // bomb is still there, so only a ripe bomb runs its fuse.
        tick(level, SeedBombEntity.FUSE_TICKS - 1);
        assertTrue(level.m_8055_(POS).m_60713_(bomb));
        level.tick();
        assertTrue(level.m_8055_(POS).m_60713_(Blocks.f_50016_));
        assertTrue(level.m_8055_(unripe).m_60713_(bomb));
    }
}
