// Stand-in for the host (Minecraft 1.20.1): tags whose members are objects named by their registry key.
package net.minecraft.data.tags;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public abstract class IntrinsicHolderTagsProvider<T> extends TagsProvider<T> {
    private final Function<T, ResourceLocation> keyExtractor;

    /**
     * This stub's constructor takes a folder string and a function giving a ResourceLocation,
     * whereas Minecraft's takes the registry's ResourceKey and a function giving each value's
     * ResourceKey.
     */
    protected IntrinsicHolderTagsProvider(PackOutput output, String folder, CompletableFuture<HolderLookup.Provider> lookupProvider, Function<T, ResourceLocation> keyExtractor) {
        super(output, folder, lookupProvider);
        this.keyExtractor = keyExtractor;
    }

    protected IntrinsicTagAppender<T> m_206424_(TagKey<T> tag) {
        return new IntrinsicTagAppender<>(getOrCreateRawBuilder(tag), keyExtractor);
    }

    public static class IntrinsicTagAppender<T> {
        private final List<ResourceLocation> builder;
        private final Function<T, ResourceLocation> keyExtractor;

        IntrinsicTagAppender(List<ResourceLocation> builder, Function<T, ResourceLocation> keyExtractor) {
            this.builder = builder;
            this.keyExtractor = keyExtractor;
        }

        public IntrinsicTagAppender<T> m_255245_(T value) {
            builder.add(keyExtractor.apply(value));
            return this;
        }
    }
}
