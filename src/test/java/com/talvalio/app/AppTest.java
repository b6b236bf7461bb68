package com.talvalio.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.GenericTypeIndicator;
import com.google.firebase.database.ValueEventListener;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.function.BooleanSupplier;

/** Shared set-up: a signed-in player, an empty database, and helpers to drive the screens. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	static final String USER = "player1";
	static final HashMap<Activity, ActivityController<? extends Activity>> controllers = new HashMap<>();

	@Before
	public void signInAndClearDatabase() throws Exception {
		System.setProperty("firebase.auth.email", USER + "@gmail.com");
		Field instance = FirebaseDatabase.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		controllers.clear();
	}

	static DatabaseReference db(String path) {
		return FirebaseDatabase.getInstance().getReference(path);
	}

	/** Writes the given key/value pairs into the node at path, creating it. */
	static void put(String path, String... pairs) {
		HashMap<String, Object> values = new HashMap<>();
		for (int i = 0; i < pairs.length; i += 2) {
			values.put(pairs[i], pairs[i + 1]);
		}
		db(path).updateChildren(values);
	}

	/** A match open for joining, starting in the given number of minutes, plus extra pairs. */
	static void match(String node, String key, String type, String position, long startsInMinutes, String... more) {
		String start = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(System.currentTimeMillis() + startsInMinutes * 60000));
		String[] base = {"Match Key", key, "Match Title", "Title " + key, "Match Time", "10:00 PM", "Input", start, "Match Type", type,
			"Position", position, "Entry Type", "Squad", "Entry Fee", "10", "Total Prize", "500", "Per Kill", "5", "Play Map", "Bermuda",
			"Version", "TPP", "Player Need", "48", "Player Join", "0", "Registration", "ON", "Room ID", "False", "Room Pass", "False",
			"Prize Pool", "Top 1: 300 TK", "Live", "https://live.example/" + key};
		String[] all = new String[base.length + more.length];
		System.arraycopy(base, 0, all, 0, base.length);
		System.arraycopy(more, 0, all, base.length, more.length);
		put(node + "/" + key, all);
	}

	static void user(String... more) {
		String[] base = {"Name", "Player One", "Balance", "100", "Winning", "300", "Total Played", "2", "X", "2",
			"Statistics", "False", "FCM Token", "tok-1", "Deposit", "False", "Withdraw", "False"};
		String[] all = new String[base.length + more.length];
		System.arraycopy(base, 0, all, 0, base.length);
		System.arraycopy(more, 0, all, base.length, more.length);
		put("XeRoX_Users/" + USER, all);
	}

	static void joining(String key, String matchKey, String name, String position) {
		put("XeRoX_Joining/" + key, "Name", name, "Match Key", matchKey, "Join", "True", "Position", position, "Key", key);
	}

	/** Reads a node once, as the screens do. */
	static HashMap<String, Object> read(String path) {
		final ArrayList<HashMap<String, Object>> got = new ArrayList<>();
		db(path).addListenerForSingleValueEvent(new ValueEventListener() {
			@Override
			public void onDataChange(DataSnapshot snapshot) {
				got.add(snapshot.getValue(new GenericTypeIndicator<HashMap<String, Object>>() {}));
			}

			@Override
			public void onCancelled(DatabaseError error) {
			}
		});
		idle();
		return got.get(0);
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Lets the screens' Timer threads run and the work they post to the main thread, until the check holds (10 s at most). */
	static void waitUntil(BooleanSupplier check) throws InterruptedException {
		for (int i = 0; i < 100 && !check.getAsBoolean(); i++) {
			Thread.sleep(100);
			idle();
		}
	}

	static <T extends Activity> T start(Class<T> page, Intent intent) {
		ActivityController<T> controller = Robolectric.buildActivity(page, intent).setup();
		controllers.put(controller.get(), controller);
		idle();
		return controller.get();
	}

	/** Ends a screen that start() opened, as leaving it does. */
	static void leave(Activity activity) {
		controllers.get(activity).pause().stop().destroy();
		idle();
	}

	/** Starts the screen that the given one asked for last, with its extras. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T next(Activity from, Class<T> page) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		org.junit.Assert.assertEquals(page.getName(), intent.getComponent().getClassName());
		return start(page, intent);
	}

	static MainActivity launch() {
		return start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
	}

	static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		idle();
	}

	/** The row view for one position of a list, as the list's adapter draws it. */
	static View row(ListView list, int position) {
		return list.getAdapter().getView(position, null, list);
	}

	/** The positions of a list whose row shows the given view. */
	static ArrayList<Integer> shown(ListView list, int id) {
		ArrayList<Integer> out = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (row(list, i).findViewById(id).getVisibility() == View.VISIBLE) {
				out.add(i);
			}
		}
		return out;
	}

	static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static void type(Activity activity, int id, String value) {
		((TextView) activity.findViewById(id)).setText(value);
	}

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}
}
