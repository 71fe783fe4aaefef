/*
 * Mandrake mob that floats, strolls, looks around and flees players, and cries while any player or
 * monster is in a box around it, applying two effects to each nearby player. The crying state
 * lives in the synced CRYING flag. m_8107_ sets and clears the flag, m_7380_ and m_7378_ carry it
 * through the compound tag, and cryPredicate reads it to pick the crying or idle loop. The
 * cooldown field holds off clearing the flag until 60 calls have passed with nobody in range.
 * GeckoLib keyframe handlers on the cry controller spawn tear particles and play one of five cry
 * sounds.
 */
package com.evretec.broglisplants.entity.custom;

import com.evretec.broglisplants.item.BroglisPlantsItems;
import com.evretec.broglisplants.sound.BroglisPlantsSounds;

import java.util.List;

import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.SingletonGeoAnimatable;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.Animation;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class MandrakeEntity extends PathfinderMob implements GeoEntity {
    /**
     * Counts calls of m_8107_ with nobody in range while CRYING is set, and is reset to 0 whenever
     * someone is found. It is not saved, so a reloaded crying mandrake starts counting again from
     * 0.
     */
    public int cooldown = 0;
    /**
     * Boolean synced entity data, so the value that m_8107_ sets is also the one that cryPredicate
     * reads for the animation.
     */
    public static final EntityDataAccessor<Boolean> CRYING = SynchedEntityData.m_135353_(MandrakeEntity.class, EntityDataSerializers.f_135035_);
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public MandrakeEntity(EntityType<? extends PathfinderMob> entityType, Level level) {
        super(entityType, level);
        SingletonGeoAnimatable.registerSyncedAnimatable(this);
    }

    public static AttributeSupplier setAttributes() {
        // Starts from Animal's base attribute set, sets two attributes to 2 and 0.25, and builds
        // the supplier.
        return Animal.m_21552_()
                .m_22268_(Attributes.f_22276_, 2)
                .m_22268_(Attributes.f_22279_, 0.25)
                .m_22265_();
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        // Lower priority numbers run first: floating (1) comes before fleeing (2), strolling (4)
        // and looking around (5). The mandrake avoids players within 6 blocks at speed modifier
        // 0.75, or 1.28 when close.
        this.f_21345_.m_25352_(2, new AvoidEntityGoal(this, Player.class, 6f, 0.75D, 1.28D));
        this.f_21345_.m_25352_(4, new WaterAvoidingRandomStrollGoal(this, 1D));
        this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this));
    }

    public boolean m_6785_(double pDistanceToClosestPlayer) {
        return false;
    }

    @Override
    protected float m_6431_(Pose pPose, EntityDimensions pSize) {
        return .4f;
    }

    @Override
    public boolean m_142389_() {
        return true;
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        // The same box, built from the entity's block position, serves both the player query and
        // the monster query.
        AABB area = new AABB(this.m_20183_()).m_82400_(3).m_82363_(0, 0, 0);
        List<Player> entities = this.m_9236_().m_45976_(Player.class, area);
        List<Monster> mobs = this.m_9236_().m_45976_(Monster.class, area);
        // Monsters only trigger crying, while players also receive the effects. Resetting cooldown
        // here makes the count restart from 0 after the last contact.
        if(!entities.isEmpty() || !mobs.isEmpty()) {
            this.f_19804_.m_135381_(CRYING, Boolean.TRUE);
            for (Player player : entities) {
                // Durations are 101 and the amplifiers are 0 and 1; this branch runs on every call
                // with a player in range, so the effects are applied again each time.
                player.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 101, 0, true, true));
                player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 101, 1, true, true));
            }
            cooldown = 0;
        } else if (cooldown < 60 && this.f_19804_.m_135370_(CRYING)){
            cooldown ++;
        }
        // This check comes after the reset above, so a call that finds someone never clears the
        // flag, even if cooldown had reached 60.
        if(cooldown > 59){
            this.f_19804_.m_135381_(CRYING, Boolean.FALSE);
        }
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Gives CRYING its starting value, false, in this entity's synced data; the reads and
        // writes elsewhere in the class depend on this setup.
        this.f_19804_.m_135372_(CRYING, false);
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        // The "crying" key is written only while CRYING is true, and m_7378_ reads the same key
        // back into CRYING.
        if(this.f_19804_.m_135370_(CRYING)){
            compound.m_128379_("crying", true);
        }
    }

    @Override
    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        this.f_19804_.m_135381_(CRYING, compoundTag.m_128471_("crying"));
    }

    @Override
    public @Nullable ItemStack m_142340_() {
        return BroglisPlantsItems.MANDRAKE_ROOT_ITEM.get().m_7968_();
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
        // Both controllers run side by side with a transition length of 0. This one chooses
        // walking or idle from movement, and the other chooses crying or idle from CRYING.
        controllerRegistrar.add(new AnimationController<>(this, "move_and_idle", 0, this::movePredicate));
        controllerRegistrar.add(new AnimationController<>(this, "cry", 0, this::cryPredicate)
                .setParticleKeyframeHandler(state -> {
                    // Only particle keyframes named "tears" spawn anything: one block particle 0.4
                    // above the entity's position, with zero velocity.
                    if (state.getKeyframeData().getEffect().matches("tears")) {
                        this.m_9236_().m_7106_(new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_49990_.m_49966_()), this.m_20185_(), this.m_20186_() + 0.4D, this.m_20189_(), 0D, 0D, 0D);
                    }
                })
                .setSoundKeyframeHandler(state -> {
                    MandrakeEntity mandrake = state.getAnimatable();
                    // The five branches split the roll into bands 0.2 wide, each playing one cry
                    // sound with the same 0.1 and 1.0 arguments. Example: a roll of 0.53 fails the
                    // 0.2 and 0.4 checks and plays MANDRAKE_CRY_3.
                    float roll = m_9236_().m_213780_().m_188501_();
                    if(roll < 0.2) {
                        mandrake.m_9236_().m_7785_(mandrake.m_20185_(), mandrake.m_20186_(), mandrake.m_20189_(), BroglisPlantsSounds.MANDRAKE_CRY_1.get(), mandrake.m_5720_(), 0.1F, 1.0F, false);
                    } else if (roll < 0.4) {
                        mandrake.m_9236_().m_7785_(mandrake.m_20185_(), mandrake.m_20186_(), mandrake.m_20189_(), BroglisPlantsSounds.MANDRAKE_CRY_2.get(), mandrake.m_5720_(), 0.1F, 1.0F, false);
                    } else if (roll < 0.6) {
                        mandrake.m_9236_().m_7785_(mandrake.m_20185_(), mandrake.m_20186_(), mandrake.m_20189_(), BroglisPlantsSounds.MANDRAKE_CRY_3.get(), mandrake.m_5720_(), 0.1F, 1.0F, false);
                    } else if (roll < 0.8) {
                        mandrake.m_9236_().m_7785_(mandrake.m_20185_(), mandrake.m_20186_(), mandrake.m_20189_(), BroglisPlantsSounds.MANDRAKE_CRY_4.get(), mandrake.m_5720_(), 0.1F, 1.0F, false);
                    } else if (roll < 1.0) {
                        mandrake.m_9236_().m_7785_(mandrake.m_20185_(), mandrake.m_20186_(), mandrake.m_20189_(), BroglisPlantsSounds.MANDRAKE_CRY_5.get(), mandrake.m_5720_(), 0.1F, 1.0F, false);
                    }
                }));
    }

    private <T extends GeoAnimatable> PlayState movePredicate(AnimationState<T> event) {
        // The walking loop plays while GeckoLib reports movement, otherwise the idle loop; either
        // way the controller continues.
        if (event.isMoving()) {
            event.getController().setAnimation(RawAnimation.begin().then("walking", Animation.LoopType.LOOP));
            return PlayState.CONTINUE;
        }
        event.getController().setAnimation(RawAnimation.begin().then("idle", Animation.LoopType.LOOP));
        return PlayState.CONTINUE;
    }

    /**
     * Reads CRYING from the entity's data rather than from the event, so the loop follows whatever
     * m_8107_ or m_7378_ last set.
     */
    private <T extends GeoAnimatable> PlayState cryPredicate(AnimationState<T> event) {
        // Checks if data value is on.
        if (this.m_20088_().m_135370_(CRYING)) {
            event.getController().setAnimation(RawAnimation.begin().then("crying", Animation.LoopType.LOOP));
            return PlayState.CONTINUE;
        }
        event.getController().setAnimation(RawAnimation.begin().then("idle", Animation.LoopType.LOOP));
        return PlayState.CONTINUE;
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        // Returns the cache created once for each instance when its field is initialised, which
        // holds this entity's GeckoLib animation state.
        return cache;
    }
}
