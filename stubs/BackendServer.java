// Stand-in for the game's backend server: a small REST/JSON API on loopback, kept in memory.
package com.valritor.wordtower;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * POST /1/login {"facebookId","accessToken","email"} signs in (creating the user on first sign-in) and answers
 * the user with a "sessionToken"; with the header X-Session-Token: GET /1/users/me, GET and PUT /1/gamedata.
 * GET /1/config answers {"promos":[{"id":..,"bonus":n},...]}.
 */
public class BackendServer {
	private final HttpServer server;
	private final Map<String, Map<String, Object>> usersByFacebookId = new HashMap<>();
	private final Map<String, Map<String, Object>> sessions = new HashMap<>();
	private final Map<String, String> gameData = new HashMap<>();
	private final Map<String, Integer> promos = new LinkedHashMap<>();

	public BackendServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/1/", this::handle);
		server.start();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	public synchronized void setPromo(String promoId, int bonus) {
		promos.put(promoId, bonus);
	}

	public synchronized void setEmailVerified(String facebookId, boolean verified) {
		usersByFacebookId.get(facebookId).put("emailVerified", verified);
	}

	private synchronized void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath().substring(3);
		String method = exchange.getRequestMethod();
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		Map<String, Object> user = sessions.get(exchange.getRequestHeaders().getFirst("X-Session-Token"));
		int status = 200;
		String reply;
		try {
			if (path.equals("login") && method.equals("POST")) {
				reply = login(new JSONObject(body));
			} else if (path.equals("config") && method.equals("GET")) {
				ArrayList<Map<String, Object>> list = new ArrayList<>();
				for (Map.Entry<String, Integer> promo : promos.entrySet()) {
					list.add(Map.of("id", promo.getKey(), "bonus", promo.getValue()));
				}
				reply = new JSONObject(Map.of("promos", list)).toString();
			} else if (user == null) {
				status = 401;
				reply = error("invalid session token");
			} else if (path.equals("users/me") && method.equals("GET")) {
				reply = new JSONObject(user).toString();
			} else if (path.equals("gamedata") && method.equals("GET")) {
				reply = gameData.getOrDefault((String) user.get("facebookId"), "{}");
			} else if (path.equals("gamedata") && method.equals("PUT")) {
				gameData.put((String) user.get("facebookId"), new JSONObject(body).toString());
				reply = "{}";
			} else {
				status = 404;
				reply = error("not found");
			}
		} catch (JSONException e) {
			status = 400;
			reply = error(e.getMessage());
		}
		byte[] out = reply.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(status, out.length);
		exchange.getResponseBody().write(out);
		exchange.close();
	}

	private String login(JSONObject request) throws JSONException {
		String facebookId = request.getString("facebookId");
		if (facebookId.isEmpty() || request.getString("accessToken").isEmpty()) {
			throw new JSONException("facebookId and accessToken are required");
		}
		Map<String, Object> user = usersByFacebookId.get(facebookId);
		if (user == null) {
			user = new LinkedHashMap<>();
			user.put("objectId", "u" + (usersByFacebookId.size() + 1));
			user.put("facebookId", facebookId);
			user.put("email", request.optString("email"));
			user.put("emailVerified", false);
			usersByFacebookId.put(facebookId, user);
		}
		String sessionToken = "r:" + UUID.randomUUID();
		sessions.put(sessionToken, user);
		return new JSONObject(user).put("sessionToken", sessionToken).toString();
	}

	private static String error(String message) {
		return "{\"error\":" + JSONObject.quote(message) + "}";
	}

	/** Arguments: [port [promoId=bonus ...]]. */
	public static void main(String[] args) throws IOException {
		BackendServer backend = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
		for (int i = 1; i < args.length; i++) {
			String[] promo = args[i].split("=");
			backend.setPromo(promo[0], Integer.parseInt(promo[1]));
		}
		System.out.println("BackendServer on 127.0.0.1:" + backend.getPort());
	}
}
