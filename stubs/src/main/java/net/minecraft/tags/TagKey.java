// Stand-in for the host (Minecraft 1.20.1): a tag, its members read from data/<ns>/tags/<folder>/<path>.json on the classpath.
package net.minecraft.tags;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public class TagKey<T> {
    private final String folder;
    private final ResourceLocation location;
    private Set<ResourceLocation> members;

    public TagKey(String folder, ResourceLocation location) {
        this.folder = folder;
        this.location = location;
    }

    public ResourceLocation f_203868_() {
        return location;
    }

    /**
     * Reads and merges every classpath copy of the tag file on the first call and caches the
     * result. A "#" entry stays a plain id here, while Minecraft's tag loader expands it into that
     * tag's members.
     */
    public boolean contains(ResourceLocation id) {
        if (members == null) {
            Set<ResourceLocation> found = new HashSet<>();
            String file = "data/" + location.m_135827_() + "/tags/" + folder + "/" + location.m_135815_() + ".json";
            try {
                Enumeration<URL> copies = TagKey.class.getClassLoader().getResources(file);
                while (copies.hasMoreElements()) {
                    try (Reader reader = new InputStreamReader(copies.nextElement().openStream(), StandardCharsets.UTF_8)) {
                        for (JsonElement value : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("values")) {
                            found.add(new ResourceLocation(value.getAsString()));
                        }
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            members = found;
        }
        return members.contains(id);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TagKey<?> t && t.folder.equals(folder) && t.location.equals(location);
    }

    @Override
    public int hashCode() {
        return folder.hashCode() * 31 + location.hashCode();
    }
}
