/*
 * Runs ImgurUploader against a local ImgurReplacement server: a link must survive clearing the map
 * and reloading uploads.json, and an upload without a client id must leave no link.
 */
package net.prinorix.screenshots.network;

import static org.junit.Assert.*;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.Scanner;

import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

import imgur.ImgurReplacement;

public class ImgurUploaderTest {
	static File upload(String name) throws Exception {
		File file = new File("screenshots", name);
		file.getParentFile().mkdirs();
		// The content is the name itself, so fetching the link gives the name back.
		Files.write(file.toPath(), name.getBytes());
		ImgurUploader.submit(file);
		// True at once because submit marks the file pending before it starts the thread.
		assertTrue(ImgurUploader.isPending(file));
		while (ImgurUploader.isPending(file)) Thread.sleep(10);
		return file;
	}

	@Test
	public void uploadKeepsLinkAcrossRestartAndNeedsClientId() throws Exception {
		HttpServer server = ImgurReplacement.start(0);
		System.setProperty("imgur.endpoint", "http://127.0.0.1:" + server.getAddress().getPort() + "/3/image");
		System.setProperty("imgur.clientId", "test");
		String link = ImgurUploader.getURLForFile(upload("kept.png"));
		assertEquals("kept.png", new Scanner(new URL(link).openStream()).next());
		ImgurUploader.links.clear();
		ImgurUploader.loadMap();
		// Keys are bare names, so a File outside the folder finds the same link.
		assertEquals(link, ImgurUploader.getURLForFile(new File("kept.png")));
		System.clearProperty("imgur.clientId");
		// Without a Client-ID header the server answers 403, so no link is stored.
		assertFalse(ImgurUploader.isUploaded(upload("refused.png")));
		server.stop(0);
	}
}
