/*
 * Shows game matches read from the "XeRoX_FreeFire" Realtime Database node in three tabs, LIVE,
 * PLAY and RESULT, limited to the match type passed in the "Type" intent extra. A child listener
 * keeps the shared Matches list in step with the node and rebuilds all three list adapters after
 * every add, change or removal. Each adapter gets the whole list and hides any row whose
 * "Position" field or "Match Type" does not fit its tab. initializeLogic uses flags in
 * SharedPreferences to choose between each list and its empty-state view, builds the tabs, and
 * starts a one-second redraw loop that drives the countdown in each match row. A "Slide"
 * preference flag written when leaving is read in onStart to choose the slide transition.
 */
package com.talvalio.app;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.GenericTypeIndicator;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class XeroxFreefireActivity extends AppCompatActivity {
	
	/**
	 * Single timer thread that runs every row countdown task. onDestroy cancels it, which also
	 * stops every task scheduled on it.
	 */
	private Timer _timer = new Timer();
	
	private LinearLayout TopBar;
	private LinearLayout TabLayout;
	private LinearLayout MatchBG;
	private LinearLayout OnGoingBG;
	private LinearLayout ResultBG;
	private ImageView Arrow;
	private TextView Title;
	private LinearLayout TablayoutIMG;
	private TabLayout Tablayout;
	private LinearLayout Type1;
	private LinearLayout Type2;
	private LinearLayout Type3;
	private ImageView TabImg1;
	private ImageView TabImg2;
	private ImageView TabImg3;
	private LinearLayout ImgBg;
	private ListView MatchView;
	private LottieAnimationView Img;
	private LinearLayout Bg1;
	private TextView Tv4;
	private TextView Tv5;
	private LinearLayout OngoingBG2;
	private LinearLayout OngoingNotFound;
	private ListView OngoingView;
	private ImageView Img7;
	private LinearLayout Not;
	private TextView Tv11;
	private TextView Tv12;
	private LinearLayout ResultBG2;
	private LinearLayout ResultNotFound;
	private ListView ResultView;
	private ImageView Img8;
	private LinearLayout Result;
	private TextView Tv13;
	private TextView Tv14;
	
	/**
	 * Holds the countdown task most recently built by MatchViewAdapter. Cancelling a row's task
	 * goes through the task stored in that row view's tag, not through this field.
	 */
	private TimerTask TimerCountdown;
	private TimerTask XeRoX_BD_TIMER;
	/**
	 * Flags keyed by match type and tab. A stored value of "True" shows the matching list; any
	 * other value, or no value, shows the empty-state view instead.
	 */
	private SharedPreferences Not_Found_XeRoX;
	/**
	 * Holds only the "Slide" key. It is written with the value "True" when the user leaves through
	 * the arrow or back, and onStart removes it after use.
	 */
	private SharedPreferences Slid_Animation_XeRoX;
	private SharedPreferences Pass_Found_By_XeRoX;
	private FirebaseAuth Auth;
	
	private FirebaseDatabase _firebase = FirebaseDatabase.getInstance();
	
	/**
	 * These completion listeners read the task's success and error message and do nothing else
	 * with them.
	 */
	private OnCompleteListener<Void> Auth_updateEmailListener;
	private OnCompleteListener<Void> Auth_updatePasswordListener;
	private OnCompleteListener<Void> Auth_emailVerificationSentListener;
	private OnCompleteListener<Void> Auth_deleteUserListener;
	private OnCompleteListener<AuthResult> Auth_phoneAuthListener;
	private OnCompleteListener<Void> Auth_updateProfileListener;
	private OnCompleteListener<AuthResult> Auth_googleSignInListener;
	private OnCompleteListener<AuthResult> _Auth_create_user_listener;
	private OnCompleteListener<AuthResult> _Auth_sign_in_listener;
	private OnCompleteListener<Void> _Auth_reset_password_listener;
	
	/**
	 * Date pattern for parsing each match's "Input" start time. It stays empty until
	 * initializeLogic sets it, and the match adapter reads it each time it draws a row.
	 */
	private String FORMAT = "";
	
	private double Size = 0;
	/**
	 * Scan cursor shared by onChildChanged and onChildRemoved. It is a double, so each use casts
	 * it back to int.
	 */
	private double matchIndex = 0;
	/**
	 * Text and background colors for the long-press tooltip toast. initializeLogic sets them
	 * before any toast can appear.
	 */
	int fg; int bg;
	/**
	 * Database children, newest first, because onChildAdded inserts at index 0. All three adapters
	 * hold this same list object, so one change here shows up in every tab once it is redrawn.
	 */
	private ArrayList<HashMap<String, Object>> Matches = new ArrayList<>();
	
	/**
	 * Node whose children are the matches. The child listener is attached in initialize and
	 * detached in onDestroy.
	 */
	private DatabaseReference XeRoX_FreeFire = _firebase.getReference("XeRoX_FreeFire");
	private ChildEventListener _XeRoX_FreeFire_child_listener;
	/**
	 * One Intent reused for every screen launched from the rows. Extras stay on it between
	 * launches, so a later launch also carries any extra that an earlier one set and this one does
	 * not overwrite.
	 */
	private Intent XeRoX_NEWPAGE = new Intent();
	private Intent XeRoX_Link = new Intent();
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.xerox_freefire);
		// Views and listeners must be bound before initializeLogic, because initializeLogic sets
		// text, visibility and tabs on those same fields.
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		initializeLogic();
	}
	
	/**
	 * Binds views and preference stores, gets the auth instance, sets the click and tab listeners,
	 * and attaches the database child listener. The tab listener is added here, before
	 * initializeLogic creates the tabs, so the first tab selections already switch the panels.
	 */
	private void initialize(Bundle _savedInstanceState) {
		TopBar = findViewById(R.id.TopBar);
		TabLayout = findViewById(R.id.TabLayout);
		MatchBG = findViewById(R.id.MatchBG);
		OnGoingBG = findViewById(R.id.OnGoingBG);
		ResultBG = findViewById(R.id.ResultBG);
		Arrow = findViewById(R.id.Arrow);
		Title = findViewById(R.id.Title);
		TablayoutIMG = findViewById(R.id.TablayoutIMG);
		Tablayout = findViewById(R.id.Tablayout);
		Type1 = findViewById(R.id.Type1);
		Type2 = findViewById(R.id.Type2);
		Type3 = findViewById(R.id.Type3);
		TabImg1 = findViewById(R.id.TabImg1);
		TabImg2 = findViewById(R.id.TabImg2);
		TabImg3 = findViewById(R.id.TabImg3);
		ImgBg = findViewById(R.id.ImgBg);
		MatchView = findViewById(R.id.MatchView);
		Img = findViewById(R.id.Img);
		Bg1 = findViewById(R.id.Bg1);
		Tv4 = findViewById(R.id.Tv4);
		Tv5 = findViewById(R.id.Tv5);
		OngoingBG2 = findViewById(R.id.OngoingBG2);
		OngoingNotFound = findViewById(R.id.OngoingNotFound);
		OngoingView = findViewById(R.id.OngoingView);
		Img7 = findViewById(R.id.Img7);
		Not = findViewById(R.id.Not);
		Tv11 = findViewById(R.id.Tv11);
		Tv12 = findViewById(R.id.Tv12);
		ResultBG2 = findViewById(R.id.ResultBG2);
		ResultNotFound = findViewById(R.id.ResultNotFound);
		ResultView = findViewById(R.id.ResultView);
		Img8 = findViewById(R.id.Img8);
		Result = findViewById(R.id.Result);
		Tv13 = findViewById(R.id.Tv13);
		Tv14 = findViewById(R.id.Tv14);
		Not_Found_XeRoX = getSharedPreferences("Not_Found_XeRoX", MODE_PRIVATE);
		Slid_Animation_XeRoX = getSharedPreferences("Slid_Animation_XeRoX", MODE_PRIVATE);
		Pass_Found_By_XeRoX = getSharedPreferences("Pass_Found_By_XeRoX", MODE_PRIVATE);
		Auth = FirebaseAuth.getInstance();
		
		Arrow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// commit writes the flag at once, before finish, so it is already stored when
				// onStart runs again.
				Slid_Animation_XeRoX.edit().putString("Slide", "True").commit();
				finish();
			}
		});
		
		// Tab 0 (LIVE) shows the ongoing panel, tab 1 (PLAY) shows the match panel and tab 2
		// (RESULT) shows the result panel. Only the selected tab's image is tinted blue; the other
		// two are tinted grey.
		Tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab _tab) {
				final int _position = _tab.getPosition();
				if (_position == 0) {
					_ImageColor(TabImg1, "#FF2A62FF");
					_ImageColor(TabImg2, "#BDBDBD");
					_ImageColor(TabImg3, "#BDBDBD");
					MatchBG.setVisibility(View.GONE);
					OnGoingBG.setVisibility(View.VISIBLE);
					ResultBG.setVisibility(View.GONE);
				}
				if (_position == 1) {
					_ImageColor(TabImg1, "#BDBDBD");
					_ImageColor(TabImg2, "#FF2A62FF");
					_ImageColor(TabImg3, "#BDBDBD");
					MatchBG.setVisibility(View.VISIBLE);
					OnGoingBG.setVisibility(View.GONE);
					ResultBG.setVisibility(View.GONE);
				}
				if (_position == 2) {
					_ImageColor(TabImg1, "#BDBDBD");
					_ImageColor(TabImg2, "#BDBDBD");
					_ImageColor(TabImg3, "#FF2A62FF");
					MatchBG.setVisibility(View.GONE);
					OnGoingBG.setVisibility(View.GONE);
					ResultBG.setVisibility(View.VISIBLE);
				}
			}
			
			@Override
			public void onTabUnselected(TabLayout.Tab _tab) {
			}
			
			@Override
			public void onTabReselected(TabLayout.Tab _tab) {
			}
		});
		
		// The three custom tab images select tabs 0, 1 and 2, which runs onTabSelected. Tapping
		// the tab that is already selected reaches onTabReselected instead, which does nothing.
		Type1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				Tablayout.getTabAt(0).select();
			}
		});
		
		Type2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				Tablayout.getTabAt(1).select();
			}
		});
		
		Type3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				Tablayout.getTabAt(2).select();
			}
		});
		
		_XeRoX_FreeFire_child_listener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot _param1, String _param2) {
				// The anonymous subclass keeps the generic map type at runtime so the snapshot can
				// be read as a HashMap<String, Object>.
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				// Inserting at the front puts later children above earlier ones, and it shifts the
				// position of every existing row by one.
				Matches.add(0, _childValue);
				// Fresh adapters over the same list are set on all three ListViews after every
				// event, because any change can move a match between tabs.
				MatchView.setAdapter(new MatchViewAdapter(Matches));
				((BaseAdapter)MatchView.getAdapter()).notifyDataSetChanged();
				ResultView.setAdapter(new ResultViewAdapter(Matches));
				((BaseAdapter)ResultView.getAdapter()).notifyDataSetChanged();
				OngoingView.setAdapter(new OngoingViewAdapter(Matches));
				((BaseAdapter)OngoingView.getAdapter()).notifyDataSetChanged();
			}
			
			@Override
			public void onChildChanged(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				// Entries are matched on their own "Match Key" field, not on a stored database
				// key, so each entry in Matches needs a "Match Key" equal to its child key. An
				// entry without that field throws on toString.
				matchIndex = 0;
				for(int _repeat87 = 0; _repeat87 < Matches.size(); _repeat87++) {
					if (_childKey.equals(Matches.get((int)matchIndex).get("Match Key").toString())) {
						// Removing and re-adding at the same index swaps in the new value while
						// keeping the row's place in the list.
						Matches.remove((int)(matchIndex));
						Matches.add((int)(matchIndex), _childValue);
					}
					matchIndex++;
				}
				MatchView.setAdapter(new MatchViewAdapter(Matches));
				((BaseAdapter)MatchView.getAdapter()).notifyDataSetChanged();
				ResultView.setAdapter(new ResultViewAdapter(Matches));
				((BaseAdapter)ResultView.getAdapter()).notifyDataSetChanged();
				OngoingView.setAdapter(new OngoingViewAdapter(Matches));
				((BaseAdapter)OngoingView.getAdapter()).notifyDataSetChanged();
			}
			
			// Child order in the node is ignored. The list keeps insertion order.
			@Override
			public void onChildMoved(DataSnapshot _param1, String _param2) {
				
			}
			
			@Override
			public void onChildRemoved(DataSnapshot _param1) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				// Same key scan as onChildChanged, except that matching entries are removed and
				// nothing is put in their place.
				matchIndex = 0;
				for(int _repeat114 = 0; _repeat114 < Matches.size(); _repeat114++) {
					if (_childKey.equals(Matches.get((int)matchIndex).get("Match Key").toString())) {
						Matches.remove((int)(matchIndex));
					}
					matchIndex++;
				}
				MatchView.setAdapter(new MatchViewAdapter(Matches));
				((BaseAdapter)MatchView.getAdapter()).notifyDataSetChanged();
				ResultView.setAdapter(new ResultViewAdapter(Matches));
				((BaseAdapter)ResultView.getAdapter()).notifyDataSetChanged();
				OngoingView.setAdapter(new OngoingViewAdapter(Matches));
				((BaseAdapter)OngoingView.getAdapter()).notifyDataSetChanged();
			}
			
			// The error code and message are read but not shown or logged.
			@Override
			public void onCancelled(DatabaseError _param1) {
				final int _errorCode = _param1.getCode();
				final String _errorMessage = _param1.getMessage();
				
			}
		};
		// Attached once per activity instance and removed in onDestroy, so a recreated activity
		// starts from an empty list and receives every child again through onChildAdded.
		XeRoX_FreeFire.addChildEventListener(_XeRoX_FreeFire_child_listener);
		
		Auth_updateEmailListener = new OnCompleteListener<Void>() {
			@Override
			public void onComplete(Task<Void> task) {
				final boolean _success = task.isSuccessful();
				final String _errorMessage = task.getException() != null ? task.getException().getMessage() : "";
				
			}
		};
		
		Auth_updatePasswordListener = new OnCompleteListener<Void>() {
			@Override
			public void onComplete(Task<Void> task) {
				final boolean _success = task.isSuccessful();
				final String _errorMessage = task.getException() != null ? task.getException().getMessage() : "";
				
			}
		};
		
		Auth_emailVerificationSentListener = new OnCompleteListener<Void>() {
			@Override
			public void onComplete(Task<Void> task) {
				final boolean _success = task.isSuccessful();
				final String _errorMessage = task.getException() != null ? task.getException().getMessage() : "";
				
			}
		};
		
		Auth_deleteUserListener = new OnCompleteListener<Void>() {
			@Override
			public void onComplete(Task<Void> task) {
				final boolean _success = task.isSuccessful();
				final String _errorMessage = task.getException() != null ? task.getException().getMessage() : "";
				
			}
		};
		
		Auth_phoneAuthListener = new OnCompleteListener<AuthResult>() {
			@Override
			public void onComplete(Task<AuthResult> task) {
				final boolean _success = task.isSuccessful();
				final String _errorMessage = task.getException() != null ? task.getException().getMessage() : "";
				
			}
		};
		
		Auth_updateProfileListener = new OnCompleteListener<Void>() {
			@Override
			public void onComplete(Task<Void> task) {
				final boolean _success = task.isSuccessful();
				final String _errorMessage = task.getException() != null ? task.getException().getMessage() : "";
				
			}
		};
		
		Auth_googleSignInListener = new OnCompleteListener<AuthResult>() {
			@Override
			public void onComplete(Task<AuthResult> task) {
				final boolean _success = task.isSuccessful();
				final String _errorMessage = task.getException() != null ? task.getException().getMessage() : "";
				
			}
		};
		
		_Auth_create_user_listener = new OnCompleteListener<AuthResult>() {
			@Override
			public void onComplete(Task<AuthResult> task) {
				final boolean _success = task.isSuccessful();
				final String _errorMessage = task.getException() != null ? task.getException().getMessage() : "";
				
			}
		};
		
		_Auth_sign_in_listener = new OnCompleteListener<AuthResult>() {
			@Override
			public void onComplete(Task<AuthResult> task) {
				final boolean _success = task.isSuccessful();
				final String _errorMessage = task.getException() != null ? task.getException().getMessage() : "";
				
			}
		};
		
		// Unlike the other listeners, this one reads only the success flag.
		_Auth_reset_password_listener = new OnCompleteListener<Void>() {
			@Override
			public void onComplete(Task<Void> task) {
				final boolean _success = task.isSuccessful();
				
			}
		};
	}
	
	/**
	 * Uses the "Type" extra to set the title and to pick the preference keys that control the
	 * three empty states. For example, "Classic" gives the title "Survival Matche" and reads "BR",
	 * "CLASSIC ONGOING" and "CLASSIC RESULT". The extra must be present, because equals is called
	 * on it. A type that matches no branch keeps the layout's default title and visibility.
	 */
	private void initializeLogic() {
		// Clash Squad reads the keys "CS", "CLASH SQUAD ONGOING" and "CLASH SQUAD RESULT".
		if (getIntent().getStringExtra("Type").equals("Clash Squad")) {
			Title.setText("BR MATCH ");
			if (Not_Found_XeRoX.getString("CS", "").equals("True")) {
				MatchView.setVisibility(View.VISIBLE);
				ImgBg.setVisibility(View.GONE);
			}
			else {
				MatchView.setVisibility(View.GONE);
				ImgBg.setVisibility(View.VISIBLE);
			}
			if (Not_Found_XeRoX.getString("CLASH SQUAD ONGOING", "").equals("True")) {
				OngoingView.setVisibility(View.VISIBLE);
				OngoingNotFound.setVisibility(View.GONE);
			}
			else {
				OngoingView.setVisibility(View.GONE);
				OngoingNotFound.setVisibility(View.VISIBLE);
			}
			if (Not_Found_XeRoX.getString("CLASH SQUAD RESULT", "").equals("True")) {
				ResultView.setVisibility(View.VISIBLE);
				ResultNotFound.setVisibility(View.GONE);
			}
			else {
				ResultView.setVisibility(View.GONE);
				ResultNotFound.setVisibility(View.VISIBLE);
			}
		}
		if (getIntent().getStringExtra("Type").equals("Classic")) {
			Title.setText("Survival Matche");
			if (Not_Found_XeRoX.getString("BR", "").equals("True")) {
				MatchView.setVisibility(View.VISIBLE);
				ImgBg.setVisibility(View.GONE);
			}
			else {
				MatchView.setVisibility(View.GONE);
				ImgBg.setVisibility(View.VISIBLE);
			}
			if (Not_Found_XeRoX.getString("CLASSIC ONGOING", "").equals("True")) {
				OngoingView.setVisibility(View.VISIBLE);
				OngoingNotFound.setVisibility(View.GONE);
			}
			else {
				OngoingView.setVisibility(View.GONE);
				OngoingNotFound.setVisibility(View.VISIBLE);
			}
			if (Not_Found_XeRoX.getString("CLASSIC RESULT", "").equals("True")) {
				ResultView.setVisibility(View.VISIBLE);
				ResultNotFound.setVisibility(View.GONE);
			}
			else {
				ResultView.setVisibility(View.GONE);
				ResultNotFound.setVisibility(View.VISIBLE);
			}
		}
		// The tournament types read their own "... TOURNAMENT" keys, so each type's empty states
		// are set on their own.
		if (getIntent().getStringExtra("Type").equals("Classic Tournament")) {
			Title.setText("CS 4 VS 4");
			if (Not_Found_XeRoX.getString("BR TOURNAMENT", "").equals("True")) {
				MatchView.setVisibility(View.VISIBLE);
				ImgBg.setVisibility(View.GONE);
			}
			else {
				MatchView.setVisibility(View.GONE);
				ImgBg.setVisibility(View.VISIBLE);
			}
			if (Not_Found_XeRoX.getString("CLASSIC TOURNAMENT ONGOING", "").equals("True")) {
				OngoingView.setVisibility(View.VISIBLE);
				OngoingNotFound.setVisibility(View.GONE);
			}
			else {
				OngoingView.setVisibility(View.GONE);
				OngoingNotFound.setVisibility(View.VISIBLE);
			}
			if (Not_Found_XeRoX.getString("CLASSIC TOURNAMENT RESULT", "").equals("True")) {
				ResultView.setVisibility(View.VISIBLE);
				ResultNotFound.setVisibility(View.GONE);
			}
			else {
				ResultView.setVisibility(View.GONE);
				ResultNotFound.setVisibility(View.VISIBLE);
			}
		}
		if (getIntent().getStringExtra("Type").equals("Clash Squad Tournament")) {
			Title.setText("CS 2 VS 2");
			if (Not_Found_XeRoX.getString("CS TOURNAMENT", "").equals("True")) {
				MatchView.setVisibility(View.VISIBLE);
				ImgBg.setVisibility(View.GONE);
			}
			else {
				MatchView.setVisibility(View.GONE);
				ImgBg.setVisibility(View.VISIBLE);
			}
			if (Not_Found_XeRoX.getString("CLASH SQUAD TOURNAMENT ONGOING", "").equals("True")) {
				OngoingView.setVisibility(View.VISIBLE);
				OngoingNotFound.setVisibility(View.GONE);
			}
			else {
				OngoingView.setVisibility(View.GONE);
				OngoingNotFound.setVisibility(View.VISIBLE);
			}
			if (Not_Found_XeRoX.getString("CLASH SQUAD TOURNAMENT RESULT", "").equals("True")) {
				ResultView.setVisibility(View.VISIBLE);
				ResultNotFound.setVisibility(View.GONE);
			}
			else {
				ResultView.setVisibility(View.GONE);
				ResultNotFound.setVisibility(View.VISIBLE);
			}
		}
		// The Ludo types switch only the match list and its empty-state image. The ongoing and
		// result panels keep whatever visibility the layout gives them.
		if (getIntent().getStringExtra("Type").equals("Regular Ludo")) {
			Title.setText("LONE WOLF ");
			if (Not_Found_XeRoX.getString("REGULAR LUDO", "").equals("True")) {
				MatchView.setVisibility(View.VISIBLE);
				ImgBg.setVisibility(View.GONE);
			}
			else {
				MatchView.setVisibility(View.GONE);
				ImgBg.setVisibility(View.VISIBLE);
			}
		}
		if (getIntent().getStringExtra("Type").equals("Grand Ludo")) {
			Title.setText("Free Matches");
			if (Not_Found_XeRoX.getString("GRAND LUDO", "").equals("True")) {
				MatchView.setVisibility(View.VISIBLE);
				ImgBg.setVisibility(View.GONE);
			}
			else {
				MatchView.setVisibility(View.GONE);
				ImgBg.setVisibility(View.VISIBLE);
			}
		}
		// The font is loaded from assets each time this runs. The tooltip and the adapters do not
		// share this object; they load their own copies.
		Title.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/harmonia.ttf"), Typeface.NORMAL);
		// Redraws the match list every second so the countdowns stay current
		final Handler handler = new Handler();
		handler.post(new Runnable() {
			@Override
			public void run() {
					if (MatchView != null) {
						// invalidateViews makes each visible row's getView run again. That cancels
						// the row's old countdown task and schedules a new one, so every visible
						// row gets a fresh task once a second.
						MatchView.invalidateViews();
					}
					
				// The loop only stops once the activity is destroyed. Until then it reposts itself
				// with a one-second delay.
				if (!isDestroyed()) handler.postDelayed(this, 1000);
			} });
		// Year-month-day, then 24-hour time with seconds. The "Input" field of each match must use
		// this layout, or the row's countdown is skipped.
		FORMAT = "yyyy-MM-dd HH:mm:ss";
		// Long-pressing the back arrow shows a custom toast with the string resource, placed by
		// the view's position.
		_tooltip(Arrow, getResources().getString(R.string.XeRoX));
		fg = 0xFF000000;
		// Black text on light grey, with an alpha of 0xE6 (230 of 255), which is about 90 percent
		// opaque.
		bg = 0xE6E0E0E0;
		// Tabs are added in the order LIVE, PLAY, RESULT, which gives the positions 0, 1 and 2
		// that onTabSelected checks.
		Tablayout.addTab(Tablayout.newTab().setText("LIVE"));

		Tablayout.addTab(Tablayout.newTab().setText("PLAY"));

		Tablayout.addTab(Tablayout.newTab().setText("RESULT"));
		Tablayout.setSelectedTabIndicatorColor(0xFF2A62FF);
		Tablayout.setTabTextColors(0xFFBDBDBD, 0xFF2A62FF);
		// The only state listed is pressed, and its color is 0 (fully transparent), so pressing a
		// tab shows no ripple.
		Tablayout.setTabRippleColor(new ColorStateList(new int [][] {new int [] {android.R.attr.state_pressed}}, new int [] {0}));
		// Selecting tab 1 runs onTabSelected and shows the match panel at startup. The tinting
		// below sets the same colors that handler uses for tab 1.
		Tablayout.getTabAt(1).select();
		_ImageColor(TabImg1, "#BDBDBD");
		_ImageColor(TabImg2, "#FF2A62FF");
		_ImageColor(TabImg3, "#BDBDBD");
		// Dark status bar icons on a white status bar, to match the light top bar.
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		getWindow().setStatusBarColor(0xFFFFFFFF);
	}
	
	@Override
	public void onBackPressed() {
		// Same exit as the arrow: store the slide flag, then finish.
		Slid_Animation_XeRoX.edit().putString("Slide", "True").commit();
		finish();
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Detaching the listener stops events that would rebuild adapters on a destroyed activity.
		// Cancelling the Timer discards every row countdown, and the Timer cannot be used again
		// afterwards.
		XeRoX_FreeFire.removeEventListener(_XeRoX_FreeFire_child_listener);
		_timer.cancel();
	}
	@Override
	public void onStart() {
		super.onStart();
		// Plays the left slide transition only while the "Slide" key exists, then removes the key
		// so the animation runs once for each time the flag was set.
		if (Slid_Animation_XeRoX.contains("Slide")) {
			overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
			Slid_Animation_XeRoX.edit().remove("Slide").commit();
		}
	}
	/**
	 * Builds a rounded, stroked background and wraps it in a ripple that uses the pressed color
	 * for every state, because the empty state set matches any state. A leading "#" is stripped
	 * from the stroke color and then added back, so "3F51B5" and "#3F51B5" give the same color.
	 * Radius and stroke width are in pixels, and the stroke width is truncated to int.
	 */
	public void _RippleRound(final View _view, final String _color, final String _pressedColor, final double _cornerRadius, final double _stroke, final String _strokeColor) {
		android.graphics.drawable.GradientDrawable shape = new android.graphics.drawable.GradientDrawable();
		shape.setColor(Color.parseColor(_color));
		shape.setCornerRadius((float)_cornerRadius);
		shape.setStroke((int) _stroke, Color.parseColor("#" + _strokeColor.replace("#", "")));
		android.content.res.ColorStateList rippleColors = new android.content.res.ColorStateList(new int[][]{new int[]{}}, new int[]{(Color.parseColor(_pressedColor))});
		android.graphics.drawable.RippleDrawable ripple = new android.graphics.drawable.RippleDrawable(rippleColors, shape, null);
		_view.setBackground(ripple);
	}
	
	
	/**
	 * Clears any earlier filter and tints the image with the parsed color. The string must be
	 * "#RRGGBB" or "#AARRGGBB" for Color.parseColor to accept it.
	 */
	public void _ImageColor(final ImageView _imageview, final String _color) {
				_imageview.clearColorFilter();
				_imageview.setColorFilter(Color.parseColor(_color.toString()));
	}
	
	
	/**
	 * A ripple with no content layer and no mask, using the given color in every state. It
	 * replaces whatever background the view had.
	 */
	public void _RippleEffects(final View _view, final String _color) {
		android.content.res.ColorStateList rippleColors = new android.content.res.ColorStateList(new int[][]{new int[]{}}, new int[]{(Color.parseColor(_color))});
		android.graphics.drawable.RippleDrawable ripple = new android.graphics.drawable.RippleDrawable (rippleColors, null, null);
		_view.setBackground(ripple);
	}
	
	
	/**
	 * Sizes are in pixels and truncated to int. The new LinearLayout params replace any margins or
	 * weight the view had, so the view's parent must accept LinearLayout params.
	 */
	public void _SetViewSize(final View _v, final double _w, final double _h) {
		LinearLayout.LayoutParams _lp;  _lp = new LinearLayout.LayoutParams((int) _w, (int) _h);  _v.setLayoutParams(_lp);
	}
	
	
	/**
	 * GradientDrawable wants radii as x,y pairs in the order top-left, top-right, bottom-right,
	 * bottom-left. That is why the bottom-right values come before the bottom-left ones, even
	 * though the parameters are given in the other order.
	 */
	public void _AdvanceCorners(final View _view, final String _color, final double _topleft, final double _topright, final double _bottomleft, final double _bottomright) {
		android.graphics.drawable.GradientDrawable _cornerlogic = new android.graphics.drawable.GradientDrawable();
		_cornerlogic.setColor(Color.parseColor(_color));
		_cornerlogic.setCornerRadii(new float[]{(int)_topleft, (int)_topleft, (int)_topright, (int)_topright , (int)_bottomright, (int)_bottomright, (int)_bottomleft, (int)_bottomleft});
		_view.setBackground(_cornerlogic);
	}
	
	
	/**
	 * The value is passed straight to setDuration, which counts milliseconds, so an argument of
	 * 300 gives a 300 ms transition. The view must be a LinearLayout, or the cast throws.
	 */
	public void _AutoScroll(final View _view, final double _seconds) {
		AutoTransition trans = new AutoTransition();
		trans.setDuration((long)_seconds);
		TransitionManager.beginDelayedTransition((LinearLayout) _view, trans);
	}
	
	
	/**
	 * Replaces the view's long-press action with a styled toast. The corner radius is 15 dp
	 * rounded up to whole pixels; at density 2.75 that is 41.25, which becomes 42 px.
	 */
	public void _tooltip(final View _view, final String _string) {
		_view.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View _v) {
				
				DisplayMetrics metrics = new DisplayMetrics();
				getWindowManager().getDefaultDisplay().getMetrics(metrics);
				int radius = (int) Math.ceil(15 * (double) metrics.density);
				Toast toast = Toast.makeText(XeroxFreefireActivity.this, _string, 2000);
				final View view = toast.getView();
				// Toast.getView can return null for text toasts on newer Android versions. In that
				// case the toast is shown without styling or custom placement.
				if (view == null) {
					toast.show();
					return true;
				}
				view.setBackground(new android.graphics.drawable.GradientDrawable() {
						public android.graphics.drawable.GradientDrawable getIns(int a, int b) {
								this.setCornerRadius(a);
								this.setColor(b);
								return this;
						}
				}.getIns(radius, bg));
				// The message TextView is looked up by the platform's android.R.id.message in the
				// default toast layout.
				final TextView message = (TextView)view.findViewById(android.R.id.message);
				message.setTextColor(fg);
				message.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/harmonia.ttf"), Typeface.NORMAL);
				message.setShadowLayer(0,0,0,0);
				final int[] pos=new int[2];
				_view.getLocationInWindow(pos);
				// The toast starts at the view's left edge in window coordinates. Its top is moved
				// down by half the view's height, so it begins level with the view's middle.
				toast.setGravity(Gravity.START | Gravity.TOP, pos[0], (pos[1]+(_view.getHeight()/2)));
				toast.show();
				return true;
			}
		});
	}
	
	
	/**
	 * Only the indeterminate drawable is tinted, and SRC_IN keeps its shape while replacing its
	 * color. A determinate progress bar keeps its own colors.
	 */
	public void _ProgressColors(final ProgressBar _progressbar, final String _color) {
		_progressbar.getIndeterminateDrawable().setColorFilter(Color.parseColor(_color), PorterDuff.Mode.SRC_IN);
	}
	
	
	/**
	 * Works the same way as _RippleRound. _focus is the fill color and _pressed is the ripple
	 * color; the stroke color may be given with or without "#".
	 */
	public void _rippleRoundStroke(final View _view, final String _focus, final String _pressed, final double _round, final double _stroke, final String _strokeclr) {
		android.graphics.drawable.GradientDrawable shape = new android.graphics.drawable.GradientDrawable();
		shape.setColor(Color.parseColor(_focus));
		shape.setCornerRadius((float)_round);
		shape.setStroke((int) _stroke, Color.parseColor("#" + _strokeclr.replace("#", "")));
		android.graphics.drawable.RippleDrawable ripple = new android.graphics.drawable.RippleDrawable(new android.content.res.ColorStateList(new int[][]{new int[]{}}, new int[]{Color.parseColor(_pressed)}), shape, null);
		_view.setBackground(ripple);
	}
	
	
	@Deprecated
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	@Deprecated
	public int getLocationY(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	
	/**
	 * Both bounds are included: with min 1 and max 6, nextInt(6) gives 0 to 5, and adding 1 gives
	 * 1 to 6. max must not be below min, or nextInt throws.
	 */
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels() {
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels() {
		return getResources().getDisplayMetrics().heightPixels;
	}
	
	/**
	 * Draws match cards from the shared list. getCount counts every entry, and cards that do not
	 * belong to this tab are hidden inside their rows rather than filtered out of the list.
	 */
	public class MatchViewAdapter extends BaseAdapter {
		
		ArrayList<HashMap<String, Object>> _data;
		
		public MatchViewAdapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}
		
		@Override
		public int getCount() {
			return _data.size();
		}
		
		@Override
		public HashMap<String, Object> getItem(int _index) {
			return _data.get(_index);
		}
		
		@Override
		public long getItemId(int _index) {
			return _index;
		}
		
		@Override
		public View getView(final int _position, View _v, ViewGroup _container) {
			LayoutInflater _inflater = getLayoutInflater();
			View _view = _v;
			// Recycled row views are reused as they are. Every listener, text and color that one
			// branch sets has to be set again or cleared in the other branches, or a recycled row
			// keeps the old value.
			if (_view == null) {
				_view = _inflater.inflate(R.layout.match, null);
			}
			
			final androidx.cardview.widget.CardView cardview1 = (androidx.cardview.widget.CardView) _view.findViewById(R.id.cardview1);
			final LinearLayout BG = (LinearLayout) _view.findViewById(R.id.BG);
			final LinearLayout Bg1 = (LinearLayout) _view.findViewById(R.id.Bg1);
			final LinearLayout TimerBG = (LinearLayout) _view.findViewById(R.id.TimerBG);
			final LinearLayout Bg2 = (LinearLayout) _view.findViewById(R.id.Bg2);
			final LinearLayout Bg4 = (LinearLayout) _view.findViewById(R.id.Bg4);
			final LinearLayout Bg8 = (LinearLayout) _view.findViewById(R.id.Bg8);
			final LinearLayout Bg11 = (LinearLayout) _view.findViewById(R.id.Bg11);
			final ImageView Img1 = (ImageView) _view.findViewById(R.id.Img1);
			final LinearLayout Bg3 = (LinearLayout) _view.findViewById(R.id.Bg3);
			final LinearLayout linear1 = (LinearLayout) _view.findViewById(R.id.linear1);
			final TextView Title = (TextView) _view.findViewById(R.id.Title);
			final TextView Time = (TextView) _view.findViewById(R.id.Time);
			final TextView BG_tex = (TextView) _view.findViewById(R.id.BG_tex);
			final LinearLayout Bg5 = (LinearLayout) _view.findViewById(R.id.Bg5);
			final LinearLayout Bg6 = (LinearLayout) _view.findViewById(R.id.Bg6);
			final LinearLayout Bg7 = (LinearLayout) _view.findViewById(R.id.Bg7);
			final TextView Tv1 = (TextView) _view.findViewById(R.id.Tv1);
			final TextView Prize = (TextView) _view.findViewById(R.id.Prize);
			final TextView Tv3 = (TextView) _view.findViewById(R.id.Tv3);
			final TextView Kill = (TextView) _view.findViewById(R.id.Kill);
			final TextView Tv2 = (TextView) _view.findViewById(R.id.Tv2);
			final TextView Type = (TextView) _view.findViewById(R.id.Type);
			final TextView Tv6 = (TextView) _view.findViewById(R.id.Tv6);
			final TextView Map = (TextView) _view.findViewById(R.id.Map);
			final TextView Tv5 = (TextView) _view.findViewById(R.id.Tv5);
			final TextView Fee = (TextView) _view.findViewById(R.id.Fee);
			final TextView Tv4 = (TextView) _view.findViewById(R.id.Tv4);
			final TextView Version = (TextView) _view.findViewById(R.id.Version);
			final LinearLayout Bg9 = (LinearLayout) _view.findViewById(R.id.Bg9);
			final LinearLayout Join = (LinearLayout) _view.findViewById(R.id.Join);
			final ProgressBar Progress = (ProgressBar) _view.findViewById(R.id.Progress);
			final LinearLayout Bg10 = (LinearLayout) _view.findViewById(R.id.Bg10);
			final LinearLayout Bg12 = (LinearLayout) _view.findViewById(R.id.Bg12);
			final LinearLayout Bg13 = (LinearLayout) _view.findViewById(R.id.Bg13);
			final TextView Spots = (TextView) _view.findViewById(R.id.Spots);
			final TextView Joiner = (TextView) _view.findViewById(R.id.Joiner);
			final TextView Tv7 = (TextView) _view.findViewById(R.id.Tv7);
			final LinearLayout Room = (LinearLayout) _view.findViewById(R.id.Room);
			final LinearLayout Price = (LinearLayout) _view.findViewById(R.id.Price);
			final ImageView Img2 = (ImageView) _view.findViewById(R.id.Img2);
			final TextView Tv8 = (TextView) _view.findViewById(R.id.Tv8);
			final ImageView Img3 = (ImageView) _view.findViewById(R.id.Img3);
			final ImageView Img4 = (ImageView) _view.findViewById(R.id.Img4);
			final TextView Tv9 = (TextView) _view.findViewById(R.id.Tv9);
			final ImageView Img5 = (ImageView) _view.findViewById(R.id.Img5);
			final ImageView Img6 = (ImageView) _view.findViewById(R.id.Img6);
			final TextView day = (TextView) _view.findViewById(R.id.day);
			
			// A card is shown only when "Position" is "Match" and "Match Type" equals the screen's
			// "Type" extra. Both fields must be present, because toString is called on them.
			if (_data.get(_position).get("Position").toString().equals("Match")) {
				if (_data.get(_position).get("Match Type").toString().equals(getIntent().getStringExtra("Type"))) {
					cardview1.setVisibility(View.VISIBLE);
				}
				else {
					cardview1.setVisibility(View.GONE);
				}
			}
			else {
				cardview1.setVisibility(View.GONE);
			}
			// The number counts all entries in the list, hidden ones included. If the first entry
			// is a result and the second is a match, the first visible card reads "#2".
			BG_tex.setText("#".concat(String.valueOf((long)(_position+1))));
			_RippleRound(Join, "#FFFFFF", "#EEEEEE", 7.5d, 2.5d, "#3F51B5");
			_RippleRound(Room, "#FFFFFF", "#EEEEEE", 7.5d, 2.5d, "#3F51B5");
			_RippleRound(Price, "#FFFFFF", "#EEEEEE", 7.5d, 2.5d, "#3F51B5");
			_ImageColor(Img2, "#3F51B5");
			_ImageColor(Img3, "#3F51B5");
			_ImageColor(Img4, "#3F51B5");
			_ImageColor(Img5, "#3F51B5");
			_ProgressColors(Progress, "#FFA726");
			// The header image depends on the screen type, not on the entry. Types not listed here
			// keep the image the recycled view already had.
			if (getIntent().getStringExtra("Type").equals("Clash Squad")) {
				Img1.setImageResource(R.drawable.pranto_12);
			}
			if (getIntent().getStringExtra("Type").equals("Classic")) {
				Img1.setImageResource(R.drawable.helw);
			}
			if (getIntent().getStringExtra("Type").equals("Clash Squad Tournament")) {
				Img1.setImageResource(R.drawable.dkkf_1_2);
			}
			if (getIntent().getStringExtra("Type").equals("Classic Tournament")) {
				Img1.setImageResource(R.drawable.dkkf_1_5);
			}
			android.graphics.drawable.GradientDrawable _cornerlogic = new android.graphics.drawable.GradientDrawable();
			DisplayMetrics displayMetrics = getApplicationContext().getResources().getDisplayMetrics();
			// Density is truncated to an int, so at density 2.75 the bottom corners get 15 × 2 =
			// 30 px. TimerBG's background is set again further down, and that later background is
			// the one that stays.
			int _px = (int) displayMetrics.density;
			_cornerlogic.setColor(0xFF43A047);
			_cornerlogic.setCornerRadii(new float[]{0, 0, 0, 0 , 15 * _px, 15 * _px, 15 * _px, 15 * _px});
			TimerBG.setBackground(_cornerlogic);
			if (getIntent().getStringExtra("Type").equals("Regular Ludo")) {
				Img1.setImageResource(R.drawable.dkkf_1_4);
			}
			if (getIntent().getStringExtra("Type").equals("Grand Ludo")) {
				Img1.setImageResource(R.drawable.dkkf_1_6);
			}
			Title.setText(_data.get(_position).get("Match Title").toString());
			Time.setText(_data.get(_position).get("Match Time").toString());
			Prize.setText(_data.get(_position).get("Total Prize").toString().concat(" TK"));
			Kill.setText(_data.get(_position).get("Per Kill").toString().concat(" TK"));
			// A new formatter is built for each row draw, using FORMAT and the device's default
			// locale.
			SimpleDateFormat sdf = new SimpleDateFormat(FORMAT, Locale.getDefault());
			
	
	
	
	
	
						try {
							 // ParseException, a missing "Input" field and other errors all go to
							 // the outer catch. The outer catch cancels the row's task and leaves
							 // the day text unchanged.
							 final Date event_date2 = sdf.parse(_data.get(_position).get("Input").toString());
	Date nowDate = new Date();
	// The countdown runs only while the start time is now or later; otherwise the row is marked as
	// started right away.
	if (!nowDate.after(event_date2)) 
	{
		// The tag holds the task that last drove this row view. Cancelling it stops a recycled row
		// from showing another match's countdown.
		if (_view.getTag() != null) ((TimerTask)_view.getTag()).cancel();
	TimerCountdown = new TimerTask() {
		@Override
		public void run() {
			// Timer runs tasks on its own background thread, so the view update is posted to the
			// UI thread.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					try {
						Date currentDate = new Date();
						if (event_date2 != null && !currentDate.after(event_date2)) {
							// For example, 93,784,000 ms left gives 1 day, 26 % 24 = 2 hours, 1563
							// % 60 = 3 minutes and 93784 % 60 = 4 seconds, which shows as "01d 02h
							// 03m 04s ".
							long diffInMillis = event_date2.getTime() - currentDate.getTime();
							long days = diffInMillis / (1000 * 60 * 60 * 24);
							long hours = (diffInMillis / (1000 * 60 * 60)) % 24;
							long minutes = (diffInMillis / (1000 * 60)) % 60;
							long seconds = (diffInMillis / 1000) % 60;
							String timeLeftFormatted = String.valueOf(String.format(Locale.getDefault(), "%02d", days)) 
							+ "d " + String.format(Locale.getDefault(), "%02d", hours) + "h " + String.format(Locale.getDefault(), "%02d", minutes) 
							+ "m " + String.format(Locale.getDefault(), "%02d", seconds) + "s ";
							day.setText("STARTS IN: " + timeLeftFormatted);
						} else {
							// The inner Runnable has no cancel method, so this call cancels the
							// enclosing TimerTask and stops later ticks once the start time
							// passes.
							cancel();
							day.setText("MATCH STARTED");
						}
					} catch (Exception e) {
						cancel();
						Log.e("CountdownTimerError", "Exception occurred", e);
					}
				}
			});
		}
	};
	// The task is stored in the row's tag before it is scheduled, so the next getView for this
	// view can cancel it. It first runs at once and then every 1000 ms at a fixed rate.
	_view.setTag(TimerCountdown);
	_timer.scheduleAtFixedRate(TimerCountdown, 0, 1000);

	} else {
		// The start time has already passed: any earlier task on this view is stopped, and the
		// fixed label is set.
		if (_view.getTag() != null) ((TimerTask)_view.getTag()).cancel();
		day.setText("MATCH STARTED");
	}
	
} catch (Exception e) {
	if (_view.getTag() != null) ((TimerTask)_view.getTag()).cancel();
	Log.e("CountdownTimerError", "Exception occurred", e);
}
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	
						// Both gradient colors are the same, so the result is a solid green with
						// 20 px bottom corners. This replaces the background set earlier in the
						// method.
						int[] colors = new int[] { 0xFF43A047, 0xFF43A047 };
						GradientDrawable backgroundGradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
						backgroundGradient.setCornerRadii(new float[] { 0, 0, 0, 0, 20, 20, 20, 20 });
						backgroundGradient.setStroke(0, 0xFF000000);
						TimerBG.setElevation(5);
						TimerBG.setBackground(backgroundGradient);
			// "Entry Fee" must be a numeric string. A value of 0, including "0.0", shows "Free" in
			// green; any other value shows the amount with " TK".
			if (Double.parseDouble(_data.get(_position).get("Entry Fee").toString()) == 0) {
				Fee.setText("Free");
				Fee.setTextColor(0xFF4CAF50);
			}
			else {
				Fee.setText(_data.get(_position).get("Entry Fee").toString().concat(" TK"));
			}
			Type.setText(_data.get(_position).get("Entry Type").toString());
			Version.setText(_data.get(_position).get("Version").toString());
			Map.setText(_data.get(_position).get("Play Map").toString());
			// The match counts as full once the join count reaches the need. For example, need 48
			// and join 45 gives "Only 3 Spots Left"; need 48 and join 48 gives the full message.
			if (Double.parseDouble(_data.get(_position).get("Player Need").toString()) <= Double.parseDouble(_data.get(_position).get("Player Join").toString())) {
				Spots.setText("No Spots Left! Match Is Full");
				Spots.setTextColor(0xFFF44336);
			}
			else {
				Spots.setText("Only ".concat(String.valueOf((long)(Double.parseDouble(_data.get(_position).get("Player Need").toString()) - Double.parseDouble(_data.get(_position).get("Player Join").toString()))).concat(" Spots Left")));
			}
			// Shown as join/need, so 45 of 48 reads "45/48".
			Joiner.setText(_data.get(_position).get("Player Join").toString().concat("/".concat(_data.get(_position).get("Player Need").toString())));
			// The progress bar uses need as its maximum and join as its progress, both truncated
			// to int.
			Progress.setMax((int)(Double.parseDouble(_data.get(_position).get("Player Need").toString())));
			Progress.setProgress((int)(Double.parseDouble(_data.get(_position).get("Player Join").toString())));
			// Registration must be exactly "ON" for the join and room actions to be set up. Any
			// other value takes the closed branch below.
			if (_data.get(_position).get("Registration").toString().equals("ON")) {
				// The entry is looked up under the current user's email with "@gmail.com" removed.
				// Addresses on other domains are used whole. A user must be signed in, because
				// getCurrentUser is dereferenced here.
				if (_data.get(_position).containsKey(FirebaseAuth.getInstance().getCurrentUser().getEmail().replace("@gmail.com", ""))) {
					// A value of "True" means the user has joined. Join is then disabled and Room
					// opens the room details sheet.
					if (_data.get(_position).get(FirebaseAuth.getInstance().getCurrentUser().getEmail().replace("@gmail.com", "")).toString().equals("True")) {
						Tv7.setText("Joined");
						Tv7.setTextColor(0xFF4CAF50);
						_RippleRound(Join, "#FFFFFF", "#EEEEEE", 7.5d, 2.5d, "#4CAF50");
						Join.setOnClickListener(null);
						Room.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View _view) {
								// When both "Room ID" and "Room Pass" equal the string "False",
								// the details are not published yet, and the sheet shows the fixed
								// message instead of an ID and password.
								if (_data.get(_position).get("Room ID").toString().equals("False") && _data.get(_position).get("Room Pass").toString().equals("False")) 
								{
								final BottomSheetDialog Sheet = new BottomSheetDialog(XeroxFreefireActivity.this);
								final View sheetView = getLayoutInflater().inflate(R.layout.roomid, null);
								Sheet.setContentView(sheetView);
								// The sheet's container is made transparent so the rounded
								// backgrounds set on the inner layouts show at the sheet's edges.
								Sheet.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
								final LinearLayout L11 = (LinearLayout) sheetView.findViewById(R.id.L11);
								final LinearLayout L2 = (LinearLayout) sheetView.findViewById(R.id.L2);
								final LinearLayout L3 = (LinearLayout) sheetView.findViewById(R.id.L3);
								final LinearLayout L4 = (LinearLayout) sheetView.findViewById(R.id.L4);
								final TextView title = (TextView) sheetView.findViewById(R.id.title);
								final TextView T3 = (TextView) sheetView.findViewById(R.id.T3);
								title.setText(_data.get(_position).get("Match Title").toString());
								T3.setText("\u09ae\u09cd\u09af\u09be\u099a \u09b6\u09c1\u09b0\u09c1 \u09b9\u0993\u09af\u09bc\u09be\u09b0 \u09e8-\u09eb \u09ae\u09bf\u09a8\u09bf\u099f \u0986\u0997\u09c7 \u0986\u0987\u09a1\u09bf \u09aa\u09be\u09b8 \u09a6\u09c7\u0993\u09af\u09bc\u09be \u09b9\u09ac\u09c7 ");
								L11.setBackground(new android.graphics.drawable.GradientDrawable() {
									public android.graphics.drawable.GradientDrawable getIns(int a, int b) {
										this.setCornerRadius(a);
										this.setColor(b);
										return this;
									}
								
								}.getIns(20, 0xFFFFFFFF));
								L2.setBackground(new android.graphics.drawable.GradientDrawable() {
									public android.graphics.drawable.GradientDrawable getIns(int a, int b) {
										this.setCornerRadius(a);
										this.setColor(b);
										return this;
									}
								
								}.getIns(20, 0xFFFFD54F));
								L4.setAlpha(1);
								L4.setBackground(new android.graphics.drawable.GradientDrawable() {
									public android.graphics.drawable.GradientDrawable getIns(int a, int b) {
										this.setCornerRadius(a);
										this.setColor(b);
										return this;
									}
								
								}.getIns(100, 0xFFFFFFFF));
								L4.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View _view) {
										Sheet.dismiss();
									}
								});
								Sheet.show();
								}
								else {
									final BottomSheetDialog Sheet = new BottomSheetDialog(XeroxFreefireActivity.this);
									final View sheetView = getLayoutInflater().inflate(R.layout.roomid, null);
									Sheet.setContentView(sheetView);
									Sheet.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
									final LinearLayout L11 = (LinearLayout) sheetView.findViewById(R.id.L11);
									final LinearLayout L2 = (LinearLayout) sheetView.findViewById(R.id.L2);
									final LinearLayout L3 = (LinearLayout) sheetView.findViewById(R.id.L3);
									final LinearLayout L4 = (LinearLayout) sheetView.findViewById(R.id.L4);
									final TextView title = (TextView) sheetView.findViewById(R.id.title);
									final TextView T3 = (TextView) sheetView.findViewById(R.id.T3);
									final TextView Pass = (TextView) sheetView.findViewById(R.id.Pass);
									title.setText(_data.get(_position).get("Match Title").toString());
									// The ID text can be selected, so the user can copy it. The
									// password text is not made selectable.
									T3.setText("ROOM ID: ".concat(_data.get(_position).get("Room ID").toString()));
									Pass.setText("ROOM PASS :".concat(_data.get(_position).get("Room Pass").toString()));
									T3.setTextIsSelectable(true);
									L11.setBackground(new android.graphics.drawable.GradientDrawable() {
										public android.graphics.drawable.GradientDrawable getIns(int a, int b) {
											this.setCornerRadius(a);
											this.setColor(b);
											return this;
										}
									
									}.getIns(20, 0xFFFFFFFF));
									L2.setBackground(new android.graphics.drawable.GradientDrawable() {
										public android.graphics.drawable.GradientDrawable getIns(int a, int b) {
											this.setCornerRadius(a);
											this.setColor(b);
											return this;
										}
									
									}.getIns(20, 0xFFFFD54F));
									L4.setBackground(new android.graphics.drawable.GradientDrawable() {
										public android.graphics.drawable.GradientDrawable getIns(int a, int b) {
											this.setCornerRadius(a);
											this.setColor(b);
											return this;
										}
									
									}.getIns(100, 0xFFFFFFFF));
									L4.setAlpha(1);
									L4.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View _view) {
											Sheet.dismiss();
										}
									});
									Sheet.show();
									}
							}
						});
					}
					else {
						// The user's entry exists but is not "True". Room shows the fixed
						// not-joined message, and Join stays active.
						Room.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View _view) {
								final BottomSheetDialog Sheet = new BottomSheetDialog(XeroxFreefireActivity.this);
								final View sheetView = getLayoutInflater().inflate(R.layout.roomid, null);
								Sheet.setContentView(sheetView);
								Sheet.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
								final LinearLayout L11 = (LinearLayout) sheetView.findViewById(R.id.L11);
								final LinearLayout L2 = (LinearLayout) sheetView.findViewById(R.id.L2);
								final LinearLayout L3 = (LinearLayout) sheetView.findViewById(R.id.L3);
								final LinearLayout L4 = (LinearLayout) sheetView.findViewById(R.id.L4);
								final TextView title = (TextView) sheetView.findViewById(R.id.title);
								final TextView T3 = (TextView) sheetView.findViewById(R.id.T3);
								final TextView Pass = (TextView) sheetView.findViewById(R.id.Pass);
								title.setText(_data.get(_position).get("Match Title").toString());
								T3.setText("\u0986\u09aa\u09a8\u09bf \u098f\u0996\u09a8\u09cb \u098f\u0987 \u09ae\u09cd\u09af\u09be\u099a\u09c7 \u099c\u09af\u09bc\u09c7\u09a8 \u0995\u09b0\u09c7\u09a8\u09a8\u09bf\u0964");
								Pass.setText("\ud83d\ude43");
								T3.setTextIsSelectable(true);
								L11.setBackground(new android.graphics.drawable.GradientDrawable() {
									public android.graphics.drawable.GradientDrawable getIns(int a, int b) {
										this.setCornerRadius(a);
										this.setColor(b);
										return this;
									}
								
								}.getIns(20, 0xFFFFFFFF));
								L2.setBackground(new android.graphics.drawable.GradientDrawable() {
									public android.graphics.drawable.GradientDrawable getIns(int a, int b) {
										this.setCornerRadius(a);
										this.setColor(b);
										return this;
									}
								
								}.getIns(20, 0xFFFFD54F));
								L4.setBackground(new android.graphics.drawable.GradientDrawable() {
									public android.graphics.drawable.GradientDrawable getIns(int a, int b) {
										this.setCornerRadius(a);
										this.setColor(b);
										return this;
									}
								
								}.getIns(100, 0xFFFFFFFF));
								L4.setAlpha(1);
								L4.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View _view) {
										Sheet.dismiss();
									}
								});
								Sheet.show();
							}
						});
						Tv7.setText("Join");
						_RippleRound(Join, "#FFFFFF", "#EEEEEE", 7.5d, 2.5d, "#3F51B5");
						// Opens the join screen with this row's key and type and "Match" set to
						// "FreeFire". Because the Intent is shared, extras from earlier launches
						// go along too.
						Join.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View _view) {
								XeRoX_NEWPAGE.putExtra("Match Key", _data.get(_position).get("Match Key").toString());
								XeRoX_NEWPAGE.putExtra("Match Type", _data.get(_position).get("Match Type").toString());
								XeRoX_NEWPAGE.putExtra("Match", "FreeFire");
								XeRoX_NEWPAGE.setClass(getApplicationContext(), XeroxJoinActivity.class);
								startActivity(XeRoX_NEWPAGE);
								overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
							}
						});
					}
				}
				else {
					// Together the two checks mean need is greater than join: with need 48 and
					// join 45 the match is open, and with join 48 or more it takes the full
					// branch.
					if (Double.parseDouble(_data.get(_position).get("Player Need").toString()) != Double.parseDouble(_data.get(_position).get("Player Join").toString()) && !(Double.parseDouble(_data.get(_position).get("Player Need").toString()) < Double.parseDouble(_data.get(_position).get("Player Join").toString()))) {
						Room.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View _view) {
								final BottomSheetDialog Sheet = new BottomSheetDialog(XeroxFreefireActivity.this);
								final View sheetView = getLayoutInflater().inflate(R.layout.roomid, null);
								Sheet.setContentView(sheetView);
								Sheet.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
								final LinearLayout L11 = (LinearLayout) sheetView.findViewById(R.id.L11);
								final LinearLayout L2 = (LinearLayout) sheetView.findViewById(R.id.L2);
								final LinearLayout L3 = (LinearLayout) sheetView.findViewById(R.id.L3);
								final LinearLayout L4 = (LinearLayout) sheetView.findViewById(R.id.L4);
								final TextView title = (TextView) sheetView.findViewById(R.id.title);
								final TextView T3 = (TextView) sheetView.findViewById(R.id.T3);
								final TextView Pass = (TextView) sheetView.findViewById(R.id.Pass);
								title.setText(_data.get(_position).get("Match Title").toString());
								T3.setText("\u0986\u09aa\u09a8\u09bf \u098f\u0996\u09a8\u09cb \u098f\u0987 \u09ae\u09cd\u09af\u09be\u099a\u09c7 \u099c\u09af\u09bc\u09c7\u09a8 \u0995\u09b0\u09c7\u09a8\u09a8\u09bf\u0964");
								Pass.setText("\ud83d\ude43");
								T3.setTextIsSelectable(true);
								L11.setBackground(new android.graphics.drawable.GradientDrawable() {
									public android.graphics.drawable.GradientDrawable getIns(int a, int b) {
										this.setCornerRadius(a);
										this.setColor(b);
										return this;
									}
								
								}.getIns(20, 0xFFFFFFFF));
								L2.setBackground(new android.graphics.drawable.GradientDrawable() {
									public android.graphics.drawable.GradientDrawable getIns(int a, int b) {
										this.setCornerRadius(a);
										this.setColor(b);
										return this;
									}
								
								}.getIns(20, 0xFFFFD54F));
								L4.setBackground(new android.graphics.drawable.GradientDrawable() {
									public android.graphics.drawable.GradientDrawable getIns(int a, int b) {
										this.setCornerRadius(a);
										this.setColor(b);
										return this;
									}
								
								}.getIns(100, 0xFFFFFFFF));
								L4.setAlpha(1);
								L4.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View _view) {
										Sheet.dismiss();
									}
								});
								Sheet.show();
							}
						});
						Tv7.setText("Join");
						_RippleRound(Join, "#FFFFFF", "#EEEEEE", 7.5d, 2.5d, "#3F51B5");
						Join.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View _view) {
								XeRoX_NEWPAGE.putExtra("Match Key", _data.get(_position).get("Match Key").toString());
								XeRoX_NEWPAGE.putExtra("Match Type", _data.get(_position).get("Match Type").toString());
								XeRoX_NEWPAGE.putExtra("Match", "FreeFire");
								XeRoX_NEWPAGE.setClass(getApplicationContext(), XeroxJoinActivity.class);
								startActivity(XeRoX_NEWPAGE);
								overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
							}
						});
					}
					else {
						// The match is full and the user has no entry. Room shows the not-joined
						// message, and Join is cleared below.
						Room.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View _view) {
								final BottomSheetDialog Sheet = new BottomSheetDialog( XeroxFreefireActivity.this);
								final View sheetView = getLayoutInflater().inflate(R.layout.roomid, null);
								Sheet.setContentView(sheetView);
								Sheet.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
								final LinearLayout L11 = (LinearLayout) sheetView.findViewById(R.id.L11);
								final LinearLayout L2 = (LinearLayout) sheetView.findViewById(R.id.L2);
								final LinearLayout L3 = (LinearLayout) sheetView.findViewById(R.id.L3);
								final LinearLayout L4 = (LinearLayout) sheetView.findViewById(R.id.L4);
								final TextView title = (TextView) sheetView.findViewById(R.id.title);
								final TextView T3 = (TextView) sheetView.findViewById(R.id.T3);
								final TextView Pass = (TextView) sheetView.findViewById(R.id.Pass);
								title.setText(_data.get(_position).get("Match Title").toString());
								T3.setText("\u0986\u09aa\u09a8\u09bf \u098f\u0996\u09a8\u09cb \u098f\u0987 \u09ae\u09cd\u09af\u09be\u099a\u09c7 \u099c\u09af\u09bc\u09c7\u09a8 \u0995\u09b0\u09c7\u09a8\u09a8\u09bf\u0964");
								Pass.setText("\ud83d\ude43");
								T3.setTextIsSelectable(true);
								L11.setBackground(new android.graphics.drawable.GradientDrawable() {
									public android.graphics.drawable.GradientDrawable getIns(int a, int b) {
										this.setCornerRadius(a);
										this.setColor(b);
										return this;
									}
								
								}.getIns(20, 0xFFFFFFFF));
								L2.setBackground(new android.graphics.drawable.GradientDrawable() {
									public android.graphics.drawable.GradientDrawable getIns(int a, int b) {
										this.setCornerRadius(a);
										this.setColor(b);
										return this;
									}
								
								}.getIns(20, 0xFFFFD54F));
								L4.setBackground(new android.graphics.drawable.GradientDrawable() {
									public android.graphics.drawable.GradientDrawable getIns(int a, int b) {
										this.setCornerRadius(a);
										this.setColor(b);
										return this;
									}
								
								}.getIns(100, 0xFFFFFFFF));
								L4.setAlpha(1);
								L4.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View _view) {
										Sheet.dismiss();
									}
								});
								Sheet.show();
							}
						});
						Tv7.setTextColor(0xFFF44336);
						_RippleRound(Join, "#FFFFFF", "#EEEEEE", 7.5d, 2.5d, "#F44336");
						Tv7.setText("Match Full");
						Join.setOnClickListener(null);
					}
				}
			}
			else {
				// With registration closed, both click listeners are cleared, so a recycled row
				// cannot keep a join or room action from an earlier match.
				Tv7.setText("Registration Closed");
				Tv7.setTextColor(0xFFF44336);
				_RippleRound(Join, "#FFFFFF", "#EEEEEE", 7.5d, 2.5d, "#F44336");
				Join.setOnClickListener(null);
				Room.setOnClickListener(null);
			}
			// Price opens a sheet that shows the "Prize Pool" text as selectable, with a custom
			// highlight color for selection.
			Price.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					final BottomSheetDialog Sheet = new BottomSheetDialog( XeroxFreefireActivity.this);
					final View sheetView = getLayoutInflater().inflate(R.layout.win, null);
					Sheet.setContentView(sheetView);
					Sheet.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
					final LinearLayout L11 = (LinearLayout) sheetView.findViewById(R.id.L11);
					final LinearLayout L2 = (LinearLayout) sheetView.findViewById(R.id.L2);
					final LinearLayout L3 = (LinearLayout) sheetView.findViewById(R.id.L3);
					final LinearLayout L4 = (LinearLayout) sheetView.findViewById(R.id.L4);
					final TextView title = (TextView) sheetView.findViewById(R.id.title);
					final TextView T2 = (TextView) sheetView.findViewById(R.id.T2);
					title.setText(_data.get(_position).get("Match Title").toString());
					T2.setText(_data.get(_position).get("Prize Pool").toString());
					L11.setBackground(new android.graphics.drawable.GradientDrawable() {
						public android.graphics.drawable.GradientDrawable getIns(int a, int b) {
							this.setCornerRadius(a);
							this.setColor(b);
							return this;
						}
					
					}.getIns(20, 0xFFFFFFFF));
					L2.setBackground(new android.graphics.drawable.GradientDrawable() {
						public android.graphics.drawable.GradientDrawable getIns(int a, int b) {
							this.setCornerRadius(a);
							this.setColor(b);
							return this;
						}
					
					}.getIns(20, 0xFFF9AB27));
					L4.setAlpha(1);
					L4.setBackground(new android.graphics.drawable.GradientDrawable() {
						public android.graphics.drawable.GradientDrawable getIns(int a, int b) {
							this.setCornerRadius(a);
							this.setColor(b);
							return this;
						}
					
					}.getIns(100, 0xFFFFFFFF));
					T2.setTextIsSelectable(true);
					T2.setHighlightColor(Color.parseColor("#9ACFC9"));
					L4.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View _view) {
							Sheet.dismiss();
						}
					});
					Sheet.show();
				}
			});
			
			// Opens the details screen. "Rules" is "Ludo" for the two Ludo types, "Br" for the two
			// Classic types and "Cs" for any other type. "Details" is always "FreeFire".
			Bg1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					if(getIntent().getStringExtra("Type").equals("Regular Ludo") || getIntent().getStringExtra("Type").equals("Grand Ludo")) {
						XeRoX_NEWPAGE.setClass(getApplicationContext(), XeroxDetailsActivity.class);
						XeRoX_NEWPAGE.putExtra("Match Key", _data.get(_position).get("Match Key").toString());
						XeRoX_NEWPAGE.putExtra("Match Type", _data.get(_position).get("Match Type").toString());
						XeRoX_NEWPAGE.putExtra("Rules", "Ludo");
						XeRoX_NEWPAGE.putExtra("Details", "FreeFire");
						startActivity(XeRoX_NEWPAGE);
						overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
					}else {
						if(getIntent().getStringExtra("Type").equals("Classic") || getIntent().getStringExtra("Type").equals("Classic Tournament")) {
							XeRoX_NEWPAGE.setClass(getApplicationContext(), XeroxDetailsActivity.class);
							XeRoX_NEWPAGE.putExtra("Match Key", _data.get(_position).get("Match Key").toString());
							XeRoX_NEWPAGE.putExtra("Match Type", _data.get(_position).get("Match Type").toString());
							XeRoX_NEWPAGE.putExtra("Rules", "Br");
							XeRoX_NEWPAGE.putExtra("Details", "FreeFire");
							startActivity(XeRoX_NEWPAGE);
							overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
						}else {
							XeRoX_NEWPAGE.setClass(getApplicationContext(), XeroxDetailsActivity.class);
							XeRoX_NEWPAGE.putExtra("Match Key", _data.get(_position).get("Match Key").toString());
							XeRoX_NEWPAGE.putExtra("Match Type", _data.get(_position).get("Match Type").toString());
							XeRoX_NEWPAGE.putExtra("Rules", "Cs");
							XeRoX_NEWPAGE.putExtra("Details", "FreeFire");
							startActivity(XeRoX_NEWPAGE);
							overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
						}
						
						}
				}
			});
			
			return _view;
		}
	}
	
	/**
	 * Draws ongoing matches from the same shared list. Rows are hidden unless "Position" is
	 * "OnGoing" and "Match Type" equals the screen's type.
	 */
	public class OngoingViewAdapter extends BaseAdapter {
		
		ArrayList<HashMap<String, Object>> _data;
		
		public OngoingViewAdapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}
		
		@Override
		public int getCount() {
			return _data.size();
		}
		
		@Override
		public HashMap<String, Object> getItem(int _index) {
			return _data.get(_index);
		}
		
		@Override
		public long getItemId(int _index) {
			return _index;
		}
		
		@Override
		public View getView(final int _position, View _v, ViewGroup _container) {
			LayoutInflater _inflater = getLayoutInflater();
			View _view = _v;
			if (_view == null) {
				_view = _inflater.inflate(R.layout.ongoing, null);
			}
			
			final LinearLayout BG = (LinearLayout) _view.findViewById(R.id.BG);
			final LinearLayout Bg1 = (LinearLayout) _view.findViewById(R.id.Bg1);
			final LinearLayout Bg2 = (LinearLayout) _view.findViewById(R.id.Bg2);
			final LinearLayout Bg4 = (LinearLayout) _view.findViewById(R.id.Bg4);
			final ImageView Img1 = (ImageView) _view.findViewById(R.id.Img1);
			final LinearLayout Bg3 = (LinearLayout) _view.findViewById(R.id.Bg3);
			final LinearLayout linear1 = (LinearLayout) _view.findViewById(R.id.linear1);
			final TextView Title = (TextView) _view.findViewById(R.id.Title);
			final TextView Time = (TextView) _view.findViewById(R.id.Time);
			// This field is named like the match adapter's number label but is bound to the
			// textview1 id, and this method never sets its text.
			final TextView BG_tex = (TextView) _view.findViewById(R.id.textview1);
			final LinearLayout Bg5 = (LinearLayout) _view.findViewById(R.id.Bg5);
			final LinearLayout Bg6 = (LinearLayout) _view.findViewById(R.id.Bg6);
			final LinearLayout Bg7 = (LinearLayout) _view.findViewById(R.id.Bg7);
			final TextView Tv1 = (TextView) _view.findViewById(R.id.Tv1);
			final TextView Prize = (TextView) _view.findViewById(R.id.Prize);
			final TextView Tv3 = (TextView) _view.findViewById(R.id.Tv3);
			final TextView Kill = (TextView) _view.findViewById(R.id.Kill);
			final TextView Tv2 = (TextView) _view.findViewById(R.id.Tv2);
			final TextView Type = (TextView) _view.findViewById(R.id.Type);
			final TextView Tv6 = (TextView) _view.findViewById(R.id.Tv6);
			final TextView Map = (TextView) _view.findViewById(R.id.Map);
			final TextView Tv5 = (TextView) _view.findViewById(R.id.Tv5);
			final TextView Fee = (TextView) _view.findViewById(R.id.Fee);
			final TextView Tv4 = (TextView) _view.findViewById(R.id.Tv4);
			final TextView Version = (TextView) _view.findViewById(R.id.Version);
			
			if(_data.get(_position).get("Position").toString().equals("OnGoing")) {
				if(_data.get(_position).get("Match Type").toString().equals(getIntent().getStringExtra("Type"))) {
					BG.setVisibility(View.VISIBLE);
				}else {
					BG.setVisibility(View.GONE);
				}
			}else {
				BG.setVisibility(View.GONE);
			}
			
			// Each field is set only when its key is present. A missing key leaves the text from
			// the row this view last showed.
			if(_data.get(_position).containsKey("Match Title")) {
				Title.setText(_data.get(_position).get("Match Title").toString());
			}
			if(_data.get(_position).containsKey("Match Time")) {
				Time.setText(_data.get(_position).get("Match Time").toString());
			}
			if(_data.get(_position).containsKey("Total Prize")) {
				// Amounts here are prefixed with a currency sign, where the match tab appends "
				// TK".
				Prize.setText("৳".concat(_data.get(_position).get("Total Prize").toString()));
			}
			if(_data.get(_position).containsKey("Version")) {
				Version.setText(_data.get(_position).get("Version").toString());
			}
			if(_data.get(_position).containsKey("Play Map")) {
				Map.setText(_data.get(_position).get("Play Map").toString());
			}
			if(_data.get(_position).containsKey("Entry Type")) {
				Type.setText(_data.get(_position).get("Entry Type").toString());
			}
			if(_data.get(_position).containsKey("Per Kill")) {
				Kill.setText("৳".concat(_data.get(_position).get("Per Kill").toString()));
			}
			// "Entry Fee" is read with no containsKey check, so every entry must hold a numeric
			// fee. A fee of 0 shows "Free" in green.
			if (Double.parseDouble(_data.get(_position).get("Entry Fee").toString()) == 0) {
				Fee.setText("Free");
				Fee.setTextColor(0xFF4CAF50);
			}
			else {
				Fee.setText("৳".concat(_data.get(_position).get("Entry Fee").toString()));
			}
			// The empty listener makes Bg1 clickable, so its ripple shows when it is pressed.
			Bg1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					
				}
			});
			Bg1.setElevation(5);
			// 15 px corners and a stroke width of 0, so the stroke color has no visible effect.
			_RippleRound(Bg1, "#FFFFFF", "#EEEEEE", 15d, 0d, "#000000");
			return _view;
		}
	}
	
	/**
	 * Draws finished matches from the shared list. Rows are shown only when "Position" is "Result"
	 * and "Match Type" matches the screen's type; hiding Bg1 removes the visible row content.
	 */
	public class ResultViewAdapter extends BaseAdapter {
		
		ArrayList<HashMap<String, Object>> _data;
		
		public ResultViewAdapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}
		
		@Override
		public int getCount() {
			return _data.size();
		}
		
		@Override
		public HashMap<String, Object> getItem(int _index) {
			return _data.get(_index);
		}
		
		@Override
		public long getItemId(int _index) {
			return _index;
		}
		
		@Override
		public View getView(final int _position, View _v, ViewGroup _container) {
			LayoutInflater _inflater = getLayoutInflater();
			View _view = _v;
			if (_view == null) {
				_view = _inflater.inflate(R.layout.result, null);
			}
			
			final androidx.cardview.widget.CardView cardview1 = (androidx.cardview.widget.CardView) _view.findViewById(R.id.cardview1);
			final LinearLayout Bg1 = (LinearLayout) _view.findViewById(R.id.Bg1);
			final LinearLayout Bg2 = (LinearLayout) _view.findViewById(R.id.Bg2);
			final LinearLayout Bg4 = (LinearLayout) _view.findViewById(R.id.Bg4);
			final ImageView Img1 = (ImageView) _view.findViewById(R.id.Img1);
			final LinearLayout Bg3 = (LinearLayout) _view.findViewById(R.id.Bg3);
			final LinearLayout linear1 = (LinearLayout) _view.findViewById(R.id.linear1);
			final TextView Title = (TextView) _view.findViewById(R.id.Title);
			final TextView Time = (TextView) _view.findViewById(R.id.Time);
			final TextView BG_tex = (TextView) _view.findViewById(R.id.BG_tex);
			final LinearLayout Bg5 = (LinearLayout) _view.findViewById(R.id.Bg5);
			final LinearLayout Bg6 = (LinearLayout) _view.findViewById(R.id.Bg6);
			final LinearLayout Bg7 = (LinearLayout) _view.findViewById(R.id.Bg7);
			final TextView Tv1 = (TextView) _view.findViewById(R.id.Tv1);
			final TextView Prize = (TextView) _view.findViewById(R.id.Prize);
			final TextView Tv3 = (TextView) _view.findViewById(R.id.Tv3);
			final TextView Kill = (TextView) _view.findViewById(R.id.Kill);
			final TextView Tv2 = (TextView) _view.findViewById(R.id.Tv2);
			final TextView Type = (TextView) _view.findViewById(R.id.Type);
			final TextView Tv6 = (TextView) _view.findViewById(R.id.Tv6);
			final TextView Map = (TextView) _view.findViewById(R.id.Map);
			final TextView Tv5 = (TextView) _view.findViewById(R.id.Tv5);
			final TextView Fee = (TextView) _view.findViewById(R.id.Fee);
			final TextView Tv4 = (TextView) _view.findViewById(R.id.Tv4);
			final TextView Version = (TextView) _view.findViewById(R.id.Version);
			if (_data.get(_position).get("Position").toString().equals("Result")) {
				if (_data.get(_position).get("Match Type").toString().equals(getIntent().getStringExtra("Type"))) {
					Bg1.setVisibility(View.VISIBLE);
				}
				else {
					Bg1.setVisibility(View.GONE);
				}
			}
			else {
				Bg1.setVisibility(View.GONE);
			}
			
			if(_data.get(_position).containsKey("Match Title")) {
				Title.setText(_data.get(_position).get("Match Title").toString());
			}
			if(_data.get(_position).containsKey("Match Time")) {
				Time.setText(_data.get(_position).get("Match Time").toString());
			}
			if(_data.get(_position).containsKey("Entry Type")) {
				Type.setText(_data.get(_position).get("Entry Type").toString());
			}
			if(_data.get(_position).containsKey("Per Kill")) {
				Kill.setText("৳".concat(_data.get(_position).get("Per Kill").toString()));
			}
			if(_data.get(_position).containsKey("Version")) {
				Version.setText(_data.get(_position).get("Version").toString());
			}
			// The fee is parsed before the containsKey check below, so "Entry Fee" must be present
			// and numeric for every entry drawn here.
			if (Double.parseDouble(_data.get(_position).get("Entry Fee").toString()) == 0) {
				Fee.setText("Free");
				Fee.setTextColor(0xFF4CAF50);
			}
			else {
				if(_data.get(_position).containsKey("Entry Fee")) {
					Fee.setText("৳".concat(_data.get(_position).get("Entry Fee").toString()));
				}
			}
			if(_data.get(_position).containsKey("Play Map")) {
				Map.setText(_data.get(_position).get("Play Map").toString());
			}
			if(_data.get(_position).containsKey("Total Prize")) {
				Prize.setText("৳".concat(_data.get(_position).get("Total Prize").toString()));
			}
			Bg1.setElevation(10);
			// A white rounded background with a grey ripple. The stroke width is 0, so the blue
			// stroke color does not show.
			_rippleRoundStroke(Bg1, "#FFFFFF", "#BDBDBD", 10d, 0d, "#1976D2");
			Bg1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					// Opens the result screen with this row's "Match Key" and "Result" set to
					// "FreeFire" on the shared Intent.
					XeRoX_NEWPAGE.setClass(getApplicationContext(), XeroxResultActivity.class);
					XeRoX_NEWPAGE.putExtra("Match Key", _data.get(_position).get("Match Key").toString());
					XeRoX_NEWPAGE.putExtra("Result", "FreeFire");
					startActivity(XeRoX_NEWPAGE);
					overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
				}
			});
			// The same numbering as the match tab: the position in the whole list plus one, with
			// hidden entries counted.
			BG_tex.setText("#".concat(String.valueOf((long)(_position+1))));
		return _view;
	}
	}
	
}
