// Stand-in for the host (Minecraft 1.20.1 with Forge): collects providers and runs them.
package net.minecraft.data;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class DataGenerator {
    private final PackOutput packOutput;
    private final List<DataProvider> providers = new ArrayList<>();

    public DataGenerator(Path output) {
        packOutput = new PackOutput(output);
    }

    public PackOutput getPackOutput() {
        return packOutput;
    }

    public <T extends DataProvider> T addProvider(boolean run, T provider) {
        if (run) {
            providers.add(provider);
        }
        return provider;
    }

    public void m_123917_() throws IOException {
        // Runs each provider directly, without Minecraft's cache that skips rewriting unchanged
        // files.
        for (DataProvider provider : providers) {
            provider.m_213708_();
        }
    }
}
