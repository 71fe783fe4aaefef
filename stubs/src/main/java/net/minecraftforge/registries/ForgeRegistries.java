// Stand-in for the host (Forge 47): the registries the mod fills, as id-to-object maps.
package net.minecraftforge.registries;

import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class ForgeRegistries {
    public static final IForgeRegistry<Block> BLOCKS = create("block");
    public static final IForgeRegistry<Item> ITEMS = create("item");
    public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = create("block_entity_type");
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = create("entity_type");
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = create("sound_event");
    public static final IForgeRegistry<ParticleType<?>> PARTICLE_TYPES = create("particle_type");

    private static <V> IForgeRegistry<V> create(String name) {
        Map<ResourceLocation, V> values = new LinkedHashMap<>();
        Map<V, ResourceLocation> keys = new IdentityHashMap<>();
        return new IForgeRegistry<>() {
            @Override
            public ResourceLocation getRegistryName() {
                return new ResourceLocation(name);
            }

            @Override
            public void register(ResourceLocation key, V value) {
                if (values.containsKey(key)) {
                    throw new IllegalStateException("Duplicate registration " + key + " in " + name);
                }
                values.put(key, value);
                // An object registered under a second key overwrites its reverse entry, so getKey
                // gives the later key; Forge rejects the object as already registered.
                keys.put(value, key);
            }

            @Override
            public ResourceLocation getKey(V value) {
                return keys.get(value);
            }

            @Override
            public Set<ResourceLocation> getKeys() {
                // A live, modifiable view, where Forge returns an unmodifiable set.
                return values.keySet();
            }
        };
    }
}
