/*
 * Uploads screenshots to an Imgur-style image API on background threads and keeps a map from file
 * name to link, written to uploads.json after each success and merged back by loadMap. submit
 * marks the name pending before the thread starts, so isPending is true at once and turns false
 * when the upload ends, whether or not it worked. Callers poll it, then use isUploaded or
 * getURLForFile.
 */
package net.prinorix.screenshots.network;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.Base64;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import com.google.gson.Gson;
import com.google.gson.JsonParser;

/** Where to and as whom come from the system properties imgur.endpoint and imgur.clientId. */
public class ImgurUploader {
	
	/** Keeps the links across restarts */
	private static final File MAP_FILE = new File("screenshots", "uploads.json");
	
	/**
	 * Concurrent because upload threads write it while other threads read it.
	 */
	static final Map<String, String> links = new ConcurrentHashMap<String, String>();
	
	private static final Set<String> pending = ConcurrentHashMap.newKeySet();
	
	public static void submit(final File file) {
		pending.add(file.getName());
		new Thread(() -> upload(file)).start();
	}
	
	private static void upload(File file) {
		try {
			HttpURLConnection con = (HttpURLConnection) new URL(System.getProperty("imgur.endpoint", "https://api.imgur.com/3/image")).openConnection();
			String clientId = System.getProperty("imgur.clientId");
			if(clientId != null) con.setRequestProperty("Authorization", "Client-ID " + clientId);
			con.setDoOutput(true);
			String image = Base64.getEncoder().encodeToString(Files.readAllBytes(file.toPath()));
			// Base64 text contains +, / and =, so it is URL-encoded to survive as the image form
			// field.
			con.getOutputStream().write(("image=" + URLEncoder.encode(image, "UTF-8")).getBytes("UTF-8"));
			// A status of 400 or higher makes getInputStream throw, which ends in the catch with
			// no link stored.
			try(Reader in = new InputStreamReader(con.getInputStream(), "UTF-8")) {
				links.put(file.getName(), new JsonParser().parse(in).getAsJsonObject().getAsJsonObject("data").get("link").getAsString());
			}
			// The whole map is written each time, replacing the previous file.
			Files.write(MAP_FILE.toPath(), new Gson().toJson(links).getBytes("UTF-8"));
		} catch(IOException e) {
			System.out.println("Couldn't upload " + file.getName() + ": " + e);
		} finally {
			pending.remove(file.getName());
		}
	}
	
	public static void loadMap() {
		try {
			// A missing file throws and is ignored; entries read are added over those already in
			// memory.
			links.putAll(new Gson().fromJson(new String(Files.readAllBytes(MAP_FILE.toPath()), "UTF-8"), Map.class));
		} catch(IOException e) {
			// Nothing uploaded yet
		}
	}
	
	public static boolean isPending(File file) {
		return pending.contains(file.getName());
	}
	
	public static boolean isUploaded(File file) {
		return links.containsKey(file.getName());
	}
	
	public static String getURLForFile(File file) {
		return links.get(file.getName());
	}
}
