/*
 * Tests the five plants and their items in the TestWorld server level. Each test sets up soil and
 * a plant at POS through the level() and plant helpers, then calls block hooks directly (touching,
 * random ticks, animate ticks), or advances the level with tick and level.tick, and reads back
 * block states, block entities, effects and recorded particles. The parameterized test runs the
 * same placement and survival checks for every plant, and the others each cover one plant's own
 * behaviour.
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
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evretec.broglisplants.block.BroglisPlantsBlocks;
import com.evretec.broglisplants.block.custom.Flytrap;
import com.evretec.broglisplants.block.custom.MandrakeRoot;
import com.evretec.broglisplants.block.custom.PitcherPlant;
import com.evretec.broglisplants.block.entity.BroglisPlantsBlockEntities;
import com.evretec.broglisplants.block.entity.custom.FlytrapEntity;
import com.evretec.broglisplants.block.entity.custom.MandrakeRootEntity;
import com.evretec.broglisplants.block.entity.custom.PitcherPlantEntity;
import com.evretec.broglisplants.block.entity.custom.StinkyFlowerEntity;
import com.evretec.broglisplants.block.entity.custom.SundewEntity;
import com.evretec.broglisplants.item.BroglisPlantsItems;
import com.evretec.broglisplants.particle.BroglisPlantsParticles;

import java.util.stream.Stream;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.MethodSource;

/**
 * The plants and their items: flytrap, sundew, pitcher plant, stinky flower and mandrake root.
 */
class PlantsTest {
    /**
     * A bare Item registered under the id beef, shared by the whole class; the flytrap ignores it
     * when dropped and the hungry pitcher eats it where it refuses Items.f_42500_.
     */
    private static Item beef;

    /**
     * level() is called first so the registries are ready before beef is registered, which happens
     * only once for the class.
     */
    @BeforeAll
    static void registerMeat() throws Exception {
        level();
        beef = new Item(new Item.Properties());
        ForgeRegistries.ITEMS.register(new ResourceLocation("beef"), beef);
    }

    /**
     * Each row gives a plant's item, its block and the block entity class expected at POS after
     * placement.
     */
    static Stream<Arguments> plants() {
        return Stream.of(
                Arguments.of(BroglisPlantsItems.FLYTRAP_ITEM.get(), BroglisPlantsBlocks.FLYTRAP.get(), FlytrapEntity.class),
                Arguments.of(BroglisPlantsItems.SUNDEW_ITEM.get(), BroglisPlantsBlocks.SUNDEW.get(), SundewEntity.class),
                Arguments.of(BroglisPlantsItems.PITCHER_PLANT_ITEM.get(), BroglisPlantsBlocks.PITCHER_PLANT.get(), PitcherPlantEntity.class),
                Arguments.of(BroglisPlantsItems.STINKY_FLOWER_ITEM.get(), BroglisPlantsBlocks.STINKY_FLOWER.get(), StinkyFlowerEntity.class),
                Arguments.of(BroglisPlantsItems.MANDRAKE_ROOT_ITEM.get(), BroglisPlantsBlocks.MANDRAKE_ROOT.get(), MandrakeRootEntity.class));
    }

    @ParameterizedTest
    @MethodSource("plants")
    void plantItemPlacesItsPlantFacingAwayOnSoilOnlyAndThePlantDiesWithItsSoil(Item item, Block block, Class<?> blockEntity) throws Exception {
        ServerLevel level = level();
        BlockItem blockItem = (BlockItem) item;
        // The block's item must be the very instance passed in, not just an equal one.
        assertSame(item, block.m_5456_());

        // Over Blocks.f_50450_ placement returns FAIL and POS keeps Blocks.f_50016_, so the plant
        // refuses that block as soil.
        level.m_7731_(POS.m_7495_(), Blocks.f_50450_.m_49966_(), 3);
        assertEquals(InteractionResult.FAIL, blockItem.m_40576_(placing(level, POS, Direction.EAST, new ItemStack(item))));
        assertTrue(level.m_8055_(POS).m_60713_(Blocks.f_50016_));

        // Over Blocks.f_50093_ placement succeeds. The block below is then swapped for f_50493_
        // before reading back, and the plant stays, so it survives on that block too.
        level.m_7731_(POS.m_7495_(), Blocks.f_50093_.m_49966_(), 3);
        assertEquals(InteractionResult.SUCCESS, blockItem.m_40576_(placing(level, POS, Direction.EAST, new ItemStack(item))));
        level.m_7731_(POS.m_7495_(), Blocks.f_50493_.m_49966_(), 3);
        BlockState placed = level.m_8055_(POS);
        assertTrue(placed.m_60713_(block));
        // The placing context uses EAST, and the plant faces WEST, the opposite way.
        assertEquals(Direction.WEST, placed.m_61143_(Flytrap.FACING));
        assertInstanceOf(blockEntity, level.m_7702_(POS));

        // Clearing the block below with update flag 3 removes the plant and its block entity in
        // the same call, with no tick in between.
        level.m_7731_(POS.m_7495_(), Blocks.f_50016_.m_49966_(), 3);
        assertTrue(level.m_8055_(POS).m_60713_(Blocks.f_50016_));
        assertNull(level.m_7702_(POS));
    }

