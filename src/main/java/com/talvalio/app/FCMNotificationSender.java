/*
 * Sends one messaging notification through the HTTP v1 send endpoint. The JSON body is built on
 * the caller's thread and posted on a new thread with the given bearer token, which is an OAuth
 * access token such as the one AccessTokenGenerator requests. The callback runs on that worker
 * thread: the raw body on a 2xx status, "code: error body" on any other status, and the exception
 * text on failure.
 */
package com.talvalio.app;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

// Sends one FCM HTTP v1 message to a topic, or to one device when a device token is given
public class FCMNotificationSender {
	
	public interface onResponse {
		void onSuccess(String message);
		void onError(String error);
	}
	
	public static void sendNotification(final HashMap<String, Object> _notification, final String _topic, final String _deviceToken, final String _projectId, final String _accessToken, final onResponse _callback) {
		final JsonObject _message = new JsonObject();
		// A null or empty device token selects the topic; otherwise only the token is set, never
		// both.
		if (_deviceToken == null || _deviceToken.isEmpty()) {
			_message.addProperty("topic", _topic);
		}
		else {
			_message.addProperty("token", _deviceToken);
		}
		// Each map entry becomes one field of notification, serialized by Gson from its Java type.
		_message.add("notification", new Gson().toJsonTree(_notification));
		final JsonObject _body = new JsonObject();
		_body.add("message", _message);
		// The endpoint is Google's unless the setting fcm.endpoint points it elsewhere
		final String _endpoint = System.getProperty("fcm.endpoint", "https://fcm.googleapis.com");
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// For project demo this posts to endpoint/v1/projects/demo/messages:send, and
					// the id is not URL-encoded.
					HttpURLConnection _connection = (HttpURLConnection) new URL(_endpoint.concat("/v1/projects/").concat(_projectId).concat("/messages:send")).openConnection();
					_connection.setRequestMethod("POST");
					_connection.setDoOutput(true);
					_connection.setRequestProperty("Authorization", "Bearer ".concat(_accessToken));
					_connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
					try (OutputStream _out = _connection.getOutputStream()) {
						_out.write(_body.toString().getBytes(StandardCharsets.UTF_8));
					}
					int _code = _connection.getResponseCode();
					if (_code >= 200 && _code < 300) {
						_callback.onSuccess(SketchwareUtil.copyFromInputStream(_connection.getInputStream()));
					}
					else {
						_callback.onError(String.valueOf(_code).concat(": ").concat(_connection.getErrorStream() == null ? "" : SketchwareUtil.copyFromInputStream(_connection.getErrorStream())));
					}
				}
				catch (Exception _e) {
					_callback.onError(String.valueOf(_e));
				}
			}
		}).start();
	}
}
