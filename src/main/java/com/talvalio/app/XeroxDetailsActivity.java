/*
 * Shows one match's details for either the FreeFire or the Ludo list, picked by the Details intent
 * extra, and keeps them live through Realtime Database child listeners. initialize attaches four
 * listeners. The two match listeners fill the text fields and set the Join button's label and
 * enabled state, each only for the child whose key equals its extra (Match Key or Ludo Key). The
 * rules listener fills the rules text, and the joining listener re-reads the whole XeRoX_Joining
 * node into Joins, which JoinViewAdapter renders while collapsing rows that belong to other
 * matches. Join opens XeroxJoinActivity with the game's key extras, onDestroy detaches all four
 * listeners, and onBackPressed and onStart pass a Slide flag through shared preferences to choose
 * the slide direction.
 */
package com.talvalio.app;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.GenericTypeIndicator;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Widget references live in fields rather than locals so that the listeners built in initialize
 * can update them later from database callbacks. The Realtime Database client delivers those
 * callbacks on the main thread.
 */
public class XeroxDetailsActivity extends AppCompatActivity {
	
	private Timer _timer = new Timer();
	
	private double Joining = 0;
	/**
	 * Read index into Joins. It is reset to 0 before each count loop and kept as a double, so
	 * every use casts it back to int.
	 */
	private double joinIndex = 0;
	/**
	 * Number of join records whose Match Key equals this screen's key and whose Join is exactly
	 * "True". It is rebuilt from zero after every read of XeRoX_Joining.
	 */
	private double matchJoinCount = 0;
	
	/**
	 * Replaced by a new list on every read of XeRoX_Joining. The adapter built right after each
	 * read receives this same list object, not a copy, so Joins and the adapter's data are one
	 * list until the next read.
	 */
	private ArrayList<HashMap<String, Object>> Joins = new ArrayList<>();
	
	private ScrollView Scroll;
	private LinearLayout Bg14;
	private LinearLayout L1;
	private ImageView Img;
	private TextView Title;
	private LinearLayout linear1;
	private LinearLayout Bg10;
	private LinearLayout Dot1;
	private LinearLayout Bg12;
	private TextView Rules;
	private LinearLayout Bg13;
	private ListView JoinView;
	private LinearLayout Bg11;
	private LinearLayout Bg99;
	private LinearLayout Bg6;
	private TextView Tv7;
	private LinearLayout Bg9;
	private LinearLayout Bg1;
	private LinearLayout Bg2;
	private LinearLayout Bg3;
	private TextView Tv1;
	private TextView Type;
	private TextView Tv2;
	private TextView Version;
	private TextView Tv3;
	private TextView Map;
	private LinearLayout Bg4;
	private LinearLayout Bg5;
	private TextView Tv4;
	private TextView MatchType;
	private TextView Tv5;
	private TextView Fee;
	private TextView textview1;
	private TextView Tv6;
	private TextView Time;
	private LinearLayout Bg7;
	private LinearLayout Bg8;
	private TextView Tv13;
	private TextView Prize;
	private TextView textview3;
	private TextView Tv14;
	private TextView Kill;
	private TextView textview2;
	private TextView Tv8;
	private TextView Dot;
	private TextView Tv9;
	private TextView Tv10;
	private LinearLayout Join;
	private TextView Tv11;
	
	/**
	 * _firebase and the four references below are created with the activity object itself, before
	 * onCreate runs.
	 */
	private FirebaseDatabase _firebase = FirebaseDatabase.getInstance();
	private ProgressDialog prog;
	
