package net.prinorix.screenshots.gui;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.io.File;
import java.io.FileFilter;
import java.io.IOException;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.WorldRenderer;
import net.minecraft.client.settings.GameSettings;
import net.prinorix.screenshots.KeyScreenshotListener;
import net.prinorix.screenshots.PNGFilter;
import net.prinorix.screenshots.ScreenshotMetadata;
import net.prinorix.screenshots.ScreenshotTextureCache;
import net.prinorix.screenshots.network.ImgurUploader;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

public class GuiScreenshots extends BasicGuiScreen {
	
	/**
	 * Must equal the id passed to openGui by KeyScreenshotListener.
	 */
	public static final int ID = 1;
	
	/** Path to the screenshot folder relative to the ".minecraft" dir */
	private final File screenshotDir = new File("screenshots");
	
	/** Array of screenshots in the above directory */
	private File[] screenshots;
	
	/** FileFilter for screenshots (PNG) */
	private FileFilter pngFilter = new PNGFilter();
	
	/** Upload file button */
	private GuiButton btnUpload;
	
	/** Browse screenshots buttons */
	private GuiButton btnPrevious, btnNext, btnPageIndicator;
	
	/**
	 * Delete only asks for confirmation; the other three form the confirmation group that replaces
	 * it.
	 */
	private GuiButton btnDelete, btnAreYouSure, btnDelYes, btnDelNo;
	
	/** Copy screenshot URL to clipboard */
	private GuiButton btnCopyLink;
	
	/** Currently selected screenshot index */
	private int currentlySelectedIndex = 0;

	public GuiScreenshots() {
		this(null);
	}
	
	/**
	 * The name is compared with File.getName(); null or no match leaves the first screenshot
	 * selected.
	 */
	public GuiScreenshots(String fileToOpenOnStart) {
		super("Screenshots");
		
		// The list must be loaded before searching it for the requested name.
		updateFileList();
		
		if(fileToOpenOnStart == null) {
			return;
		} else {
			for(int i = 0; i < screenshots.length; i++) {
				if(screenshots[i].getName().equals(fileToOpenOnStart)) {
					currentlySelectedIndex = i;
					break;
				}
			}
		}
	}
	
	@Override
	public void func_73866_w_() {
		super.func_73866_w_();
		
		field_146292_n.add(btnPageIndicator = new SimplisticButton(102, field_146294_l / 2 - 20, field_146295_m - 20, 40, 20, "X"));
		// Upload and the copy-link button share one slot; checkUploadPreconditions shows only one
		// at a time. With width 320 the slot is 120 wide, ending where "<" starts.
		field_146292_n.add(btnUpload = new SimplisticButton(100, 0, field_146295_m - 20, field_146294_l / 2 - 20 - 20, 20, "Upload"));
		field_146292_n.add(btnCopyLink = new SimplisticButton(109, 0, field_146295_m - 20, field_146294_l / 2 - 20 - 20, 20, "?"));
		field_146292_n.add(btnPrevious = new SimplisticButton(101, field_146294_l / 2 - 20 - 20, field_146295_m - 20, 20, 20, "<"));
		field_146292_n.add(btnNext = new SimplisticButton(103, field_146294_l / 2 + 20, field_146295_m - 20, 20, 20, ">"));
		field_146292_n.add(btnDelete = new SimplisticButton(104, field_146294_l / 2 + 20 + 20, field_146295_m - 20, field_146294_l / 2 - 20 - 20, 20, "Delete"));
		field_146292_n.add(btnDelYes = new SimplisticButton(106, field_146294_l - 60, field_146295_m - 20, 30, 20, "Yes"));
		field_146292_n.add(btnDelNo = new SimplisticButton(107, field_146294_l - 30, field_146295_m - 20, 30, 20, "No"));
		field_146292_n.add(btnAreYouSure = new SimplisticButton(105, field_146294_l / 2 + 20 + 20, field_146295_m - 20, field_146294_l / 2 - 20 - 20 - 30 - 29, 20, "Are you sure?"));
		
		btnDelNo.field_146124_l = btnDelYes.field_146124_l = btnAreYouSure.field_146124_l = btnPageIndicator.field_146124_l = btnCopyLink.field_146124_l = false;	// Initially disable them
		btnDelNo.field_146125_m = btnDelYes.field_146125_m = btnAreYouSure.field_146125_m = btnCopyLink.field_146125_m = false;	// Initially hide them
		
		// This reads the buttons, so it must run after they are created.
		updatePageIndicator();

	}

