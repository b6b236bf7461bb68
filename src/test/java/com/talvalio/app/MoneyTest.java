/*
 * Drives XeroxMoneyActivity's add-money, withdraw and transfer forms and its copy icons from the
 * launcher. Each test checks the refusal toasts, the single order written to IM_HISTORY, and the
 * changed Winning, Balance and flag fields of the user. Before each test, adminAndEndpoints writes
 * the admin settings, calls user() and points fcm.endpoint at a local HTTP server on port 18089.
 * That server stores each token request in issuedToken and assertion and queues each FCM send in
 * sent. The last test then checks the notification and the signature of the JWT that the app
 * traded for its token.
 */
package com.talvalio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;

import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.RSAPublicKeySpec;
import java.util.Base64;
import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** Jobs 10 to 14: add money, withdraw, transfer, copying a number, and the admin's notification. */
public class MoneyTest extends AppTest {
	/** Google's token endpoint and FCM, as this machine's service account and the fcm.endpoint setting name them. */
	static HttpServer google;
	/**
	 * Each FCM request is queued as {path, Authorization header, body}. It is a concurrent queue
	 * because the handler adds from the server's thread while the test polls from its own; it is
	 * cleared before every test.
	 */
	static final LinkedBlockingQueue<String[]> sent = new LinkedBlockingQueue<>();
	/**
	 * Written by the /token handler on the server's thread and read by the test thread, so
	 * volatile makes the last write visible. An empty value means the last grant was refused.
	 */
	static volatile String issuedToken = "";
	static volatile String assertion = "";

	@Before
	public void adminAndEndpoints() throws Exception {
		// The later assertions rely on these values: a 50 minimum deposit, withdrawals from 100 to
		// 5000, and transfers of at least 20. They are written before every test because one test
		// removes XeRoX_Admin.
		put("XeRoX_Admin/XeRoX_Admin", "bKash Number", "01700000001", "Nagad Number", "01800000002", "Rocket Number", "01900000003",
			"Minimum Deposit", "50", "Minimum Withdraw", "100", "Max Withdraw", "5000", "Minimum Transfer", "20");
		// The tests expect the user to start with 300 Winning and 100 Balance, as the withdraw and
		// transfer checks show.
		user();
		System.setProperty("fcm.endpoint", "http://127.0.0.1:18089");
		sent.clear();
		// The server outlives each test and is never stopped. It is created only while google is
		// null, because binding port 18089 a second time would fail.
		if (google == null) {
			google = HttpServer.create(new InetSocketAddress("127.0.0.1", 18089), 0);
			google.createContext("/token", exchange -> {
				String form = body(exchange);
				// Drops everything up to and including "assertion=" and URL-decodes the rest,
				// which works only when assertion is the last form field.
				assertion = URLDecoder.decode(form.replaceAll(".*assertion=", ""), "UTF-8");
				// A token is issued only for the jwt-bearer grant, matched in its URL-encoded
				// form. Any other grant leaves the token empty and gets a 400 below.
				issuedToken = form.contains("grant_type=urn%3Aietf%3Aparams%3Aoauth%3Agrant-type%3Ajwt-bearer") ? "at-" + UUID.randomUUID() : "";
				answer(exchange, issuedToken.isEmpty() ? 400 : 200, "{\"access_token\":\"" + issuedToken + "\",\"token_type\":\"Bearer\",\"expires_in\":3599}");
			});
			// Any path under /v1/ is recorded and answered with 200 without checking the token.
			// The test compares the Authorization header with issuedToken itself.
			google.createContext("/v1/", exchange -> {
				sent.add(new String[] {exchange.getRequestURI().getPath(), exchange.getRequestHeaders().getFirst("Authorization"), body(exchange)});
				answer(exchange, 200, "{\"name\":\"projects/talvalio-app/messages/1\"}");
			});
			google.start();
		}
	}

	/**
	 * The \A delimiter matches only at the start of input, so next() returns the whole body; an
	 * empty body makes next() throw NoSuchElementException.
	 */
	static String body(HttpExchange exchange) {
		return new java.util.Scanner(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).useDelimiter("\\A").next();
	}

