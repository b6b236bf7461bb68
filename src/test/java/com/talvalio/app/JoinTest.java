/*
 * Runs the join flow end to end: the entry type, name and balance checks, then the confirm that
 * writes the match count, user record, joining, statistics and order history, and the success
 * screen it opens. A last test covers the result screen for both games. Tests seed their user and
 * matches, open the join screen from the list's first row, pick an entry type, type names, and tap
 * join to reveal the confirm panel. Tapping linear30 confirms, and reads of the store come after
 * that.
 */
package com.talvalio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ListView;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;

/** Jobs 7, 8 and 9: joining a Free Fire match, the success screen, and a match's result. */
public class JoinTest extends AppTest {
	static final String FF = "XeRoX_FreeFire";

	/**
	 * Taps Join on row 0, the newest match, so tests seed one upcoming match or want the newest
	 * one.
	 */
	static XeroxJoinActivity joinFirstRow() {
		XeroxFreefireActivity ff = FreefireListTest.openClashSquad();
		row((ListView) ff.findViewById(R.id.MatchView), 0).findViewById(R.id.Join).performClick();
		return next(ff, XeroxJoinActivity.class);
	}

	/** The joinings of one match, by their Position. */
	static HashMap<String, HashMap<String, Object>> joinings(String matchKey) {
		// Keyed by Position as text, so two entries that share a position keep only the last one
		// read. Entries for other match keys are skipped.
		HashMap<String, HashMap<String, Object>> out = new HashMap<>();
		for (Object value : read("XeRoX_Joining").values()) {
			HashMap<String, Object> entry = (HashMap<String, Object>) value;
			if (matchKey.equals(entry.get("Match Key"))) {
				out.put(entry.get("Position").toString(), entry);
			}
		}
		return out;
	}

	@Test
	public void soloJoinChecksTheFormWritesEverythingAndOpensSuccess() throws Exception {
		user();
		// Two players are already seated, so the user's seat is expected at 2 + 1 = 3.
		match(FF, "f1", "Clash Squad", "Match", 60, "Entry Type", "Solo", "Player Join", "2");
		joining("j1", "f1", "Abe", "1");
		joining("j2", "f1", "Bob", "2");
		joining("j3", "other", "Zed", "1");
		XeroxJoinActivity join = joinFirstRow();
		assertEquals(View.VISIBLE, join.findViewById(R.id.linear_Full_Map).getVisibility());
		assertEquals(View.GONE, join.findViewById(R.id.linear_Class_Squad).getVisibility());
		// Checks run in order, first the missing entry type and then the missing name. Each stops
		// with its own toast before anything is written.
		click(join, R.id.join);
		assertEquals("Select Entry Type", toast());
		click(join, R.id.linear_Full_Map);
		assertEquals("10", text(join, R.id.Fee));
		assertEquals("JOIN", text(join, R.id.join));
		click(join, R.id.join);
		assertEquals("Enter Your Player Name", toast());
		type(join, R.id.Name1, "Ace");
		click(join, R.id.join);
		// linear1 is the confirm panel, and nothing is written until linear30 in it is tapped.
		assertEquals(View.VISIBLE, join.findViewById(R.id.linear1).getVisibility());
		click(join, R.id.linear30);

		String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
		HashMap<String, Object> matchNow = read(FF + "/f1");
		// The count goes from 2 to 3, the user's flag is set on the match, and the uid maps to
		// "tok-1".
		assertEquals("3", matchNow.get("Player Join"));
		assertEquals("True", matchNow.get(USER));
		assertEquals("tok-1", matchNow.get(uid));
		HashMap<String, Object> player = read("XeRoX_Users/" + USER);
		// 100 - 10 = 90 for one solo seat at the fee of 10 shown above.
		assertEquals("90", player.get("Balance"));
		assertEquals("3", player.get("Total Played"));
		assertEquals("3", player.get("X"));
		assertEquals("True", player.get("Statistics"));
		HashMap<String, Object> entry = joinings("f1").get("3");
		assertEquals("Ace", entry.get("Name"));
		assertEquals("True", entry.get("Join"));
		assertEquals(uid, entry.get("Uid"));
		// The two seeded joinings plus the new one make 3. The joining for another match is not
		// counted.
		assertEquals(3, joinings("f1").size());
		HashMap<String, Object> statistics = read("XeRoX_Statistics");
		assertEquals(1, statistics.size());
		assertEquals("10", ((HashMap<String, Object>) statistics.values().iterator().next()).get("Paid"));
		HashMap<String, Object> orders = read("IM_HISTORY");
		HashMap<String, Object> order = (HashMap<String, Object>) orders.values().iterator().next();
		assertEquals("Match Join", order.get("Type"));
		assertEquals("10", order.get("Amount"));
		// The order is stored under its own TrxID, which is ten upper-case letters or digits.
		assertTrue(order.get("TrxID").toString().matches("[A-Z0-9]{10}"));
		assertEquals(order.get("TrxID"), orders.keySet().iterator().next());

		// The join screen finishes after confirming, so the success intent is read only once
		// finishing is seen.
		waitUntil(join::isFinishing);
		assertTrue(join.isFinishing());
		Intent success = shadowOf(join).getNextStartedActivity();
		assertEquals(JoinSuccessActivity.class.getName(), success.getComponent().getClassName());
		assertEquals("Title f1", success.getStringExtra("DEROX TITLE"));
		assertEquals("Total Win Prize:500TK", success.getStringExtra("DEROX PAIZE"));
		assertEquals("Entry Free:10TK", success.getStringExtra("DEROX FREE"));
		assertEquals("Ace", success.getStringExtra("DEROX PLAYER1"));
		// "derox1" tells the success screen to show one player.
		assertEquals("derox1", success.getStringExtra("Type"));
	}