	@Override
	public void func_73863_a(int mx, int my, float partialTicks) {
		
		// Runs every frame before drawing, so button state follows upload progress without other
		// triggers.
		checkUploadPreconditions();	// Has an image been uploaded and if yes are we still pending or ready?
		
		super.func_73863_a(mx, my, partialTicks);
		
		ScaledResolution sr = getScaledResolution();
		
		// If this folder doesn't contain any image files, display a message and return
		if(screenshots.length == 0) {
			String msg = "There aren't any images in your screenshot folder. You can capture the game's display by pressing "
					+ GameSettings.func_74298_c(KeyScreenshotListener.screenshotKeyBinding.func_151463_i()) + " ingame.";
			drawCenteredSplitString(msg, sr.func_78326_a() / 2, sr.func_78328_b() / 2, sr.func_78326_a() - 80, 0xFFFFFFFF);
			return;
		}
		
		// Null means the image isn't loaded yet, so loading is requested and a wait message shown;
		// NONE means loading failed.
		ScreenshotMetadata metadata = ScreenshotTextureCache.getMetadata(screenshots[currentlySelectedIndex].getName());
		
		if(metadata == null) {
			func_73732_a(field_146289_q, "Loading image. Please wait a second.", sr.func_78326_a() / 2, sr.func_78328_b() / 2 - 8, 0xFFFFFFFF);
			ScreenshotTextureCache.register(screenshots[currentlySelectedIndex]);
			return;
		} else if(metadata.equals(ScreenshotMetadata.NONE)) {
			func_73732_a(field_146289_q, "Couldn't open screenshot :(", sr.func_78326_a() / 2, sr.func_78328_b() / 2 - 8, 0xFFFFFFFF);
			return;
		}
		
		// Actually render the screenshot as a textured quad
		
		int maxheight = 164;
		int width = metadata.getWidth();
		int height = metadata.getHeight();
		int texID = metadata.getTextureID();
		
		Tessellator t = Tessellator.func_178181_a();
		WorldRenderer renderer = t.func_178180_c();

		// Half the displayed width at height 164, keeping the aspect ratio: 1920x1080 gives 291
		// wide, so 145.
		int texwidth = (int) ((float) width / height * maxheight) / 2;	// the actual width of the image, centered at (0, 0) within the matrix 
		int texheight = maxheight / 2;
		
		int margin = 2;	// Thickness of the border around the image in pixels
		
		// Push/pop keeps the centering translation from affecting later drawing.
		GL11.glPushMatrix();
		{
			// Move the matrix to the center of the screen (0, 0)
			GL11.glTranslatef(sr.func_78326_a() / 2, sr.func_78328_b() / 2, 0);
			
			/*
			 *  Border
			 */
			
			{
				// An untextured black quad, margin pixels larger on every side, drawn first so the
				// image covers all but its edge.
				renderer.func_178970_b();
				GL11.glColor4f(0.0F, 0.0F, 0.0F, 1.0F);
				GL11.glDisable(GL11.GL_TEXTURE_2D);
				renderer.func_178984_b(-texwidth - margin, -texheight - margin, 0.0d);
				renderer.func_178984_b(-texwidth - margin, texheight + margin, 0.0d);
				renderer.func_178984_b(texwidth + margin, texheight + margin, 0.0d);
				renderer.func_178984_b(texwidth + margin, -texheight - margin, 0.0d);
				t.func_78381_a();
			}
			
			/*
			 *  Image
			 */
			
			{
				renderer.func_178970_b();
				// Texturing was disabled for the border, and the color is reset to white so the
				// texture isn't tinted black.
				GL11.glEnable(GL11.GL_TEXTURE_2D);
				GL11.glBindTexture(GL11.GL_TEXTURE_2D, texID);
				GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
				// Texture coordinates span 0 to 1 on both axes, mapping the whole image.
				renderer.func_178985_a(-texwidth, -texheight, 0.0d, 0.0d, 0.0d);  // top left
				renderer.func_178985_a(-texwidth, texheight, 0.0d, 0.0d, 1.0d);   // bottom left
				renderer.func_178985_a(texwidth, texheight, 0.0d, 1.0d, 1.0d);   // bottom right
				renderer.func_178985_a(texwidth, -texheight, 0.0d, 1.0d, 0.0d);  // top right
				t.func_78381_a();
			}
		}
		GL11.glPopMatrix();
	}
	
	/**
	 * Change the text of the upload button to "pending" if a screenshot is being
	 * uploaded to Imgur.
	 */
	private void checkUploadPreconditions() {
		
		// Reset to the default state each call; the checks below then override it.
		btnUpload.field_146125_m = true;
		btnUpload.field_146124_l = true;
		
		btnCopyLink.field_146125_m = false;
		btnCopyLink.field_146124_l = false;
		
		btnUpload.field_146126_j = "Upload";
		
		// getCurrentFile would throw on an empty list.
		if(screenshots.length > 0) {
			if(ImgurUploader.isPending(getCurrentFile())) {
				btnUpload.field_146124_l = false;
				btnUpload.field_146126_j = "Uploading ...";
			}
			if(ImgurUploader.isUploaded(getCurrentFile())) {
				btnUpload.field_146124_l = false;
				btnUpload.field_146125_m = false;
				
				btnCopyLink.field_146124_l = true;
				btnCopyLink.field_146125_m = true;
				// The label holds the URL and is what gets copied to the clipboard.
				btnCopyLink.field_146126_j = ImgurUploader.getURLForFile(getCurrentFile());
			}
		}
	}