    /**
     * Puts Blocks.f_50493_ under POS and the plant's default state at POS, then returns the state
     * as the level stored it, which may differ from the default if placement logic changed it.
     */
    private static BlockState plant(Level level, Block block) {
        level.m_7731_(POS.m_7495_(), Blocks.f_50493_.m_49966_(), 3);
        level.m_7731_(POS, block.m_49966_(), 3);
        return level.m_8055_(POS);
    }

    @Test
    void flytrapSnapsOnPlayersAndMonstersOnlyAndOpensAgain() throws Exception {
        ServerLevel level = level();
        Block flytrap = BroglisPlantsBlocks.FLYTRAP.get();
        BlockState open = plant(level, flytrap);

        // A dropped item entity touching the trap must not set SNAPPING.
        flytrap.m_7892_(open, level, POS, new ItemEntity(level, 0.5, 64, 0.5, new ItemStack(beef)));
        assertFalse(level.m_8055_(POS).m_61143_(Flytrap.SNAPPING));

        // A player sets SNAPPING and loses 0.5 health (20 to 19.5 from a fresh player). A zombie
        // touching the trap while it is already snapping still takes 0.5, so damage is not limited
        // to the first touch.
        Player player = player(level, 0.5, 64, 0.5);
        flytrap.m_7892_(open, level, POS, player);
        assertTrue(level.m_8055_(POS).m_61143_(Flytrap.SNAPPING));
        assertEquals(19.5F, player.m_21223_());
        var zombie = monster(level, 0.5, 64, 0.5);
        flytrap.m_7892_(level.m_8055_(POS), level, POS, zombie);
        assertEquals(19.5F, zombie.m_21223_());

        // SNAP_TICKS - 1 level ticks keep the trap shut and the next tick opens it, so the block
        // entity's countdown is exactly SNAP_TICKS ticks.
        tick(level, FlytrapEntity.SNAP_TICKS - 1);
        assertTrue(level.m_8055_(POS).m_61143_(Flytrap.SNAPPING));
        level.tick();
        assertFalse(level.m_8055_(POS).m_61143_(Flytrap.SNAPPING));

        // Asking for a ticker in a ClientLevel gives null, so the snap countdown runs only on the
        // server side.
        assertNull(((Flytrap) flytrap).m_142354_(new ClientLevel(), open, BroglisPlantsBlockEntities.FLYTRAP.get()));
    }

    @Test
    void pitcherPlantGetsHungryOnTheEleventhRandomTickOfItsOwn() throws Exception {
        ServerLevel level = level();
        PitcherPlant pitcher = (PitcherPlant) BroglisPlantsBlocks.PITCHER_PLANT.get();
        plant(level, pitcher);
        // A second pitcher three blocks east gets five random ticks first; its count must not
        // carry over to the plant at POS, which shows each pitcher counts its own ticks.
        BlockPos other = POS.m_7918_(3, 0, 0);
        level.m_7731_(other.m_7495_(), Blocks.f_50493_.m_49966_(), 3);
        level.m_7731_(other, pitcher.m_49966_(), 3);
        for (int i = 0; i < 5; i++) {
            pitcher.m_213898_(level.m_8055_(other), level, other, level.f_46441_);
        }
        // Ten random ticks at POS, each while m_6724_ is still true, leave it not hungry; the
        // eleventh sets HUNGRY and m_6724_ turns false, so a hungry pitcher stops asking for
        // random ticks, and the other pitcher stays not hungry after its five.
        for (int i = 0; i < 10; i++) {
            assertTrue(pitcher.m_6724_(level.m_8055_(POS)));
            pitcher.m_213898_(level.m_8055_(POS), level, POS, level.f_46441_);
        }
        assertFalse(level.m_8055_(POS).m_61143_(PitcherPlant.HUNGRY));
        pitcher.m_213898_(level.m_8055_(POS), level, POS, level.f_46441_);
        assertTrue(level.m_8055_(POS).m_61143_(PitcherPlant.HUNGRY));
        assertFalse(pitcher.m_6724_(level.m_8055_(POS)));
        assertFalse(level.m_8055_(other).m_61143_(PitcherPlant.HUNGRY));
    }

