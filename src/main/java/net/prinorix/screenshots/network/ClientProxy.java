/*
 * On the client, runs the common GUI handler registration, then creates the screenshots directory,
 * calls ImgurUploader.loadMap, swaps the game's screenshot key binding for a copy held by
 * KeyScreenshotListener, adds a View Screenshots key on V, and registers the listener on the FML
 * event bus.
 */
package net.prinorix.screenshots.network;

import java.io.File;

import org.lwjgl.input.Keyboard;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.fml.client.FMLClientHandler;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.prinorix.screenshots.KeyScreenshotListener;

public class ClientProxy extends CommonProxy {
	
	@Override
	public void register() {
		super.register();
		runInitialization();
		// Both static bindings in KeyScreenshotListener are assigned here, before the listener is
		// put on the bus.
		rewriteScreenshotKeybinding();
		registerEventListeners();
	}

	private void runInitialization() {
		File file = new File("screenshots");
		// The path is relative to the working directory, and the mkdirs result is ignored, so an
		// existing directory is fine.
		file.mkdirs();
		ImgurUploader.loadMap();
	}

	private void registerEventListeners() {
		FMLCommonHandler.instance().bus().register(new KeyScreenshotListener());
	}

	private void rewriteScreenshotKeybinding() {
		Minecraft mc = FMLClientHandler.instance().getClient();
		KeyBinding[] internalKeybindings = mc.field_71474_y.field_74324_K;
		KeyBinding targetKeybinding = mc.field_71474_y.field_151447_Z;

		// The copy is built from the same three values as the original binding.
		KeyScreenshotListener.screenshotKeyBinding = new KeyBinding(targetKeybinding.func_151464_g(), targetKeybinding.func_151463_i(), targetKeybinding.func_151466_e());
		for (int i = 0; i < internalKeybindings.length; i++) {
			KeyBinding kb = internalKeybindings[i];
			// Entries are matched by their func_151464_g string, not by reference, and each match
			// is replaced in the array in place.
			if (kb.func_151464_g().equals(targetKeybinding.func_151464_g())) {
				internalKeybindings[i] = KeyScreenshotListener.screenshotKeyBinding;
				targetKeybinding.func_151462_b(-1); // unbinds the original keybinding
			}
		}
		
		KeyScreenshotListener.viewScreenshotGui = new KeyBinding("View Screenshots", Keyboard.KEY_V, "key.categories.misc");
		ClientRegistry.registerKeyBinding(KeyScreenshotListener.viewScreenshotGui);
	}
	
}
