// Stand-in for the host (Minecraft 1.20.1): how a synched value is sent (not sent here).
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {
}