	@Test
	public void squadJoinChargesFourSeatsAndNumbersEachPlayer() throws Exception {
		user();
		match(FF, "f2", "Clash Squad", "Match", 60, "Player Join", "1");
		joining("j1", "f2", "Abe", "1");
		XeroxJoinActivity join = joinFirstRow();
		// linear_Long_Of is the squad type, and four seats at 10 each gives the fee of 40.
		click(join, R.id.linear_Long_Of);
		assertEquals("40", text(join, R.id.Fee));
		type(join, R.id.Name1, "P1");
		type(join, R.id.Name2, "P2");
		type(join, R.id.Name3, "P3");
		click(join, R.id.join);
		// Three names are not enough for a squad, so the fourth is required.
		assertEquals("Enter Your Player Name", toast());
		type(join, R.id.Name4, "P4");
		click(join, R.id.join);
		click(join, R.id.linear30);
		// One seated plus four makes 5, and 100 - 40 leaves 60.
		assertEquals("5", read(FF + "/f2").get("Player Join"));
		assertEquals("60", read("XeRoX_Users/" + USER).get("Balance"));
		HashMap<String, HashMap<String, Object>> entries = joinings("f2");
		assertEquals(5, entries.size());
		for (int i = 1; i <= 4; i++) {
			// The four players take positions 2 to 5 in the order typed, so Pi sits at position i
			// + 1.
			assertEquals("P" + i, entries.get(String.valueOf(i + 1)).get("Name"));
		}
		waitUntil(join::isFinishing);
		JoinSuccessActivity success = next(join, JoinSuccessActivity.class);
		assertEquals("P4", text(success, R.id.Player4));
		assertEquals(View.VISIBLE, success.findViewById(R.id.Player4).getVisibility());
	}

