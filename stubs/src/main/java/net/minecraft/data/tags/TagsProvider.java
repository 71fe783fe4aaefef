// Stand-in for the host (Minecraft 1.20.1): builds tags in m_6577_ and writes each as
// data/<ns>/tags/<folder>/<path>.json, {"values": [...]}.
package net.minecraft.data.tags;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.Predicate;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public abstract class TagsProvider<T> implements DataProvider {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    protected final Map<TagKey<T>, List<ResourceLocation>> f_236425_ = new LinkedHashMap<>();
    private final PackOutput output;
    private final String folder;
    private final CompletableFuture<HolderLookup.Provider> lookupProvider;

    protected TagsProvider(PackOutput output, String folder, CompletableFuture<HolderLookup.Provider> lookupProvider) {
        this.output = output;
        this.folder = folder;
        this.lookupProvider = lookupProvider;
    }

    protected abstract void m_6577_(HolderLookup.Provider provider);

    public CompletableFuture<TagLookup<T>> m_274426_() {
        return CompletableFuture.completedFuture(f_236425_::containsKey);
    }

    @Override
    public String m_6055_() {
        return "Tags for " + folder;
    }

    @Override
    public void m_213708_() throws IOException {
        // Writes every added id without checking that it exists; Minecraft's provider throws when
        // a tag references missing entries.
        m_6577_(lookupProvider.join());
        for (Map.Entry<TagKey<T>, List<ResourceLocation>> tag : f_236425_.entrySet()) {
            ResourceLocation id = tag.getKey().f_203868_();
            Path file = output.m_245114_().resolve("data/" + id.m_135827_() + "/tags/" + folder + "/" + id.m_135815_() + ".json");
            Files.createDirectories(file.getParent());
            Files.writeString(file, GSON.toJson(Map.of("values", tag.getValue().stream().map(ResourceLocation::toString).toList())) + "\n");
        }
    }

    protected List<ResourceLocation> getOrCreateRawBuilder(TagKey<T> tag) {
        return f_236425_.computeIfAbsent(tag, key -> new ArrayList<>());
    }

    public interface TagLookup<T> extends Predicate<TagKey<T>> {
    }
}
