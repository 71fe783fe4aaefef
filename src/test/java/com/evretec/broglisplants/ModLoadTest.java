/*
 * Checks what the mod registers once Host.load() has run in the @BeforeAll hook. It covers
 * registry contents under the mod's namespace, the mandrake's attributes and renderer, a data
 * generation run compared against committed tag files, the sandbox sapling's tree grower, and
 * rotation and mirroring of facing blocks. Host keeps the attribute and renderer maps that load
 * fills, and the tests read them afterwards, so load must come first.
 */
package com.evretec.broglisplants;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evretec.broglisplants.block.BroglisPlantsBlocks;
import com.evretec.broglisplants.block.custom.Flytrap;
import com.evretec.broglisplants.entity.BroglisPlantsEntities;
import com.evretec.broglisplants.entity.client.MandrakeModel;
import com.evretec.broglisplants.entity.client.MandrakeRenderer;
import com.evretec.broglisplants.worldgen.tree.custom.SandboxTreeGrower;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SaplingBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Host;

import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * Loading, the data run, the sandbox tree and rotating directional blocks.
 */
class ModLoadTest {
    /**
     * Runs once before any test in the class; every test reads registries or maps that Host.load()
     * fills.
     */
    @BeforeAll
    static void load() throws Exception {
        Host.load();
    }

    /**
     * Keeps only ids whose namespace equals MOD_ID and returns their paths, so entries from other
     * namespaces, such as the "beef" item another test registers under the default minecraft
     * namespace, never reach the set comparisons.
     */
    private static Set<String> ids(IForgeRegistry<?> registry) {
        return registry.getKeys().stream().filter(id -> id.m_135827_().equals(BroglisPlants.MOD_ID)).map(ResourceLocation::m_135815_).collect(Collectors.toSet());
    }

    @Test
    void loadingRegistersEverythingWithAttributesAndRenderer() {
        // These are exact set comparisons, so any added or renamed block, item, block entity,
        // entity, sound or particle must be listed here; the item set leaves out giant_lily_edge,
        // giant_lily_corner, stem, thorn and sandbox_leaves, which have blocks but no items.
        assertEquals(Set.of("flytrap", "sundew", "pitcher_plant", "stinky_flower", "mandrake_root", "seed_bomb", "giant_lily", "giant_lily_edge",
                "giant_lily_corner", "stem", "thorn", "sandbox_log", "sandbox_wood", "sandbox_leaves", "totem", "sandbox_sapling"), ids(ForgeRegistries.BLOCKS));
        assertEquals(Set.of("flytrap", "sundew", "pitcher_plant", "stinky_flower", "mandrake_root", "giant_lily", "seed_bomb", "sandbox_log",
                "sandbox_wood", "totem", "sandbox_sapling"), ids(ForgeRegistries.ITEMS));
        assertEquals(Set.of("flytrap", "sundew", "pitcher_plant", "stinky_flower", "mandrake_root", "seed_bomb"), ids(ForgeRegistries.BLOCK_ENTITY_TYPES));
        assertEquals(Set.of("mandrake"), ids(ForgeRegistries.ENTITY_TYPES));
        assertEquals(Set.of("mandrake_cry_1", "mandrake_cry_2", "mandrake_cry_3", "mandrake_cry_4", "mandrake_cry_5"), ids(ForgeRegistries.SOUND_EVENTS));
        assertEquals(Set.of("stinky_flower_particles"), ids(ForgeRegistries.PARTICLE_TYPES));

        // Reads the supplier that load stored for the mandrake type and pins two base values, 2.0
        // and 0.25.
        AttributeSupplier attributes = Host.ATTRIBUTES.get(BroglisPlantsEntities.MANDRAKE.get());
        assertEquals(2.0D, attributes.m_22245_(Attributes.f_22276_));
        assertEquals(0.25D, attributes.m_22245_(Attributes.f_22279_));

        // The renderer must be a MandrakeRenderer whose model is a MandrakeModel. Its model,
        // texture and animation resources, asked for with a null entity, must each resolve to a
        // classpath file under /assets/<namespace>/<path>.
        GeoEntityRenderer<?> renderer = assertInstanceOf(MandrakeRenderer.class, Host.renderers.get(BroglisPlantsEntities.MANDRAKE.get()));
        GeoModel<?> model = assertInstanceOf(MandrakeModel.class, renderer.getGeoModel());
        MandrakeModel mandrakeModel = (MandrakeModel) model;
        for (ResourceLocation resource : List.of(mandrakeModel.getModelResource(null), mandrakeModel.getTextureResource(null), mandrakeModel.getAnimationResource(null))) {
            assertNotNull(getClass().getResource("/assets/" + resource.m_135827_() + "/" + resource.m_135815_()), resource.toString());
        }
    }