	@Test
	public void shortBalanceTurnsJoinIntoAddMoney() {
		user("Balance", "5");
		match(FF, "f3", "Clash Squad", "Match", 60);
		XeroxJoinActivity join = joinFirstRow();
		// A balance of 5 is below the fee of 10, so the button turns into ADD MONEY and Tv8
		// appears.
		click(join, R.id.linear_Full_Map);
		assertEquals("ADD MONEY", text(join, R.id.join));
		assertEquals(View.VISIBLE, join.findViewById(R.id.Tv8).getVisibility());
		click(join, R.id.join);
		Intent money = shadowOf(join).getNextStartedActivity();
		assertEquals(XeroxMoneyActivity.class.getName(), money.getComponent().getClassName());
		assertEquals("ADD MONEY", money.getStringExtra("MONEY"));
	}

	@Test
	public void squadOnTwoSeatsLeftReadsMatchFullAndGoesNoFurther() {
		user();
		match(FF, "f4", "Clash Squad", "Match", 60, "Player Join", "46");
		XeroxJoinActivity join = joinFirstRow();
		click(join, R.id.linear_Long_Of);
		// 46 joined plus four seats would make 50, which is above 48, so the squad choice reads
		// MATCH FULL.
		assertEquals("MATCH FULL", text(join, R.id.join));
		for (int id : new int[] {R.id.Name1, R.id.Name2, R.id.Name3, R.id.Name4}) {
			type(join, id, "P");
		}
		click(join, R.id.join);
		// With the button reading full, the tap shows no confirm panel and leaves the count and
		// the balance of 100 unchanged.
		assertEquals(View.GONE, join.findViewById(R.id.linear1).getVisibility());
		assertEquals("46", read(FF + "/f4").get("Player Join"));
		assertEquals("100", read("XeRoX_Users/" + USER).get("Balance"));
	}

	@Test
	public void twoPlayersJoiningAtOnceAreBothCounted() {
		user();
		put("XeRoX_Users/player2", "Name", "Player Two", "Balance", "100", "Winning", "0", "Total Played", "0", "X", "0",
			"Statistics", "False", "FCM Token", "tok-2", "Deposit", "False", "Withdraw", "False");
		match(FF, "f5", "Clash Squad", "Match", 60, "Entry Type", "Solo", "Player Join", "2");
		XeroxJoinActivity first = joinFirstRow();
		// The firebase.auth.email property selects the account the next screen sees, so the second
		// join screen opens as player2.
		System.setProperty("firebase.auth.email", "player2@gmail.com");
		XeroxJoinActivity second = joinFirstRow();
		for (XeroxJoinActivity join : new XeroxJoinActivity[] {first, second}) {
			click(join, R.id.linear_Full_Map);
			type(join, R.id.Name1, "Solo");
			click(join, R.id.join);
		}
		// The property is switched before each confirm so that each confirm runs under its own
		// account.
		System.setProperty("firebase.auth.email", USER + "@gmail.com");
		first.findViewById(R.id.linear30).performClick();
		System.setProperty("firebase.auth.email", "player2@gmail.com");
		second.findViewById(R.id.linear30).performClick();
		// Both screens loaded with 2 joined, and the test expects 4, so each confirm must add to
		// the stored count rather than to the count it loaded.
		assertEquals("4", read(FF + "/f5").get("Player Join"));
		assertEquals("90", read("XeRoX_Users/" + USER).get("Balance"));
		assertEquals("90", read("XeRoX_Users/player2").get("Balance"));
	}

	@Test
	public void offlineConfirmAndTheArrowsTipShowAMessage() {
		user();
		match(FF, "f6", "Clash Squad", "Match", 60, "Entry Type", "Solo");
		XeroxJoinActivity join = joinFirstRow();
		join.findViewById(R.id.Arrow).performLongClick();
		assertEquals(join.getString(R.string.XeRoX), toast());
		click(join, R.id.linear_Full_Map);
		type(join, R.id.Name1, "Ace");
		click(join, R.id.join);
		// A null active network makes the connectivity check report no connection.
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		click(join, R.id.linear30);
		assertEquals("Your Internet Connection Is Too Poor", toast());
		Dialog loader = ShadowDialog.getLatestDialog();
		// After the offline toast no loading dialog may stay showing, and the count stays at "0".
		assertFalse(loader != null && loader.isShowing());
		assertEquals("0", read(FF + "/f6").get("Player Join"));
	}

