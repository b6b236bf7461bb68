/*
 * Shows a three-tab screen of ludo matches that are read live from the realtime database node
 * "XeRoX_Ludo" and filtered by the "Type" extra on the launching intent. A child listener
 * registered in initialize keeps the shared Matches list in sync. After every add, change or
 * removal it builds new adapters for all three lists over that same list. Each adapter returns a
 * row for every entry but hides the rows whose "Position" and "Match Type" don't fit its tab, so
 * the tabs differ only in which rows are visible. initialize must run before initializeLogic,
 * because initializeLogic reads the views and preferences that initialize binds. Row buttons open
 * the join, details and result screens or bottom sheets.
 */
package com.talvalio.app;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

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

public class XeroxLudoActivity extends AppCompatActivity {
	
	/**
	 * One background timer is shared by every countdown TimerTask the match adapter schedules.
	 * onDestroy cancels it, which stops all row countdowns at once, and a cancelled Timer cannot
	 * schedule anything again.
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
	private ListView MatchView;
	private LinearLayout ImgBg;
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
	
	private FirebaseDatabase _firebase = FirebaseDatabase.getInstance();
	
	/**
	 * Date pattern used to parse each match's "Input" field. It stays empty until initializeLogic
	 * assigns it.
	 */
	private String FORMAT = "";
	private double Size = 0;
	/**
	 * Scan cursor shared by onChildChanged and onChildRemoved. It is held as a double and cast to
	 * int at each use.
	 */
	private double matchIndex = 0;
	/**
	 * All three adapters are built over this same list object, so an edit made by the child
	 * listener affects every tab once the adapters are rebuilt.
	 */
	private ArrayList<HashMap<String, Object>> Matches = new ArrayList<>();
	/**
	 * One intent is reused for every row navigation. putExtra overwrites keys of the same name,
	 * and keys set by earlier clicks stay on the object.
	 */
	private Intent XeRoX_NEWPAGE = new Intent();
	/**
	 * Reused to open a row's "Live" link with ACTION_VIEW.
	 */
	private Intent XeRoX_Link = new Intent();
	
	/**
	 * Each child of this node is one match map, with keys such as "Match Key", "Position", "Match
	 * Type", "Player Need", "Player Join" and "Entry Fee".
	 */
	private DatabaseReference XeRoX_Ludo = _firebase.getReference("XeRoX_Ludo");
	private ChildEventListener _XeRoX_Ludo_child_listener;
	private FirebaseAuth Auth;
	private OnCompleteListener<AuthResult> _Auth_create_user_listener;
	private OnCompleteListener<AuthResult> _Auth_sign_in_listener;
	private OnCompleteListener<Void> _Auth_reset_password_listener;
	private OnCompleteListener<Void> Auth_updateEmailListener;
	private OnCompleteListener<Void> Auth_updatePasswordListener;
	private OnCompleteListener<Void> Auth_emailVerificationSentListener;
	private OnCompleteListener<Void> Auth_deleteUserListener;
	private OnCompleteListener<AuthResult> Auth_phoneAuthListener;
	private OnCompleteListener<Void> Auth_updateProfileListener;
	private OnCompleteListener<AuthResult> Auth_googleSignInListener;
	private TimerTask XeRoX_BD_TIMER;
	private TimerTask TimerCountdown;
	
	/**
	 * Holds the "REGULAR LUDO" and "GRAND LUDO" flags. Only the exact value "True" shows the match
	 * list; any other value, or an absent key, shows the image placeholder instead.
	 */
	private SharedPreferences Not_Found_XeRoX;
	/**
	 * Carries a "Slide" marker. onStart plays the slide transition once when the marker is present
	 * and then removes it.
	 */
	private SharedPreferences Slid_Animation_XeRoX;
	/**
	 * Scratch "Join" flag that each Room click writes and then reads back straight away to choose
	 * which sheet to show.
	 */
	private SharedPreferences Pass_Found_By_XeRoX;
	
