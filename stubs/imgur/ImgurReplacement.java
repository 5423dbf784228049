// A small working replacement for Imgur's image API, not the real Imgur: POST /3/image, GET /ID.png.
package imgur;

import java.io.IOException;
import java.net.*;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;

import com.sun.net.httpserver.*;

public class ImgurReplacement {
	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]));
	}

	public static HttpServer start(int port) throws IOException {
		Map<String, byte[]> images = new ConcurrentHashMap<String, byte[]>();
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/3/image", exchange -> {
			String auth = exchange.getRequestHeaders().getFirst("Authorization");
			// Any Client-ID value is accepted here; the real Imgur API rejects an ID it has not
			// issued.
			if (auth == null || !auth.startsWith("Client-ID ")) {
				answer(exchange, 403, "{\"success\":false,\"status\":403}".getBytes());
				return;
			}
			String id = UUID.randomUUID().toString().substring(0, 7);
			for (Scanner form = new Scanner(exchange.getRequestBody()).useDelimiter("&"); form.hasNext();) {
				String field = form.next();
				if (field.startsWith("image=")) images.put(id, Base64.getDecoder().decode(URLDecoder.decode(field.substring(6), "UTF-8")));
			}
			String link = "http://127.0.0.1:" + server.getAddress().getPort() + "/" + id + ".png";
			answer(exchange, 200, ("{\"data\":{\"id\":\"" + id + "\",\"link\":\"" + link + "\"},\"success\":true,\"status\":200}").getBytes());
		});
		server.createContext("/", exchange -> {
			byte[] image = images.get(exchange.getRequestURI().getPath().replaceAll("^/|\\.png$", ""));
			answer(exchange, image == null ? 404 : 200, image == null ? new byte[0] : image);
		});
		server.start();
		return server;
	}

	static void answer(HttpExchange exchange, int status, byte[] body) throws IOException {
		exchange.sendResponseHeaders(status, body.length);
		exchange.getResponseBody().write(body);
		exchange.close();
	}
}