	private SharedPreferences Slid_Animation_XeRoX;
	private TimerTask XeRoX_BD_TIMER;
	private FirebaseAuth Auth;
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
	 * Each reference points at a top-level node by path. A child listener attached to it first
	 * receives one onChildAdded per existing child, then live add, change and remove events.
	 */
	private DatabaseReference XeRoX_FreeFire = _firebase.getReference("XeRoX_FreeFire");
	private ChildEventListener _XeRoX_FreeFire_child_listener;
	private DatabaseReference XeRoX_Joining = _firebase.getReference("XeRoX_Joining");
	private ChildEventListener _XeRoX_Joining_child_listener;
	private DatabaseReference XeRoX_Rules = _firebase.getReference("XeRoX_Rules");
	private ChildEventListener _XeRoX_Rules_child_listener;
	/**
	 * One Intent is reused for every Join click. setClass and putExtra overwrite values on it, so
	 * extras put on an earlier click stay on it as well.
	 */
	private Intent XeRoX_NEW_PAGE = new Intent();
	private DatabaseReference XeRoX_Ludo = _firebase.getReference("XeRoX_Ludo");
	private ChildEventListener _XeRoX_Ludo_child_listener;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		// The layout must be set before initialize, because every findViewById there searches this
		// layout; called earlier, they would all return null.
		setContentView(R.layout.xerox_details);
		// initialize also attaches the four database listeners. Callbacks are posted to the main
		// thread, so none of them can run before onCreate, including initializeLogic, has
		// returned.
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		initializeLogic();
	}
	
	/**
	 * Binds the views, then builds and attaches the listeners. Each listener reads getIntent()
	 * inside every callback, so the intent's extras act as the shared filter that decides which
	 * children update the screen.
	 */
	private void initialize(Bundle _savedInstanceState) {
		Scroll = (ScrollView) findViewById(R.id.Scroll);
		Bg14 = (LinearLayout) findViewById(R.id.Bg14);
		L1 = (LinearLayout) findViewById(R.id.L1);
		Img = (ImageView) findViewById(R.id.Img);
		Title = (TextView) findViewById(R.id.Title);
		linear1 = (LinearLayout) findViewById(R.id.linear1);
		Bg10 = (LinearLayout) findViewById(R.id.Bg10);
		Dot1 = (LinearLayout) findViewById(R.id.Dot1);
		Bg12 = (LinearLayout) findViewById(R.id.Bg12);
		Rules = (TextView) findViewById(R.id.Rules);
		Bg13 = (LinearLayout) findViewById(R.id.Bg13);
		JoinView = (ListView) findViewById(R.id.JoinView);
		Bg11 = (LinearLayout) findViewById(R.id.Bg11);
		Bg99 = (LinearLayout) findViewById(R.id.Bg99);
		Bg6 = (LinearLayout) findViewById(R.id.Bg6);
		Tv7 = (TextView) findViewById(R.id.Tv7);
		Bg9 = (LinearLayout) findViewById(R.id.Bg9);
		Bg1 = (LinearLayout) findViewById(R.id.Bg1);
		Bg2 = (LinearLayout) findViewById(R.id.Bg2);
		Bg3 = (LinearLayout) findViewById(R.id.Bg3);
		Tv1 = (TextView) findViewById(R.id.Tv1);
		Type = (TextView) findViewById(R.id.Type);
		Tv2 = (TextView) findViewById(R.id.Tv2);
		Version = (TextView) findViewById(R.id.Version);
		Tv3 = (TextView) findViewById(R.id.Tv3);
		Map = (TextView) findViewById(R.id.Map);
		Bg4 = (LinearLayout) findViewById(R.id.Bg4);
		Bg5 = (LinearLayout) findViewById(R.id.Bg5);
		Tv4 = (TextView) findViewById(R.id.Tv4);
		MatchType = (TextView) findViewById(R.id.MatchType);
		Tv5 = (TextView) findViewById(R.id.Tv5);
		Fee = (TextView) findViewById(R.id.Fee);
		textview1 = (TextView) findViewById(R.id.textview1);
		Tv6 = (TextView) findViewById(R.id.Tv6);
		Time = (TextView) findViewById(R.id.Time);
		Bg7 = (LinearLayout) findViewById(R.id.Bg7);
		Bg8 = (LinearLayout) findViewById(R.id.Bg8);
		Tv13 = (TextView) findViewById(R.id.Tv13);
		Prize = (TextView) findViewById(R.id.Prize);
		textview3 = (TextView) findViewById(R.id.textview3);
		Tv14 = (TextView) findViewById(R.id.Tv14);
		Kill = (TextView) findViewById(R.id.Kill);
		textview2 = (TextView) findViewById(R.id.textview2);
		Tv8 = (TextView) findViewById(R.id.Tv8);
		Dot = (TextView) findViewById(R.id.Dot);
		Tv9 = (TextView) findViewById(R.id.Tv9);
		Tv10 = (TextView) findViewById(R.id.Tv10);
		Join = (LinearLayout) findViewById(R.id.Join);
		Tv11 = (TextView) findViewById(R.id.Tv11);
		// Private preferences file whose "Slide" key carries the back-navigation animation flag
		// from onBackPressed to onStart.
		Slid_Animation_XeRoX = getSharedPreferences("Slid_Animation_XeRoX", Activity.MODE_PRIVATE);
		Auth = FirebaseAuth.getInstance();
		
		// Clicks only arrive while Join is enabled. The match listeners disable it for a user who
		// has joined, a full match or closed registration, so a click here implies the last
		// refresh allowed joining.
		Join.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// The target screen gets different extra names depending on the game. FreeFire
				// uses "Match Key" and "Match Type". Ludo passes on its own "Ludo Key" and "Ludo
				// Type", which the Ludo list sets. Any "Details" value other than "FreeFire" takes
				// the Ludo path.
				if (getIntent().getStringExtra("Details").equals("FreeFire")) {
					// The application context is used only to resolve the target class.
					// startActivity is still called on this activity, so no new-task flag is
					// needed.
					XeRoX_NEW_PAGE.setClass(getApplicationContext(), XeroxJoinActivity.class);
					XeRoX_NEW_PAGE.putExtra("Match Key", getIntent().getStringExtra("Match Key"));
					XeRoX_NEW_PAGE.putExtra("Match Type", getIntent().getStringExtra("Match Type"));
					// Match labels which key pair this Intent carries: "FreeFire" with the Match
					// pair here, and "Ludo" with the Ludo pair in the branch below.
					XeRoX_NEW_PAGE.putExtra("Match", "FreeFire");
					startActivity(XeRoX_NEW_PAGE);
					// Plays a right-to-left slide for forward navigation. onStart plays the
					// mirrored pair when the Slide flag is present.
					overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
				}
				else {
					XeRoX_NEW_PAGE.setClass(getApplicationContext(), XeroxJoinActivity.class);
					XeRoX_NEW_PAGE.putExtra("Ludo Key", getIntent().getStringExtra("Ludo Key"));
					XeRoX_NEW_PAGE.putExtra("Ludo Type", getIntent().getStringExtra("Ludo Type"));
					XeRoX_NEW_PAGE.putExtra("Match", "Ludo");
					startActivity(XeRoX_NEW_PAGE);
					overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
				}
			}
		});
		
		// Every child of XeRoX_FreeFire arrives here, but only the one whose key equals the Match
		// Key extra touches the screen. On a Ludo screen that extra is null, equals(null) is
		// false, and this listener never changes anything.
		_XeRoX_FreeFire_child_listener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot _param1, String _param2) {
				// GenericTypeIndicator carries the full generic map type to getValue, which a
				// plain class literal cannot express for HashMap<String, Object>.
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				// The matched child must hold every field read below. If one is missing, get
				// returns null and the toString call throws inside the callback.
				if (_childKey.equals(getIntent().getStringExtra("Match Key"))) {
					Title.setText(_childValue.get("Match Title").toString());
					Time.setText(_childValue.get("Match Time").toString());
					Type.setText(_childValue.get("Entry Type").toString());
					Version.setText(_childValue.get("Version").toString());
					Map.setText(_childValue.get("Play Map").toString());
					Prize.setText(_childValue.get("Total Prize").toString());
					Kill.setText(_childValue.get("Per Kill").toString());
					Fee.setText(_childValue.get("Entry Fee").toString());
					// Entry Fee must parse as a number. For example "0" or "0.00" shows Free, and
					// "10" shows Paid.
					if (Double.parseDouble(_childValue.get("Entry Fee").toString()) == 0) {
						MatchType.setText("Free");
					}
					else {
						MatchType.setText("Paid");
					}
					// A Player Join of zero hides the list and shows a toast. This block runs on
					// each add or change event for the match, so the toast repeats while the count
					// stays at zero.
					if (Double.parseDouble(_childValue.get("Player Join").toString()) == 0) {
						SketchwareUtil.showMessage(getApplicationContext(), "No Player Are Registered Yet");
						JoinView.setVisibility(View.GONE);
					}
					else {
						JoinView.setVisibility(View.VISIBLE);
					}
					// The current user's email with "@gmail.com" removed is looked up as a field
					// name inside the match map, and its presence marks a per-user join flag. A
					// signed-in user with an email is required, since getCurrentUser and getEmail
					// are both dereferenced.
					if (_childValue.containsKey(FirebaseAuth.getInstance().getCurrentUser().getEmail().replace("@gmail.com", ""))) {
						// Only a flag of exactly "True" shows Joined. Any other flag value falls
						// to Join Now and enables the button, without looking at Registration or
						// the player counts.
						if (_childValue.get(FirebaseAuth.getInstance().getCurrentUser().getEmail().replace("@gmail.com", "")).toString().equals("True")) {
							Tv11.setText("Joined");
							// The anonymous GradientDrawable subclass exists so that getIns can
							// set radius, stroke and fill and return itself in one expression.
							// Each call builds a new drawable with the same look _XeRoX_BD_UI
							// gives Join, so only the label and enabled state really change
							// between branches.
							Join.setBackground(new GradientDrawable() { public GradientDrawable getIns(int radius, int strokeWidth, int strokeColor, int fillColor) { this.setCornerRadius(radius); this.setStroke(strokeWidth, strokeColor); this.setColor(fillColor); return this; } }.getIns(10, 2, 0, 0xFF673AB7));
							Join.setEnabled(false);
						}
						else {
							Tv11.setText("Join Now");
							Join.setBackground(new GradientDrawable() { public GradientDrawable getIns(int radius, int strokeWidth, int strokeColor, int fillColor) { this.setCornerRadius(radius); this.setStroke(strokeWidth, strokeColor); this.setColor(fillColor); return this; } }.getIns(10, 2, 0, 0xFF673AB7));
							Join.setEnabled(true);
						}
					}
					else {
						// A user without a flag first gets a label from Registration: exactly "ON"
						// opens joining, and anything else closes it. The capacity checks that
						// follow may then overwrite this result.
						if (_childValue.get("Registration").toString().equals("ON")) {
							Tv11.setText("Join Now");
							Join.setBackground(new GradientDrawable() { public GradientDrawable getIns(int radius, int strokeWidth, int strokeColor, int fillColor) { this.setCornerRadius(radius); this.setStroke(strokeWidth, strokeColor); this.setColor(fillColor); return this; } }.getIns(10, 2, 0, 0xFF673AB7));
							Join.setEnabled(true);
						}
						else {
							Tv11.setText("Registration Closed");
							Join.setBackground(new GradientDrawable() { public GradientDrawable getIns(int radius, int strokeWidth, int strokeColor, int fillColor) { this.setCornerRadius(radius); this.setStroke(strokeWidth, strokeColor); this.setColor(fillColor); return this; } }.getIns(10, 2, 0, 0xFF673AB7));
							Join.setEnabled(false);
						}
						// Worked case: with Need 50 and Join 50, the button shows MATCH FULL
						// whatever Registration says. Both counts must parse as numbers, or
						// parseDouble throws.
						if (Double.parseDouble(_childValue.get("Player Join").toString()) == Double.parseDouble(_childValue.get("Player Need").toString())) {
							Tv11.setText("MATCH FULL");
							Join.setBackground(new GradientDrawable() { public GradientDrawable getIns(int radius, int strokeWidth, int strokeColor, int fillColor) { this.setCornerRadius(radius); this.setStroke(strokeWidth, strokeColor); this.setColor(fillColor); return this; } }.getIns(10, 2, 0, 0xFF673AB7));
							Join.setEnabled(false);
						}
						else {
							// This covers a join count above the needed count. For example, Need
							// 50 with Join 52 also shows "MATCH FULL". Join below Need shows "Join
							// Now" only while Registration is ON; otherwise the "Registration
							// Closed" set just above stays.
							if (Double.parseDouble(_childValue.get("Player Need").toString()) < Double.parseDouble(_childValue.get("Player Join").toString())) {
								Tv11.setText("MATCH FULL");
								Join.setBackground(new GradientDrawable() { public GradientDrawable getIns(int radius, int strokeWidth, int strokeColor, int fillColor) { this.setCornerRadius(radius); this.setStroke(strokeWidth, strokeColor); this.setColor(fillColor); return this; } }.getIns(10, 2, 0, 0xFF673AB7));
								Join.setEnabled(false);
							}
							else if (_childValue.get("Registration").toString().equals("ON")) {
								Tv11.setText("Join Now");
								Join.setBackground(new GradientDrawable() { public GradientDrawable getIns(int radius, int strokeWidth, int strokeColor, int fillColor) { this.setCornerRadius(radius); this.setStroke(strokeWidth, strokeColor); this.setColor(fillColor); return this; } }.getIns(10, 2, 0, 0xFF673AB7));
								Join.setEnabled(true);
							}
						}
					}
					// The list height is Player Join times the value getDip returns for 42. If
					// that value is 84, five joins give 420 pixels. The count comes from the match
					// node, not from the rows held in Joins.
					_SetViewHeight(JoinView, Double.parseDouble(_childValue.get("Player Join").toString()) * SketchwareUtil.getDip(getApplicationContext(), 42));
				}
			}
			
			// A change to the matched child reruns the same field fill and button decision, so
			// edits to the counts, the fee or Registration appear at once.
			@Override
			public void onChildChanged(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				// Changes to any other FreeFire match are ignored, even though they still arrive
				// at this listener.
				if (_childKey.equals(getIntent().getStringExtra("Match Key"))) {
					Title.setText(_childValue.get("Match Title").toString());
					Time.setText(_childValue.get("Match Time").toString());
					Type.setText(_childValue.get("Entry Type").toString());
					Version.setText(_childValue.get("Version").toString());
					Map.setText(_childValue.get("Play Map").toString());
					Prize.setText(_childValue.get("Total Prize").toString());
					Kill.setText(_childValue.get("Per Kill").toString());
					Fee.setText(_childValue.get("Entry Fee").toString());
					if (Double.parseDouble(_childValue.get("Entry Fee").toString()) == 0) {
						MatchType.setText("Free");
					}
					else {
						MatchType.setText("Paid");
					}
					// Checked again on every change, so the list reappears as soon as the first
					// player joins and the count leaves zero.
					if (Double.parseDouble(_childValue.get("Player Join").toString()) == 0) {
						SketchwareUtil.showMessage(getApplicationContext(), "No Player Are Registered Yet");
						JoinView.setVisibility(View.GONE);
					}
					else {
						JoinView.setVisibility(View.VISIBLE);
					}
					// Same membership test as on add: the trimmed email must be a field of the
					// match map for the per-user branch to apply.
					if (_childValue.containsKey(FirebaseAuth.getInstance().getCurrentUser().getEmail().replace("@gmail.com", ""))) {
						if (_childValue.get(FirebaseAuth.getInstance().getCurrentUser().getEmail().replace("@gmail.com", "")).toString().equals("True")) {
							Tv11.setText("Joined");
							Join.setBackground(new GradientDrawable() { public GradientDrawable getIns(int radius, int strokeWidth, int strokeColor, int fillColor) { this.setCornerRadius(radius); this.setStroke(strokeWidth, strokeColor); this.setColor(fillColor); return this; } }.getIns(10, 2, 0, 0xFF673AB7));
							Join.setEnabled(false);
						}
						else {
							Tv11.setText("Join Now");
							Join.setBackground(new GradientDrawable() { public GradientDrawable getIns(int radius, int strokeWidth, int strokeColor, int fillColor) { this.setCornerRadius(radius); this.setStroke(strokeWidth, strokeColor); this.setColor(fillColor); return this; } }.getIns(10, 2, 0, 0xFF673AB7));
							Join.setEnabled(true);
						}
					}
					else {
						if (_childValue.get("Registration").toString().equals("ON")) {
							Tv11.setText("Join Now");
							Join.setBackground(new GradientDrawable() { public GradientDrawable getIns(int radius, int strokeWidth, int strokeColor, int fillColor) { this.setCornerRadius(radius); this.setStroke(strokeWidth, strokeColor); this.setColor(fillColor); return this; } }.getIns(10, 2, 0, 0xFF673AB7));
							Join.setEnabled(true);
						}
						else {
							Tv11.setText("Registration Closed");
							Join.setBackground(new GradientDrawable() { public GradientDrawable getIns(int radius, int strokeWidth, int strokeColor, int fillColor) { this.setCornerRadius(radius); this.setStroke(strokeWidth, strokeColor); this.setColor(fillColor); return this; } }.getIns(10, 2, 0, 0xFF673AB7));
							Join.setEnabled(false);
						}
						// Example: with Need 4, Join 3 and Registration ON, the button ends on
						// Join Now. With Registration OFF, the Registration Closed label set above
						// stays, because neither capacity branch fires.
						if (Double.parseDouble(_childValue.get("Player Join").toString()) == Double.parseDouble(_childValue.get("Player Need").toString())) {
							Tv11.setText("MATCH FULL");
							Join.setBackground(new GradientDrawable() { public GradientDrawable getIns(int radius, int strokeWidth, int strokeColor, int fillColor) { this.setCornerRadius(radius); this.setStroke(strokeWidth, strokeColor); this.setColor(fillColor); return this; } }.getIns(10, 2, 0, 0xFF673AB7));
							Join.setEnabled(false);
						}
						else {
							if (Double.parseDouble(_childValue.get("Player Need").toString()) < Double.parseDouble(_childValue.get("Player Join").toString())) {
								Tv11.setText("MATCH FULL");
								Join.setBackground(new GradientDrawable() { public GradientDrawable getIns(int radius, int strokeWidth, int strokeColor, int fillColor) { this.setCornerRadius(radius); this.setStroke(strokeWidth, strokeColor); this.setColor(fillColor); return this; } }.getIns(10, 2, 0, 0xFF673AB7));
								Join.setEnabled(false);
							}
							else if (_childValue.get("Registration").toString().equals("ON")) {
								Tv11.setText("Join Now");
								Join.setBackground(new GradientDrawable() { public GradientDrawable getIns(int radius, int strokeWidth, int strokeColor, int fillColor) { this.setCornerRadius(radius); this.setStroke(strokeWidth, strokeColor); this.setColor(fillColor); return this; } }.getIns(10, 2, 0, 0xFF673AB7));
								Join.setEnabled(true);
							}
						}
					}
					// Recomputed on every change, so the list grows or shrinks with the server
					// count.
					_SetViewHeight(JoinView, Double.parseDouble(_childValue.get("Player Join").toString()) * SketchwareUtil.getDip(getApplicationContext(), 42));
				}
			}
			
			// Fired when the match node is deleted. The snapshot still holds its last data, so the
			// fields show the final values before the closing override at the end of this block.
			@Override
			public void onChildRemoved(DataSnapshot _param1) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				if (_childKey.equals(getIntent().getStringExtra("Match Key"))) {
					Title.setText(_childValue.get("Match Title").toString());
					Time.setText(_childValue.get("Match Time").toString());
					Type.setText(_childValue.get("Entry Type").toString());
					Version.setText(_childValue.get("Version").toString());
					Map.setText(_childValue.get("Play Map").toString());
					Prize.setText(_childValue.get("Total Prize").toString());
					Kill.setText(_childValue.get("Per Kill").toString());
					Fee.setText(_childValue.get("Entry Fee").toString());
					// The removed match's fee still decides Free or Paid, so the label matches the
					// last known data.
					if (Double.parseDouble(_childValue.get("Entry Fee").toString()) == 0) {
						MatchType.setText("Free");
					}
					else {
						MatchType.setText("Paid");
					}
					if (Double.parseDouble(_childValue.get("Player Join").toString()) == 0) {
						SketchwareUtil.showMessage(getApplicationContext(), "No Player Are Registered Yet");
						JoinView.setVisibility(View.GONE);
					}
					else {
						JoinView.setVisibility(View.VISIBLE);
					}
					// The per-user result chosen here is only temporary, because the override at
					// the end of this block replaces the label and enabled state.
					if (_childValue.containsKey(FirebaseAuth.getInstance().getCurrentUser().getEmail().replace("@gmail.com", ""))) {
						if (_childValue.get(FirebaseAuth.getInstance().getCurrentUser().getEmail().replace("@gmail.com", "")).toString().equals("True")) {
							Tv11.setText("Joined");
							Join.setBackground(new GradientDrawable() { public GradientDrawable getIns(int radius, int strokeWidth, int strokeColor, int fillColor) { this.setCornerRadius(radius); this.setStroke(strokeWidth, strokeColor); this.setColor(fillColor); return this; } }.getIns(10, 2, 0, 0xFF673AB7));
							Join.setEnabled(false);
						}
						else {
							Tv11.setText("Join Now");
							Join.setBackground(new GradientDrawable() { public GradientDrawable getIns(int radius, int strokeWidth, int strokeColor, int fillColor) { this.setCornerRadius(radius); this.setStroke(strokeWidth, strokeColor); this.setColor(fillColor); return this; } }.getIns(10, 2, 0, 0xFF673AB7));
							Join.setEnabled(true);
						}
					}
					else {
						if (_childValue.get("Registration").toString().equals("ON")) {
							Tv11.setText("Join Now");
							Join.setBackground(new GradientDrawable() { public GradientDrawable getIns(int radius, int strokeWidth, int strokeColor, int fillColor) { this.setCornerRadius(radius); this.setStroke(strokeWidth, strokeColor); this.setColor(fillColor); return this; } }.getIns(10, 2, 0, 0xFF673AB7));
							Join.setEnabled(true);
						}
						else {
							Tv11.setText("Registration Closed");
							Join.setBackground(new GradientDrawable() { public GradientDrawable getIns(int radius, int strokeWidth, int strokeColor, int fillColor) { this.setCornerRadius(radius); this.setStroke(strokeWidth, strokeColor); this.setColor(fillColor); return this; } }.getIns(10, 2, 0, 0xFF673AB7));
							Join.setEnabled(false);
						}
						if (Double.parseDouble(_childValue.get("Player Join").toString()) == Double.parseDouble(_childValue.get("Player Need").toString())) {
							Tv11.setText("MATCH FULL");
							Join.setBackground(new GradientDrawable() { public GradientDrawable getIns(int radius, int strokeWidth, int strokeColor, int fillColor) { this.setCornerRadius(radius); this.setStroke(strokeWidth, strokeColor); this.setColor(fillColor); return this; } }.getIns(10, 2, 0, 0xFF673AB7));
							Join.setEnabled(false);
						}
						else {
							if (Double.parseDouble(_childValue.get("Player Need").toString()) < Double.parseDouble(_childValue.get("Player Join").toString())) {
								Tv11.setText("MATCH FULL");
								Join.setBackground(new GradientDrawable() { public GradientDrawable getIns(int radius, int strokeWidth, int strokeColor, int fillColor) { this.setCornerRadius(radius); this.setStroke(strokeWidth, strokeColor); this.setColor(fillColor); return this; } }.getIns(10, 2, 0, 0xFF673AB7));
								Join.setEnabled(false);
							}
							else if (_childValue.get("Registration").toString().equals("ON")) {
								Tv11.setText("Join Now");
								Join.setBackground(new GradientDrawable() { public GradientDrawable getIns(int radius, int strokeWidth, int strokeColor, int fillColor) { this.setCornerRadius(radius); this.setStroke(strokeWidth, strokeColor); this.setColor(fillColor); return this; } }.getIns(10, 2, 0, 0xFF673AB7));
								Join.setEnabled(true);
							}
						}
					}
					// The height still follows the last join count of the removed match.
					_SetViewHeight(JoinView, Double.parseDouble(_childValue.get("Player Join").toString()) * SketchwareUtil.getDip(getApplicationContext(), 42));
					// The match is gone: it can no longer be joined
					Tv11.setText("Registration Closed");
					Join.setEnabled(false);
				}
			}
			
			@Override
			public void onChildMoved(DataSnapshot _param1, String _param2) {
				
			}
			
			@Override
			public void onCancelled(DatabaseError _param1) {
				final int _errorCode = _param1.getCode();
				final String _errorMessage = _param1.getMessage();
				
			}
		};
		// Attaching starts delivery, and it lasts until onDestroy removes this same listener
		// object.
		XeRoX_FreeFire.addChildEventListener(_XeRoX_FreeFire_child_listener);
		
		// Any add, change or removal under XeRoX_Joining triggers a fresh one-time read of the
		// whole node. The event's own child is not used to patch Joins in place; the list is
		// rebuilt from the server each time.
		_XeRoX_Joining_child_listener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				// The branch only picks which extra, Match Key or Ludo Key, the count loop
				// compares against. The reading and list building are identical in both branches.
				if (getIntent().getStringExtra("Details").equals("FreeFire")) {
					// addListenerForSingleValueEvent reads the node once and then detaches itself,
					// so no lasting listener builds up across repeated events.
					XeRoX_Joining.addListenerForSingleValueEvent(new ValueEventListener() {
						@Override
						public void onDataChange(DataSnapshot _dataSnapshot) {
							// A new list replaces Joins each time, so a record deleted on the
							// server also leaves the screen after the next read.
							Joins = new ArrayList<>();
							try {
								GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
								// For a plain reference with no query ordering, the snapshot gives
								// its children in key order.
								for (DataSnapshot _data : _dataSnapshot.getChildren()) {
									HashMap<String, Object> _map = _data.getValue(_ind);
									Joins.add(_map);
								}
							}
							catch (Exception _e) {
								// If a child cannot be read as a map, the exception ends the loop.
								// Records added before it are kept and shown, and the rest are
								// dropped until the next read.
								_e.printStackTrace();
							}
							// A new adapter is built around the fresh list on every read, so the
							// ListView always shows the latest records.
							JoinView.setAdapter(new JoinViewAdapter(Joins));
							((BaseAdapter)JoinView.getAdapter()).notifyDataSetChanged();
							SketchwareUtil.sortListMap(Joins, "Position", true, true);
							// matchJoinCount counts the joined entries of this match
							joinIndex = 0;
							matchJoinCount = 0;
							// joinIndex walks the list as a double index in step with _repeat14. Only
							// entries whose "Match Key" equals this screen's key and whose "Join"
							// is exactly "True" are counted.
							for(int _repeat14 = 0; _repeat14 < Joins.size(); _repeat14++) {
								// A record that lacks Match Key or Join is skipped instead of
								// being read, so incomplete records cannot throw inside this loop.
								if (Joins.get((int)joinIndex).containsKey("Match Key")) {
									if (Joins.get((int)joinIndex).get("Match Key").toString().equals(getIntent().getStringExtra("Match Key"))) {
										if (Joins.get((int)joinIndex).containsKey("Join")) {
											if (Joins.get((int)joinIndex).get("Join").toString().equals("True")) {
												// Example: three records for this key with Join
												// values "True", "True" and "False" leave
												// matchJoinCount at 2.
												matchJoinCount++;
											}
										}
									}
								}
								// joinIndex advances on every pass, matched or not, which keeps it
								// equal to _repeat14 throughout the loop.
								joinIndex++;
							}
						}
						@Override
						public void onCancelled(DatabaseError _databaseError) {
						}
					});
				}
				else {
					// Same rebuild and count as the FreeFire branch, but matched against the Ludo
					// Key extra.
					XeRoX_Joining.addListenerForSingleValueEvent(new ValueEventListener() {
						@Override
						public void onDataChange(DataSnapshot _dataSnapshot) {
							Joins = new ArrayList<>();
							try {
								GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
								for (DataSnapshot _data : _dataSnapshot.getChildren()) {
									HashMap<String, Object> _map = _data.getValue(_ind);
									Joins.add(_map);
								}
							}
							catch (Exception _e) {
								_e.printStackTrace();
							}
							JoinView.setAdapter(new JoinViewAdapter(Joins));
							((BaseAdapter)JoinView.getAdapter()).notifyDataSetChanged();
							SketchwareUtil.sortListMap(Joins, "Position", true, true);
							joinIndex = 0;
							matchJoinCount = 0;
							for(int _repeat14 = 0; _repeat14 < Joins.size(); _repeat14++) {
								if (Joins.get((int)joinIndex).containsKey("Match Key")) {
									// Ludo join records are compared through their own Match Key
									// field, the same field name that FreeFire records use.
									if (Joins.get((int)joinIndex).get("Match Key").toString().equals(getIntent().getStringExtra("Ludo Key"))) {
										if (Joins.get((int)joinIndex).containsKey("Join")) {
											if (Joins.get((int)joinIndex).get("Join").toString().equals("True")) {
												matchJoinCount++;
											}
										}
									}
								}
								joinIndex++;
							}
						}
						@Override
						public void onCancelled(DatabaseError _databaseError) {
						}
					});
				}
			}
			
			// A changed join record, such as its Join value flipping, triggers the same full
			// reread as an added record.
			@Override
			public void onChildChanged(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				// As on add, the Details extra must be non-null, since equals is called on it.
				if (getIntent().getStringExtra("Details").equals("FreeFire")) {
					XeRoX_Joining.addListenerForSingleValueEvent(new ValueEventListener() {
						@Override
						public void onDataChange(DataSnapshot _dataSnapshot) {
							Joins = new ArrayList<>();
							try {
								GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
								for (DataSnapshot _data : _dataSnapshot.getChildren()) {
									HashMap<String, Object> _map = _data.getValue(_ind);
									Joins.add(_map);
								}
							}
							catch (Exception _e) {
								_e.printStackTrace();
							}
							JoinView.setAdapter(new JoinViewAdapter(Joins));
							((BaseAdapter)JoinView.getAdapter()).notifyDataSetChanged();
							SketchwareUtil.sortListMap(Joins, "Position", true, true);
							joinIndex = 0;
							matchJoinCount = 0;
							for(int _repeat14 = 0; _repeat14 < Joins.size(); _repeat14++) {
								if (Joins.get((int)joinIndex).containsKey("Match Key")) {
									if (Joins.get((int)joinIndex).get("Match Key").toString().equals(getIntent().getStringExtra("Match Key"))) {
										if (Joins.get((int)joinIndex).containsKey("Join")) {
											if (Joins.get((int)joinIndex).get("Join").toString().equals("True")) {
												matchJoinCount++;
											}
										}
									}
								}
								joinIndex++;
							}
						}
						@Override
						public void onCancelled(DatabaseError _databaseError) {
						}
					});
				}
				else {
					XeRoX_Joining.addListenerForSingleValueEvent(new ValueEventListener() {
						@Override
						public void onDataChange(DataSnapshot _dataSnapshot) {
							Joins = new ArrayList<>();
							try {
								GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
								for (DataSnapshot _data : _dataSnapshot.getChildren()) {
									HashMap<String, Object> _map = _data.getValue(_ind);
									Joins.add(_map);
								}
							}
							catch (Exception _e) {
								_e.printStackTrace();
							}
							JoinView.setAdapter(new JoinViewAdapter(Joins));
							((BaseAdapter)JoinView.getAdapter()).notifyDataSetChanged();
							SketchwareUtil.sortListMap(Joins, "Position", true, true);
							joinIndex = 0;
							matchJoinCount = 0;
							for(int _repeat14 = 0; _repeat14 < Joins.size(); _repeat14++) {
								if (Joins.get((int)joinIndex).containsKey("Match Key")) {
									if (Joins.get((int)joinIndex).get("Match Key").toString().equals(getIntent().getStringExtra("Ludo Key"))) {
										if (Joins.get((int)joinIndex).containsKey("Join")) {
											if (Joins.get((int)joinIndex).get("Join").toString().equals("True")) {
												matchJoinCount++;
											}
										}
									}
								}
								joinIndex++;
							}
						}
						@Override
						public void onCancelled(DatabaseError _databaseError) {
						}
					});
				}
			}
			
			// A removal also rereads the node. Because Joins is rebuilt from the server, the
			// removed record no longer appears in the list.
			@Override
			public void onChildRemoved(DataSnapshot _param1) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				if (getIntent().getStringExtra("Details").equals("FreeFire")) {
					XeRoX_Joining.addListenerForSingleValueEvent(new ValueEventListener() {
						@Override
						public void onDataChange(DataSnapshot _dataSnapshot) {
							Joins = new ArrayList<>();
							try {
								GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
								for (DataSnapshot _data : _dataSnapshot.getChildren()) {
									HashMap<String, Object> _map = _data.getValue(_ind);
									Joins.add(_map);
								}
							}
							catch (Exception _e) {
								_e.printStackTrace();
							}
							JoinView.setAdapter(new JoinViewAdapter(Joins));
							((BaseAdapter)JoinView.getAdapter()).notifyDataSetChanged();
							SketchwareUtil.sortListMap(Joins, "Position", true, true);
							joinIndex = 0;
							matchJoinCount = 0;
							for(int _repeat14 = 0; _repeat14 < Joins.size(); _repeat14++) {
								if (Joins.get((int)joinIndex).containsKey("Match Key")) {
									if (Joins.get((int)joinIndex).get("Match Key").toString().equals(getIntent().getStringExtra("Match Key"))) {
										if (Joins.get((int)joinIndex).containsKey("Join")) {
											if (Joins.get((int)joinIndex).get("Join").toString().equals("True")) {
												matchJoinCount++;
											}
										}
									}
								}
								joinIndex++;
							}
						}
						@Override
						public void onCancelled(DatabaseError _databaseError) {
						}
					});
				}
				else {
					XeRoX_Joining.addListenerForSingleValueEvent(new ValueEventListener() {
						@Override
						public void onDataChange(DataSnapshot _dataSnapshot) {
							Joins = new ArrayList<>();
							try {
								GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
								for (DataSnapshot _data : _dataSnapshot.getChildren()) {
									HashMap<String, Object> _map = _data.getValue(_ind);
									Joins.add(_map);
								}
							}
							catch (Exception _e) {
								_e.printStackTrace();
							}
							JoinView.setAdapter(new JoinViewAdapter(Joins));
							((BaseAdapter)JoinView.getAdapter()).notifyDataSetChanged();
							SketchwareUtil.sortListMap(Joins, "Position", true, true);
							joinIndex = 0;
							matchJoinCount = 0;
							for(int _repeat14 = 0; _repeat14 < Joins.size(); _repeat14++) {
								if (Joins.get((int)joinIndex).containsKey("Match Key")) {
									if (Joins.get((int)joinIndex).get("Match Key").toString().equals(getIntent().getStringExtra("Ludo Key"))) {
										if (Joins.get((int)joinIndex).containsKey("Join")) {
											if (Joins.get((int)joinIndex).get("Join").toString().equals("True")) {
												matchJoinCount++;
											}
										}
									}
								}
								joinIndex++;
							}
						}
						@Override
						public void onCancelled(DatabaseError _databaseError) {
						}
					});
				}
			}
			
			@Override
			public void onChildMoved(DataSnapshot _param1, String _param2) {
				
			}
			
			@Override
			public void onCancelled(DatabaseError _param1) {
				final int _errorCode = _param1.getCode();
				final String _errorMessage = _param1.getMessage();
				
			}
		};
		// With N existing join records, the first N onChildAdded events each start their own
		// one-time read, so the node is read N times when the screen opens.
		XeRoX_Joining.addChildEventListener(_XeRoX_Joining_child_listener);
		
		// Only the child keyed "XeRoX_Rules" inside the XeRoX_Rules node is used. Its map holds
		// one rules text per game, and the Rules extra picks which one to show.
		_XeRoX_Rules_child_listener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				if (_childKey.equals("XeRoX_Rules")) {
					// A Rules value of "Br" reads Br Rules, "Ludo" reads Ludo Rules, and any other
					// non-null value falls through to Cs Rules. If the chosen field is missing,
					// the text is left as it was.
					if (getIntent().getStringExtra("Rules").equals("Br")) {
						if (_childValue.containsKey("Br Rules")) {
							Rules.setText(_childValue.get("Br Rules").toString());
						}
					}
					else {
						if (getIntent().getStringExtra("Rules").equals("Ludo")) {
							if (_childValue.containsKey("Ludo Rules")) {
								Rules.setText(_childValue.get("Ludo Rules").toString());
							}
						}
						else {
							if (_childValue.containsKey("Cs Rules")) {
								Rules.setText(_childValue.get("Cs Rules").toString());
							}
						}
					}
				}
			}
			
			// Edits to the rules child refresh the shown text live, using the same selection by
			// the Rules extra.
			@Override
			public void onChildChanged(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				if (_childKey.equals("XeRoX_Rules")) {
					if (getIntent().getStringExtra("Rules").equals("Br")) {
						if (_childValue.containsKey("Br Rules")) {
							Rules.setText(_childValue.get("Br Rules").toString());
						}
					}
					else {
						if (getIntent().getStringExtra("Rules").equals("Ludo")) {
							if (_childValue.containsKey("Ludo Rules")) {
								Rules.setText(_childValue.get("Ludo Rules").toString());
							}
						}
						else {
							if (_childValue.containsKey("Cs Rules")) {
								Rules.setText(_childValue.get("Cs Rules").toString());
							}
						}
					}
				}
			}
			
			// On removal, the deleted snapshot's last rules text is written again, so the text
			// stays on screen.
			@Override
			public void onChildRemoved(DataSnapshot _param1) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				if (_childKey.equals("XeRoX_Rules")) {
					if (getIntent().getStringExtra("Rules").equals("Br")) {
						if (_childValue.containsKey("Br Rules")) {
							Rules.setText(_childValue.get("Br Rules").toString());
						}
					}
					else {
						if (getIntent().getStringExtra("Rules").equals("Ludo")) {
							if (_childValue.containsKey("Ludo Rules")) {
								Rules.setText(_childValue.get("Ludo Rules").toString());
							}
						}
						else {
							if (_childValue.containsKey("Cs Rules")) {
								Rules.setText(_childValue.get("Cs Rules").toString());
							}
						}
					}
				}
			}
			
			@Override
			public void onChildMoved(DataSnapshot _param1, String _param2) {
				
			}
			
			@Override
			public void onCancelled(DatabaseError _param1) {
				final int _errorCode = _param1.getCode();
				final String _errorMessage = _param1.getMessage();
				
			}
		};
		// Runs independently of the match listeners, so the rules may appear before or after the
		// match fields.
		XeRoX_Rules.addChildEventListener(_XeRoX_Rules_child_listener);
		
		// Mirrors the FreeFire match listener for XeRoX_Ludo, keyed by the Ludo Key extra. Both
		// listeners write the same views, but only the one whose extra equals a child key changes
		// the screen.
		_XeRoX_Ludo_child_listener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				// On a FreeFire screen the Ludo Key extra is null, so no Ludo child ever matches
				// here.
				if (_childKey.equals(getIntent().getStringExtra("Ludo Key"))) {
					Title.setText(_childValue.get("Match Title").toString());
					Time.setText(_childValue.get("Match Time").toString());
					Type.setText(_childValue.get("Entry Type").toString());
					Version.setText(_childValue.get("Version").toString());
					Map.setText(_childValue.get("Play Map").toString());
					Prize.setText(_childValue.get("Total Prize").toString());
					Kill.setText(_childValue.get("Per Kill").toString());
					Fee.setText(_childValue.get("Entry Fee").toString());
					// Ludo matches use the same Free/Paid rule: a fee that parses to zero shows
					// Free.
					if (Double.parseDouble(_childValue.get("Entry Fee").toString()) == 0) {
						MatchType.setText("Free");
					}
					else {
						MatchType.setText("Paid");
					}
					if (Double.parseDouble(_childValue.get("Player Join").toString()) == 0) {
						SketchwareUtil.showMessage(getApplicationContext(), "No Player Are Registered Yet");
						JoinView.setVisibility(View.GONE);
					}
					else {
						JoinView.setVisibility(View.VISIBLE);
					}
					// Same per-user flag lookup as for FreeFire: a field named by the email
					// without "@gmail.com" must equal "True" for the button to show Joined.
					if (_childValue.containsKey(FirebaseAuth.getInstance().getCurrentUser().getEmail().replace("@gmail.com", ""))) {
						if (_childValue.get(FirebaseAuth.getInstance().getCurrentUser().getEmail().replace("@gmail.com", "")).toString().equals("True")) {
							Tv11.setText("Joined");
							Join.setBackground(new GradientDrawable() { public GradientDrawable getIns(int radius, int strokeWidth, int strokeColor, int fillColor) { this.setCornerRadius(radius); this.setStroke(strokeWidth, strokeColor); this.setColor(fillColor); return this; } }.getIns(10, 2, 0, 0xFF673AB7));
							Join.setEnabled(false);
						}
						else {
							Tv11.setText("Join Now");
							Join.setBackground(new GradientDrawable() { public GradientDrawable getIns(int radius, int strokeWidth, int strokeColor, int fillColor) { this.setCornerRadius(radius); this.setStroke(strokeWidth, strokeColor); this.setColor(fillColor); return this; } }.getIns(10, 2, 0, 0xFF673AB7));
							Join.setEnabled(true);
						}
					}
					else {
						if (_childValue.get("Registration").toString().equals("ON")) {
							Tv11.setText("Join Now");
							Join.setBackground(new GradientDrawable() { public GradientDrawable getIns(int radius, int strokeWidth, int strokeColor, int fillColor) { this.setCornerRadius(radius); this.setStroke(strokeWidth, strokeColor); this.setColor(fillColor); return this; } }.getIns(10, 2, 0, 0xFF673AB7));
							Join.setEnabled(true);
						}
						else {
							Tv11.setText("Registration Closed");
							Join.setBackground(new GradientDrawable() { public GradientDrawable getIns(int radius, int strokeWidth, int strokeColor, int fillColor) { this.setCornerRadius(radius); this.setStroke(strokeWidth, strokeColor); this.setColor(fillColor); return this; } }.getIns(10, 2, 0, 0xFF673AB7));
							Join.setEnabled(false);
						}
						// Capacity check for Ludo: a Join count equal to or above Need disables
						// the button. For example, with Need 2 and Join 3 the else branch below
						// still shows MATCH FULL.
						if (Double.parseDouble(_childValue.get("Player Join").toString()) == Double.parseDouble(_childValue.get("Player Need").toString())) {
							Tv11.setText("MATCH FULL");
							Join.setBackground(new GradientDrawable() { public GradientDrawable getIns(int radius, int strokeWidth, int strokeColor, int fillColor) { this.setCornerRadius(radius); this.setStroke(strokeWidth, strokeColor); this.setColor(fillColor); return this; } }.getIns(10, 2, 0, 0xFF673AB7));
							Join.setEnabled(false);
						}
						else {
							if (Double.parseDouble(_childValue.get("Player Need").toString()) < Double.parseDouble(_childValue.get("Player Join").toString())) {
								Tv11.setText("MATCH FULL");
								Join.setBackground(new GradientDrawable() { public GradientDrawable getIns(int radius, int strokeWidth, int strokeColor, int fillColor) { this.setCornerRadius(radius); this.setStroke(strokeWidth, strokeColor); this.setColor(fillColor); return this; } }.getIns(10, 2, 0, 0xFF673AB7));
								Join.setEnabled(false);
							}
							else if (_childValue.get("Registration").toString().equals("ON")) {
								Tv11.setText("Join Now");
								Join.setBackground(new GradientDrawable() { public GradientDrawable getIns(int radius, int strokeWidth, int strokeColor, int fillColor) { this.setCornerRadius(radius); this.setStroke(strokeWidth, strokeColor); this.setColor(fillColor); return this; } }.getIns(10, 2, 0, 0xFF673AB7));
								Join.setEnabled(true);
							}
						}
					}
					// The height comes from the Ludo match's own Player Join count.
					_SetViewHeight(JoinView, Double.parseDouble(_childValue.get("Player Join").toString()) * SketchwareUtil.getDip(getApplicationContext(), 42));
				}
			}
			
			// Live updates to the chosen Ludo match rerun the whole screen refresh, including the
			// button decision.
			@Override
			public void onChildChanged(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				if (_childKey.equals(getIntent().getStringExtra("Ludo Key"))) {
					Title.setText(_childValue.get("Match Title").toString());
					Time.setText(_childValue.get("Match Time").toString());
					Type.setText(_childValue.get("Entry Type").toString());
					Version.setText(_childValue.get("Version").toString());
					Map.setText(_childValue.get("Play Map").toString());
					Prize.setText(_childValue.get("Total Prize").toString());
					Kill.setText(_childValue.get("Per Kill").toString());
					Fee.setText(_childValue.get("Entry Fee").toString());
					if (Double.parseDouble(_childValue.get("Entry Fee").toString()) == 0) {
						MatchType.setText("Free");
					}
					else {
						MatchType.setText("Paid");
					}
					if (Double.parseDouble(_childValue.get("Player Join").toString()) == 0) {
						SketchwareUtil.showMessage(getApplicationContext(), "No Player Are Registered Yet");
						JoinView.setVisibility(View.GONE);
					}
					else {
						JoinView.setVisibility(View.VISIBLE);
					}
					if (_childValue.containsKey(FirebaseAuth.getInstance().getCurrentUser().getEmail().replace("@gmail.com", ""))) {
						if (_childValue.get(FirebaseAuth.getInstance().getCurrentUser().getEmail().replace("@gmail.com", "")).toString().equals("True")) {
							Tv11.setText("Joined");
							Join.setBackground(new GradientDrawable() { public GradientDrawable getIns(int radius, int strokeWidth, int strokeColor, int fillColor) { this.setCornerRadius(radius); this.setStroke(strokeWidth, strokeColor); this.setColor(fillColor); return this; } }.getIns(10, 2, 0, 0xFF673AB7));
							Join.setEnabled(false);
						}
						else {
							Tv11.setText("Join Now");
							Join.setBackground(new GradientDrawable() { public GradientDrawable getIns(int radius, int strokeWidth, int strokeColor, int fillColor) { this.setCornerRadius(radius); this.setStroke(strokeWidth, strokeColor); this.setColor(fillColor); return this; } }.getIns(10, 2, 0, 0xFF673AB7));
							Join.setEnabled(true);
						}
					}
					else {
						if (_childValue.get("Registration").toString().equals("ON")) {
							Tv11.setText("Join Now");
							Join.setBackground(new GradientDrawable() { public GradientDrawable getIns(int radius, int strokeWidth, int strokeColor, int fillColor) { this.setCornerRadius(radius); this.setStroke(strokeWidth, strokeColor); this.setColor(fillColor); return this; } }.getIns(10, 2, 0, 0xFF673AB7));
							Join.setEnabled(true);
						}
						else {
							Tv11.setText("Registration Closed");
							Join.setBackground(new GradientDrawable() { public GradientDrawable getIns(int radius, int strokeWidth, int strokeColor, int fillColor) { this.setCornerRadius(radius); this.setStroke(strokeWidth, strokeColor); this.setColor(fillColor); return this; } }.getIns(10, 2, 0, 0xFF673AB7));
							Join.setEnabled(false);
						}
						if (Double.parseDouble(_childValue.get("Player Join").toString()) == Double.parseDouble(_childValue.get("Player Need").toString())) {
							Tv11.setText("MATCH FULL");
							Join.setBackground(new GradientDrawable() { public GradientDrawable getIns(int radius, int strokeWidth, int strokeColor, int fillColor) { this.setCornerRadius(radius); this.setStroke(strokeWidth, strokeColor); this.setColor(fillColor); return this; } }.getIns(10, 2, 0, 0xFF673AB7));
							Join.setEnabled(false);
						}
						else {
							if (Double.parseDouble(_childValue.get("Player Need").toString()) < Double.parseDouble(_childValue.get("Player Join").toString())) {
								Tv11.setText("MATCH FULL");
								Join.setBackground(new GradientDrawable() { public GradientDrawable getIns(int radius, int strokeWidth, int strokeColor, int fillColor) { this.setCornerRadius(radius); this.setStroke(strokeWidth, strokeColor); this.setColor(fillColor); return this; } }.getIns(10, 2, 0, 0xFF673AB7));
								Join.setEnabled(false);
							}
							else if (_childValue.get("Registration").toString().equals("ON")) {
								Tv11.setText("Join Now");
								Join.setBackground(new GradientDrawable() { public GradientDrawable getIns(int radius, int strokeWidth, int strokeColor, int fillColor) { this.setCornerRadius(radius); this.setStroke(strokeWidth, strokeColor); this.setColor(fillColor); return this; } }.getIns(10, 2, 0, 0xFF673AB7));
								Join.setEnabled(true);
							}
						}
					}
					_SetViewHeight(JoinView, Double.parseDouble(_childValue.get("Player Join").toString()) * SketchwareUtil.getDip(getApplicationContext(), 42));
				}
			}
			
			// Deleting the Ludo match first repaints the screen from the snapshot's last state,
			// and the closing override at the end then wins.
			@Override
			public void onChildRemoved(DataSnapshot _param1) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				if (_childKey.equals(getIntent().getStringExtra("Ludo Key"))) {
					Title.setText(_childValue.get("Match Title").toString());
					Time.setText(_childValue.get("Match Time").toString());
					Type.setText(_childValue.get("Entry Type").toString());
					Version.setText(_childValue.get("Version").toString());
					Map.setText(_childValue.get("Play Map").toString());
					Prize.setText(_childValue.get("Total Prize").toString());
					Kill.setText(_childValue.get("Per Kill").toString());
					Fee.setText(_childValue.get("Entry Fee").toString());
					if (Double.parseDouble(_childValue.get("Entry Fee").toString()) == 0) {
						MatchType.setText("Free");
					}
					else {
						MatchType.setText("Paid");
					}
					if (Double.parseDouble(_childValue.get("Player Join").toString()) == 0) {
						SketchwareUtil.showMessage(getApplicationContext(), "No Player Are Registered Yet");
						JoinView.setVisibility(View.GONE);
					}
					else {
						JoinView.setVisibility(View.VISIBLE);
					}
					if (_childValue.containsKey(FirebaseAuth.getInstance().getCurrentUser().getEmail().replace("@gmail.com", ""))) {
						if (_childValue.get(FirebaseAuth.getInstance().getCurrentUser().getEmail().replace("@gmail.com", "")).toString().equals("True")) {
							Tv11.setText("Joined");
							Join.setBackground(new GradientDrawable() { public GradientDrawable getIns(int radius, int strokeWidth, int strokeColor, int fillColor) { this.setCornerRadius(radius); this.setStroke(strokeWidth, strokeColor); this.setColor(fillColor); return this; } }.getIns(10, 2, 0, 0xFF673AB7));
							Join.setEnabled(false);
						}
						else {
							Tv11.setText("Join Now");
							Join.setBackground(new GradientDrawable() { public GradientDrawable getIns(int radius, int strokeWidth, int strokeColor, int fillColor) { this.setCornerRadius(radius); this.setStroke(strokeWidth, strokeColor); this.setColor(fillColor); return this; } }.getIns(10, 2, 0, 0xFF673AB7));
							Join.setEnabled(true);
						}
					}
					else {
						if (_childValue.get("Registration").toString().equals("ON")) {
							Tv11.setText("Join Now");
							Join.setBackground(new GradientDrawable() { public GradientDrawable getIns(int radius, int strokeWidth, int strokeColor, int fillColor) { this.setCornerRadius(radius); this.setStroke(strokeWidth, strokeColor); this.setColor(fillColor); return this; } }.getIns(10, 2, 0, 0xFF673AB7));
							Join.setEnabled(true);
						}
						else {
							Tv11.setText("Registration Closed");
							Join.setBackground(new GradientDrawable() { public GradientDrawable getIns(int radius, int strokeWidth, int strokeColor, int fillColor) { this.setCornerRadius(radius); this.setStroke(strokeWidth, strokeColor); this.setColor(fillColor); return this; } }.getIns(10, 2, 0, 0xFF673AB7));
							Join.setEnabled(false);
						}
						if (Double.parseDouble(_childValue.get("Player Join").toString()) == Double.parseDouble(_childValue.get("Player Need").toString())) {
							Tv11.setText("MATCH FULL");
							Join.setBackground(new GradientDrawable() { public GradientDrawable getIns(int radius, int strokeWidth, int strokeColor, int fillColor) { this.setCornerRadius(radius); this.setStroke(strokeWidth, strokeColor); this.setColor(fillColor); return this; } }.getIns(10, 2, 0, 0xFF673AB7));
							Join.setEnabled(false);
						}
						else {
							if (Double.parseDouble(_childValue.get("Player Need").toString()) < Double.parseDouble(_childValue.get("Player Join").toString())) {
								Tv11.setText("MATCH FULL");
								Join.setBackground(new GradientDrawable() { public GradientDrawable getIns(int radius, int strokeWidth, int strokeColor, int fillColor) { this.setCornerRadius(radius); this.setStroke(strokeWidth, strokeColor); this.setColor(fillColor); return this; } }.getIns(10, 2, 0, 0xFF673AB7));
								Join.setEnabled(false);
							}
							else if (_childValue.get("Registration").toString().equals("ON")) {
								Tv11.setText("Join Now");
								Join.setBackground(new GradientDrawable() { public GradientDrawable getIns(int radius, int strokeWidth, int strokeColor, int fillColor) { this.setCornerRadius(radius); this.setStroke(strokeWidth, strokeColor); this.setColor(fillColor); return this; } }.getIns(10, 2, 0, 0xFF673AB7));
								Join.setEnabled(true);
							}
						}
					}
					_SetViewHeight(JoinView, Double.parseDouble(_childValue.get("Player Join").toString()) * SketchwareUtil.getDip(getApplicationContext(), 42));
					// The match is gone: it can no longer be joined
					Tv11.setText("Registration Closed");
					Join.setEnabled(false);
				}
			}
			
			@Override
			public void onChildMoved(DataSnapshot _param1, String _param2) {
				
			}
			
			@Override
			public void onCancelled(DatabaseError _param1) {
				final int _errorCode = _param1.getCode();
				final String _errorMessage = _param1.getMessage();
				
			}
		};
		// This listener stays attached until onDestroy removes it.
		XeRoX_Ludo.addChildEventListener(_XeRoX_Ludo_child_listener);
		
		Auth_updateEmailListener = new OnCompleteListener<Void>() {
			@Override
			public void onComplete(Task<Void> _param1) {
				final boolean _success = _param1.isSuccessful();
				final String _errorMessage = _param1.getException() != null ? _param1.getException().getMessage() : "";
				
			}
		};
		
		Auth_updatePasswordListener = new OnCompleteListener<Void>() {
			@Override
			public void onComplete(Task<Void> task) {
				final boolean success = task.isSuccessful();
				final String errorMessage = task.getException() != null ? task.getException().getMessage() : "";
				
			}
		};
		
		Auth_emailVerificationSentListener = new OnCompleteListener<Void>() {
			@Override
			public void onComplete(Task<Void> task) {
				final boolean success = task.isSuccessful();
				final String errorMessage = task.getException() != null ? task.getException().getMessage() : "";
				
			}
		};
		Auth_deleteUserListener = new OnCompleteListener<Void>() {
			@Override
			public void onComplete(Task<Void> task) {
				final boolean success = task.isSuccessful();
				final String errorMessage = task.getException() != null ? task.getException().getMessage() : "";
				
			}
		};
		Auth_phoneAuthListener = new OnCompleteListener<AuthResult>() {
			@Override
			public void onComplete(Task<AuthResult> task) {
				final boolean success = task.isSuccessful();
				final String errorMessage = task.getException() != null ? task.getException().getMessage() : "";
				
			}
		};
		Auth_updateProfileListener = new OnCompleteListener<Void>() {
			@Override
			public void onComplete(Task<Void> task) {
				final boolean success = task.isSuccessful();
				final String errorMessage = task.getException() != null ? task.getException().getMessage() : "";
				
			}
		};
		Auth_googleSignInListener = new OnCompleteListener<AuthResult>() {
			@Override
			public void onComplete(Task<AuthResult> task) {
				final boolean success = task.isSuccessful();
				final String errorMessage = task.getException() != null ? task.getException().getMessage() : "";
				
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
	 * Runs after all listeners are attached. It only touches the system bars, the card styling and
	 * the header image, none of which depend on database data.
	 */
	private void initializeLogic() {
		// The light-status-bar flag makes the status icons dark, so they stay readable against the
		// white bar color set right after.
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR); getWindow().setStatusBarColor(0xffffffff);
		_XeRoX_BD_UI();
		// Any Details value other than "FreeFire" shows the Ludo image, which matches the two-way
		// split used throughout this screen.
		if (getIntent().getStringExtra("Details").equals("FreeFire")) {
			Img.setImageResource(R.drawable.frefireback);
		}
		else {
			Img.setImageResource(R.drawable.ludobg);
		}
	}
	
	@Override
	public void onBackPressed() {
		// commit writes the Slide flag synchronously before finish, so the flag is already stored
		// when the next onStart checks for it.
		Slid_Animation_XeRoX.edit().putString("Slide", "True").commit();
		finish();
	}
	
	/**
	 * Each child listener is removed from the same reference it was added to. Without this, the
	 * database client would keep calling into the finished activity and its views.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		XeRoX_FreeFire.removeEventListener(_XeRoX_FreeFire_child_listener);
		XeRoX_Joining.removeEventListener(_XeRoX_Joining_child_listener);
		XeRoX_Rules.removeEventListener(_XeRoX_Rules_child_listener);
		XeRoX_Ludo.removeEventListener(_XeRoX_Ludo_child_listener);
		// Cancelling the timer ends its background thread along with any pending task.
		_timer.cancel();
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// Only the presence of Slide matters, not its value. Removing it right after means the
		// reverse slide plays once for each time the flag is set.
		if (Slid_Animation_XeRoX.contains("Slide")) {
			overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
			Slid_Animation_XeRoX.edit().remove("Slide").commit();
		}
	}
	/**
	 * Gives cards Bg1 to Bg8 white rounded backgrounds with a radius of 10 and an elevation of 4,
	 * both in pixels. Bg10 and the Join button get their own shapes.
	 */
	public void _XeRoX_BD_UI() {
		Bg1.setBackground(new GradientDrawable() { public GradientDrawable getIns(int radius, int color) { this.setCornerRadius(radius); this.setColor(color); return this; } }.getIns(10, 0xFFffffff));
		Bg1.setElevation(4);
		Bg2.setBackground(new GradientDrawable() { public GradientDrawable getIns(int radius, int color) { this.setCornerRadius(radius); this.setColor(color); return this; } }.getIns(10, 0xFFffffff));
		Bg2.setElevation(4);
		Bg3.setBackground(new GradientDrawable() { public GradientDrawable getIns(int radius, int color) { this.setCornerRadius(radius); this.setColor(color); return this; } }.getIns(10, 0xFFffffff));
		Bg3.setElevation(4);
		Bg4.setBackground(new GradientDrawable() { public GradientDrawable getIns(int radius, int color) { this.setCornerRadius(radius); this.setColor(color); return this; } }.getIns(10, 0xFFffffff));
		Bg4.setElevation(4);
		Bg5.setBackground(new GradientDrawable() { public GradientDrawable getIns(int radius, int color) { this.setCornerRadius(radius); this.setColor(color); return this; } }.getIns(10, 0xFFffffff));
		Bg5.setElevation(4);
		Bg6.setBackground(new GradientDrawable() { public GradientDrawable getIns(int radius, int color) { this.setCornerRadius(radius); this.setColor(color); return this; } }.getIns(10, 0xFFffffff));
		Bg6.setElevation(4);
		Bg7.setBackground(new GradientDrawable() { public GradientDrawable getIns(int radius, int color) { this.setCornerRadius(radius); this.setColor(color); return this; } }.getIns(10, 0xFFffffff));
		Bg7.setElevation(4);
		Bg8.setBackground(new GradientDrawable() { public GradientDrawable getIns(int radius, int color) { this.setCornerRadius(radius); this.setColor(color); return this; } }.getIns(10, 0xFFffffff));
		Bg8.setElevation(4);
		// Bg10 gets a smaller radius of 2 and a fill that differs from the white cards.
		Bg10.setBackground(new GradientDrawable() { public GradientDrawable getIns(int radius, int color) { this.setCornerRadius(radius); this.setColor(color); return this; } }.getIns(2, 0xFFFEC107));
		Bg10.setElevation(4);
		// Join's stroke color 0 has zero alpha as an ARGB int, so the 2-pixel stroke does not show
		// over the fill. The match listeners reapply this same shape whenever they relabel the
		// button.
		Join.setBackground(new GradientDrawable() { public GradientDrawable getIns(int radius, int strokeWidth, int strokeColor, int fillColor) { this.setCornerRadius(radius); this.setStroke(strokeWidth, strokeColor); this.setColor(fillColor); return this; } }.getIns(10, 2, 0, 0xFF673AB7));
	}
	
	
	// Sets the view's height in pixels
	public void _SetViewHeight(final View _view, final double _size) {
		
		// getLayoutParams must be non-null, so the view needs a parent layout first. The int cast
		// truncates, so 252.9 becomes 252.
		_view.getLayoutParams().height = (int)_size;
		// Changing the params field alone does not remeasure the view; requestLayout schedules a
		// new pass that uses the new height.
		_view.requestLayout();
	}
	
	
	/**
	 * Creates one ProgressDialog lazily and reuses it after that. Passing true shows it with the
	 * given message, and passing false dismisses it if it was ever created.
	 */
	public void _Loading(final boolean _load, final String _progress) {
		
		if (_load == true) {
			if (prog == null) {
				prog = new ProgressDialog(XeroxDetailsActivity.this);
				prog.setMax(100);
				prog.setIndeterminate(true);
				// The dialog is not cancelable, so neither the back key nor a touch outside closes
				// it; only a call with false does.
				prog.setCancelable(false);
				prog.setCanceledOnTouchOutside(false);
				
			}
			prog.setMessage(_progress);
			prog.show();
		}
		else {
			if (prog != null) {
				prog.dismiss();
			}
		}
	}
	
	
	/**
	 * Builds a rounded shape filled with _onFocusColor and stroked with _strokeColor, then wraps
	 * it in a RippleDrawable whose ripple color is _pressedColor.
	 */
	public void _RippleRound(final View _view, final String _onFocusColor, final String _pressedColor, final double _roundedSize, final double _strokeSize, final String _strokeColor) {
		GradientDrawable shape = new
		GradientDrawable();
		shape.setColor(Color.parseColor(_onFocusColor));
		shape.setCornerRadius((float)_roundedSize);
		// The stroke color has every '#' stripped and one '#' put in front, so "FF0000" and
		// "#FF0000" both parse. The other two colors must already be in a form Color.parseColor
		// accepts, or it throws IllegalArgumentException.
		shape.setStroke((int)_strokeSize,
		Color.parseColor("#"+_strokeColor.replace("#", "")));
		// A ColorStateList with a single empty state set matches every state, so the ripple always
		// uses _pressedColor. With a null mask, the ripple is masked against the shape layer.
		RippleDrawable ripple = new
		RippleDrawable(new ColorStateList(new int[][]{new int[]{}},
		new int[]{Color.parseColor(_pressedColor)}), shape, null);
		_view.setBackground(ripple);
	}
	
	/**
	 * Renders every record in the list it is given. Rows for other matches, or without a Join of
	 * "True", are collapsed by hiding L3 rather than removed, so getCount still includes them.
	 */
	public class JoinViewAdapter extends BaseAdapter {
		
		ArrayList<HashMap<String, Object>> _data;
		
		public JoinViewAdapter(ArrayList<HashMap<String, Object>> _arr) {
			// Keeps a reference to the caller's list; later changes to that list show after
			// notifyDataSetChanged.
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
			// The position doubles as the id, so ids are not stable across rereads or sorts.
			return _index;
		}
		
		@Override
		public View getView(final int _position, View _v, ViewGroup _container) {
			LayoutInflater _inflater = getLayoutInflater();
			View _view = _v;
			// A new row is inflated only when the ListView offers no recycled view. Otherwise the
			// old row is reused, and each field below must be set again.
			if (_view == null) {
				_view = _inflater.inflate(R.layout.details, null);
			}
			
			final LinearLayout L3 = (LinearLayout) _view.findViewById(R.id.L3);
			final LinearLayout L2 = (LinearLayout) _view.findViewById(R.id.L2);
			final LinearLayout linear17 = (LinearLayout) _view.findViewById(R.id.linear17);
			final TextView pos = (TextView) _view.findViewById(R.id.pos);
			final TextView name = (TextView) _view.findViewById(R.id.name);
			
			// Each record must hold Match Key and Join here; without them get returns null and
			// toString throws. The Details branch only selects which extra the key is compared to.
			if (getIntent().getStringExtra("Details").equals("FreeFire")) {
				if (_data.get(_position).get("Match Key").toString().equals(getIntent().getStringExtra("Match Key"))) {
					// Example: for a record of this match with Join "False", L3 is hidden and the
					// row takes no visible space.
					if (_data.get(_position).get("Join").toString().equals("True")) {
						L3.setVisibility(View.VISIBLE);
					}
					else {
						L3.setVisibility(View.GONE);
					}
				}
				else {
					L3.setVisibility(View.GONE);
				}
			}
			else {
				if (_data.get(_position).get("Match Key").toString().equals(getIntent().getStringExtra("Ludo Key"))) {
					if (_data.get(_position).get("Join").toString().equals("True")) {
						L3.setVisibility(View.VISIBLE);
					}
					else {
						L3.setVisibility(View.GONE);
					}
				}
				else {
					L3.setVisibility(View.GONE);
				}
			}
			// Position and Name are optional. When one is absent the text is left as it was, which
			// on a recycled row is the earlier row's text.
			if (_data.get(_position).containsKey("Position")) {
				pos.setText(_data.get(_position).get("Position").toString());
			}
			if (_data.get(_position).containsKey("Name")) {
				name.setText(_data.get(_position).get("Name").toString());
			}
			
			return _view;
		}
	}
	
	@Deprecated
	public void showMessage(String _s) {
		// Shows a short toast on the application context, so it does not depend on this activity
		// still being on screen.
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
		int _location[] = new int[2];
		// getLocationInWindow fills the array with x then y, relative to the window, not the whole
		// screen.
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	@Deprecated
	public int getLocationY(View _v) {
		int _location[] = new int[2];
		// Index 1 of the same array holds the window-relative y.
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		// The bounds are inclusive. For example, min 1 and max 6 give nextInt(6), which returns 0
		// to 5, plus 1 for 1 to 6. If max is below min, the bound is not positive and nextInt
		// throws IllegalArgumentException.
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		// Returns null when the list has no choice mode set. The array may also hold entries that
		// are false, which are filtered out below.
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			// Only keys whose value is true are kept, converted to doubles. For example, checked
			// rows 0 and 3 give [0.0, 3.0].
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input) {
		// Converts dp to pixels for the current display. For example, 42 at a density of 2.0 gives
		// 84.0.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels() {
		// Width in pixels from the display metrics, which follow the current orientation.
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels() {
		// Height in pixels from the same display metrics.
		return getResources().getDisplayMetrics().heightPixels;
	}
	
}
