/*
 * End-to-end tests that load the mod through Main's FML-like loader, drive it with key, click and
 * command lines, and check the text drawn in a frame, the chat, the saved files and GL pixels.
 * Each test starts with no screen, empty chat and an empty folder. Tests that go through act are
 * skipped when no GL window opened. Click coordinates are in the 320x240 scaled GUI of the 640x480
 * window.
 */
package net.prinorix.screenshots;

import static org.junit.Assert.*;
import static org.junit.Assume.assumeTrue;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.IntBuffer;
import java.nio.file.Files;
import java.util.*;

import javax.imageio.ImageIO;

import org.junit.*;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.*;

import com.sun.net.httpserver.HttpServer;

import imgur.ImgurReplacement;
import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.prinorix.screenshots.gui.GuiScreenshots;
import net.prinorix.screenshots.network.ImgurUploader;

public class ScreenshotsModTest {
	static final Minecraft mc = Minecraft.func_71410_x();
	static final File dir = new File("screenshots");
	static final List<String> chat = mc.field_71439_g.chat;
	static boolean gl;

	@BeforeClass
	public static void load() throws Exception {
		Main.load(ScreenshotsEnhancedMod.class);
		try {
			Main.openDisplay();
			gl = true;
		} catch (Throwable e) {
			System.out.println("No GL: " + e);
		}
	}

	@Before
	public void reset() {
		mc.func_147108_a(null);
		chat.clear();
		for (File file : dir.listFiles()) file.delete();
	}

	static File png(String name, int rgb) throws Exception {
		BufferedImage image = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
		// Fills all 1024 pixels; such a flat 32x32 PNG stays under 1024 bytes, so the browser
		// lists it as 0 KB.
		for (int i = 0; i < 32 * 32; i++) image.setRGB(i % 32, i / 32, rgb);
		File file = new File(dir, name);
		ImageIO.write(image, "png", file);
		return file;
	}

	static String act(String... lines) throws Exception {
		assumeTrue(gl);
		for (String line : lines) Main.act(line);
		return String.join("\n", Main.frame());
	}

	@Test
	public void loadTakesOverScreenshotKeyAddsViewKeyAndCommand() throws Exception {
		List<?> keys = Arrays.asList(mc.field_71474_y.field_74324_K);
		assertTrue(keys.containsAll(Arrays.asList(KeyScreenshotListener.screenshotKeyBinding, KeyScreenshotListener.viewScreenshotGui)));
		assertEquals(60, KeyScreenshotListener.screenshotKeyBinding.func_151463_i()); // F2
		// The game's own binding is expected on -1, so F2 presses reach only the mod's key.
		assertEquals(-1, mc.field_71474_y.field_151447_Z.func_151463_i());
		assertEquals(47, KeyScreenshotListener.viewScreenshotGui.func_151463_i()); // V
		// Sent straight to the command manager, so this test needs no GL window.
		Main.act("/viewscreenshots");
		assertTrue(mc.field_71462_r instanceof GuiScreenshots);
	}

	@Test
	public void keyOpensBrowserOnFirstAndBrowsingStopsAtBothEnds() throws Exception {
		assertTrue(act("key V").contains("pressing F2 ingame.")); // empty folder
		act("key ESCAPE");
		for (String name : new String[] { "a.png", "b.png", "c.png" }) png(name, 0);
		String drawn = act("key V");
		assertTrue(drawn, drawn.contains(dir.listFiles(new PNGFilter())[0].getName() + " (0 KB)") && drawn.contains("1/3"));
		// Three forward steps from 1/3 still end on 3/3: browsing stops at the last file, and D
		// moves forward as RIGHT does.
		assertTrue(act("key RIGHT", "key D", "key RIGHT").contains("3/3"));
		assertTrue(act("click 130 230").contains("2/3"));
		assertTrue(act("click 190 230", "click 190 230").contains("3/3"));
		assertTrue(act("key LEFT", "key A", "key LEFT").contains("1/3"));
	}

