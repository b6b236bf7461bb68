/*
 * Requests an OAuth access token for messaging from a service-account JSON. The stream is read on
 * the caller's thread. A new thread then builds a JWT from the account's fields, signs it with its
 * private_key and posts it to token_uri as a jwt-bearer grant. The callback runs on that worker
 * thread: the raw body on a 2xx status, "code: error body" on any other status, and the exception
 * text on any failure.
 */
package com.talvalio.app;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;

// Gets an OAuth access token for FCM from a service account: a signed JWT traded at its token_uri
public class AccessTokenGenerator {
	
	/**
	 * onSuccess gets the whole response body text, not one extracted field, so callers parse the
	 * token out of it themselves.
	 */
	public interface onTokenResponse {
		void onSuccess(String token);
		void onError(String error);
	}
	
	public static void generateToken(final InputStream _serviceAccount, final onTokenResponse _callback) {
		final String _json = SketchwareUtil.copyFromInputStream(_serviceAccount);
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					JsonObject _account = JsonParser.parseString(_json).getAsJsonObject();
					String _tokenUri = _account.get("token_uri").getAsString();
					// JWT times are whole seconds: with _now at 1000, iat is 1000 and exp is 4600,
					// one hour later.
					long _now = System.currentTimeMillis() / 1000;
					JsonObject _claims = new JsonObject();
					_claims.addProperty("iss", _account.get("client_email").getAsString());
					_claims.addProperty("scope", "https://www.googleapis.com/auth/firebase.messaging");
					_claims.addProperty("aud", _tokenUri);
					_claims.addProperty("iat", _now);
					_claims.addProperty("exp", _now + 3600);
					// The header and the claims are each encoded on their own and joined by a dot,
					// and this exact string is what gets signed.
					String _unsigned = _Base64("{\"alg\":\"RS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)).concat(".").concat(_Base64(_claims.toString().getBytes(StandardCharsets.UTF_8)));
					// Removes the BEGIN and END marker lines and every whitespace character,
					// leaving only the base64 body of the key.
					String _pem = _account.get("private_key").getAsString().replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", "");
					// PKCS8EncodedKeySpec accepts only a PKCS#8 key, so any other key encoding
					// throws here and goes to the catch.
					PrivateKey _key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(_pem)));
					Signature _signature = Signature.getInstance("SHA256withRSA");
					_signature.initSign(_key);
					_signature.update(_unsigned.getBytes(StandardCharsets.UTF_8));
					String _assertion = _unsigned.concat(".").concat(_Base64(_signature.sign()));
					// The assertion is not form-encoded because base64url characters and dots need
					// no escaping.
					String _body = "grant_type=".concat(URLEncoder.encode("urn:ietf:params:oauth:grant-type:jwt-bearer", "UTF-8")).concat("&assertion=").concat(_assertion);
					HttpURLConnection _connection = (HttpURLConnection) new URL(_tokenUri).openConnection();
					_connection.setRequestMethod("POST");
					_connection.setDoOutput(true);
					_connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
					try (OutputStream _out = _connection.getOutputStream()) {
						_out.write(_body.getBytes(StandardCharsets.UTF_8));
					}
					int _code = _connection.getResponseCode();
					if (_code >= 200 && _code < 300) {
						_callback.onSuccess(SketchwareUtil.copyFromInputStream(_connection.getInputStream()));
					}
					else {
						// getErrorStream is null when the server sent no body, which gives for
						// example "401: ".
						_callback.onError(String.valueOf(_code).concat(": ").concat(_connection.getErrorStream() == null ? "" : SketchwareUtil.copyFromInputStream(_connection.getErrorStream())));
					}
				}
				catch (Exception _e) {
					_callback.onError(String.valueOf(_e));
				}
			}
		}).start();
	}
	
	/**
	 * JWT segments use the URL-safe alphabet with no trailing padding.
	 */
	private static String _Base64(byte[] _bytes) {
		return Base64.getUrlEncoder().withoutPadding().encodeToString(_bytes);
	}
}
