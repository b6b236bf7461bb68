/*
 * Checks the Ludo list opened from Regular Ludo on the main screen. It covers the three tabs, the
 * countdown, spectate links, the room sheet and its clipboard copy, and the Ludo route through
 * details, join and success. The @Before step grants read storage and seeds the user, so each test
 * only seeds matches before opening the screen. As on the other list, each tab's adapter holds
 * every match of the node newest first and hides the rest.
 */
package com.talvalio.app;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;

/** Job 3, job 4 on the Ludo list, and the Ludo paths of jobs 6 and 7. */
public class LudoTest extends AppTest {
	static final String LUDO = "XeRoX_Ludo";

	/**
	 * Runs before each test, so the permission and the user record exist before any screen opens.
	 */
	@Before
	public void storageGranted() {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
		user();
	}

	static XeroxLudoActivity openRegularLudo() {
		MainActivity main = launch();
		click(main, R.id.RegularLudo);
		return next(main, XeroxLudoActivity.class);
	}

	@Test
	public void tabsCountdownAndSpectateLinks() throws Exception {
		// l1 to l6 reverse to indexes 5 down to 0. l6 is Grand Ludo and stays hidden on this list.
		match(LUDO, "l1", "Regular Ludo", "Match", 90);
		match(LUDO, "l2", "Regular Ludo", "Match", -5);
		match(LUDO, "l3", "Regular Ludo", "OnGoing", -5);
		match(LUDO, "l4", "Regular Ludo", "OnGoing", -5, "Live", "soon");
		match(LUDO, "l5", "Regular Ludo", "Result", -60);
		match(LUDO, "l6", "Grand Ludo", "Match", 30);
		XeroxLudoActivity ludo = openRegularLudo();
		ListView play = ludo.findViewById(R.id.MatchView);
		assertEquals(View.VISIBLE, ludo.findViewById(R.id.MatchBG).getVisibility());
		assertEquals(View.VISIBLE, play.getVisibility());
		// Only l2, started 5 minutes ago, and l1, starting in 90 minutes, are upcoming Regular
		// Ludo matches, at indexes 4 and 5.
		assertEquals(asList(4, 5), shown(play, R.id.cardview1));
		View started = row(play, 4);
		assertEquals("MATCH STARTED", text(started, R.id.day));
		// Ludo fees are shown without the space used on the other list.
		assertEquals("10TK", text(started, R.id.Fee));
		assertEquals("Join", text(started, R.id.Tv7));
		View later = row(play, 5);
		waitUntil(() -> text(later, R.id.day).startsWith("STARTS IN"));
		// 90 minutes is 00d 01h 30m, and the minute may already read 29.
		assertTrue(text(later, R.id.day), text(later, R.id.day).matches("STARTS IN: 00d 01h (29|30)m \\d\\ds "));

		click(ludo, R.id.Type1);
		assertEquals(View.VISIBLE, ludo.findViewById(R.id.OnGoingBG).getVisibility());
		ListView live = ludo.findViewById(R.id.OngoingView);
		// l4 and l3 are the ongoing rows, at indexes 2 and 3.
		assertEquals(asList(2, 3), shown(live, R.id.BG));
		row(live, 3).findViewById(R.id.SPACTE).performClick();
		Intent watch = shadowOf(ludo).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, watch.getAction());
		// Spectate on l3 opens a view intent for its link.
		assertEquals("https://live.example/l3", watch.getDataString());
		row(live, 2).findViewById(R.id.SPACTE).performClick();
		// l4's Live value "soon" gives a toast instead of an intent.
		assertEquals("No Link Available", toast());

