// Stand-in for the host (Minecraft 1.20.1): the vanilla effects the mod gives.
package net.minecraft.world.effect;

public class MobEffects {
    public static final MobEffect f_19614_ = new MobEffect();
    public static final MobEffect f_19604_ = new MobEffect();
    public static final MobEffect f_19597_ = new MobEffect();
}
