/*
 * Drives a mandrake entity by direct calls inside the TestWorld server level and checks its crying
 * behaviour from three sides. The first test steps it with m_8107_ and reads the CRYING data flag
 * and the effects given to nearby players. The second round-trips that flag through a CompoundTag.
 * The third registers the GeckoLib controllers, feeds them animation states and keyframe events,
 * and checks the particles and sounds the level records in its particles and sounds lists.
 */
package com.evretec.broglisplants;

import static com.evretec.broglisplants.TestWorld.level;
import static com.evretec.broglisplants.TestWorld.monster;
import static com.evretec.broglisplants.TestWorld.player;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evretec.broglisplants.entity.BroglisPlantsEntities;
import com.evretec.broglisplants.entity.custom.MandrakeEntity;
import com.evretec.broglisplants.item.BroglisPlantsItems;
import com.evretec.broglisplants.sound.BroglisPlantsSounds;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.goal.WrappedGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.Test;

import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.keyframe.event.ParticleKeyframeEvent;
import software.bernie.geckolib.core.keyframe.event.SoundKeyframeEvent;
import software.bernie.geckolib.core.keyframe.event.data.ParticleKeyframeData;
import software.bernie.geckolib.core.keyframe.event.data.SoundKeyframeData;

/**
 * The mandrake.
 */
class MandrakeEntityTest {
    /**
     * Builds a mandrake from the registered entity type and puts it at the centre of column (0, 0)
     * at height 64; every distance used in the tests below is measured from this point.
     */
    private static MandrakeEntity mandrake(Level level) {
        MandrakeEntity mandrake = BroglisPlantsEntities.MANDRAKE.get().m_20615_(level);
        mandrake.m_6034_(0.5, 64, 0.5);
        return mandrake;
    }

    @Test
    void mandrakeCriesNearPlayersGivesEffectsAndQuietsAfterSixtySteps() throws Exception {
        ServerLevel level = level();
        MandrakeEntity mandrake = mandrake(level);
        // The goal priorities, in the order the goal selector lists them, must be exactly 1, 2, 4,
        // 5, so adding, dropping or re-prioritising a goal breaks this line.
        assertEquals(List.of(1, 2, 4, 5), mandrake.f_21345_.m_148105_().stream().map(WrappedGoal::m_26012_).toList());
        assertSame(BroglisPlantsItems.MANDRAKE_ROOT_ITEM.get(), mandrake.m_142340_().m_41720_());

        // The player at x 5.5 (5 blocks east) must not start a cry, while the one at x 3.5 (3
        // blocks east) must, so the reach along x lies between 3 and 5 blocks.
        Player far = player(level, 5.5, 64, 0.5);
        mandrake.m_8107_();
        assertFalse(mandrake.m_20088_().m_135370_(MandrakeEntity.CRYING));

        Player near = player(level, 3.5, 64, 0.5);
        mandrake.m_8107_();
        assertTrue(mandrake.m_20088_().m_135370_(MandrakeEntity.CRYING));
        // Both effects last 101 ticks and the second has amplifier 1; the far player, still in the
        // level, gets no f_19604_ effect.
        assertEquals(101, near.m_21124_(MobEffects.f_19604_).m_19557_());
        assertEquals(101, near.m_21124_(MobEffects.f_19597_).m_19557_());
        assertEquals(1, near.m_21124_(MobEffects.f_19597_).m_19564_());
        assertNull(far.m_21124_(MobEffects.f_19604_));

        // With the near player moved to (10, 64, 10) no one is in reach, so only the cry's own
        // countdown runs: the flag survives 59 further steps and drops on the 60th, and changing
        // the duration moves which of these two asserts fails.
        near.m_6034_(10, 64, 10);
        for (int step = 0; step < 59; step++) {
            mandrake.m_8107_();
        }
        assertTrue(mandrake.m_20088_().m_135370_(MandrakeEntity.CRYING));
        mandrake.m_8107_();
        assertFalse(mandrake.m_20088_().m_135370_(MandrakeEntity.CRYING));

        // A monster at (-1.5, 65, 2.5), offset (-2, +1, +2) from the mandrake, also starts a cry,
        // so monsters trigger it as well as players.
        monster(level, -1.5, 65, 2.5);
        mandrake.m_8107_();
        assertTrue(mandrake.m_20088_().m_135370_(MandrakeEntity.CRYING));
    }

    @Test
    void cryingIsSavedOnlyWhileCryingAndReadBack() throws Exception {
        ServerLevel level = level();
        MandrakeEntity quiet = mandrake(level);
        // A quiet mandrake writes no "crying" key at all rather than writing false.
        CompoundTag quietTag = new CompoundTag();
        quiet.m_7380_(quietTag);
        assertFalse(quietTag.m_128441_("crying"));

        // Setting the synced flag directly stands for a mandrake caught mid-cry, so the saved tag
        // now carries the key.
        quiet.m_20088_().m_135381_(MandrakeEntity.CRYING, true);
        CompoundTag cryingTag = new CompoundTag();
        quiet.m_7380_(cryingTag);
        MandrakeEntity loaded = mandrake(level);
        loaded.m_7378_(cryingTag);
        assertTrue(loaded.m_20088_().m_135370_(MandrakeEntity.CRYING));
        // Loading the quiet tag, which lacks the key, onto a crying mandrake clears the flag, so a
        // missing key reads as false instead of keeping the old value.
        loaded.m_7378_(quietTag);
        assertFalse(loaded.m_20088_().m_135370_(MandrakeEntity.CRYING));
    }

