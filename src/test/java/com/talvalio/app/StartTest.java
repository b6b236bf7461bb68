/*
 * Checks the launcher in two ways. First, each entry button must start its screen with its Type or
 * MONEY extra. Second, the Not_Found_XeRoX preferences must hold a True or False flag for each
 * match type and position, kept up to date as the database changes. The second test seeds matches
 * and launches, then changes the data and calls idle() so that the listener events run before the
 * flags are read again.
 */
package com.talvalio.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import org.junit.Test;

/** Job 1: the launcher opens every screen and keeps the list flags. */
public class StartTest extends AppTest {

	@Test
	public void eachEntryOpensItsScreenWithItsExtra() {
		MainActivity main = launch();
		// Each row holds a button id, the expected activity, the extra's name and the extra's
		// value.
		Object[][] entries = {
			{R.id.ClashSquad, XeroxFreefireActivity.class, "Type", "Clash Squad"},
			{R.id.Classic, XeroxFreefireActivity.class, "Type", "Classic"},
			{R.id.ClashSquadTournament, XeroxFreefireActivity.class, "Type", "Clash Squad Tournament"},
			{R.id.ClassicTournament, XeroxFreefireActivity.class, "Type", "Classic Tournament"},
			{R.id.RegularLudo, XeroxLudoActivity.class, "Type", "Regular Ludo"},
			{R.id.GrandLudo, XeroxLudoActivity.class, "Type", "Grand Ludo"},
			{R.id.AddMoney, XeroxMoneyActivity.class, "MONEY", "ADD MONEY"},
			{R.id.Withdraw, XeroxMoneyActivity.class, "MONEY", "WITHDRAW"},
			{R.id.Transfer, XeroxMoneyActivity.class, "MONEY", "TRANSFER"},
		};
		for (Object[] entry : entries) {
			click(main, (Integer) entry[0]);
			// getNextStartedActivity hands out each started intent once, so every click must be
			// checked before the next one.
			Intent intent = shadowOf(main).getNextStartedActivity();
			assertEquals(((Class<?>) entry[1]).getName(), intent.getComponent().getClassName());
			assertEquals(entry[3], intent.getStringExtra((String) entry[2]));
		}
	}

	@Test
	public void flagsFollowTheMatchesOfEachTypeAndPosition() {
		// Flag keys seen here are the type alone for position Match, and the type plus RESULT or
		// ONGOING for the other positions. For example, Clash Squad in Match sets CS, while a key
		// with no matching match, such as BR, reads False.
		match("XeRoX_FreeFire", "m1", "Clash Squad", "Match", 60);
		match("XeRoX_FreeFire", "m2", "Classic Tournament", "Result", -60);
		match("XeRoX_Ludo", "l1", "Grand Ludo", "OnGoing", -5);
		MainActivity main = launch();
		SharedPreferences flags = main.getSharedPreferences("Not_Found_XeRoX", Context.MODE_PRIVATE);
		assertEquals("True", flags.getString("CS", ""));
		assertEquals("False", flags.getString("BR", ""));
		assertEquals("True", flags.getString("CLASSIC TOURNAMENT RESULT", ""));
		assertEquals("False", flags.getString("BR TOURNAMENT", ""));
		assertEquals("True", flags.getString("GRAND LUDO ONGOING", ""));
		assertEquals("False", flags.getString("GRAND LUDO", ""));

		// Adding l2, moving m1 to OnGoing and removing l1 turn REGULAR LUDO and CLASH SQUAD
		// ONGOING to True, and CS and GRAND LUDO ONGOING to False, without relaunching.
		match("XeRoX_Ludo", "l2", "Regular Ludo", "Match", 30);
		put("XeRoX_FreeFire/m1", "Position", "OnGoing");
		db("XeRoX_Ludo/l1").removeValue();
		idle();
		assertEquals("True", flags.getString("REGULAR LUDO", ""));
		assertEquals("False", flags.getString("CS", ""));
		assertEquals("True", flags.getString("CLASH SQUAD ONGOING", ""));
		assertEquals("False", flags.getString("GRAND LUDO ONGOING", ""));
	}
}
