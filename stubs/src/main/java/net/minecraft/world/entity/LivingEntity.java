// Stand-in for the host (Minecraft 1.20.1): an entity with health and effects.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Health starts at 20 and each hit takes the full amount off, with no armor, invulnerability or
 * death; a new effect replaces the old instead of merging as in Minecraft.
 */
public abstract class LivingEntity extends Entity {
    private final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
    private float health = 20.0F;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    public void m_7380_(CompoundTag tag) {
    }

    @Override
    public void m_7378_(CompoundTag tag) {
    }

    public float m_21223_() {
        return health;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        health -= amount;
        return true;
    }

    public boolean m_7292_(MobEffectInstance effect) {
        effects.put(effect.m_19544_(), effect);
        return true;
    }

    @Nullable
    public MobEffectInstance m_21124_(MobEffect effect) {
        return effects.get(effect);
    }

    public float m_6113_() {
        return 0.1F;
    }

    // Pushes the entity against the given direction with the given strength.
    public void m_147240_(double strength, double x, double z) {
        Vec3 away = new Vec3(x, 0.0D, z).m_82541_();
        m_20256_(new Vec3(-away.f_82479_ * strength, 0.0D, -away.f_82481_ * strength));
    }

    public void m_8107_() {
    }

    protected float m_6431_(Pose pose, EntityDimensions dimensions) {
        return dimensions.f_20378_ * 0.85F;
    }
}
