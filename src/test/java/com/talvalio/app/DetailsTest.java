/*
 * Checks the match details screen, reached either by tapping a list row or by starting it with an
 * intent that carries the match key and a rules extra. Each test seeds its match, joining and
 * rules records before the screen opens, because the screen reads them as it starts. rules() and
 * players() are static so LudoTest can reuse them on the Ludo path.
 */
package com.talvalio.app;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** Job 6: a match's details, its rules and players, and the way on to joining. */
public class DetailsTest extends AppTest {
	static final String FF = "XeRoX_FreeFire";

	/**
	 * Writes one record holding three rule texts. The screen is expected to show the text picked
	 * by the Rules extra, so "Br" gives "BR rules" and "Ludo" gives "Ludo rules".
	 */
	static void rules() {
		put("XeRoX_Rules/XeRoX_Rules", "Br Rules", "BR rules", "Cs Rules", "CS rules", "Ludo Rules", "Ludo rules");
	}

	/**
	 * Opens the details screen without going through the list. Only the key and the rules extra
	 * change between calls.
	 */
	static XeroxDetailsActivity details(String key, String rules) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), XeroxDetailsActivity.class)
			.putExtra("Match Key", key).putExtra("Match Type", "Classic").putExtra("Rules", rules).putExtra("Details", "FreeFire");
		return start(XeroxDetailsActivity.class, intent);
	}

	static ArrayList<String> players(XeroxDetailsActivity details) {
		ListView list = details.findViewById(R.id.JoinView);
		ArrayList<String> names = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = row(list, i);
			// Rows whose L3 block is hidden are skipped, so only visible players are collected,
			// each as position, a space, then name.
			if (row.findViewById(R.id.L3).getVisibility() == View.VISIBLE) {
				names.add(text(row, R.id.pos) + " " + text(row, R.id.name));
			}
		}
		return names;
	}

	@Test
	public void rowOpensDetailsWithRulesAndPlayersAndJoinGoesOn() {
		user();
		rules();
		// The three joinings for d1 match its Player Join of 3. The joining under another key must
		// stay off the list.
		match(FF, "d1", "Clash Squad", "Match", 60, "Player Join", "3", "Entry Fee", "20");
		joining("j1", "d1", "Cara", "3");
		joining("j2", "d1", "Abe", "1");
		joining("j3", "other", "Zed", "2");
		joining("j4", "d1", "Bob", "2");
		XeroxFreefireActivity ff = FreefireListTest.openClashSquad();
		row((ListView) ff.findViewById(R.id.MatchView), 0).findViewById(R.id.Bg1).performClick();
		XeroxDetailsActivity details = next(ff, XeroxDetailsActivity.class);

		assertEquals("Title d1", text(details, R.id.Title));
		assertEquals("Squad", text(details, R.id.Type));
		assertEquals("Bermuda", text(details, R.id.Map));
		assertEquals("500", text(details, R.id.Prize));
		assertEquals("20", text(details, R.id.Fee));
		assertEquals("Paid", text(details, R.id.MatchType));
		assertEquals("CS rules", text(details, R.id.Rules));
		// Positions were seeded as 3, 1, 2, so this checks that the rows are sorted by position.
		assertEquals(asList("1 Abe", "2 Bob", "3 Cara"), players(details));
		assertEquals("Join Now", text(details, R.id.Tv11));

		click(details, R.id.Join);
		Intent join = shadowOf(details).getNextStartedActivity();
		assertEquals(XeroxJoinActivity.class.getName(), join.getComponent().getClassName());
		assertEquals("d1", join.getStringExtra("Match Key"));
		assertEquals("FreeFire", join.getStringExtra("Match"));
	}

	@Test
	public void leavingTheDetailsStopsItsUpdates() {
		user();
		rules();
		match(FF, "d9", "Classic", "Match", 60);
		XeroxDetailsActivity details = details("d9", "Br");
		assertEquals("Title d9", text(details, R.id.Title));
		// A title change made after leaving must not reach the screen, which shows that its update
		// listener was removed.
		leave(details);
		put(FF + "/d9", "Match Title", "Renamed");
		idle();
		assertEquals("Title d9", text(details, R.id.Title));
	}

	@Test
	public void buttonShowsJoinedFullOrClosedAndRulesFollowTheExtra() {
		user();
		rules();
		match(FF, "e1", "Classic", "Match", 60, "Registration", "OFF", "Player Join", "48", "Entry Fee", "0");
		match(FF, "e2", "Classic", "Match", 60, "Player Join", "50");
		match(FF, "e3", "Classic", "Match", 60, "Player Join", "48", USER, "True");
		match(FF, "e4", "Classic", "Match", 60, "Player Join", "0");
		match(FF, "e5", "Classic", "Match", 60, "Registration", "OFF", "Player Join", "10");

		XeroxDetailsActivity closedAndFull = details("e1", "Br");
		// e1 has registration off and 48 joined, and it reads MATCH FULL, so full takes precedence
		// over closed.
		assertEquals("MATCH FULL", text(closedAndFull, R.id.Tv11));
		assertFalse(closedAndFull.findViewById(R.id.Join).isEnabled());
		assertEquals("Free", text(closedAndFull, R.id.MatchType));
		assertEquals("BR rules", text(closedAndFull, R.id.Rules));

		assertEquals("MATCH FULL", text(details("e2", "Cs"), R.id.Tv11));

		XeroxDetailsActivity closed = details("e5", "Cs");
		assertEquals("Registration Closed", text(closed, R.id.Tv11));
		assertFalse(closed.findViewById(R.id.Join).isEnabled());

		XeroxDetailsActivity joined = details("e3", "Ludo");
		// With the user's own flag True and 48 joined, it still reads Joined, so joined takes
		// precedence over full.
		assertEquals("Joined", text(joined, R.id.Tv11));
		assertFalse(joined.findViewById(R.id.Join).isEnabled());
		assertEquals("Ludo rules", text(joined, R.id.Rules));

		XeroxDetailsActivity empty = details("e4", "Cs");
		// With no joinings, the screen shows a toast and hides the player list instead of showing
		// it empty.
		assertEquals("No Player Are Registered Yet", toast());
		assertEquals(View.GONE, empty.findViewById(R.id.JoinView).getVisibility());
	}
}