	@Test
	public void deleteAsksFirst() throws Exception {
		png("a.png", 0);
		png("b.png", 0);
		act("key V", "key RIGHT");
		File[] files = dir.listFiles(new PNGFilter());
		assertTrue(act("click 250 230").contains("Are you sure?"));
		// A click at x 300 dismisses the question, and the file stays.
		assertFalse(act("click 300 230").contains("Are you sure?"));
		assertTrue(files[1].exists());
		// Asking again and clicking x 270 deletes it, and the browser falls back to the one file
		// left.
		String drawn = act("click 250 230", "click 270 230");
		assertFalse(files[1].exists());
		assertTrue(drawn, drawn.contains(files[0].getName()) && drawn.contains("1/1"));
	}

	@Test
	public void screenshotKeySavesFrameOrSaysItFailed() throws Exception {
		// Two quick shots; when both fall in one second the second gets _1, which the pattern
		// below allows.
		act("key F2", "key F2");
		File[] shots = dir.listFiles();
		assertEquals(2, shots.length);
		assertEquals(640, ImageIO.read(shots[0]).getWidth());
		assertEquals(480, ImageIO.read(shots[0]).getHeight());
		String name = shots[1].getName(), link = "/viewscreenshots " + name;
		assertTrue(name, name.matches("\\d{4}-\\d\\d-\\d\\d_\\d\\d\\.\\d\\d\\.\\d\\d(_\\d+)?\\.png"));
		// The size is length/1024 rounded down, and the bracket shows the command carried by the
		// message's click event.
		assertTrue(chat.contains("[SE] Saved " + name + " (" + shots[1].length() / 1024 + " KB) successfully. [" + link + "]"));
		String drawn = act(link);
		assertTrue(drawn, drawn.contains(name) && drawn.contains("2/2"));
		// The folder is emptied first because File.delete removes only an empty folder.
		reset();
		dir.delete();
		// A plain file now takes the folder's place, so writing the PNG must fail.
		dir.createNewFile();
		try {
			act("key F2");
		} finally {
			dir.delete();
			dir.mkdir();
		}
		assertEquals(Arrays.asList("[SE] Couldn't save screenshot for some weird reason :("), chat);
	}

	@Test
	public void selectedScreenshotIsDrawnOrNoImageSaid() throws Exception {
		Files.write(new File(dir, "bad.png").toPath(), "no picture".getBytes());
		act("key V");
		assertSame(ScreenshotMetadata.NONE, ScreenshotTextureCache.getMetadata("bad.png"));
		// An empty line matches nothing in Main.act, so this only draws one more frame.
		assertTrue(act("").contains("Couldn't open screenshot :("));
		reset();
		png("red.png", 0xFF0000);
		// The first frame shows the loading text, yet once it returns the cache already holds the
		// 32x32 entry.
		assertTrue(act("key V").contains("Loading image. Please wait a second."));
		ScreenshotMetadata metadata = ScreenshotTextureCache.getMetadata("red.png");
		assertEquals(32, metadata.getWidth());
		assertEquals(32, metadata.getHeight());
		mc.field_71462_r.func_73863_a(0, 0, 0);
		IntBuffer pixel = BufferUtils.createIntBuffer(1);
		// The middle of the 640x480 window, where the test expects the image.
		GL11.glReadPixels(320, 240, 1, 1, GL12.GL_BGRA, GL12.GL_UNSIGNED_INT_8_8_8_8_REV, pixel);
		assertEquals(0xFF0000, pixel.get(0) & 0xFFFFFF);
	}

	@Test
	public void uploadShowsLinkThatClickCopies() throws Exception {
		HttpServer server = ImgurReplacement.start(0);
		System.setProperty("imgur.endpoint", "http://127.0.0.1:" + server.getAddress().getPort() + "/3/image");
		System.setProperty("imgur.clientId", "test");
		File file = png("upload.png", 0);
		act("key V", "click 10 230");
		while (ImgurUploader.isPending(file)) Thread.sleep(10);
		String link = ImgurUploader.getURLForFile(file);
		assertTrue(act("").contains(link));
		act("click 10 230");
		assertEquals(link, Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor));
		server.stop(0);
	}
}
