// Stand-in for the host (Minecraft 1.20.1): a key into a registry.
package net.minecraft.resources;

import net.minecraft.core.Registry;

public class ResourceKey<T> {
    private final ResourceLocation location;

    private ResourceKey(ResourceLocation location) {
        this.location = location;
    }

    public static <T> ResourceKey<T> m_135785_(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        // Drops the registry name, which Minecraft's key also stores.
        return new ResourceKey<>(location);
    }

    public static <T> ResourceKey<Registry<T>> m_135788_(ResourceLocation registryName) {
        return new ResourceKey<>(registryName);
    }

    public ResourceLocation m_135782_() {
        return location;
    }
}
