// Stand-in for the game's start and Forge's mod loading.
package net.minecraft.client.main;

import java.io.*;
import java.lang.reflect.*;
import java.util.List;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.common.*;
import net.minecraftforge.fml.common.event.*;
import net.minecraftforge.fml.common.gameevent.InputEvent;

public class Main {
	static final Minecraft mc = Minecraft.func_71410_x();

	public static void main(String[] args) throws Exception {
		openDisplay();
		load(Class.forName(args[0]));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			act(line);
			for (String text : frame()) System.out.println("  " + text);
		}
		System.exit(0);
	}

	public static void openDisplay() throws Exception {
		Display.setDisplayMode(new DisplayMode(640, 480));
		Display.create();
		GL11.glMatrixMode(GL11.GL_PROJECTION);
		GL11.glOrtho(0, 320, 240, 0, -1, 1);
		GL11.glMatrixMode(GL11.GL_MODELVIEW);
	}

	/** As FML: the instance, the client proxy, init, then the server's start. */
	public static void load(Class<?> modClass) throws Exception {
		Object mod = modClass.newInstance();
		for (Field field : modClass.getFields()) {
			SidedProxy proxy = field.getAnnotation(SidedProxy.class);
			if (proxy != null) field.set(mod, Class.forName(proxy.clientSide()).newInstance());
			if (field.isAnnotationPresent(Mod.Instance.class)) field.set(mod, mod);
		}
		// FML also fires pre-init and post-init events; only init and server starting are fired
		// here.
		fire(mod, new FMLInitializationEvent());
		new MinecraftServer();
		fire(mod, new FMLServerStartingEvent());
	}

	static void fire(Object mod, Object event) throws Exception {
		for (Method method : mod.getClass().getMethods())
			if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0] == event.getClass()) method.invoke(mod, event);
	}

	public static void act(String line) throws Exception {
		String[] words = line.split(" ");
		if (words[0].equals("key")) {
			int key = Keyboard.getKeyIndex(words[1]);
			if (mc.field_71462_r != null) mc.field_71462_r.handleKey(key);
			else {
				KeyBinding.func_74507_a(key);
				FMLCommonHandler.instance().bus().post(new InputEvent.KeyInputEvent());
			}
		} else if (words[0].equals("click") && mc.field_71462_r != null) mc.field_71462_r.handleClick(Integer.parseInt(words[1]), Integer.parseInt(words[2]));
		else if (line.startsWith("/")) MinecraftServer.func_71276_C().func_71187_D().func_71556_a(mc.field_71439_g, line);
	}

	public static List<String> frame() {
		mc.field_71466_p.drawn.clear();
		GL11.glClearColor(0.5F, 0.7F, 1, 1);
		GL11.glClear(GL11.GL_COLOR_BUFFER_BIT);
		if (mc.field_71462_r != null) mc.field_71462_r.func_73863_a(0, 0, 0);
		Display.update();
		return mc.field_71466_p.drawn;
	}
}
