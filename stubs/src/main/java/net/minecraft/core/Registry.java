// Stand-in for the host (Minecraft 1.20.1): a registry, named only as a key's type.
package net.minecraft.core;

public interface Registry<T> {
}