    @Test
    void dataRunWritesTheCommittedTags(@TempDir Path output) throws Exception {
        // Writes generated data into a JUnit temporary directory, where exactly five regular files
        // must appear. Each must equal its committed copy on the test classpath as UTF-8 text, so
        // changing a tag provider means updating the committed file too.
        Host.runData(output);
        List<String> files = List.of("blocks/replaceable", "blocks/leaves", "blocks/logs", "blocks/logs_that_burn", "items/logs_that_burn");
        try (var written = Files.walk(output)) {
            assertEquals(files.size(), written.filter(Files::isRegularFile).count());
        }
        for (String file : files) {
            String path = "data/minecraft/tags/" + file + ".json";
            String json = Files.readString(output.resolve(path));
            try (InputStream committed = getClass().getResourceAsStream("/" + path)) {
                assertEquals(new String(committed.readAllBytes(), StandardCharsets.UTF_8), json, path);
            }
        }
        // Spot checks that the generated tags name the mod's own entries with the broglisplants
        // namespace.
        assertTrue(Files.readString(output.resolve("data/minecraft/tags/blocks/replaceable.json")).contains("\"broglisplants:thorn\""));
        assertTrue(Files.readString(output.resolve("data/minecraft/tags/blocks/leaves.json")).contains("\"broglisplants:sandbox_leaves\""));
        // All three log tags must list the log, the wood and the totem; the message names the file
        // and id that is missing.
        for (String file : List.of("blocks/logs", "blocks/logs_that_burn", "items/logs_that_burn")) {
            String json = Files.readString(output.resolve("data/minecraft/tags/" + file + ".json"));
            for (String id : List.of("sandbox_log", "sandbox_wood", "totem")) {
                assertTrue(json.contains("\"broglisplants:" + id + "\""), file + " " + id);
            }
        }
    }

    @Test
    void sandboxSaplingGrowsTheShippedSandboxTree() throws Exception {
        // Reads SaplingBlock's private field f_55976_ by reflection to get the grower the sandbox
        // sapling was built with.
        Field grower = SaplingBlock.class.getDeclaredField("f_55976_");
        grower.setAccessible(true);
        Block sapling = BroglisPlantsBlocks.SANDBOX_SAPLING.get();
        // The sapling's default state must answer true to m_6724_.
        assertTrue(sapling.m_6724_(sapling.m_49966_()));
        Object treeGrower = grower.get(sapling);
        assertInstanceOf(SandboxTreeGrower.class, treeGrower);
        // Calls the grower's non-public method with a null random and false; the returned key must
        // point at broglisplants:sandbox_tree, which ties it to the data file read next.
        Method feature = SandboxTreeGrower.class.getDeclaredMethod("m_213888_", net.minecraft.util.RandomSource.class, boolean.class);
        feature.setAccessible(true);
        ResourceKey<?> key = (ResourceKey<?>) feature.invoke(treeGrower, null, false);
        assertEquals(new ResourceLocation(BroglisPlants.MOD_ID, "sandbox_tree"), key.m_135782_());

        // The shipped configured feature must mention both the sandbox log and the sandbox leaves.
        try (InputStream data = getClass().getResourceAsStream("/data/broglisplants/worldgen/configured_feature/sandbox_tree.json")) {
            String json = new String(data.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(json.contains("\"broglisplants:sandbox_log\"") && json.contains("\"broglisplants:sandbox_leaves\""));
        }
    }

    @Test
    void everyDirectionalBlockTurnsAndMirrorsItsFacing() {
        // Every listed block is read and written through Flytrap.FACING. From NORTH, clockwise 90
        // must give EAST and counter-clockwise 90 WEST, LEFT_RIGHT must flip it to SOUTH and
        // FRONT_BACK must leave it NORTH, and each failure message carries the block id.
        List<RegistryObject<Block>> directional = List.of(BroglisPlantsBlocks.FLYTRAP, BroglisPlantsBlocks.SUNDEW, BroglisPlantsBlocks.PITCHER_PLANT,
                BroglisPlantsBlocks.STINKY_FLOWER, BroglisPlantsBlocks.MANDRAKE_ROOT, BroglisPlantsBlocks.THORN, BroglisPlantsBlocks.GIANT_LILY_EDGE,
                BroglisPlantsBlocks.GIANT_LILY_CORNER);
        for (RegistryObject<Block> block : directional) {
            BlockState north = block.get().m_49966_().m_61124_(Flytrap.FACING, Direction.NORTH);
            assertEquals(Direction.EAST, block.get().m_6843_(north, Rotation.CLOCKWISE_90).m_61143_(Flytrap.FACING), block.getId().toString());
            assertEquals(Direction.WEST, block.get().m_6843_(north, Rotation.COUNTERCLOCKWISE_90).m_61143_(Flytrap.FACING), block.getId().toString());
            assertEquals(Direction.SOUTH, block.get().m_6943_(north, Mirror.LEFT_RIGHT).m_61143_(Flytrap.FACING), block.getId().toString());
            assertEquals(Direction.NORTH, block.get().m_6943_(north, Mirror.FRONT_BACK).m_61143_(Flytrap.FACING), block.getId().toString());
        }
    }
}
