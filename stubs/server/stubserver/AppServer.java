/*
 * Stand-in for the app's server, which can't be reached from here (test-side code). It listens
 * on 127.0.0.1:80, where stubs/hosts points the app's host, and works from stubs/data/data.json:
 * /api/getcountry answers the countries, /api/getvideos the channels whose countryid and stateid
 * match the ones asked, /api/addgcm records the push id sent, and /upload/ serves stubs/data/upload.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class AppServer {
	/** The push ids sent to /api/addgcm, and the paths of the images asked for. */
	public final List<String> pushIds = new CopyOnWriteArrayList<>(), images = new CopyOnWriteArrayList<>();
	private final HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);

	public AppServer(File dir) throws IOException {
		JsonObject data = JsonParser.parseString(Files.readString(new File(dir, "data.json").toPath()))
				.getAsJsonObject();
		server.createContext("/api/getcountry", ex -> send(ex, data.get("countries").toString()));
		server.createContext("/api/addgcm", ex -> {
			pushIds.add(query(ex).get("regid"));
			send(ex, "{\"success\":1}");
		});
		server.createContext("/api/getvideos", ex -> {
			Map<String, String> q = query(ex);
			JsonArray found = new JsonArray();
			for (JsonElement c : data.getAsJsonArray("channels"))
				if (c.getAsJsonObject().get("countryid").getAsString().equals(q.get("countryid"))
						&& c.getAsJsonObject().get("stateid").getAsString().equals(q.get("stateid")))
					found.add(c);
			send(ex, found.toString());
		});
		server.createContext("/upload/", ex -> {
			images.add(ex.getRequestURI().getPath());
			File file = new File(dir, ex.getRequestURI().getPath());
			send(ex, file.isFile() ? 200 : 404, file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0]);
		});
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	static Map<String, String> query(HttpExchange ex) {
		Map<String, String> q = new HashMap<>();
		for (String pair : String.valueOf(ex.getRequestURI().getRawQuery()).split("&")) {
			String[] kv = pair.split("=", 2);
			q.put(kv[0], URLDecoder.decode(kv.length > 1 ? kv[1] : "", StandardCharsets.UTF_8));
		}
		return q;
	}

	static void send(HttpExchange ex, String json) throws IOException {
		send(ex, 200, json.getBytes(StandardCharsets.UTF_8));
	}

	static void send(HttpExchange ex, int status, byte[] body) throws IOException {
		ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		ex.getResponseBody().write(body);
		ex.close();
	}
}
