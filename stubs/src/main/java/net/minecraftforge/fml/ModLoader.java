// Stand-in for the game's class net.minecraftforge.fml.ModLoader: the host's mod loader (finds, constructs and sets up the one mod on the classpath).
package net.minecraftforge.fml;

import com.mojang.logging.LogUtils;
import java.io.*;
import java.lang.reflect.InvocationTargetException;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.jar.*;
import java.util.regex.*;
import java.util.stream.Stream;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.DeferredRegister;

public class ModLoader {
    private static final String MOD_DESC = "Lnet/minecraftforge/fml/common/Mod;", SUBSCRIBER_DESC = "Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;";
    private static boolean loaded;
    private static Throwable failure;
    private static IEventBus modBus;
    private static String modId;

    public static IEventBus getModEventBus() { return modBus; }
    public static String getModId() { return modId; }

    /** Loads the mod once: construct, subscribers, registries, capabilities, common setup, then the client side. */
    public static synchronized void load() {
        if (failure != null) throw new IllegalStateException("Mod loading failed earlier", failure);
        if (loaded) return;
        loaded = true;
        try { doLoad(); } catch (RuntimeException | Error e) { failure = e; throw e; }
    }

    private static void doLoad() {
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        URL toml = cl.getResource("META-INF/mods.toml");
        if (toml == null) throw new IllegalStateException("No META-INF/mods.toml on the classpath");
        String text = read(toml);
        if (text.contains("[[mods]]")) text = text.substring(text.indexOf("[[mods]]"));
        // Only the first modId after [[mods]] is taken, by a regex, so just one mod loads; FML
        // parses the whole TOML and loads every mod listed in it.
        Matcher m = Pattern.compile("(?m)^\\s*modId\\s*=\\s*\"([^\"]+)\"").matcher(text);
        if (!m.find()) throw new IllegalStateException("No modId in " + toml);
        modId = m.group(1);

        Class<?> modClass = findModClass(cl, root(toml));
        modBus = new EventBus();
        try {
            modClass.getDeclaredConstructor().newInstance();
        } catch (InvocationTargetException e) {
            throw new IllegalStateException("Mod " + modId + " failed to construct", e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot construct mod class " + modClass.getName(), e);
        }
        registerSubscribers(cl, modClass);

        DeferredRegister.fireRegistration(modBus);
        modBus.post(new RegisterCapabilitiesEvent());
        FMLCommonSetupEvent setup = new FMLCommonSetupEvent();
        modBus.post(setup);
        // The queued work runs on this thread right after this single post; FML runs it on the
        // main thread after every mod's setup event.
        setup.runQueuedWork();
        net.minecraftforge.client.ClientHooks.loadClient(modBus);
        LogUtils.getLogger().info("Loaded mod {} ({})", modId, modClass.getName());
    }

    private static Class<?> findModClass(ClassLoader cl, Path tomlRoot) {
        List<Path> roots = new ArrayList<>();
        roots.add(tomlRoot);
        for (String e : System.getProperty("java.class.path").split(File.pathSeparator))
            if (Files.isDirectory(Paths.get(e))) roots.add(Paths.get(e));
        for (Path root : roots)
            for (String name : classesWith(root, "", MOD_DESC)) {
                Class<?> c = load(cl, name);
                Mod mod = c.getAnnotation(Mod.class);
                if (mod != null && mod.value().equals(modId)) return c;
            }
        throw new IllegalStateException("No @Mod(\"" + modId + "\") class found");
    }

    /** @Mod.EventBusSubscriber classes in the mod class's package tree: for this mod, loaded on the CLIENT side, on the bus they name. */
    private static void registerSubscribers(ClassLoader cl, Class<?> modClass) {
        Path root;
        try { root = Paths.get(modClass.getProtectionDomain().getCodeSource().getLocation().toURI()); }
        catch (URISyntaxException e) { throw new IllegalStateException(e); }
        String pkg = modClass.getPackageName().replace('.', '/') + "/";
        for (String name : classesWith(root, pkg, SUBSCRIBER_DESC)) {
            Class<?> c = load(cl, name);
            Mod.EventBusSubscriber s = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (s == null || !(s.modid().isEmpty() || s.modid().equals(modId))) continue;
            // Classes are registered as if running on the client; FML compares value() with the
            // running distribution, so on a dedicated server it registers other classes than this
            // does.
            if (!Arrays.asList(s.value()).contains(Dist.CLIENT)) continue;
            (s.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
        }
    }

    private static Class<?> load(ClassLoader cl, String name) {
        try { return Class.forName(name, false, cl); }
        catch (ClassNotFoundException e) { throw new IllegalStateException(e); }
    }

    /** Names (sorted) of the classes under `prefix` in a directory or jar whose bytes mention `descriptor`. */
    private static List<String> classesWith(Path root, String prefix, String descriptor) {
        byte[] needle = descriptor.getBytes(StandardCharsets.UTF_8);
        List<String> out = new ArrayList<>();
        try {
            if (Files.isDirectory(root)) {
                try (Stream<Path> files = Files.walk(root)) {
                    for (Path p : (Iterable<Path>) files::iterator) {
                        String rel = root.relativize(p).toString().replace(File.separatorChar, '/');
                        if (rel.startsWith(prefix) && rel.endsWith(".class") && contains(Files.readAllBytes(p), needle)) out.add(rel);
                    }
                }
            } else if (Files.isRegularFile(root)) {
                try (JarFile jar = new JarFile(root.toFile())) {
                    for (JarEntry e : Collections.list(jar.entries()))
                        if (e.getName().startsWith(prefix) && e.getName().endsWith(".class"))
                            try (InputStream in = jar.getInputStream(e)) { if (contains(in.readAllBytes(), needle)) out.add(e.getName()); }
                }
            }
        } catch (IOException e) { throw new UncheckedIOException(e); }
        out.replaceAll(n -> n.substring(0, n.length() - 6).replace('/', '.'));
        Collections.sort(out);
        return out;
    }

    private static boolean contains(byte[] hay, byte[] needle) {
        outer:
        for (int i = 0; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return true;
        }
        return false;
    }

    /** The directory or jar a resource URL comes from. */
    private static Path root(URL url) {
        try {
            if (url.getProtocol().equals("jar"))
                return Paths.get(((JarURLConnection) url.openConnection()).getJarFileURL().toURI());
            return Paths.get(url.toURI()).getParent().getParent();
        } catch (IOException | URISyntaxException e) { throw new IllegalStateException("Cannot locate " + url, e); }
    }

    private static String read(URL url) {
        try (InputStream in = url.openStream()) { return new String(in.readAllBytes(), StandardCharsets.UTF_8); }
        catch (IOException e) { throw new UncheckedIOException(e); }
    }
}
