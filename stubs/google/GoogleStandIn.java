/*
 * Stand-in for Google's OAuth token endpoint and Firebase Cloud Messaging, which the app reaches
 * through its service account (token_uri) and the fcm.endpoint setting. Not part of the app:
 * run it with `java stubs/google/GoogleStandIn.java 18089` (the port is its argument).
 *
 * POST /token trades a jwt-bearer assertion for a new access token. POST
 * /v1/projects/<project>/messages:send takes an FCM v1 message from a holder of such a token
 * and prints the message and the token.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class GoogleStandIn {
	static final Set<String> tokens = ConcurrentHashMap.newKeySet();
	static final AtomicLong sent = new AtomicLong();

	public static void main(String[] args) throws IOException {
		int port = Integer.parseInt(args.length > 0 ? args[0] : "18089");
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/token", GoogleStandIn::token);
		server.createContext("/v1/projects/", GoogleStandIn::send);
		server.start();
		System.out.println("Token endpoint http://127.0.0.1:" + port + "/token, FCM endpoint http://127.0.0.1:" + port);
	}

	static void token(HttpExchange exchange) throws IOException {
		String grant = "";
		String assertion = "";
		for (String pair : read(exchange).split("&")) {
			String[] kv = pair.split("=", 2);
			String value = kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "";
			if (kv[0].equals("grant_type")) {
				grant = value;
			}
			if (kv[0].equals("assertion")) {
				assertion = value;
			}
		}
		String[] jwt = assertion.split("\\.");
		String claims = jwt.length == 3 ? new String(Base64.getUrlDecoder().decode(jwt[1]), StandardCharsets.UTF_8) : "";
		// Only the grant type and a firebase.messaging substring in the claims are checked. The
		// JWT's signature, issuer and expiry are not verified, unlike Google's token endpoint,
		// which rejects an assertion that is not signed with the service account's key.
		if (!grant.equals("urn:ietf:params:oauth:grant-type:jwt-bearer") || !claims.contains("firebase.messaging")) {
			answer(exchange, 400, "{\"error\":\"invalid_grant\"}");
			return;
		}
		String token = "ya29.standin-" + UUID.randomUUID();
		// Tokens stay valid for the life of the process, unlike Google's, which stop working once
		// expires_in runs out.
		tokens.add(token);
		System.out.println("Token for " + claims + ": " + token);
		answer(exchange, 200, "{\"access_token\":\"" + token + "\",\"expires_in\":3599,\"token_type\":\"Bearer\"}");
	}

	static void send(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		String auth = String.valueOf(exchange.getRequestHeaders().getFirst("Authorization"));
		String body = read(exchange);
		if (!path.endsWith("/messages:send") || !auth.startsWith("Bearer ") || !tokens.contains(auth.substring(7))) {
			answer(exchange, 401, "{\"error\":{\"code\":401,\"status\":\"UNAUTHENTICATED\"}}");
			return;
		}
		if (!body.contains("\"message\"") || !(body.contains("\"topic\"") || body.contains("\"token\""))) {
			answer(exchange, 400, "{\"error\":{\"code\":400,\"status\":\"INVALID_ARGUMENT\"}}");
			return;
		}
		String project = path.substring("/v1/projects/".length(), path.indexOf("/messages:send"));
		System.out.println("Message with " + auth + ": " + body);
		answer(exchange, 200, "{\"name\":\"projects/" + project + "/messages/" + sent.incrementAndGet() + "\"}");
	}

	static String read(HttpExchange exchange) throws IOException {
		return new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
	}

	static void answer(HttpExchange exchange, int code, String json) throws IOException {
		byte[] out = json.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(code, out.length);
		exchange.getResponseBody().write(out);
		exchange.close();
	}
}