		click(ludo, R.id.Type3);
		assertEquals(View.VISIBLE, ludo.findViewById(R.id.ResultBG).getVisibility());
		assertEquals(asList(1), shown((ListView) ludo.findViewById(R.id.ResultView), R.id.cardview1));
		click(ludo, R.id.Type2);
		assertEquals(View.VISIBLE, ludo.findViewById(R.id.MatchBG).getVisibility());
	}

	@Test
	public void recycledRowForgetsItsJoinAndLeavingStopsUpdates() {
		match(LUDO, "m1", "Regular Ludo", "Match", 30, "Player Join", "48");
		match(LUDO, "m2", "Regular Ludo", "Match", 30);
		XeroxLudoActivity ludo = openRegularLudo();
		ListView play = ludo.findViewById(R.id.MatchView);
		// Reuses m2's row at index 0 for m1 at index 1. The full match must read Match Full and
		// start nothing.
		View recycled = play.getAdapter().getView(1, row(play, 0), play);
		assertEquals("Match Full", text(recycled, R.id.Tv7));
		recycled.findViewById(R.id.Join).performClick();
		assertNull(shadowOf(ludo).getNextStartedActivity());

		leave(ludo);
		match(LUDO, "m3", "Regular Ludo", "Match", 30);
		idle();
		// m3, added after leaving, is not picked up, so the count stays 2.
		assertEquals(2, play.getAdapter().getCount());
	}

	@Test
	public void roomSheetShowsAndCopiesTheRoomOnlyToJoinedPlayers() {
		match(LUDO, "r1", "Regular Ludo", "Match", 30, USER, "True", "Room ID", "555", "Room Pass", "pp");
		match(LUDO, "r2", "Regular Ludo", "Match", 30, USER, "True");
		match(LUDO, "r3", "Regular Ludo", "Match", 30);
		XeroxLudoActivity ludo = openRegularLudo();
		ListView play = ludo.findViewById(R.id.MatchView);

		// r1 to r3 reverse to indexes 2 down to 0. r1 is joined with a room set, r2 is joined
		// without one, and r3 is not joined.
		row(play, 2).findViewById(R.id.Room).performClick();
		View sheet = ShadowDialog.getLatestDialog().findViewById(R.id.L11);
		assertEquals("Room ID: 555", text(sheet, R.id.T3));
		assertEquals("Room Pass: pp", text(sheet, R.id.Pass));
		ClipboardManager clipboard = (ClipboardManager) ludo.getSystemService(Context.CLIPBOARD_SERVICE);
		// Opening the sheet also copies the room ID to the clipboard.
		assertEquals("555", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

		// A match the user did not join, opened after one they did, shows the not-joined text
		row(play, 0).findViewById(R.id.Room).performClick();
		sheet = ShadowDialog.getLatestDialog().findViewById(R.id.L11);
		assertEquals("\u0986\u09aa\u09a8\u09bf \u09ae\u09cd\u09af\u09be\u099a\u099f\u09bf\u09a4\u09c7 \u099c\u09df\u09c7\u09a8 \u0995\u09b0\u09c7\u09a8\u09a8\u09bf", text(sheet, R.id.T3));
		assertEquals(View.GONE, sheet.findViewById(R.id.Pass).getVisibility());

		// A joined match with no room set shows a fixed notice instead of the room.
		row(play, 1).findViewById(R.id.Room).performClick();
		assertEquals("\u09ae\u09cd\u09af\u09be\u099a \u09b6\u09c1\u09b0\u09c1 \u09b9\u0993\u09af\u09bc\u09be\u09b0 \u09ee-\u09e7\u09e6 \u09ae\u09bf\u09a8\u09bf\u099f \u0986\u0997\u09c7 \u0986\u0987\u09a1\u09bf \u09aa\u09be\u09b8 \u09a6\u09c7\u0993\u09af\u09bc\u09be \u09b9\u09ac\u09c7 ",
			text(ShadowDialog.getLatestDialog().findViewById(R.id.L11), R.id.T3));
	}

	@Test
	public void ludoRowDetailsAndJoinWriteTheLudoMatchAfterItsJoinedCount() throws Exception {
		DetailsTest.rules();
		match(LUDO, "k1", "Regular Ludo", "Match", 30, "Entry Type", "Solo", "Player Join", "2");
		// Positions are seeded out of order, and the two joinings for another key must not show.
		joining("j1", "k1", "Abe", "2");
		joining("j2", "k1", "Bob", "1");
		joining("j3", "other", "Zed", "1");
		joining("j4", "other", "Yan", "2");
		XeroxLudoActivity ludo = openRegularLudo();
		row((ListView) ludo.findViewById(R.id.MatchView), 0).findViewById(R.id.Bg1).performClick();
		XeroxDetailsActivity details = next(ludo, XeroxDetailsActivity.class);
		assertEquals("Title k1", text(details, R.id.Title));
		assertEquals("Ludo rules", text(details, R.id.Rules));
		assertEquals(asList("1 Bob", "2 Abe"), DetailsTest.players(details));

		click(details, R.id.Join);
		XeroxJoinActivity join = next(details, XeroxJoinActivity.class);
		// The join screen shows the same match title as the details it came from.
		assertEquals("Title k1", text(join, R.id.TITAL));
		click(join, R.id.linear_Full_Map);
		type(join, R.id.Name1, "Cat");
		click(join, R.id.join);
		click(join, R.id.linear30);
		HashMap<String, Object> match = read(LUDO + "/k1");
		// The Ludo match receives the count 2 + 1 = 3 and the user's flag, and the new joining
		// sits at position 3.
		assertEquals("3", match.get("Player Join"));
		assertEquals("True", match.get(USER));
		HashMap<String, Object> entry = JoinTest.joinings("k1").get("3");
		assertEquals("Cat", entry.get("Name"));
		// 100 - 10 = 90 for one solo seat.
		assertEquals("90", read("XeRoX_Users/" + USER).get("Balance"));
		waitUntil(join::isFinishing);
		// The success screen receives the typed name as its first player.
		assertEquals("Cat", next(join, JoinSuccessActivity.class).getIntent().getStringExtra("DEROX PLAYER1"));
	}
}