	/**
	 * Sends the status with the exact byte length, writes the JSON, then closes the exchange,
	 * which ends the response.
	 */
	static void answer(HttpExchange exchange, int code, String json) throws java.io.IOException {
		byte[] out = json.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(code, out.length);
		exchange.getResponseBody().write(out);
		exchange.close();
	}

	/**
	 * The entry id picks which form the money screen shows, through the extra that the launcher
	 * passes.
	 */
	static XeroxMoneyActivity open(int entry) {
		MainActivity main = launch();
		click(main, entry);
		return next(main, XeroxMoneyActivity.class);
	}

	/**
	 * Fails unless exactly one order exists, so each test may create at most one.
	 */
	static HashMap<String, Object> onlyOrder() {
		HashMap<String, Object> orders = read("IM_HISTORY");
		assertEquals(1, orders.size());
		return (HashMap<String, Object>) orders.values().iterator().next();
	}

	@Test
	public void addMoneyChecksTheFormThenSendsAPendingRequest() throws Exception {
		// Add Money shows only the AddBg form, with the admin's bKash number and the 50 minimum
		// taken from the settings. Type2 selects Nagad (Img10 becomes visible), which the order
		// later records as its Method.
		XeroxMoneyActivity money = open(R.id.AddMoney);
		assertEquals(View.VISIBLE, money.findViewById(R.id.AddBg).getVisibility());
		assertEquals(View.GONE, money.findViewById(R.id.WithBg).getVisibility());
		assertEquals("01700000001", text(money, R.id.Tv_bKash));
		assertEquals("Minimum Add Money Amount Is 50TK", text(money, R.id.Tv_Minimum1));
		click(money, R.id.Type2);
		assertEquals(View.VISIBLE, money.findViewById(R.id.Img10).getVisibility());

		// Validation runs in order: an empty number, then a 10-digit number (refused as Invalid
		// Number), then an empty amount, then 49, which is below the 50 minimum. None of these
		// writes an order.
		click(money, R.id.Done1);
		assertEquals("\u09af\u09c7 \u09a8\u09be\u09ae\u09cd\u09ac\u09be\u09b0 \u09a5\u09c7\u0995\u09c7 \u099f\u09be\u0995\u09be \u09aa\u09be\u09a0\u09bf\u09df\u09c7\u099b\u09c7\u09a8 \u09b8\u09c7\u0987 \u09a8\u09be\u09ae\u09cd\u09ac\u09be\u09b0\u099f\u09bf \u09b2\u09bf\u0996\u09c1\u09a8", toast());
		type(money, R.id.Number1, "0171111111");
		click(money, R.id.Done1);
		assertEquals("Invalid Number", toast());
		type(money, R.id.Number1, "01711111111");
		click(money, R.id.Done1);
		assertEquals("\u09af\u09a4 \u099f\u09be\u0995\u09be \u09aa\u09be\u09a0\u09bf\u09df\u09c7\u099b\u09c7\u09a8 \u09b8\u09c7\u099f\u09bf \u09b2\u09bf\u0996\u09c1\u09a8", toast());
		type(money, R.id.Amount1, "49");
		click(money, R.id.Done1);
		assertEquals("Minimum Add Money Amount Is 50TK", toast());
		assertTrue(read("IM_HISTORY") == null);

		// At exactly 50 the request passes. It writes one Pending order with a 10-character TrxID
		// of capitals and digits, and sets the user's Deposit to True.
		type(money, R.id.Amount1, "50");
		click(money, R.id.Done1);
		HashMap<String, Object> order = onlyOrder();
		assertEquals("Add Money", order.get("Type"));
		assertEquals("Pending", order.get("Status"));
		assertEquals("Nagad", order.get("Method"));
		assertEquals("01711111111", order.get("Payment"));
		assertEquals("50", order.get("Amount"));
		assertTrue(order.get("TrxID").toString().matches("[A-Z0-9]{10}"));
		assertEquals("True", read("XeRoX_Users/" + USER).get("Deposit"));
		// The success toast and the cleared fields come only after the write completes, so the
		// test waits for the toast.
		waitUntil(() -> "Add Request Send Successful".equals(toast()));
		assertEquals("Add Request Send Successful", toast());
		assertEquals("", text(money, R.id.Number1));
		assertEquals("", text(money, R.id.Amount1));
	}