    @Test
    @SuppressWarnings("unchecked")
    void controllersPlayTheirAnimationsAndKeyframesMakeTearsAndCries() throws Exception {
        ServerLevel level = level();
        MandrakeEntity mandrake = mandrake(level);
        // The registrar starts with an empty list and collects whatever registerControllers adds;
        // keying by name lets the test pick "move_and_idle" and "cry", and a renamed controller
        // makes get return null and the test fail.
        AnimatableManager.ControllerRegistrar registrar = new AnimatableManager.ControllerRegistrar(new ArrayList<>());
        mandrake.registerControllers(registrar);
        Map<String, AnimationController<MandrakeEntity>> controllers = new java.util.HashMap<>();
        registrar.controllers().forEach(c -> controllers.put(c.getName(), (AnimationController<MandrakeEntity>) c));
        AnimationController<MandrakeEntity> move = controllers.get("move_and_idle");
        AnimationController<MandrakeEntity> cry = controllers.get("cry");

        // The last AnimationState argument is the moving flag: true selects "walking" and false
        // "idle" on the movement controller.
        move.handleAnimationState(new AnimationState<>(mandrake, 0, 0, 0, true));
        assertEquals("walking", move.getCurrentRawAnimation().getAnimationStages().get(0).animationName());
        move.handleAnimationState(new AnimationState<>(mandrake, 0, 0, 0, false));
        assertEquals("idle", move.getCurrentRawAnimation().getAnimationStages().get(0).animationName());
        // The cry controller ignores movement and follows CRYING alone: "idle" while it is false,
        // "crying" once it is set.
        cry.handleAnimationState(new AnimationState<>(mandrake, 0, 0, 0, false));
        assertEquals("idle", cry.getCurrentRawAnimation().getAnimationStages().get(0).animationName());
        mandrake.m_20088_().m_135381_(MandrakeEntity.CRYING, true);
        cry.handleAnimationState(new AnimationState<>(mandrake, 0, 0, 0, false));
        assertEquals("crying", cry.getCurrentRawAnimation().getAnimationStages().get(0).animationName());

        JsonObject crying;
        // Reads the shipped animation file from the classpath and replays every particle keyframe
        // of its "crying" animation through the cry controller, so any effect name the asset uses
        // must be accepted by the handler.
        try (Reader file = new InputStreamReader(getClass().getResourceAsStream("/assets/broglisplants/animations/mandrake.animation.json"), StandardCharsets.UTF_8)) {
            crying = JsonParser.parseReader(file).getAsJsonObject().getAsJsonObject("animations").getAsJsonObject("crying");
        }
        for (var keyframe : crying.getAsJsonObject("particle_effects").entrySet()) {
            String effect = keyframe.getValue().getAsJsonObject().get("effect").getAsString();
            cry.getParticleKeyframeHandler().handle(new ParticleKeyframeEvent<>(mandrake, 0, cry, new ParticleKeyframeData(0, effect, "", "")));
        }
        // An unknown effect name, "sparks", is sent as well; the shipped keyframes plus this one
        // must together add exactly one particle to the level.
        cry.getParticleKeyframeHandler().handle(new ParticleKeyframeEvent<>(mandrake, 0, cry, new ParticleKeyframeData(0, "sparks", "", "")));
        assertEquals(1, level.particles.size());
        Level.Particle tear = level.particles.get(0);
        // The single particle is a block particle built on Blocks.f_49990_ and spawned at y 64.4,
        // which is 0.4 above the mandrake's feet at 64.
        assertSame(ParticleTypes.f_123794_, tear.type().m_6012_());
        assertTrue(((BlockParticleOption) tear.type()).m_123803_().m_60713_(Blocks.f_49990_));
        assertEquals(64.4, tear.y(), 1.0E-9);

        // The asset must hold at least one sound keyframe; sending "mandrake_cry" must record one
        // sound, and it may be any of the five registered cry variants, so the choice among them
        // can change from call to call.
        assertTrue(crying.getAsJsonObject("sound_effects").size() > 0);
        cry.getSoundKeyframeHandler().handle(new SoundKeyframeEvent<>(mandrake, 0, cry, new SoundKeyframeData(0, "mandrake_cry")));
        assertEquals(1, level.sounds.size());
        assertTrue(Stream.of(BroglisPlantsSounds.MANDRAKE_CRY_1, BroglisPlantsSounds.MANDRAKE_CRY_2, BroglisPlantsSounds.MANDRAKE_CRY_3,
                BroglisPlantsSounds.MANDRAKE_CRY_4, BroglisPlantsSounds.MANDRAKE_CRY_5).map(RegistryObject::get).anyMatch(s -> s == level.sounds.get(0).sound()));
    }
}
