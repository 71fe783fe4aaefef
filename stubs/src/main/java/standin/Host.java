// Stand-in for the host (Forge's mod loader): loads the mod as Forge would and prints what it registered.
package standin;

import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataGenerator;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

public final class Host {
    public static final List<IForgeRegistry<?>> REGISTRIES = List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.BLOCK_ENTITY_TYPES,
            ForgeRegistries.ENTITY_TYPES, ForgeRegistries.SOUND_EVENTS, ForgeRegistries.PARTICLE_TYPES);
    public static final Map<EntityType<? extends LivingEntity>, AttributeSupplier> ATTRIBUTES = new LinkedHashMap<>();
    public static Map<EntityType<?>, EntityRenderer<?>> renderers = Map.of();
    private static IEventBus modEventBus;
    private static String modId;

    public static void main(String[] args) throws Exception {
        load();
        for (IForgeRegistry<?> registry : REGISTRIES) {
            registry.getKeys().stream().filter(id -> id.m_135827_().equals(modId)).forEach(id -> System.out.println(registry.getRegistryName() + " " + id));
        }
        ATTRIBUTES.forEach((type, attributes) -> System.out.println("attributes " + ForgeRegistries.ENTITY_TYPES.getKey(type)
                + " max_health=" + attributes.m_22245_(Attributes.f_22276_) + " movement_speed=" + attributes.m_22245_(Attributes.f_22279_)));
        renderers.forEach((type, renderer) -> System.out.println("renderer " + ForgeRegistries.ENTITY_TYPES.getKey(type) + " " + renderer.getClass().getName()));
        // Data generation runs in this same launch after client setup; Forge runs it as its own
        // launch, where client setup is not posted.
        if (args.length == 2 && args[0].equals("data")) {
            runData(Path.of(args[1]));
        }
    }

    // Constructs the @Mod class with the mod event bus, posts registration, the attribute event and client setup.
    public static synchronized void load() throws Exception {
        if (modEventBus != null) {
            return;
        }
        URL modsToml = Host.class.getClassLoader().getResource("META-INF/mods.toml");
        // Takes only the first modId found by a pattern; Forge parses the whole file and loads
        // every mod it lists.
        Matcher id = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(new String(modsToml.openStream().readAllBytes(), StandardCharsets.UTF_8));
        if (!id.find()) {
            throw new IllegalStateException("mods.toml names no modId");
        }
        modId = id.group(1);
        modEventBus = new EventBus();
        new FMLJavaModLoadingContext(modEventBus);
        findModClass(modsToml.toURI()).getConstructor().newInstance();
        for (IForgeRegistry<?> registry : REGISTRIES) {
            // Only these six registries get a RegisterEvent; Forge posts one for every registry.
            modEventBus.post(new RegisterEvent(registry));
        }
        modEventBus.post(new EntityAttributeCreationEvent(ATTRIBUTES));
        modEventBus.post(new FMLClientSetupEvent());
        // Built once here; Minecraft rebuilds renderers on each resource reload.
        renderers = EntityRenderers.m_174049_(new EntityRendererProvider.Context());
    }

    public static void runData(Path output) throws Exception {
        load();
        DataGenerator generator = new DataGenerator(output);
        modEventBus.post(new GatherDataEvent(generator, new ExistingFileHelper(), CompletableFuture.completedFuture(new HolderLookup.Provider() {
        })));
        generator.m_123917_();
    }

    private static Class<?> findModClass(URI modsToml) throws Exception {
        Path root = "jar".equals(modsToml.getScheme()) ? FileSystems.newFileSystem(modsToml, Map.of()).getPath("/") : Path.of(modsToml).getParent().getParent();
        try (Stream<Path> files = Files.walk(root)) {
            for (Iterator<Path> it = files.filter(f -> f.toString().endsWith(".class")).iterator(); it.hasNext(); ) {
                String name = root.relativize(it.next()).toString().replace('/', '.').replaceAll("\\.class$", "");
                // Loads each class to read its annotation; Forge finds @Mod classes from a scan
                // without loading them.
                Class<?> candidate = Class.forName(name, false, Host.class.getClassLoader());
                Mod mod = candidate.getAnnotation(Mod.class);
                if (mod != null && mod.value().equals(modId)) {
                    return candidate;
                }
            }
        }
        throw new IllegalStateException("No @Mod(\"" + modId + "\") class beside META-INF/mods.toml");
    }
}
