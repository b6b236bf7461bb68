/*
 * Checks the match list opened from the main screen's Clash Squad button. It covers the three
 * tabs, row texts and countdown, the join label, the room and prize sheets, live updates and the
 * slide-back flag. Each tab's adapter holds every match of the node, newest first, and hides rows
 * of other types or states, so tests check visibility by index through shown(). Matches are seeded
 * before openClashSquad(), because rows are built from what the store holds when the screen
 * starts.
 */
package com.talvalio.app;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Jobs 2, 4, 5 and 15 on the Free Fire list. */
public class FreefireListTest extends AppTest {
	static final String FF = "XeRoX_FreeFire";

	static XeroxFreefireActivity openClashSquad() {
		MainActivity main = launch();
		click(main, R.id.ClashSquad);
		return next(main, XeroxFreefireActivity.class);
	}

	@Test
	public void tabsListTheTypesMatchesByPositionNewestFirst() throws Exception {
		user();
		// Seeded a1 to a5 sit at indexes 4 down to 0. a1 started 30 minutes ago, and a2 starts in
		// 60*24+90 = 1530 minutes, which is 1 day 1 hour 30 minutes.
		match(FF, "a1", "Clash Squad", "Match", -30, "Entry Fee", "0");
		match(FF, "a2", "Clash Squad", "Match", 60 * 24 + 90, "Player Join", "40", USER, "True");
		match(FF, "a3", "Classic", "Match", 60);
		match(FF, "a4", "Clash Squad", "OnGoing", -10);
		match(FF, "a5", "Clash Squad", "Result", -100);
		XeroxFreefireActivity ff = openClashSquad();
		ListView play = ff.findViewById(R.id.MatchView);
		assertEquals(View.VISIBLE, ff.findViewById(R.id.MatchBG).getVisibility());
		assertEquals(View.VISIBLE, play.getVisibility());
		// Only a1 and a2 are upcoming Clash Squad matches, at indexes 4 and 3. a3 is Classic, and
		// a4 and a5 are in other states.
		assertEquals(asList(3, 4), shown(play, R.id.cardview1));

		View started = row(play, 4);
		assertEquals("Title a1", text(started, R.id.Title));
		assertEquals("500 TK", text(started, R.id.Prize));
		assertEquals("5 TK", text(started, R.id.Kill));
		assertEquals("Free", text(started, R.id.Fee));
		assertEquals("Bermuda", text(started, R.id.Map));
		assertEquals("TPP", text(started, R.id.Version));
		// a1 sets no Player Join, so all 48 seats show as left. a2's 40 joined leaves 48 - 40 = 8.
		assertEquals("Only 48 Spots Left", text(started, R.id.Spots));
		assertEquals("0/48", text(started, R.id.Joiner));
		assertEquals("Join", text(started, R.id.Tv7));
		assertEquals("MATCH STARTED", text(started, R.id.day));

		View joined = row(play, 3);
		assertEquals("10 TK", text(joined, R.id.Fee));
		assertEquals("Only 8 Spots Left", text(joined, R.id.Spots));
		assertEquals("40/48", text(joined, R.id.Joiner));
		assertEquals("Joined", text(joined, R.id.Tv7));
		waitUntil(() -> text(joined, R.id.day).startsWith("STARTS IN"));
		// The minute may read 29 or 30, depending on how far the clock ran before the first tick.
		assertTrue(text(joined, R.id.day), text(joined, R.id.day).matches("STARTS IN: 01d 01h (29|30)m \\d\\ds "));

		click(ff, R.id.Type1);
		assertEquals(View.VISIBLE, ff.findViewById(R.id.OnGoingBG).getVisibility());
		assertEquals(View.GONE, ff.findViewById(R.id.MatchBG).getVisibility());
		// a4 sits at index 1 of the ongoing list and a5 at index 0 of the results list, in the
		// same reverse order.
		assertEquals(asList(1), shown((ListView) ff.findViewById(R.id.OngoingView), R.id.BG));
		click(ff, R.id.Type3);
		assertEquals(View.VISIBLE, ff.findViewById(R.id.ResultBG).getVisibility());
		assertEquals(asList(0), shown((ListView) ff.findViewById(R.id.ResultView), R.id.Bg1));

		put(FF + "/a1", "Match Title", "Renamed");
		db(FF + "/a3").removeValue();
		idle();
		// After a3 is removed, four rows remain and a1 moves from index 4 to 3, where the renamed
		// title is expected.
		assertEquals(4, play.getAdapter().getCount());
		assertEquals("Renamed", text(row(play, 3), R.id.Title));
	}

