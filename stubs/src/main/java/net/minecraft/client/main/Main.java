// Stand-in for the game's class net.minecraft.client.main.Main: boots the game (mod, integrated server, client, window) and runs it at 20 ticks a second, reading chat/commands from stdin.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.concurrent.LinkedBlockingQueue;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.network.NetworkRegistry;

public class Main {
    private static MinecraftServer server;
    private static ServerPlayer serverPlayer;

    /** Host: opens the window, loads the mod, starts the server and joins it as "Dev"; a second call returns the running game. */
    public static synchronized Minecraft start() {
        Minecraft mc = Minecraft.create();
        if (server != null) return mc;
        mc.openWindow();
        ModLoader.load();
        MinecraftServer s = new MinecraftServer();
        s.start();
        ServerPlayer sp = s.addPlayer("Dev");
        ClientLevel level = new ClientLevel(sp.m_9236_());
        mc.setLevel(level, new LocalPlayer(level, sp));
        NetworkRegistry.connect(sp);
        server = s;
        serverPlayer = sp;
        return mc;
    }

    /** Host: one game tick: window events, server tick, client tick (player, particles, HUD, rendering). */
    public static synchronized void tick() {
        running();
        Minecraft mc = Minecraft.m_91087_();
        if (mc.m_91268_() != null) mc.m_91268_().pollEvents();
        server.tickServer();
        mc.tick();
    }

    /** Host: a chat line typed by the player; it runs as a command (leading "/" optional) as the server player. */
    public static synchronized int chat(String line) {
        running();
        return server.getCommands().performPrefixedCommand(serverPlayer.createCommandSourceStack(), line);
    }

    /** Host: leaves the world and closes the window. */
    public static synchronized void stop() {
        Minecraft mc = Minecraft.m_91087_();
        if (mc != null) {
            mc.setLevel(null, null);
            mc.closeWindow();
        }
        NetworkRegistry.disconnect();
        server = null;
        serverPlayer = null;
    }

    private static void running() {
        if (server == null) throw new IllegalStateException("The game is not running (Main.start() first)");
    }

    public static MinecraftServer server() { return server; }
    public static ServerPlayer serverPlayer() { return serverPlayer; }

    public static void main(String[] args) throws Exception {
        try {
            start();
        } catch (IllegalStateException e) {
            System.err.println("[host] " + e.getMessage());
            System.exit(1);
        }
        System.out.println("[host] Game started as Dev; type commands (e.g. /donus_u77 kizil), `stop` to quit.");
        LinkedBlockingQueue<String> lines = new LinkedBlockingQueue<>();
        String end = new String("end of input");
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
                for (String l; (l = in.readLine()) != null; ) lines.add(l);
            } catch (java.io.IOException ignored) {
            }
            lines.add(end);
        }, "stdin");
        reader.setDaemon(true);
        reader.start();
        for (long next = System.nanoTime(); ; next += 50_000_000L) {
            for (String l; (l = lines.poll()) != null; ) {
                if (l == end || l.trim().equals("stop") || l.trim().equals("/stop")) {
                    stop();
                    System.out.println("[host] Stopped.");
                    System.exit(0);
                }
                if (!l.isBlank()) chat(l.trim());
            }
            tick();
            long wait = next + 50_000_000L - System.nanoTime();
            if (wait > 0) Thread.sleep(wait / 1_000_000L, (int) (wait % 1_000_000L));
            else next = System.nanoTime() - 50_000_000L;
        }
    }
}