	/**
	 * Binds views and listeners first. It then runs initializeLogic at once if external storage
	 * read permission is already held, or otherwise later from the permission callback with
	 * request code 1000.
	 */
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.xerox_ludo);
		// initialize calls findViewById, which needs the inflated layout, so it must run after
		// setContentView.
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED){
			ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1000);
		}
		else {
			initializeLogic();
		}
	}
	
	/**
	 * Any result with request code 1000 runs initializeLogic, whether the permission was granted
	 * or denied, because grantResults is not inspected.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (requestCode == 1000) {
			initializeLogic();
		}
	}
	
	/**
	 * Looks up every view, opens the three preference files and wires the tab, back-arrow and
	 * database listeners. It adds no tabs and sets no title; initializeLogic does that afterwards.
	 */
	private void initialize(Bundle _savedInstanceState) {
		TopBar = (LinearLayout) findViewById(R.id.TopBar);
		TabLayout = (LinearLayout) findViewById(R.id.TabLayout);
		MatchBG = (LinearLayout) findViewById(R.id.MatchBG);
		OnGoingBG = (LinearLayout) findViewById(R.id.OnGoingBG);
		ResultBG = (LinearLayout) findViewById(R.id.ResultBG);
		Arrow = (ImageView) findViewById(R.id.Arrow);
		Title = (TextView) findViewById(R.id.Title);
		TablayoutIMG = (LinearLayout) findViewById(R.id.TablayoutIMG);
		Tablayout = (TabLayout) findViewById(R.id.Tablayout);
		Type1 = (LinearLayout) findViewById(R.id.Type1);
		Type2 = (LinearLayout) findViewById(R.id.Type2);
		Type3 = (LinearLayout) findViewById(R.id.Type3);
		TabImg1 = (ImageView) findViewById(R.id.TabImg1);
		TabImg2 = (ImageView) findViewById(R.id.TabImg2);
		TabImg3 = (ImageView) findViewById(R.id.TabImg3);
		MatchView = (ListView) findViewById(R.id.MatchView);
		ImgBg = (LinearLayout) findViewById(R.id.ImgBg);
		Img = (LottieAnimationView) findViewById(R.id.Img);
		Bg1 = (LinearLayout) findViewById(R.id.Bg1);
		Tv4 = (TextView) findViewById(R.id.Tv4);
		Tv5 = (TextView) findViewById(R.id.Tv5);
		OngoingBG2 = (LinearLayout) findViewById(R.id.OngoingBG2);
		OngoingNotFound = (LinearLayout) findViewById(R.id.OngoingNotFound);
		OngoingView = (ListView) findViewById(R.id.OngoingView);
		Img7 = (ImageView) findViewById(R.id.Img7);
		Not = (LinearLayout) findViewById(R.id.Not);
		Tv11 = (TextView) findViewById(R.id.Tv11);
		Tv12 = (TextView) findViewById(R.id.Tv12);
		ResultBG2 = (LinearLayout) findViewById(R.id.ResultBG2);
		ResultNotFound = (LinearLayout) findViewById(R.id.ResultNotFound);
		ResultView = (ListView) findViewById(R.id.ResultView);
		Img8 = (ImageView) findViewById(R.id.Img8);
		Result = (LinearLayout) findViewById(R.id.Result);
		Tv13 = (TextView) findViewById(R.id.Tv13);
		Tv14 = (TextView) findViewById(R.id.Tv14);
		// getSharedPreferences returns the same app-wide file for a given name from any activity,
		// so markers written here are visible to other screens of the app.
		Not_Found_XeRoX = getSharedPreferences("Not_Found_XeRoX", Activity.MODE_PRIVATE);
		Slid_Animation_XeRoX = getSharedPreferences("Slid_Animation_XeRoX", Activity.MODE_PRIVATE);
		Pass_Found_By_XeRoX = getSharedPreferences("Pass_Found_By_XeRoX", Activity.MODE_PRIVATE);
		Auth = FirebaseAuth.getInstance();
		
		Arrow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// commit writes synchronously, so the marker is stored before finish begins
				// tearing the activity down.
				Slid_Animation_XeRoX.edit().putString("Slide", "True").commit();
				finish();
			}
		});
		
		Tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab _tab) {
				
				// Tabs are added in the order LIVE, PLAY, RESULT, so position 0 shows the ongoing
				// panel, 1 the match panel and 2 the result panel. The icon for the selected tab
				// is tinted blue and the other two grey.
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
		
		// The three custom header views only forward taps to the tabs, so all panel switching
		// stays in onTabSelected: Type1 selects 0, Type2 selects 1 and Type3 selects 2.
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
		
		_XeRoX_Ludo_child_listener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot _snapshot, String _childKey) {
				// Each record is read as a generic string-to-object map, so numeric fields may
				// come back as Long or Double and are later handled through toString and parsing.
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				String _key = _snapshot.getKey();
				HashMap<String, Object> _childValue = _snapshot.getValue(_ind);
				// Each new child is inserted at index 0, so the list runs in reverse delivery
				// order. For example, children delivered as A, B, C are listed C, B, A.
				Matches.add(0, _childValue);
				// A new adapter is set on each of the three lists after every event. setAdapter
				// already triggers a redraw, and the notify call then acts on the new adapter.
				MatchView.setAdapter(new MatchViewAdapter(Matches));
				((BaseAdapter)MatchView.getAdapter()).notifyDataSetChanged();
				ResultView.setAdapter(new ResultViewAdapter(Matches));
				((BaseAdapter)ResultView.getAdapter()).notifyDataSetChanged();
				OngoingView.setAdapter(new OngoingViewAdapter(Matches));
				((BaseAdapter)OngoingView.getAdapter()).notifyDataSetChanged();
			}
			@Override
			public void onChildChanged(DataSnapshot _snapshot, String _childKey) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				String _key = _snapshot.getKey();
				HashMap<String, Object> _childValue = _snapshot.getValue(_ind);
				// The entry whose "Match Key" equals the snapshot's database key is replaced in
				// place and keeps its list position. This relies on each record's "Match Key"
				// field matching its node key. If nothing matches, the change is not applied to
				// the list.
				matchIndex = 0;
				for(int _repeat36 = 0; _repeat36 < Matches.size(); _repeat36++) {
					// toString on the stored "Match Key" throws if any entry lacks that field, so
					// every record must carry it.
					if (_key.equals(Matches.get((int)matchIndex).get("Match Key").toString())) {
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
			@Override
			public void onChildMoved(DataSnapshot _param1, String _param2) {}
			@Override
			public void onChildRemoved(DataSnapshot _snapshot) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				String _key = _snapshot.getKey();
				HashMap<String, Object> _childValue = _snapshot.getValue(_ind);
				matchIndex = 0;
				// The loop bound rereads Matches.size(), so a removal also shortens the loop. For
				// example, with three entries and a match at index 1, indices 0 and 1 are checked,
				// the size drops to 2, matchIndex reaches 2 and the loop ends.
				for(int _repeat33 = 0; _repeat33 < Matches.size(); _repeat33++) {
					if (_key.equals(Matches.get((int)matchIndex).get("Match Key").toString())) {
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
			@Override
			public void onCancelled(DatabaseError _error) {
				int _errorCode = _error.getCode();
				String _errorMessage = _error.getMessage();
			}
		};
		// Registered once, during initialize. Children that already exist are delivered as
		// onChildAdded calls, and each call rebuilds all three adapters.
		XeRoX_Ludo.addChildEventListener(_XeRoX_Ludo_child_listener);
		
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
			public void onComplete(Task<AuthResult> _param1) {
				final boolean _success = _param1.isSuccessful();
				final String _errorMessage = _param1.getException() != null ? _param1.getException().getMessage() : "";
				
			}
		};
		
		_Auth_sign_in_listener = new OnCompleteListener<AuthResult>() {
			@Override
			public void onComplete(Task<AuthResult> _param1) {
				final boolean _success = _param1.isSuccessful();
				final String _errorMessage = _param1.getException() != null ? _param1.getException().getMessage() : "";
				
			}
		};
		
		_Auth_reset_password_listener = new OnCompleteListener<Void>() {
			@Override
			public void onComplete(Task<Void> _param1) {
				final boolean _success = _param1.isSuccessful();
				
			}
		};
	}
	
	/**
	 * Reads the "Type" extra, which callers must supply: getStringExtra returns null when it is
	 * missing, and equals would then throw. Only "Regular Ludo" and "Grand Ludo" set a title and
	 * the list visibility; any other value leaves both as the layout defines them.
	 */
	private void initializeLogic() {
		if (getIntent().getStringExtra("Type").equals("Regular Ludo")) {
			Title.setText("Ludo");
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
		
		// Year-month-day with 24-hour time down to the second. The "Input" values of matches must
		// follow this exact shape to parse.
		FORMAT = "yyyy-MM-dd HH:mm:ss";
		// The long-press handler reads fg and bg when the press happens, not when it is attached,
		// so assigning them right after this call still takes effect.
		_tooltip(Arrow, getResources().getString(R.string.XeRoX));
		fg = 0xFF000000;
		bg = 0xE6E0E0E0;
		// The tabs are added here, after initialize has registered the selection listener. Adding
		// the first tab to an empty TabLayout selects it, so onTabSelected runs for position 0
		// before PLAY is selected below.
		Tablayout.addTab(Tablayout.newTab().setText("LIVE"));
		Tablayout.addTab(Tablayout.newTab().setText("PLAY"));
		Tablayout.addTab(Tablayout.newTab().setText("RESULT"));
		Tablayout.setSelectedTabIndicatorColor(0xFF2A62FF);
		Tablayout.setTabTextColors(0xFFBDBDBD, 0xFF2A62FF);
		// The only state mapped is pressed, and its colour 0 is fully transparent, so tab presses
		// show no visible ripple.
		Tablayout.setTabRippleColor(new android.content.res.ColorStateList(new int [][] {new int [] {android.R.attr.state_pressed}}, new int [] {0}));
		// PLAY is the starting tab. The icon tints are set explicitly below, so the icons match
		// the selection whatever the listener has done during tab setup.
		Tablayout.getTabAt(1).select();
		_ImageColor(TabImg1, "#BDBDBD");
		_ImageColor(TabImg2, "#FF2A62FF");
		_ImageColor(TabImg3, "#BDBDBD");
	}
	
	/**
	 * Leaves the same "Slide" marker as the back arrow before finishing, committed synchronously.
	 */
	@Override
	public void onBackPressed() {
		Slid_Animation_XeRoX.edit().putString("Slide", "True").commit();
		finish();
	}
	
	/**
	 * Detaching the child listener stops adapter rebuilds for a destroyed activity. Cancelling the
	 * shared timer ends every row countdown task together.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		XeRoX_Ludo.removeEventListener(_XeRoX_Ludo_child_listener);
		_timer.cancel();
	}
	/**
	 * Consumes the "Slide" marker. If it is present, the slide-from-left transition is applied and
	 * the key is removed, so the animation plays once for each write.
	 */
	@Override
	public void onStart() {
		super.onStart();
		if (Slid_Animation_XeRoX.contains("Slide")) {
			overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
			Slid_Animation_XeRoX.edit().remove("Slide").commit();
		}
	}
	
	/**
	 * Wraps a rounded, stroked GradientDrawable in a RippleDrawable whose single stateless entry
	 * uses _pressedColor. The stroke colour has any '#' removed and exactly one put back in front,
	 * so "3F51B5" and "#3F51B5" both parse. _color and _pressedColor go to Color.parseColor
	 * unchanged and must already start with '#'. The radius and stroke width are raw pixels, and
	 * the width is truncated to int.
	 */
	public void _RippleRound(final View _view, final String _color, final String _pressedColor, final double _radius, final double _width, final String _strokeColor) {
		android.graphics.drawable.GradientDrawable shape =new android.graphics.drawable.GradientDrawable ();
		shape.setColor(Color.parseColor(_color));
		shape.setCornerRadius((float)_radius);
		shape.setStroke((int)_width, Color.parseColor("#"+_strokeColor.replace("#", "")));
		android.content.res.ColorStateList rippleColors = new android.content.res.ColorStateList(new int[][]{new int[]{}}, new int[]{ Color.parseColor(_pressedColor)});
		android.graphics.drawable.RippleDrawable ripple = new android.graphics.drawable.RippleDrawable(rippleColors, shape, null);
		_view.setBackground(ripple);
		
	}
	
	
	/**
	 * SRC_ATOP keeps the image's own alpha and replaces its colour, so only the opaque pixels of
	 * the icon take the tint.
	 */
	public void _ImageColor(final ImageView _img, final String _color) {
		_img.clearColorFilter();
		_img.setColorFilter((Color.parseColor(_color.toString())), PorterDuff.Mode.SRC_ATOP);
	}
	
	
	/**
	 * With neither content nor mask, the ripple is unbounded and draws only while the view is
	 * pressed or focused. The view's previous background is discarded.
	 */
	public void _RippleEffects(final View _view, final String _color) {
		android.content.res.ColorStateList rippleColors =  new android.content.res.ColorStateList( new int[][] { new int[] { } }, new int[] { Color.parseColor(_color)});
		android.graphics.drawable.RippleDrawable ripple = new android.graphics.drawable.RippleDrawable(rippleColors, null, null);
		_view.setBackground(ripple);
		
	}
	
	
	/**
	 * Installs LinearLayout.LayoutParams, so the view's parent should be a LinearLayout. Sizes are
	 * pixels, truncated by the int cast, for example 12.9 becomes 12.
	 */
	public void _SetViewSize(final View _view, final double _w, final double _h) {
		LinearLayout.LayoutParams _params = new LinearLayout.LayoutParams((int)_w,(int)_h);
		_view.setLayoutParams(_params);
	}
	
	
	/**
	 * setCornerRadii takes x/y pairs in the order top-left, top-right, bottom-right, bottom-left,
	 * which is why _bottomright comes before _bottomleft in the array. Each radius is truncated to
	 * an int before it is stored as a float.
	 */
	public void _AdvanceCorners(final View _view, final String _color, final double _topleft, final double _topright, final double _bottomleft, final double _bottomright) {
		android.graphics.drawable.GradientDrawable shape = new android.graphics.drawable.GradientDrawable();
		shape.setColor(Color.parseColor(_color));
		shape.setCornerRadii(new float[] {(int)_topleft,(int)_topleft, (int)_topright,(int)_topright, (int)_bottomright,(int)_bottomright, (int)_bottomleft,(int)_bottomleft});
		_view.setBackground(shape);
		
	}
	
	
	/**
	 * The cast requires a LinearLayout and throws ClassCastException for other views. The method
	 * only arms an AutoTransition of _time milliseconds; nothing moves until the group's layout
	 * actually changes.
	 */
	public void _AutoScroll(final View _view, final double _time) {
		LinearLayout _linear = (LinearLayout)_view;
		android.transition.AutoTransition transition = new android.transition.AutoTransition();
		transition.setDuration((long)_time);
		// Changing the layout of the ViewGroup will animate the added/changed/removed views.
		android.transition.TransitionManager.beginDelayedTransition(_linear, transition);
	}
	
	/**
	 * Turns a long press on the view into a styled toast placed beside it. The listener returns
	 * true, so the press is consumed and no regular click follows.
	 */
	public void _tooltip (final View _view, final String _string) {
		_view.setOnLongClickListener(new View.OnLongClickListener() {
			public boolean onLongClick(View _v) { 
				DisplayMetrics _metrics = new DisplayMetrics();
				getWindowManager().getDefaultDisplay().getMetrics(_metrics);
				// The corner radius is 15dp rounded up to whole pixels. For example, at density
				// 2.75 it is ceil(41.25) = 42px.
				int _radius = (int) Math.ceil((double) _metrics.density * 15);
				
				Toast _toast = Toast.makeText(XeroxLudoActivity.this, _string, 2000);
				View _toastView = _toast.getView();
				// Where the platform gives text toasts no custom view, getView returns null, so
				// the plain toast is shown without any of the styling below.
				if (_toastView == null) {
					_toast.show();
					return true;
				}
				
				android.graphics.drawable.GradientDrawable _customtoast = new android.graphics.drawable.GradientDrawable(){
					public  android.graphics.drawable.GradientDrawable getIns(int a, int b) {
						this.setCornerRadius(a);
						this.setColor(b);
						return this;
					}
				}.getIns(_radius, bg);
				_toastView.setBackground(_customtoast);
				
				TextView _tv = (TextView)_toastView.findViewById(android.R.id.message);
				_tv.setTextColor(fg);
				// createFromAsset throws if that font asset is missing from the package.
				_tv.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/harmonia.ttf"), Typeface.NORMAL);
				_tv.setShadowLayer(0,0,0,0);
				
				int[] _location= new int[2];
				_view.getLocationInWindow(_location);
				// Places the toast's top-left corner at the view's left edge and vertical middle
				// in window coordinates. For example, a view at (40, 300) with height 100 puts the
				// toast at (40, 350).
				_toast.setGravity(Gravity.TOP | Gravity.START, _location[0], _location[1]+(_view.getHeight()/2));
				_toast.show();
				return true;
			}
		});
	}
	/**
	 * Toast colours read by _tooltip at press time: bg fills the rounded background and fg colours
	 * the message text. initializeLogic sets both as ARGB ints.
	 */
	int bg;
	int fg;
	/**
	 * SRC_IN tints only the indeterminate drawable, keeping its shape and replacing its colour.
	 * The determinate progress drawable is left as it was.
	 */
	public void _ProgressColors(final ProgressBar _pb, final String _color) {
		_pb.getIndeterminateDrawable().setColorFilter(Color.parseColor(_color), android.graphics.PorterDuff.Mode.SRC_IN);
	}
	
	
	/**
	 * Renders the PLAY tab. A card is visible only when "Position" is "Match" and "Match Type"
	 * equals the intent's "Type". Hidden rows still run all the binding below, so every entry
	 * needs the fields read there, such as "Entry Fee", "Player Need" and "Registration".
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
			// Rows are recycled. A reused view keeps the listeners, text colours and tag left by
			// the entry it last showed, which is why an inherited countdown is cancelled before a
			// new one is attached.
			if (_view == null) {
				_view = _inflater.inflate(R.layout.ludo, null);
			}
			
			final CardView cardview1 = (CardView) _view.findViewById(R.id.cardview1);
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
			
			// Both conditions must hold for the card to show. Any other "Position" value, or a
			// match of the other ludo type, collapses the card to GONE.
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
			// The number is the entry's index in the whole list plus one, and it counts hidden
			// entries. For example, the third entry shows #3 even if the first two are hidden.
			BG_tex.setText("#" + String.valueOf((long)(_position + 1)));
			android.graphics.drawable.GradientDrawable shape = new android.graphics.drawable.GradientDrawable();
			// Density is truncated to an int, so on a 2.75 display the 15-unit corners are 30px.
			// The first two radius pairs round the top corners and the bottom corners stay square.
			int _px = (int) getApplicationContext().getResources().getDisplayMetrics().density;
			shape.setColor(0xFFFFFFFF);
			shape.setCornerRadii(new float[] { _px*15,_px*15, _px*15,_px*15, 0,0, 0,0});
			Bg1.setElevation(_px*5);
			android.content.res.ColorStateList rippleColors = new android.content.res.ColorStateList(new int[][]{new int[]{}}, new int[]{0xFFEEEEEE});
			android.graphics.drawable.RippleDrawable ripple = new android.graphics.drawable.RippleDrawable(rippleColors, shape, null);
			Bg1.setBackground(ripple);
			Bg1.setClickable(true);
			// Join, Room and Price get identical rounded outlines here. The join logic below may
			// later recolour Join's outline green or red.
			_RippleRound(Join, "#FFFFFF", "#EEEEEE", 7.5, 2.5, "#3F51B5");
			_RippleRound(Room, "#FFFFFF", "#EEEEEE", 7.5, 2.5, "#3F51B5");
			_RippleRound(Price, "#FFFFFF", "#EEEEEE", 7.5, 2.5, "#3F51B5");
			_ImageColor(Img2, "#3F51B5");
			_ImageColor(Img3, "#3F51B5");
			_ImageColor(Img4, "#3F51B5");
			_ImageColor(Img5, "#3F51B5");
			_ProgressColors(Progress, "#FFA726");
			if (getIntent().getStringExtra("Type").equals("Regular Ludo")) {
				Img1.setImageResource(R.drawable.dkkf_1_4);
			}
			if (getIntent().getStringExtra("Type").equals("Grand Ludo")) {
				Img1.setImageResource(R.drawable.dkkf_1_6);
			}
			{
				android.graphics.drawable.GradientDrawable topRoundedGradient = new android.graphics.drawable.GradientDrawable();
				int density = (int) getApplicationContext().getResources().getDisplayMetrics().density;
				topRoundedGradient.setColor(0xFF43A047);
				topRoundedGradient.setCornerRadii(new float[] { 0, 0, 0, 0, density * 15, density * 15, density * 15, density * 15 });
				TimerBG.setBackground(topRoundedGradient);
			}
			Title.setText(_data.get(_position).get("Match Title").toString());
			Time.setText(_data.get(_position).get("Match Time").toString());
			// Prize and per-kill values are shown as stored, with the "TK" suffix appended and no
			// number formatting.
			Prize.setText(_data.get(_position).get("Total Prize").toString().concat("TK"));
			Kill.setText(_data.get(_position).get("Per Kill").toString().concat("TK"));
			Map.setText(_data.get(_position).get("Play Map").toString());
			try {
				// Parses "Input" with FORMAT in the default locale. A missing field, a pattern
				// mismatch or an empty FORMAT lands in the outer catch, which cancels any
				// countdown inherited by the recycled row and logs the error.
				final Date event_date2 = new SimpleDateFormat(FORMAT, Locale.getDefault()).parse(_data.get(_position).get("Input").toString());
				// Start time already passed: any inherited task is cancelled first, so it cannot
				// replace the started label on its next tick.
				if (new Date().after(event_date2)) {
					if (_view.getTag() != null) ((TimerTask)_view.getTag()).cancel();
					day.setText("MATCH STARTED");
				} else {
											if (_view.getTag() != null) ((TimerTask)_view.getTag()).cancel();
					// Runs every second on the shared timer thread, starting immediately. Views
					// may only be touched on the UI thread, so the text update is posted there.
					// The task is stored as the view's tag so that the next bind of this view can
					// cancel it.
					TimerCountdown = new TimerTask() {
						@Override
						public void run() {
							runOnUiThread(new Runnable() {
								public void run() {
									try {
										Date now = new Date();
										if (event_date2 != null && !now.after(event_date2)) {
											// Splits the remaining milliseconds into units. For
											// example, a diff of 93784000 gives 1 day, 26 % 24 = 2
											// hours, 1563 % 60 = 3 minutes and 93784 % 60 = 4
											// seconds, shown as "01d 02h 03m 04s".
											long diff = event_date2.getTime() - now.getTime();
											long days = diff / (1000 * 60 * 60 * 24);
											long hours = (diff / (1000 * 60 * 60)) % 24;
											long minutes = (diff / (1000 * 60)) % 60;
											long seconds = (diff / 1000) % 60;
											
											String countdown = 
											String.format(Locale.getDefault(), "%02d", days) + "d " + 
											String.format(Locale.getDefault(), "%02d", hours) + "h " + 
											String.format(Locale.getDefault(), "%02d", minutes) + "m " +                   
											String.format(Locale.getDefault(), "%02d", seconds) + "s ";
											
											day.setText("STARTS IN: " + countdown);
										} else {
											// cancel here resolves to the enclosing TimerTask's
											// method, because Runnable has none. The task
											// therefore stops itself once the start time passes.
											cancel();
											day.setText("MATCH STARTED");
										}
									} catch (Exception e) {
										// Any failure while updating the text stops this row's
										// countdown for good and logs the error, instead of
										// repeating it every second.
										cancel();
										Log.e("CountdownTimerError", "Exception occurred", e);
									}
								}
							});
						}
					};
					_view.setTag(TimerCountdown);
					_timer.scheduleAtFixedRate(TimerCountdown, 0, 1000);
				}} catch (Exception e) {
				if (_view.getTag() != null) ((TimerTask)_view.getTag()).cancel();
				Log.e("CountdownTimerError", "Exception occurred", e); 
			}
			int[] gradientColors = new int[]{
				Color.parseColor("#FF43A047"),
				Color.parseColor("#FF43A047")
			};
			// Both colour stops are the same green, so this draws a solid fill. The 20 bottom
			// corner radii are raw pixels and are not scaled by density.
			GradientDrawable gradientDrawable = new GradientDrawable(
			GradientDrawable.Orientation.TOP_BOTTOM,
			gradientColors
			);
			gradientDrawable.setCornerRadii(new float[]{
				0,0,
				0,0,
				20,20,
				20,20
			});
			gradientDrawable.setStroke(0, 0xFF000000);
			TimerBG.setElevation(5);
			TimerBG.setBackground(gradientDrawable);
			// "Entry Fee" must parse as a number. Zero is shown as "Free" in green; any other
			// value is shown as stored with "TK" appended.
			if (Double.parseDouble(_data.get(_position).get("Entry Fee").toString()) == 0) {
				Fee.setText("Free");
				Fee.setTextColor(0xFF4CAF50);
			}
			else {
				Fee.setText(_data.get(_position).get("Entry Fee").toString().concat("TK"));
			}
			Type.setText(_data.get(_position).get("Entry Type").toString());
			Version.setText(_data.get(_position).get("Version").toString());
			// The match is full when the joined count reaches or exceeds the needed count.
			// Otherwise the remaining spots are need minus join; for example, need 4 and join 1
			// gives "Only 3 Spots Left".
			if (Double.parseDouble(_data.get(_position).get("Player Need").toString()) <= Double.parseDouble(_data.get(_position).get("Player Join").toString())) {
				Spots.setText("No Spots Left! Match Is Full");
				Spots.setTextColor(0xFFF44336);
			}
			else {
				Spots.setText("Only ".concat(String.valueOf((long)(Double.parseDouble(_data.get(_position).get("Player Need").toString()) - Double.parseDouble(_data.get(_position).get("Player Join").toString()))).concat(" Spots Left")));
			}
			Joiner.setText(_data.get(_position).get("Player Join").toString().concat("/".concat(_data.get(_position).get("Player Need").toString())));
			// The counts are parsed as doubles and truncated to int for the bar. For example, need
			// 4 and join 3 fills three quarters of it.
			Progress.setMax((int)Double.parseDouble(_data.get(_position).get("Player Need").toString()));
			Progress.setProgress((int)Double.parseDouble(_data.get(_position).get("Player Join").toString()));
			// Registration must be "ON" for joining to be possible. Membership is a record key
			// equal to the signed-in user's email with one fixed mail-domain suffix stripped.
			// getCurrentUser must be non-null here, or building that key throws.
			if (_data.get(_position).get("Registration").toString().equals("ON")) {
				if (_data.get(_position).containsKey(FirebaseAuth.getInstance().getCurrentUser().getEmail().replace("@gmail.com", ""))) {
					// A membership value of "True" shows "Joined" with a click that does nothing.
					// Any other stored value offers Join again.
					if (_data.get(_position).get(FirebaseAuth.getInstance().getCurrentUser().getEmail().replace("@gmail.com", "")).toString().equals("True")) {
						Tv7.setText("Joined");
						Tv7.setTextColor(0xFF4CAF50);
						_RippleRound(Join, "#FFFFFF", "#EEEEEE", 7.5, 2.5, "#4CAF50");
						Join.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View _view) {
								
							}
						});
					}
					else {
						Tv7.setText("Join");
						_RippleRound(Join, "#FFFFFF", "#EEEEEE", 7.5, 2.5, "#3F51B5");
						Join.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View _view) {
								// Opens the join screen with the match key, its type and the fixed
								// label "Ludo", sliding in from the right.
								XeRoX_NEWPAGE.putExtra("Ludo Key", _data.get(_position).get("Match Key").toString());
								XeRoX_NEWPAGE.putExtra("Ludo Type", _data.get(_position).get("Match Type").toString());
								XeRoX_NEWPAGE.putExtra("Match", "Ludo");
								XeRoX_NEWPAGE.setClass(getApplicationContext(), XeroxJoinActivity.class);
								startActivity(XeRoX_NEWPAGE);
								overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
							}
						});
					}
				}
				else {
					// Same fullness test as the spots text (need at most join). A full match
					// clears the click listener so the button stops responding.
					if (Double.parseDouble(_data.get(_position).get("Player Need").toString()) == Double.parseDouble(_data.get(_position).get("Player Join").toString()) || Double.parseDouble(_data.get(_position).get("Player Need").toString()) < Double.parseDouble(_data.get(_position).get("Player Join").toString())) {
						Tv7.setText("Match Full");
						Tv7.setTextColor(0xFFF44336);
						_RippleRound(Join, "#FFFFFF", "#EEEEEE", 7.5, 2.5, "#F44336");
						Join.setOnClickListener(null);
					}
					else {
						Tv7.setText("Join");
						_RippleRound(Join, "#FFFFFF", "#EEEEEE", 7.5, 2.5, "#3F51B5");
						Join.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View _view) {
								XeRoX_NEWPAGE.putExtra("Ludo Key", _data.get(_position).get("Match Key").toString());
								XeRoX_NEWPAGE.putExtra("Ludo Type", _data.get(_position).get("Match Type").toString());
								XeRoX_NEWPAGE.putExtra("Match", "Ludo");
								XeRoX_NEWPAGE.setClass(getApplicationContext(), XeroxJoinActivity.class);
								startActivity(XeRoX_NEWPAGE);
								overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
							}
						});
					}
				}
			}
			else {
				// Closed registration overrides membership: even joined users see this label, and
				// the click listener is cleared.
				Tv7.setText("Registration Closed");
				Tv7.setTextColor(0xFFF44336);
				_RippleRound(Join, "#FFFFFF", "#EEEEEE", 7.5, 2.5, "#F44336");
				Join.setOnClickListener(null);
			}
			// Resets the "Join" flag to "False", then sets it to "True" only when the user's
			// membership key holds "True". The flag then selects one of three sheets: not joined,
			// joined with the room ID or pass still "False", or joined with both published.
			Room.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					Pass_Found_By_XeRoX.edit().putString("Join", "False").commit();
					if (_data.get(_position).containsKey(FirebaseAuth.getInstance().getCurrentUser().getEmail().replace("@gmail.com", ""))) {
						if (_data.get(_position).get(FirebaseAuth.getInstance().getCurrentUser().getEmail().replace("@gmail.com", "")).toString().equals("True")) {
							Pass_Found_By_XeRoX.edit().putString("Join", "True").commit();
						}
						else {
							Pass_Found_By_XeRoX.edit().putString("Join", "False").commit();
						}
					}
					if (Pass_Found_By_XeRoX.getString("Join", "").equals("True")) {
						// Either field holding the literal "False" means the room is not published
						// yet. The sheet shows a fixed notice and hides the pass line.
						if (_data.get(_position).get("Room ID").toString().equals("False") || _data.get(_position).get("Room Pass").toString().equals("False")) {
							final BottomSheetDialog Sheet = new BottomSheetDialog(XeroxLudoActivity.this);
							View view = getLayoutInflater().inflate(R.layout.room, null);
							Sheet.setContentView(view);
							// The sheet's own container is made transparent so that the rounded
							// backgrounds drawn on the inflated layout show their corners.
							Sheet.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
							final LinearLayout L11 = (LinearLayout) view.findViewById(R.id.L11);
							final LinearLayout L2 = (LinearLayout) view.findViewById(R.id.L2);
							final LinearLayout L3 = (LinearLayout) view.findViewById(R.id.L3);
							final LinearLayout L4 = (LinearLayout) view.findViewById(R.id.L4);
							final TextView title = (TextView) view.findViewById(R.id.title);
							title.setText(_data.get(_position).get("Match Title").toString());
							final TextView T3 = (TextView) view.findViewById(R.id.T3);
							T3.setText("\u09ae\u09cd\u09af\u09be\u099a \u09b6\u09c1\u09b0\u09c1 \u09b9\u0993\u09af\u09bc\u09be\u09b0 \u09ee-\u09e7\u09e6 \u09ae\u09bf\u09a8\u09bf\u099f \u0986\u0997\u09c7 \u0986\u0987\u09a1\u09bf \u09aa\u09be\u09b8 \u09a6\u09c7\u0993\u09af\u09bc\u09be \u09b9\u09ac\u09c7 ");
							final TextView Pass = (TextView) view.findViewById(R.id.Pass);
							Pass.setText(" ");
							Pass.setVisibility(View.GONE);
							// The anonymous subclass exists only to set corner radius and colour
							// in one chained expression; getIns returns the drawable itself.
							GradientDrawable gd = new android.graphics.drawable.GradientDrawable(){
								public  android.graphics.drawable.GradientDrawable getIns(int a, int b) {
									this.setCornerRadius(a);
									this.setColor(b);
									return this;
								}
							}.getIns(20, 0xFFFFFFFF);
							L11.setBackground(gd);
							GradientDrawable gd11 = new android.graphics.drawable.GradientDrawable(){
								public  android.graphics.drawable.GradientDrawable getIns(int a, int b) {
									this.setCornerRadius(a);
									this.setColor(b);
									return this;
								}
							}.getIns(20, 0xFFF9AB27);
							L2.setBackground(gd11);
							L4.setAlpha(1);
							android.graphics.drawable.GradientDrawable OntouchColor12 = new android.graphics.drawable.GradientDrawable(){
								public  android.graphics.drawable.GradientDrawable getIns(int a, int b) {
									this.setCornerRadius(a);
									this.setColor(b);
									return this;
								}
							}.getIns(100, 0xFFFFFFFF);
							L4.setBackground(OntouchColor12);
							T3.setTextIsSelectable(true);
							
							T3.setHighlightColor(Color.parseColor("#9ACFC9"));
							L4.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View _view) {
									Sheet.dismiss();
								}
							});
							Sheet.show();
						}
						else {
																				final BottomSheetDialog Sheet = new BottomSheetDialog(XeroxLudoActivity.this);
							View view = getLayoutInflater().inflate(R.layout.room, null);
							Sheet.setContentView(view);
							Sheet.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
							final LinearLayout L11 = (LinearLayout) view.findViewById(R.id.L11);
							final LinearLayout L2 = (LinearLayout) view.findViewById(R.id.L2);
							final LinearLayout L3 = (LinearLayout) view.findViewById(R.id.L3);
							final LinearLayout L4 = (LinearLayout) view.findViewById(R.id.L4);
							final TextView title = (TextView) view.findViewById(R.id.title);
							title.setText(_data.get(_position).get("Match Title").toString());
							final TextView T3 = (TextView) view.findViewById(R.id.T3);
							// Shows the ID and pass as selectable text. The room ID alone, not the
							// pass, is copied to the clipboard as soon as the sheet is built.
							T3.setText("Room ID: ".concat(_data.get(_position).get("Room ID").toString()));
							final TextView Pass = (TextView) view.findViewById(R.id.Pass);
							Pass.setText("Room Pass: ".concat(_data.get(_position).get("Room Pass").toString()));
							((ClipboardManager) getSystemService(getApplicationContext().CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("clipboard", _data.get(_position).get("Room ID").toString()));
							GradientDrawable gd = new android.graphics.drawable.GradientDrawable(){
								public  android.graphics.drawable.GradientDrawable getIns(int a, int b) {
									this.setCornerRadius(a);
									this.setColor(b);
									return this;
								}
							}.getIns(20, 0xFFFFFFFF);
							L11.setBackground(gd);
							GradientDrawable gd11 = new android.graphics.drawable.GradientDrawable(){
								public  android.graphics.drawable.GradientDrawable getIns(int a, int b) {
									this.setCornerRadius(a);
									this.setColor(b);
									return this;
								}
							}.getIns(20, 0xFFF9AB27);
							L2.setBackground(gd11);
							L4.setAlpha(1);
							android.graphics.drawable.GradientDrawable OntouchColor12 = new android.graphics.drawable.GradientDrawable(){
								public  android.graphics.drawable.GradientDrawable getIns(int a, int b) {
									this.setCornerRadius(a);
									this.setColor(b);
									return this;
								}
							}.getIns(100, 0xFFFFFFFF);
							L4.setBackground(OntouchColor12);
							T3.setTextIsSelectable(true);
							
							T3.setHighlightColor(Color.parseColor("#9ACFC9"));
							Pass.setTextIsSelectable(true);
							
							Pass.setHighlightColor(Color.parseColor("#9ACFC9"));
							L4.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View _view) {
									Sheet.dismiss();
								}
							});
							Sheet.show();
						}
					}
					else {
						// Not joined: the same room sheet shows a fixed notice instead of
						// credentials, with the pass line hidden.
						final BottomSheetDialog Sheet = new BottomSheetDialog(XeroxLudoActivity.this);
						View view = getLayoutInflater().inflate(R.layout.room, null);
						Sheet.setContentView(view);
						Sheet.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
						final LinearLayout L11 = (LinearLayout) view.findViewById(R.id.L11);
						final LinearLayout L2 = (LinearLayout) view.findViewById(R.id.L2);
						final LinearLayout L3 = (LinearLayout) view.findViewById(R.id.L3);
						final LinearLayout L4 = (LinearLayout) view.findViewById(R.id.L4);
						final TextView title = (TextView) view.findViewById(R.id.title);
						title.setText(_data.get(_position).get("Match Title").toString());
						final TextView Pass = (TextView) view.findViewById(R.id.Pass);
						Pass.setText(" ");
						Pass.setVisibility(View.GONE);
						final TextView T3 = (TextView) view.findViewById(R.id.T3);
						T3.setText("\u0986\u09aa\u09a8\u09bf \u09ae\u09cd\u09af\u09be\u099a\u099f\u09bf\u09a4\u09c7 \u099c\u09df\u09c7\u09a8 \u0995\u09b0\u09c7\u09a8\u09a8\u09bf");
						GradientDrawable gd = new android.graphics.drawable.GradientDrawable(){
							public  android.graphics.drawable.GradientDrawable getIns(int a, int b) {
								this.setCornerRadius(a);
								this.setColor(b);
								return this;
							}
						}.getIns(20, 0xFFFFFFFF);
						L11.setBackground(gd);
						GradientDrawable gd11 = new android.graphics.drawable.GradientDrawable(){
							public  android.graphics.drawable.GradientDrawable getIns(int a, int b) {
								this.setCornerRadius(a);
								this.setColor(b);
								return this;
							}
						}.getIns(20, 0xFFF9AB27);
						L2.setBackground(gd11);
						L4.setAlpha(1);
						android.graphics.drawable.GradientDrawable OntouchColor12 = new android.graphics.drawable.GradientDrawable(){
							public  android.graphics.drawable.GradientDrawable getIns(int a, int b) {
								this.setCornerRadius(a);
								this.setColor(b);
								return this;
							}
						}.getIns(100, 0xFFFFFFFF);
						L4.setBackground(OntouchColor12);
						T3.setTextIsSelectable(true);
						
						T3.setHighlightColor(Color.parseColor("#9ACFC9"));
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
			Price.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					// The win sheet shows the match's "Prize Pool" text, which must be present or
					// toString throws when the sheet opens.
					final BottomSheetDialog Sheet = new BottomSheetDialog(XeroxLudoActivity.this);
					View view = getLayoutInflater().inflate(R.layout.win, null);
					Sheet.setContentView(view);
					Sheet.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
					final LinearLayout L11 = (LinearLayout) view.findViewById(R.id.L11);
					final LinearLayout L2 = (LinearLayout) view.findViewById(R.id.L2);
					final LinearLayout L3 = (LinearLayout) view.findViewById(R.id.L3);
					final LinearLayout L4 = (LinearLayout) view.findViewById(R.id.L4);
					final TextView title = (TextView) view.findViewById(R.id.title);
					title.setText(_data.get(_position).get("Match Title").toString());
					final TextView T2 = (TextView) view.findViewById(R.id.T2);
					T2.setText(_data.get(_position).get("Prize Pool").toString());
					GradientDrawable gd = new android.graphics.drawable.GradientDrawable(){
						public  android.graphics.drawable.GradientDrawable getIns(int a, int b) {
							this.setCornerRadius(a);
							this.setColor(b);
							return this;
						}
					}.getIns(20, 0xFFFFFFFF);
					L11.setBackground(gd);
					GradientDrawable gd11 = new android.graphics.drawable.GradientDrawable(){
						public  android.graphics.drawable.GradientDrawable getIns(int a, int b) {
							this.setCornerRadius(a);
							this.setColor(b);
							return this;
						}
					}.getIns(20, 0xFFF9AB27);
					L2.setBackground(gd11);
					L4.setAlpha(1);
					android.graphics.drawable.GradientDrawable OntouchColor12 = new android.graphics.drawable.GradientDrawable(){
						public  android.graphics.drawable.GradientDrawable getIns(int a, int b) {
							this.setCornerRadius(a);
							this.setColor(b);
							return this;
						}
					}.getIns(100, 0xFFFFFFFF);
					L4.setBackground(OntouchColor12);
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
			Bg1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					// Tapping the card opens the details screen with the match key, its type and
					// two fixed "Ludo" labels.
					XeRoX_NEWPAGE.setClass(getApplicationContext(), XeroxDetailsActivity.class);
					XeRoX_NEWPAGE.putExtra("Ludo Key", _data.get(_position).get("Match Key").toString());
					XeRoX_NEWPAGE.putExtra("Ludo Type", _data.get(_position).get("Match Type").toString());
					XeRoX_NEWPAGE.putExtra("Rules", "Ludo");
					XeRoX_NEWPAGE.putExtra("Details", "Ludo");
					startActivity(XeRoX_NEWPAGE);
					overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
				}
			});
			
			return _view;
		}
	}
	
	/**
	 * Renders the LIVE tab. Rows are visible only when "Position" is "OnGoing" and "Match Type"
	 * matches the intent's "Type". Most fields are guarded by containsKey, so a missing field
	 * leaves the text a recycled row last showed. The buttons, fee and styling are bound only when
	 * "Version" exists.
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
				_view = _inflater.inflate(R.layout.ludo_ongoing, null);
			}
			
			final LinearLayout BG = (LinearLayout) _view.findViewById(R.id.BG);
			final LinearLayout Bg1 = (LinearLayout) _view.findViewById(R.id.Bg1);
			final LinearLayout Bg2 = (LinearLayout) _view.findViewById(R.id.Bg2);
			final LinearLayout Bg4 = (LinearLayout) _view.findViewById(R.id.Bg4);
			final Button SPACTE = (Button) _view.findViewById(R.id.SPACTE);
			final LinearLayout Bg11 = (LinearLayout) _view.findViewById(R.id.Bg11);
			final ImageView Img1 = (ImageView) _view.findViewById(R.id.Img1);
			final LinearLayout Bg3 = (LinearLayout) _view.findViewById(R.id.Bg3);
			final TextView Title = (TextView) _view.findViewById(R.id.Title);
			final TextView Time = (TextView) _view.findViewById(R.id.Time);
			final LinearLayout Bg5 = (LinearLayout) _view.findViewById(R.id.Bg5);
			final LinearLayout Bg6 = (LinearLayout) _view.findViewById(R.id.Bg6);
			final LinearLayout Bg7 = (LinearLayout) _view.findViewById(R.id.Bg7);
			final TextView Tv1 = (TextView) _view.findViewById(R.id.Tv1);
			final TextView Prize = (TextView) _view.findViewById(R.id.Prize);
			final TextView Tv2 = (TextView) _view.findViewById(R.id.Tv2);
			final TextView Type = (TextView) _view.findViewById(R.id.Type);
			final TextView Tv3 = (TextView) _view.findViewById(R.id.Tv3);
			final TextView Kill = (TextView) _view.findViewById(R.id.Kill);
			final TextView Tv4 = (TextView) _view.findViewById(R.id.Tv4);
			final TextView Version = (TextView) _view.findViewById(R.id.Version);
			final TextView Tv5 = (TextView) _view.findViewById(R.id.Tv5);
			final TextView Fee = (TextView) _view.findViewById(R.id.Fee);
			final TextView Tv6 = (TextView) _view.findViewById(R.id.Tv6);
			final TextView Map = (TextView) _view.findViewById(R.id.Map);
			final LinearLayout Price = (LinearLayout) _view.findViewById(R.id.Price);
			final ImageView Img4 = (ImageView) _view.findViewById(R.id.Img4);
			final TextView Tv9 = (TextView) _view.findViewById(R.id.Tv9);
			final ImageView Img5 = (ImageView) _view.findViewById(R.id.Img5);
			
			// Unlike the other two adapters, which hide the card, this one hides the BG container
			// inside the row.
			if (_data.get(_position).get("Position").toString().equals("OnGoing")) {
				if (_data.get(_position).get("Match Type").toString().equals(getIntent().getStringExtra("Type"))) {
					BG.setVisibility(View.VISIBLE);
				}
				else {
					BG.setVisibility(View.GONE);
				}
			}
			else {
				BG.setVisibility(View.GONE);
			}
			if (_data.get(_position).containsKey("Match Title")) {
				Title.setText(_data.get(_position).get("Match Title").toString());
			}
			if (_data.get(_position).containsKey("Match Time")) {
				Time.setText(_data.get(_position).get("Match Time").toString());
			}
			if (_data.get(_position).containsKey("Total Prize")) {
				// LIVE and RESULT rows prefix the currency sign, while PLAY rows append "TK".
				Prize.setText("৳".concat(_data.get(_position).get("Total Prize").toString()));
			}
			if (_data.get(_position).containsKey("Version")) {
				Version.setText(_data.get(_position).get("Version").toString());
				if (_data.get(_position).containsKey("Entry Type")) {
					Type.setText(_data.get(_position).get("Entry Type").toString());
				}
				if (_data.get(_position).containsKey("Per Kill")) {
					Kill.setText("৳".concat(_data.get(_position).get("Per Kill").toString()));
				}
				// "Entry Fee" is parsed without a containsKey check, so any record that has
				// "Version" must also have it.
				if (Double.parseDouble(_data.get(_position).get("Entry Fee").toString()) == 0) {
					Fee.setText("Free");
					Fee.setTextColor(0xFF4CAF50);
				}
				else {
					Fee.setText("৳".concat(_data.get(_position).get("Entry Fee").toString()));
				}
				SPACTE.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View _view) {
						if (_data.get(_position).containsKey("Live")) {
							if (_data.get(_position).get("Live").toString().startsWith("https://")) {
								XeRoX_Link.setAction(Intent.ACTION_VIEW);
								
								XeRoX_Link.setData(Uri.parse(_data.get(_position).get("Live").toString()));
								startActivity(XeRoX_Link);
							}
							else {
								SketchwareUtil.showMessage(getApplicationContext(), "No Link Available");
							}
						}
						else {
							SketchwareUtil.showMessage(getApplicationContext(), "No Link Available");
						}
					}
				});
				Price.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View _view) {
						final BottomSheetDialog Sheet = new BottomSheetDialog(XeroxLudoActivity.this);
						View view = getLayoutInflater().inflate(R.layout.win, null);
						Sheet.setContentView(view);
						Sheet.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
						final LinearLayout L11 = (LinearLayout) view.findViewById(R.id.L11);
						final LinearLayout L2 = (LinearLayout) view.findViewById(R.id.L2);
						final LinearLayout L3 = (LinearLayout) view.findViewById(R.id.L3);
						final LinearLayout L4 = (LinearLayout) view.findViewById(R.id.L4);
						final TextView title = (TextView) view.findViewById(R.id.title);
						title.setText(_data.get(_position).get("Match Title").toString());
						final TextView T2 = (TextView) view.findViewById(R.id.T2);
						T2.setText(_data.get(_position).get("Prize Pool").toString());
						GradientDrawable gd = new android.graphics.drawable.GradientDrawable(){
							public  android.graphics.drawable.GradientDrawable getIns(int a, int b) {
								this.setCornerRadius(a);
								this.setColor(b);
								return this;
							}
						}.getIns(20, 0xFFFFFFFF);
						L11.setBackground(gd);
						GradientDrawable gd11 = new android.graphics.drawable.GradientDrawable(){
							public  android.graphics.drawable.GradientDrawable getIns(int a, int b) {
								this.setCornerRadius(a);
								this.setColor(b);
								return this;
							}
						}.getIns(20, 0xFF2A62FF);
						L2.setBackground(gd11);
						L4.setAlpha(1);
						android.graphics.drawable.GradientDrawable OntouchColor12 = new android.graphics.drawable.GradientDrawable(){
							public  android.graphics.drawable.GradientDrawable getIns(int a, int b) {
								this.setCornerRadius(a);
								this.setColor(b);
								return this;
							}
						}.getIns(100, 0xFFFFFFFF);
						L4.setBackground(OntouchColor12);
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
				Bg1.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View _view) {
												}
				});
				Bg1.setElevation(5);
				// Stroke width 0 means the stroke colour passed has no visible effect; only the
				// white fill and the pale press ripple show.
				_RippleRound(Bg1, "#FFFFFF", "#EEEEEE", 15, 0, "#000000");
				_RippleRound(SPACTE, "#1976D2", "#FFFFFF", 7.5, 0, "#FFFFFF");
				_RippleRound(Price, "#FFFFFF", "#EEEEEE", 7.5, 2.5, "#3F51B5");
				_ImageColor(Img4, "#3F51B5");
				_ImageColor(Img5, "#3F51B5");
			}
			
			return _view;
		}
	}
	
	/**
	 * Renders the RESULT tab for entries whose "Position" is "Result" and whose type matches.
	 * Tapping a card opens the result screen with the match key and the label "Ludo".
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
				_view = _inflater.inflate(R.layout.ludo_result, null);
			}
			
			final CardView cardview1 = (CardView) _view.findViewById(R.id.cardview1);
			final LinearLayout BG = (LinearLayout) _view.findViewById(R.id.BG);
			final LinearLayout Bg1 = (LinearLayout) _view.findViewById(R.id.Bg1);
			final LinearLayout Bg2 = (LinearLayout) _view.findViewById(R.id.Bg2);
			final LinearLayout Bg4 = (LinearLayout) _view.findViewById(R.id.Bg4);
			final ImageView Img1 = (ImageView) _view.findViewById(R.id.Img1);
			final LinearLayout Bg3 = (LinearLayout) _view.findViewById(R.id.Bg3);
			final LinearLayout linear5 = (LinearLayout) _view.findViewById(R.id.linear5);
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
					cardview1.setVisibility(View.VISIBLE);
				}
				else {
					cardview1.setVisibility(View.GONE);
				}
			}
			else {
				cardview1.setVisibility(View.GONE);
			}
			if (_data.get(_position).containsKey("Match Title")) {
				Title.setText(_data.get(_position).get("Match Title").toString());
			}
			if (_data.get(_position).containsKey("Match Time")) {
				Time.setText(_data.get(_position).get("Match Time").toString());
			}
			if (_data.get(_position).containsKey("Entry Type")) {
				Type.setText(_data.get(_position).get("Entry Type").toString());
			}
			if (_data.get(_position).containsKey("Per Kill")) {
				Kill.setText("৳".concat(_data.get(_position).get("Per Kill").toString()));
			}
			if (_data.get(_position).containsKey("Version")) {
				Version.setText(_data.get(_position).get("Version").toString());
			}
			// "Entry Fee" is parsed unconditionally, so every record needs it. Zero shows "Free"
			// in green, and other values get the currency prefix.
			if (Double.parseDouble(_data.get(_position).get("Entry Fee").toString()) == 0) {
				Fee.setText("Free");
				Fee.setTextColor(0xFF4CAF50);
			}
			else {
				if (_data.get(_position).containsKey("Entry Fee")) {
					Fee.setText("৳".concat(_data.get(_position).get("Entry Fee").toString()));
				}
			}
			if (_data.get(_position).containsKey("Total Prize")) {
				Prize.setText("৳".concat(_data.get(_position).get("Total Prize").toString()));
			}
			// The listener is set for every row, visible or not. It reads "Match Key" only at
			// click time.
			Bg1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					XeRoX_NEWPAGE.setClass(getApplicationContext(), XeroxResultActivity.class);
					XeRoX_NEWPAGE.putExtra("Ludo Key", _data.get(_position).get("Match Key").toString());
					XeRoX_NEWPAGE.putExtra("Result", "Ludo");
					startActivity(XeRoX_NEWPAGE);
					overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
				}
			});
			
			return _view;
		}
	}
	
	@Deprecated
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Coordinates are relative to the window, not the whole screen, so they can differ from screen
	 * positions when the window is offset.
	 */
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
	 * The range is inclusive at both ends: min 1 and max 6 gives nextInt(6) + 1, which is 1 to 6.
	 * A max below min makes the bound zero or negative, and nextInt then throws
	 * IllegalArgumentException.
	 */
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	/**
	 * Collects the positions whose checked flag is true, as doubles, in ascending order, because
	 * SparseBooleanArray keeps its keys sorted. getCheckedItemPositions returns null when the list
	 * has no choice mode, so one must be set.
	 */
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
	
	/**
	 * Converts dp to pixels using the display density. For example, 10dp at density 3 gives 30px.
	 */
	@Deprecated
	public float getDip(int _input) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	/**
	 * Width in pixels of the current display metrics. It follows orientation changes, because the
	 * resources update with the configuration.
	 */
	@Deprecated
	public int getDisplayWidthPixels() {
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels() {
		return getResources().getDisplayMetrics().heightPixels;
	}
	
}