	@Test
	public void joinLabelFollowsRegistrationSeatsAndTheUsersEntry() {
		user();
		match(FF, "b1", "Clash Squad", "Match", 60, "Player Join", "48");
		match(FF, "b2", "Clash Squad", "Match", 60, "Registration", "OFF");
		match(FF, "b3", "Clash Squad", "Match", 60, USER, "False");
		match(FF, "b4", "Clash Squad", "Match", 60, "Player Need", "0");
		ListView play = openClashSquad().findViewById(R.id.MatchView);
		// Seeded b1 to b4 reverse to indexes 3 down to 0. b4 needs no players, b3 has the user's
		// flag False, b2 has registration off, and b1 has all 48 joined.
		assertEquals("No Spots Left! Match Is Full", text(row(play, 0), R.id.Spots));
		assertEquals("Join", text(row(play, 1), R.id.Tv7));
		assertEquals("Registration Closed", text(row(play, 2), R.id.Tv7));
		assertEquals("Match Full", text(row(play, 3), R.id.Tv7));
	}

	@Test
	public void everyUpcomingRowKeepsCountingAndARecycledRowForgetsItsJoin() throws Exception {
		user();
		match(FF, "h1", "Clash Squad", "Match", -30, "Player Join", "48");
		match(FF, "h2", "Clash Squad", "Match", 60);
		match(FF, "h3", "Clash Squad", "Match", 120);
		XeroxFreefireActivity ff = openClashSquad();
		ListView play = ff.findViewById(R.id.MatchView);
		// h3, starting in 120 minutes, is at index 0 and h2, starting in 60, is at index 1. h1 has
		// started and is full.
		View later = row(play, 0);
		View sooner = row(play, 1);
		waitUntil(() -> text(later, R.id.day).startsWith("STARTS IN") && text(sooner, R.id.day).startsWith("STARTS IN"));
		String was = text(later, R.id.day);
		// Waiting for a change proves the countdown keeps ticking on a row other than the last one
		// built.
		waitUntil(() -> !text(later, R.id.day).equals(was));
		assertNotEquals(was, text(later, R.id.day));

		// Reuses h2's row view for h1 at index 2. After the sleep, the row must show h1's started
		// and full state, and its Join tap must start nothing, so nothing carries over from h2.
		View recycled = play.getAdapter().getView(2, sooner, play);
		Thread.sleep(1500);
		idle();
		assertEquals("MATCH STARTED", text(recycled, R.id.day));
		assertEquals("Match Full", text(recycled, R.id.Tv7));
		recycled.findViewById(R.id.Join).performClick();
		assertNull(shadowOf(ff).getNextStartedActivity());
	}

	@Test
	public void arrowShowsItsTipAndLeavingStopsTheRedraw() {
		XeroxFreefireActivity ff = openClashSquad();
		ff.findViewById(R.id.Arrow).performLongClick();
		assertEquals(ff.getString(R.string.XeRoX), toast());
		leave(ff);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		// A zero next task time means the main looper has nothing left scheduled once the screen
		// is left, so the periodic redraw stopped.
		assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
	}