    @Test
    void hungryPitcherPlantEatsOneFoodItemAndSpitsABone() throws Exception {
        ServerLevel level = level();
        Block pitcher = BroglisPlantsBlocks.PITCHER_PLANT.get();
        BlockState full = plant(level, pitcher);
        level.m_7731_(POS, full.m_61124_(PitcherPlant.HUNGRY, true), 3);

        // A stack of three Items.f_42500_ is not eaten: the count stays 3 and the plant stays
        // hungry.
        ItemEntity bones = new ItemEntity(level, 0.5, 64, 0.5, new ItemStack(Items.f_42500_, 3));
        pitcher.m_7892_(level.m_8055_(POS), level, POS, bones);
        assertEquals(3, bones.m_32055_().m_41613_());
        assertTrue(level.m_8055_(POS).m_61143_(PitcherPlant.HUNGRY));

        // Touching with three beef eats exactly one, clears HUNGRY, and spawns a new item entity
        // at POS holding Items.f_42500_, found as the last entity the level recorded.
        ItemEntity meat = new ItemEntity(level, 0.5, 64, 0.5, new ItemStack(beef, 3));
        pitcher.m_7892_(level.m_8055_(POS), level, POS, meat);
        assertEquals(2, meat.m_32055_().m_41613_());
        assertFalse(level.m_8055_(POS).m_61143_(PitcherPlant.HUNGRY));
        ItemEntity spat = assertInstanceOf(ItemEntity.class, level.entities.get(level.entities.size() - 1));
        assertSame(Items.f_42500_, spat.m_32055_().m_41720_());
        assertEquals(POS, spat.m_20183_());

        // A second touch while no longer hungry eats nothing, so the stack stays at 2.
        pitcher.m_7892_(level.m_8055_(POS), level, POS, meat);
        assertEquals(2, meat.m_32055_().m_41613_());
    }

    @Test
    void stinkyFlowerSmellsAboveTheThresholdAndSickensPlayersInItsHitbox() throws Exception {
        ServerLevel level = level();
        Block flower = BroglisPlantsBlocks.STINKY_FLOWER.get();
        BlockState state = plant(level, flower);

        // With the random helper fixed at 0.65 no particle appears, and at 0.66 one does, so the
        // animate tick's threshold lies between those two values.
        flower.m_214162_(state, level, POS, fixed(0.65F, 0));
        assertTrue(level.particles.isEmpty());
        flower.m_214162_(state, level, POS, fixed(0.66F, 0));
        assertEquals(1, level.particles.size());
        Level.Particle smell = level.particles.get(0);
        assertSame(BroglisPlantsParticles.STINKY_FLOWER_PARTICLES.get(), smell.type());
        // The particle starts at x in [0.45, 0.55), with z equal to x under this fixed random, at
        // y 64.2, rising with dy 0.02.
        assertTrue(smell.x() >= 0.45 && smell.x() < 0.55, "x " + smell.x());
        assertEquals(smell.x(), smell.z());
        assertEquals(64.2, smell.y(), 1.0E-9);
        assertEquals(0.02, smell.dy());

        // One level tick gives the player at offset (+2, +1, -2) a 101-tick f_19604_ effect but
        // not the one 3 blocks east, so the flower's reach covers the first and not the second.
        Player near = player(level, 2.5, 65, -1.5);
        Player far = player(level, 3.5, 64, 0.5);
        level.tick();
        assertEquals(101, near.m_21124_(MobEffects.f_19604_).m_19557_());
        assertNull(far.m_21124_(MobEffects.f_19604_));
    }

    @Test
    void mandrakeRootSnugglesOnARandomTickShowsDirtThenSettles() throws Exception {
        ServerLevel level = level();
        Block root = BroglisPlantsBlocks.MANDRAKE_ROOT.get();
        BlockState state = plant(level, root);
        // Before a random tick the root is not snuggling, and an animate tick makes no particles.
        root.m_214162_(state, level, POS, level.f_46441_);
        assertTrue(level.particles.isEmpty());

        // A random tick sets SNUGGLING, after which an animate tick emits two block particles
        // built on f_50493_, the block plant() put underneath.
        root.m_213898_(state, level, POS, level.f_46441_);
        BlockState snuggling = level.m_8055_(POS);
        assertTrue(snuggling.m_61143_(MandrakeRoot.SNUGGLING));
        root.m_214162_(snuggling, level, POS, level.f_46441_);
        assertEquals(2, level.particles.size());
        for (Level.Particle dirt : level.particles) {
            assertTrue(((BlockParticleOption) dirt.type()).m_123803_().m_60713_(Blocks.f_50493_));
        }

        // SNUGGLE_TICKS - 1 ticks keep SNUGGLING and the next clears it, and the block entity
        // stays in place afterwards.
        tick(level, MandrakeRootEntity.SNUGGLE_TICKS - 1);
        assertTrue(level.m_8055_(POS).m_61143_(MandrakeRoot.SNUGGLING));
        level.tick();
        assertFalse(level.m_8055_(POS).m_61143_(MandrakeRoot.SNUGGLING));
        assertNotNull(level.m_7702_(POS));
    }

}
