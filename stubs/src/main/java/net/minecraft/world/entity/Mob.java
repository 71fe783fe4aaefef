// Stand-in for the host (Minecraft 1.20.1): a living entity with goals.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.level.Level;

/**
 * Registers goals on either side, while Minecraft does so only server-side.
 */
public abstract class Mob extends LivingEntity {
    public final GoalSelector f_21345_;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        f_21345_ = new GoalSelector();
        m_8099_();
    }

    protected void m_8099_() {
    }

    public boolean m_6785_(double distanceToClosestPlayer) {
        return true;
    }

    public static AttributeSupplier.Builder m_21552_() {
        return AttributeSupplier.m_22244_();
    }
}