	@Test
	public void roomAndPrizeSheetsShowTheMatchsText() {
		user();
		// c1 to c3 reverse to indexes 2 down to 0. c1 is joined with a room set, c2 is joined
		// without one, and c3 is not joined.
		match(FF, "c1", "Clash Squad", "Match", 60, USER, "True", "Room ID", "123456", "Room Pass", "pw9");
		match(FF, "c2", "Clash Squad", "Match", 60, USER, "True");
		match(FF, "c3", "Clash Squad", "Match", 60);
		ListView play = openClashSquad().findViewById(R.id.MatchView);

		row(play, 2).findViewById(R.id.Room).performClick();
		Dialog sheet = ShadowDialog.getLatestDialog();
		assertEquals("Title c1", text(sheet.findViewById(R.id.L11), R.id.title));
		assertEquals("ROOM ID: 123456", text(sheet.findViewById(R.id.L11), R.id.T3));
		assertEquals("ROOM PASS :pw9", text(sheet.findViewById(R.id.L11), R.id.Pass));

		// A joined match with no room set shows a fixed notice in place of the room text, and an
		// unjoined match shows a different one.
		row(play, 1).findViewById(R.id.Room).performClick();
		assertEquals("\u09ae\u09cd\u09af\u09be\u099a \u09b6\u09c1\u09b0\u09c1 \u09b9\u0993\u09af\u09bc\u09be\u09b0 \u09e8-\u09eb \u09ae\u09bf\u09a8\u09bf\u099f \u0986\u0997\u09c7 \u0986\u0987\u09a1\u09bf \u09aa\u09be\u09b8 \u09a6\u09c7\u0993\u09af\u09bc\u09be \u09b9\u09ac\u09c7 ",
			text(ShadowDialog.getLatestDialog().findViewById(R.id.L11), R.id.T3));

		row(play, 0).findViewById(R.id.Room).performClick();
		assertEquals("\u0986\u09aa\u09a8\u09bf \u098f\u0996\u09a8\u09cb \u098f\u0987 \u09ae\u09cd\u09af\u09be\u099a\u09c7 \u099c\u09af\u09bc\u09c7\u09a8 \u0995\u09b0\u09c7\u09a8\u09a8\u09bf\u0964",
			text(ShadowDialog.getLatestDialog().findViewById(R.id.L11), R.id.T3));

		// The prize sheet lists the prize for each rank, here rank 1 of c3.
		row(play, 0).findViewById(R.id.Price).performClick();
		assertEquals("Top 1: 300 TK", text(ShadowDialog.getLatestDialog().findViewById(R.id.L11), R.id.T2));
	}

	@Test
	public void backSetsTheSlideFlagAndTheNextScreenSlidesBackOnce() {
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
		click(main.get(), R.id.ClashSquad);
		XeroxFreefireActivity ff = next(main.get(), XeroxFreefireActivity.class);
		ff.onBackPressed();
		assertTrue(ff.isFinishing());
		// Back finishes the screen and stores Slide = "True" in the slide preferences file.
		assertEquals("True", ff.getSharedPreferences("Slid_Animation_XeRoX", Context.MODE_PRIVATE).getString("Slide", ""));
		main.pause().stop().restart().start();
		// Restarting the main screen plays slide_in_left and removes the Slide key, so the slide
		// happens only once.
		assertEquals(R.anim.slide_in_left, shadowOf(main.get()).getPendingTransitionEnterAnimationResourceId());
		assertTrue(!main.get().getSharedPreferences("Slid_Animation_XeRoX", Context.MODE_PRIVATE).contains("Slide"));

		click(main.get(), R.id.Transfer);
		XeroxMoneyActivity money = next(main.get(), XeroxMoneyActivity.class);
		// Arrow3 on the money screen finishes it and stores the same flag.
		click(money, R.id.Arrow3);
		assertTrue(money.isFinishing());
		assertEquals("True", money.getSharedPreferences("Slid_Animation_XeRoX", Context.MODE_PRIVATE).getString("Slide", ""));
	}
}