	/**
	 * Updates the two buttons which act as previous and next, as well as the page indicator,
	 * as well as the gui title (which shows name of currently opened image).
	 */
	private void updatePageIndicator() {
		if(screenshots.length > 0){
			btnNext.field_146124_l = currentlySelectedIndex < screenshots.length - 1;
			btnPrevious.field_146124_l = currentlySelectedIndex > 0;
			File f = screenshots[currentlySelectedIndex];
			// Shown one-based: index 0 of 5 reads "1/5".
			btnPageIndicator.field_146126_j = (currentlySelectedIndex + 1) + "/" + screenshots.length;
			// Integer division rounds down: 1500 bytes shows as 1 KB.
			updateTitle(f.getName() + " (" + (f.length() / 1024) + " KB)");
			// A hidden Delete button means confirmation was open; changing picture cancels it.
			if(!btnDelete.field_146125_m) {
				setDeleteButtonState(false);
			}
		} else {
			btnCopyLink.field_146125_m = btnCopyLink.field_146124_l = btnNext.field_146124_l = btnPrevious.field_146124_l = btnDelete.field_146124_l = btnUpload.field_146124_l = false;
			btnUpload.field_146125_m = true;
			btnUpload.field_146126_j = "Upload";
			btnPageIndicator.field_146126_j = "X";
			updateTitle("Screenshots");
		}
	}
	
	/**
	 * @param visible 	If the "are you sure" button should be visible
	 */
	private void setDeleteButtonState(boolean visible) {
		// Delete and the confirmation group are never shown together.
		btnDelete.field_146125_m = btnDelete.field_146124_l = !visible;
		btnDelNo.field_146124_l = btnDelYes.field_146124_l = visible;
		btnAreYouSure.field_146125_m = btnDelYes.field_146125_m = btnDelNo.field_146125_m = visible;
	}
	
	private File getCurrentFile() {
		return screenshots[currentlySelectedIndex];
	}

	@Override
	protected void func_73869_a(char typedChar, int keyCode) throws IOException {
		super.func_73869_a(typedChar, keyCode);
		// Keys call the button handler directly, even when the button is disabled, so the handler
		// clamps the index itself.
		if(keyCode == Keyboard.KEY_LEFT || keyCode == Keyboard.KEY_A)
			func_146284_a(btnPrevious);
		if(keyCode == Keyboard.KEY_RIGHT || keyCode == Keyboard.KEY_D)
			func_146284_a(btnNext);
	}
	
	@Override
	protected void func_146284_a(GuiButton button) throws IOException {
		
		// Independent checks rather than else-if; each button has its own id, so at most one
		// matches.
		if(button.field_146127_k == btnCopyLink.field_146127_k){	// Copy Imgur URL to clipboard
			Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
			clipboard.setContents(new StringSelection(btnCopyLink.field_146126_j), null);
		}
		
		// Nothing to upload when the folder is empty
		if(button.field_146127_k == btnUpload.field_146127_k && screenshots.length > 0){
			System.out.println("Uploading file");
			ImgurUploader.submit(getCurrentFile());
		}
		
		if(button.field_146127_k == btnDelYes.field_146127_k) {
			// The confirmation closes either way; if deletion fails, the list and selection stay
			// unchanged.
			setDeleteButtonState(false);
			if(screenshots[currentlySelectedIndex].delete()) {
				updateFileList();
				// Steps back one so deleting the last item selects the new last: deleting index 4
				// of 5 selects index 3 of 4.
				currentlySelectedIndex = Math.max(0, --currentlySelectedIndex);
				updatePageIndicator();
			}
		}
		
		if(button.field_146127_k == btnDelNo.field_146127_k)
			setDeleteButtonState(false);
		
		if(button.field_146127_k == btnDelete.field_146127_k)
			setDeleteButtonState(true);
		
		if(button.field_146127_k == btnPrevious.field_146127_k) {
			currentlySelectedIndex = Math.max(0, --currentlySelectedIndex);
			updatePageIndicator();
		}
		
		if(button.field_146127_k == btnNext.field_146127_k) {
			currentlySelectedIndex = Math.min(screenshots.length-1, ++currentlySelectedIndex);
			updatePageIndicator();
		}
	}
	
	private void updateFileList() {
		// Files come back in whatever order listFiles returns them.
		File[] files = screenshotDir.listFiles(pngFilter);
		// listFiles returns null when the folder doesn't exist yet
		screenshots = files != null ? files : new File[0];
	}
}
