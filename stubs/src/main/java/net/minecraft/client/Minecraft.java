// Stand-in for the game's class net.minecraft.client.Minecraft: the client: window, options, input, local player and level, particles, HUD and player rendering each client tick.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.blaze3d.platform.Window;
import com.mojang.blaze3d.vertex.PoseStack;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import javax.imageio.ImageIO;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RenderArmEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.common.MinecraftForge;
import org.lwjgl.glfw.GLFW;

public class Minecraft implements Window.InputListener {
    private static Minecraft instance;
    private static final int SKY = 0xFF78A7FF;

    /** options. */
    public final Options f_91066_ = new Options();
    /** font. */
    public final Font f_91062_ = new Font();
    /** mouseHandler. */
    public final MouseHandler f_91067_ = new MouseHandler(this);
    /** screen: the open screen (null: none, playing). */
    public Screen f_91080_;
    /** player: the local player (null until the game joined the world). */
    public LocalPlayer f_91074_;
    public ClientLevel level;
    public final ParticleEngine particleEngine = new ParticleEngine();
    private Window window;
    private EntityModelSet modelSet = new EntityModelSet(Map.of());
    public final Map<EntityType<?>, EntityRenderer<?>> renderers = new LinkedHashMap<>();
    public final Map<String, PlayerRenderer> playerRenderers = new LinkedHashMap<>();

    /** Every chat / action bar text that reached this client, as printed. */
    public final List<String> messages = new ArrayList<>();
    /** The last HUD image and what its gui drew. */
    public BufferedImage hud;
    public GuiGraphics lastGui;
    /** What the last client tick drew for each player. */
    public final Map<UUID, MultiBufferSource.Recorder> playerRenders = new HashMap<>();
    /** Whether the last tick drew the first-person hand and the bare arm. */
    public boolean handDrawn, armDrawn;
    public double mouseX, mouseY;

    /** getInstance (null before the client exists). */
    public static Minecraft m_91087_() { return instance; }

    /** Host: the client singleton, made on first use. */
    public static synchronized Minecraft create() {
        if (instance == null) instance = new Minecraft();
        return instance;
    }

    /** getWindow. */
    public Window m_91268_() { return window; }

    /** getEntityModels. */
    public EntityModelSet m_167973_() { return modelSet; }

    public void setModelSet(EntityModelSet set) { modelSet = set; }

    /** Host: opens the game window (needs a display). */
    public void openWindow() {
        if (window == null) {
            window = new Window(854, 480, "Minecraft* 1.20.1", this);
            window.setGuiScale(f_91066_.guiScale.get());
            f_91067_.m_91601_();
        }
    }

    public void closeWindow() {
        if (window != null) window.close();
        window = null;
    }

    public void setLevel(ClientLevel level, LocalPlayer player) {
        this.level = level;
        this.f_91074_ = player;
        particleEngine.clear();
    }

    /** Host: a chat or action bar message reaching this client: printed and kept. */
    public void receiveMessage(Component message, boolean actionBar) {
        String line = (actionBar ? "[actionbar] " : "[chat] ") + Font.plain(message.getString());
        messages.add(line);
        System.out.println(line);
    }

    /** Host: one client tick: the local player's tick (events and motion), particles, HUD, first-person hand, players. */
    public void tick() {
        if (f_91074_ == null) return;
        f_91074_.clientTick();
        particleEngine.tick();
        renderHud(1.0F);
        renderHand(1.0F);
        renderPlayers(1.0F);
    }

    /** The HUD: RenderGuiOverlayEvent.Post with a GuiGraphics over an image the window's size. */
    public BufferedImage renderHud(float partialTick) {
        int w = window == null ? 854 : window.m_85441_(), h = window == null ? 480 : window.m_85442_();
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        GuiGraphics gui = new GuiGraphics(image, window == null ? 2 : window.getGuiScale());
        // the world itself is not drawn: the HUD lies over a plain sky colour
        gui.m_280509_(0, 0, w, h, SKY);
        gui.fills = 0;
        MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(window, gui, partialTick));
        gui.flush();
        hud = image;
        lastGui = gui;
        return image;
    }

    /** The first-person main hand (RenderHandEvent), and the bare arm when it holds nothing (RenderArmEvent). */
    public void renderHand(float partialTick) {
        ItemStack held = f_91074_.m_21205_();
        handDrawn = !MinecraftForge.EVENT_BUS.post(new RenderHandEvent(held, partialTick));
        armDrawn = handDrawn && held.m_41619_() && !MinecraftForge.EVENT_BUS.post(new RenderArmEvent(f_91074_));
    }

    /** Every client player in the level is drawn by the renderer of its skin model. */
    public void renderPlayers(float partialTick) {
        playerRenders.clear();
        for (Entity e : level.getAllEntities()) {
            if (!(e instanceof AbstractClientPlayer p) || e.m_213877_()) continue;
            playerRenders.put(p.m_20148_(), renderPlayer(p, partialTick));
        }
    }

    public MultiBufferSource.Recorder renderPlayer(AbstractClientPlayer p, float partialTick) {
        PlayerRenderer renderer = playerRenderers.get(p.getModelName());
        if (renderer == null) throw new IllegalStateException("No player renderer for skin " + p.getModelName());
        MultiBufferSource.Recorder buffers = new MultiBufferSource.Recorder();
        renderer.m_7392_(p, p.m_146908_(), partialTick, new PoseStack(), buffers, EntityRenderer.FULL_BRIGHT);
        return buffers;
    }

    // ---- input from the window (also callable by tests) ----

    @Override
    public void onKey(int key, int action) {
        if (action == GLFW.GLFW_REPEAT) return;
        for (KeyMapping k : f_91066_.keyMappings) if (k.matches(InputConstants.Type.KEYSYM, key)) k.setDown(action == GLFW.GLFW_PRESS);
        if (f_91066_.keyScreenshot.m_90859_()) saveScreenshot(new File("screenshots"));
    }

    @Override
    public void onMouseButton(int button, int action) {
        for (KeyMapping k : f_91066_.keyMappings) if (k.matches(InputConstants.Type.MOUSE, button)) k.setDown(action == GLFW.GLFW_PRESS);
    }

    /** A wheel turn: InputEvent.MouseScrollingEvent; when nobody cancels it, the hotbar selection moves. */
    @Override
    public void onScroll(double xOffset, double yOffset) {
        if (yOffset == 0 || MinecraftForge.EVENT_BUS.post(new InputEvent.MouseScrollingEvent(yOffset, mouseX, mouseY))) return;
        if (f_91074_ != null && f_91080_ == null) {
            var inv = f_91074_.m_150109_();
            inv.selected = Math.floorMod(inv.selected - (int) Math.signum(yOffset), 9);
        }
    }

    @Override
    public void onCursor(double x, double y) {
        mouseX = x;
        mouseY = y;
    }

    /** F2: the last HUD image as screenshots/<date>.png. */
    public File saveScreenshot(File dir) {
        BufferedImage image = hud != null ? hud : renderHud(1.0F);
        dir.mkdirs();
        File file = new File(dir, new SimpleDateFormat("yyyy-MM-dd_HH.mm.ss").format(new Date()) + ".png");
        for (int i = 1; file.exists(); i++) file = new File(dir, file.getName().replaceFirst("(_\\d+)?\\.png$", "_" + i + ".png"));
        try {
            ImageIO.write(image, "png", file);
            receiveMessage(Component.m_237113_("Saved screenshot as " + file.getName()), false);
        } catch (IOException e) {
            receiveMessage(Component.m_237113_("Couldn't save screenshot: " + e.getMessage()), false);
        }
        return file;
    }
}
