// Stand-in for the host (Minecraft 1.20.1): hands out damage sources.
package net.minecraft.world.damagesource;

public class DamageSources {
    public DamageSource m_269325_() {
        return new DamageSource();
    }
}