	@Test
	public void withdrawChecksLimitsAndWinningsThenLowersWinning() throws Exception {
		XeroxMoneyActivity money = open(R.id.Withdraw);
		assertEquals("৳300", text(money, R.id.WinningTv));
		click(money, R.id.Done2);
		assertEquals("Enter Your Withdraw Number", toast());
		type(money, R.id.Number2, "01711111111");
		click(money, R.id.Done2);
		assertEquals("Enter Withdraw Amount", toast());
		// Each amount trips one check: 99 is under the 100 minimum, 5001 is over the 5000 maximum,
		// and 301 is more than the 300 Winning. The expected texts contain two spaces.
		String[][] refused = {{"99", "Minimum Withdraw Amount Is  100TK"}, {"5001", "Max Withdraw Amount Is  5000TK"}, {"301", "Your Don't Have Sufficient Balance"}};
		for (String[] amount : refused) {
			type(money, R.id.Amount2, amount[0]);
			click(money, R.id.Done2);
			assertEquals(amount[1], toast());
		}
		assertTrue(read("IM_HISTORY") == null);

		// Raising Winning to 5200 lets the 5000 maximum pass; idle() delivers the change to the
		// screen before the click. The withdrawal leaves 5200 - 5000 = 200 Winning and records
		// bKash, since no type was clicked.
		put("XeRoX_Users/" + USER, "Winning", "5200");
		idle();
		type(money, R.id.Amount2, "5000");
		click(money, R.id.Done2);
		HashMap<String, Object> order = onlyOrder();
		assertEquals("Withdraw", order.get("Type"));
		assertEquals("bKash", order.get("Method"));
		assertEquals("5000", order.get("Amount"));
		HashMap<String, Object> player = read("XeRoX_Users/" + USER);
		assertEquals("200", player.get("Winning"));
		assertEquals("True", player.get("Withdraw"));
		waitUntil(() -> "Withdraw Request Send Successful".equals(toast()));
		assertEquals("Withdraw Request Send Successful", toast());
	}

	@Test
	public void requestsWaitForSettingsAMissingWinningIsNoneAndLeavingStopsUpdates() {
		// With no admin settings, a request is refused with the poor-connection toast. A missing
		// Winning counts as none, so once the limits arrive, 150 is refused for low balance.
		db("XeRoX_Admin").removeValue();
		db("XeRoX_Users/" + USER + "/Winning").removeValue();
		XeroxMoneyActivity money = open(R.id.Withdraw);
		type(money, R.id.Number2, "01711111111");
		type(money, R.id.Amount2, "150");
		click(money, R.id.Done2);
		assertEquals("Your Internet Connection Is Too Poor", toast());
		put("XeRoX_Admin/XeRoX_Admin", "Minimum Withdraw", "100", "Max Withdraw", "5000");
		idle();
		click(money, R.id.Done2);
		assertEquals("Your Don't Have Sufficient Balance", toast());
		assertTrue(read("IM_HISTORY") == null);

		// After leave(), the Balance of 777 no longer reaches the screen, which keeps showing the
		// 100 it had.
		leave(money);
		put("XeRoX_Users/" + USER, "Balance", "777");
		idle();
		assertEquals("৳100", text(money, R.id.Balance));
	}

	@Test
	public void transferMovesWinningsIntoTheBalance() throws Exception {
		// Transfer refuses an empty amount, 19 (below the 20 minimum) and 301 (more than the 300
		// Winning). Then 300 moves all the Winning across: Winning becomes 0 and Balance 100 + 300
		// = 400, shown on screen at once.
		XeroxMoneyActivity money = open(R.id.Transfer);
		assertEquals("৳100", text(money, R.id.Balance));
		click(money, R.id.Done3);
		assertEquals("Enter Transfer Amount", toast());
		type(money, R.id.Amount3, "19");
		click(money, R.id.Done3);
		assertEquals("Minimum Transfer Amount Is 20TK", toast());
		type(money, R.id.Amount3, "301");
		click(money, R.id.Done3);
		assertEquals("You don't Have Sufficient Balance", toast());

		type(money, R.id.Amount3, "300");
		click(money, R.id.Done3);
		HashMap<String, Object> player = read("XeRoX_Users/" + USER);
		assertEquals("0", player.get("Winning"));
		assertEquals("400", player.get("Balance"));
		assertEquals("৳400", text(money, R.id.Balance));
		waitUntil(() -> "Transfer Successful".equals(toast()));
		assertEquals("Transfer Successful", toast());
	}

