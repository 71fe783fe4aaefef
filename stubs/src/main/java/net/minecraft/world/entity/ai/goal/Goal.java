// Stand-in for the host (Minecraft 1.20.1): a mob goal (AI not rebuilt).
package net.minecraft.world.entity.ai.goal;

public abstract class Goal {
}
