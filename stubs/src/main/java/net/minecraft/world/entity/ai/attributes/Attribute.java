// Stand-in for the host (Minecraft 1.20.1): a mob attribute.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
}