	@Test
	public void successShowsTheMatchAndOneTwoOrFourPlayers() {
		// Each type is paired with how many of the four name fields it shows. All four names are
		// passed, so only the type decides visibility.
		String[] types = {"derox1", "derox2", "derox4"};
		int[] shown = {1, 2, 4};
		int[] names = {R.id.Player1, R.id.Player2, R.id.Player3, R.id.Player4};
		for (int t = 0; t < types.length; t++) {
			Intent intent = new Intent(RuntimeEnvironment.getApplication(), JoinSuccessActivity.class).putExtra("Type", types[t])
				.putExtra("DEROX TITLE", "Cup").putExtra("DEROX TIME", "now").putExtra("DEROX PAIZE", "Total Win Prize:500TK").putExtra("DEROX FREE", "Entry Free:10TK")
				.putExtra("DEROX PLAYER1", "A").putExtra("DEROX PLAYERS 2", "B").putExtra("DEROX PLAYERS 3", "C").putExtra("DEROX PLAYERS 4", "D");
			JoinSuccessActivity success = start(JoinSuccessActivity.class, intent);
			assertEquals("Cup", text(success, R.id.Title));
			assertEquals("Total Win Prize:500TK", text(success, R.id.Prize));
			assertEquals("Entry Free:10TK", text(success, R.id.Fee));
			for (int i = 0; i < names.length; i++) {
				assertEquals(i < shown[t] ? View.VISIBLE : View.GONE, success.findViewById(names[i]).getVisibility());
			}
		}
	}

	/**
	 * Unlike DetailsTest.players, this reads every row with no visibility check.
	 */
	static ArrayList<String> players(XeroxResultActivity result) {
		ListView list = result.findViewById(R.id.ResultView);
		ArrayList<String> out = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			out.add(text(row(list, i), R.id.pos) + " " + text(row(list, i), R.id.name));
		}
		return out;
	}

	@Test
	public void resultRowsShowTheMatchsPlayersInOrderForBothGames() {
		match(FF, "g1", "Clash Squad", "Result", -60);
		match("XeRoX_Ludo", "g2", "Regular Ludo", "Result", -60);
		joining("j1", "g1", "Second", "2");
		joining("j2", "g1", "First", "1");
		joining("j3", "g2", "Ludo One", "1");
		// A joining seeded with Join "False" must not appear in the result.
		put("XeRoX_Joining/j4", "Name", "Left", "Match Key", "g1", "Join", "False", "Position", "3");
		XeroxFreefireActivity ff = FreefireListTest.openClashSquad();
		row((ListView) ff.findViewById(R.id.ResultView), 0).findViewById(R.id.Bg1).performClick();
		XeroxResultActivity result = next(ff, XeroxResultActivity.class);
		assertEquals("Title g1", text(result, R.id.Title));
		// Seeded at positions 2 then 1, the rows come out ordered by position, without the entry
		// whose Join is False.
		assertEquals(java.util.Arrays.asList("1 First", "2 Second"), players(result));

		// Read storage is granted before the Ludo screen opens, as LudoTest's setup does before
		// every test.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
		MainActivity main = launch();
		click(main, R.id.RegularLudo);
		XeroxLudoActivity ludo = next(main, XeroxLudoActivity.class);
		row((ListView) ludo.findViewById(R.id.ResultView), 0).findViewById(R.id.Bg1).performClick();
		XeroxResultActivity ludoResult = next(ludo, XeroxResultActivity.class);
		assertEquals("Title g2", text(ludoResult, R.id.Title));
		assertEquals(java.util.Arrays.asList("1 Ludo One"), players(ludoResult));
	}
}