	@Test
	public void copyIconsPutTheAdminNumbersOnTheClipboard() {
		XeroxMoneyActivity money = open(R.id.AddMoney);
		ClipboardManager clipboard = (ClipboardManager) money.getSystemService(Context.CLIPBOARD_SERVICE);
		// Img2, Img4 and Img6 copy the bKash, Nagad and Rocket numbers. Index 0 of numbers is
		// skipped so that indexes 1 to 3 follow the order of the settings.
		int[][] icons = {{R.id.Img2, 1}, {R.id.Img4, 2}, {R.id.Img6, 3}};
		String[] numbers = {"", "01700000001", "01800000002", "01900000003"};
		for (int[] icon : icons) {
			click(money, icon[0]);
			assertEquals(numbers[icon[1]], clipboard.getPrimaryClip().getItemAt(0).getText().toString());
			assertEquals("Number Copied", toast());
		}
	}

	@Test
	public void requestNotifiesTheAdminTopicWithTheIssuedToken() throws Exception {
		// A valid 150 withdrawal must send one FCM message to the Admin topic, carrying the number
		// and amount in its body and authorised with the token that /token issued last.
		XeroxMoneyActivity money = open(R.id.Withdraw);
		type(money, R.id.Number2, "01722222222");
		type(money, R.id.Amount2, "150");
		click(money, R.id.Done2);
		waitUntil(() -> !sent.isEmpty());
		String[] request = sent.poll(5, TimeUnit.SECONDS);
		assertEquals("/v1/projects/talvalio-app/messages:send", request[0]);
		assertEquals("Bearer " + issuedToken, request[1]);
		JsonObject message = JsonParser.parseString(request[2]).getAsJsonObject().getAsJsonObject("message");
		assertEquals("Admin", message.get("topic").getAsString());
		assertEquals("Withdraw Request", message.getAsJsonObject("notification").get("title").getAsString());
		assertEquals("Number: 01722222222 \nAmount: 150", message.getAsJsonObject("notification").get("body").getAsString());

		// The token came for a JWT signed with the service account's key, for FCM's scope
		String[] jwt = assertion.split("\\.");
		JsonObject claims = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(jwt[1]), StandardCharsets.UTF_8)).getAsJsonObject();
		assertEquals("https://www.googleapis.com/auth/firebase.messaging", claims.get("scope").getAsString());
		assertEquals("notifier@talvalio-app.iam.gserviceaccount.com", claims.get("iss").getAsString());
		JsonObject account = JsonParser.parseString(SketchwareUtil.copyFromInputStream(money.getAssets().open("service-account.json"))).getAsJsonObject();
		// Strips the PEM header and footer and all whitespace, leaving the base64 of the PKCS#8
		// key.
		String pem = account.get("private_key").getAsString().replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", "");
		RSAPrivateCrtKey key = (RSAPrivateCrtKey) KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(pem)));
		Signature verify = Signature.getInstance("SHA256withRSA");
		// The public key is rebuilt from the CRT private key's modulus and public exponent, so no
		// separate public key is needed.
		verify.initVerify(KeyFactory.getInstance("RSA").generatePublic(new RSAPublicKeySpec(key.getModulus(), key.getPublicExponent())));
		// The signature covers the base64url header and payload joined by a dot, which is the JWS
		// signing input.
		verify.update((jwt[0] + "." + jwt[1]).getBytes(StandardCharsets.UTF_8));
		assertTrue(verify.verify(Base64.getUrlDecoder().decode(jwt[2])));
	}
}
