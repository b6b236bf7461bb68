/*
 * Runs the screen where the signed-in user picks one, two or four seats in a single match, types a
 * player name for each seat and pays the entry fee from their balance. Realtime Database listeners
 * keep shared fields current. The match node named by the Match Key or Ludo Key extra supplies the
 * fee, seats needed and seats taken. The user's own node supplies balance and counters, and
 * XeRoX_Joining gives how many seats this match already holds. Seat selections turn these fields
 * into a total cost and one of four button labels, and the join button reads that label back to
 * decide what to do. A confirmed join calls one of six methods that raise the match's seat count
 * in a transaction, rewrite the user's counters, add one XeRoX_Joining entry per seat, add
 * statistics and order-history records, and open the success screen after a short random delay.
 */
package com.talvalio.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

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
import com.google.firebase.database.MutableData;
import com.google.firebase.database.Transaction;
import com.google.firebase.database.ValueEventListener;
import com.shashank.sony.fancytoastlib.FancyToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * State lives in fields shared by the click handlers and the database callbacks, which all run on
 * the main thread. The one exception is the join timer's task, which posts its work back to the
 * main thread.
 */
public class XeroxJoinActivity extends AppCompatActivity {
	
	/**
	 * One Timer shared by all six join methods. Each join schedules a single delayed task on it,
	 * and because that task runs on the Timer's own thread, it must hop back with runOnUiThread
	 * before touching any view.
	 */
	private Timer _timer = new Timer();
	
	private LinearLayout TopBar;
	private ScrollView Scroll;
	private LinearLayout Full2Bg;
	private ImageView Arrow;
	private TextView TopText;
	private LinearLayout FullBg;
	private CardView cardview4;
	private LinearLayout Bg1;
	private LinearLayout linear1;
	private LinearLayout linear190;
	private CardView cardview5;
	private CardView cardview6;
	private LinearLayout Bg3;
	private LinearLayout linear191;
	private ImageView imageview3;
	private TextView textview44;
	private LinearLayout linear22;
	private TextView textview45;
	private LinearLayout Bg8;
	private TextView Tv3;
	private LinearLayout linear31;
	private TextView Rules;
	private TextView Tv4;
	private TextView textview34;
	private TextView textview43;
	private LinearLayout Bg9;
	private LinearLayout linear189;
	private LinearLayout Name1Bg;
	private LinearLayout Name2Bg;
	private LinearLayout Name3Bg;
	private LinearLayout Name4Bg;
	private TextView type;
	private TextView TITAL;
	private TextView TIME;
	private LinearLayout linear32;
	private TextView TOTAWIN;
	private TextView ENTARYFREE;
	private RadioButton Radio1;
	private RadioButton Radio2;
	private RadioButton Radio3;
	private LinearLayout linear_Full_Map;
	private LinearLayout linear_Class_Squad;
	private LinearLayout linear_Long_Of;
	private TextView textview35;
	private TextView textview36;
	private TextView textview12;
	private EditText Name1;
	private EditText Name2;
	private EditText Name3;
	private EditText Name4;
	private TextView Title;
	private LinearLayout Bg4;
	private TextView Tv5;
	private LinearLayout Bg5;
	private TextView Tv6;
	private LinearLayout Bg6;
	private TextView Tv1;
	private TextView Balance;
	private TextView Tv2;
	private TextView Fee;
	private LinearLayout Bg7;
	private TextView Spots;
	private CardView cardview1;
	private LinearLayout linear2;
	private LinearLayout linear3;
	private TextView textview9;
	private TextView textview6;
	private LinearLayout linear5;
	private TextView textview8;
	private LinearLayout linear8;
	private TextView textview14;
	private LinearLayout linear9;
	private TextView textview16;
	private LinearLayout linear10;
	private TextView textview18;
	private LinearLayout nevigation;
	private CardView cardview2;
	private CardView cardview3;
	private TextView textview2;
	private TextView textview3;
	private LinearLayout linear4;
	private TextView textview4;
	private TextView textview5;
	private TextView textview7;
	private TextView textview13;
	private TextView textview15;
	private TextView textview17;
	private LinearLayout linear24;
	private LinearLayout results;
	private LinearLayout home;
	private LinearLayout me;
	private LinearLayout linear29;
	private TextView textview28;
	private LinearLayout linear30;
	private TextView textview29;
	private LinearLayout linear6;
	private ImageView imageview2;
	private TextView textview10;
	private LinearLayout linear7;
	private TextView textview11;
	private TextView Tv8;
	private Button join;
	
	/**
	 * One Intent reused for every navigation from this screen. setClass and putExtra change it in
	 * place, so extras put for an earlier start, such as MONEY, are still present when it is
	 * reused for the success screen.
	 */
	private Intent XeRoX_NEW_PAGE = new Intent();
	/**
	 * Reset to the current time when the form is submitted. The confirmation label, the statistics
	 * record and the order record all format this same instant, so they agree even though the
	 * writes happen later, after the confirmation tap.
	 */
	private Calendar XeRoX_Calendar = Calendar.getInstance();
	private FirebaseDatabase _firebase = FirebaseDatabase.getInstance();
	
	/**
	 * Preferences file that holds only the Slide flag. The flag is written just before this screen
	 * finishes, and it is read and removed in onStart, where it selects the reverse slide
	 * animation.
	 */
	private SharedPreferences Slid_Animation_XeRoX;
	private FirebaseAuth Auth;
	private OnCompleteListener<Void> Auth_updateEmailListener;
	private OnCompleteListener<AuthResult> _Auth_create_user_listener;
	private OnCompleteListener<AuthResult> _Auth_sign_in_listener;
	private OnCompleteListener<Void> _Auth_reset_password_listener;
	private OnCompleteListener<Void> Auth_updatePasswordListener;
	private OnCompleteListener<Void> Auth_emailVerificationSentListener;
	private OnCompleteListener<Void> Auth_deleteUserListener;
	private OnCompleteListener<AuthResult> Auth_phoneAuthListener;
	private OnCompleteListener<Void> Auth_updateProfileListener;
	private OnCompleteListener<AuthResult> Auth_googleSignInListener;
	private TimerTask XeRoX_BD_TIMER;
	private AlertDialog.Builder X;
	/**
	 * Each DatabaseReference below names a top-level node. Its child-listener field keeps the
	 * exact instance attached in initialize, so onDestroy can remove that same instance.
	 */
	private DatabaseReference XeRoX_Joining = _firebase.getReference("XeRoX_Joining");
	private ChildEventListener _XeRoX_Joining_child_listener;
	private DatabaseReference XeRoX_Statistics = _firebase.getReference("XeRoX_Statistics");
	private ChildEventListener _XeRoX_Statistics_child_listener;
	private DatabaseReference XeRoX_FreeFire = _firebase.getReference("XeRoX_FreeFire");
	private ChildEventListener _XeRoX_FreeFire_child_listener;
	private DatabaseReference XeRoX_Users = _firebase.getReference("XeRoX_Users");
	private ChildEventListener _XeRoX_Users_child_listener;
	private DatabaseReference XeRoX_Ludo = _firebase.getReference("XeRoX_Ludo");
	private ChildEventListener _XeRoX_Ludo_child_listener;
	private DatabaseReference IM_HISTORY = _firebase.getReference("IM_HISTORY");
	private ChildEventListener _IM_HISTORY_child_listener;
	/**
	 * Created by _LoaderDialog on the first show and reused for later shows and for dismissal. It
	 * stays null until a loader has been shown.
	 */
	private ProgressDialog DsProg;
	
	/**
	 * Seats chosen for this entry: 0 before any selection, then 1, 2 or 4 from the radio buttons
	 * or tiles. The join button refuses to go on while it is 0, and the value picks which
	 * confirmation layout is filled and which join method runs.
	 */
	private double Action = 0;
	private String Joiner1 = "";
	private String Joiner2 = "";
	private String Joiner3 = "";
	private String Joiner4 = "";
	/**
	 * JoinCoin is the total charge for the chosen seats, that is PlayFee times the seat count.
	 * PlayFee is the per-seat Entry Fee read from the match node.
	 */
	private double JoinCoin = 0;
	private double PlayFee = 0;
	/**
	 * Joiner is Joined plus the seats being requested, the seat count the match would reach after
	 * this entry. Joined and Player hold the match's Player Join and Player Need values.
	 */
	private double Joiner = 0;
	private double Joined = 0;
	private double Player = 0;
	/**
	 * MyCoin, MyPlay and statPlayers mirror the user's Balance, Total Played and X fields. The
	 * join methods write back each value adjusted for this entry, so the users listener must have
	 * loaded them first.
	 */
	private double MyCoin = 0;
	private HashMap<String, Object> FreeFire = new HashMap<>();
	private HashMap<String, Object> XEROX_BD_USERS = new HashMap<>();
	private double MyPlay = 0;
	private HashMap<String, Object> Joining = new HashMap<>();
	private HashMap<String, Object> Statistics = new HashMap<>();
	private double statPlayers = 0;
	/**
	 * History holds the user's Statistics field, which the join methods compare with False. Token
	 * holds the FCM Token, which is copied into every match, joining and order record a join
	 * writes.
	 */
	private String History = "";
	private String Token = "";
	/**
	 * joinIndex is the loop cursor over Joins. matchJoinCount is the number of active
	 * XeRoX_Joining entries already held by this match, and it seeds the Position numbers of new
	 * entries.
	 */
	private double joinIndex = 0;
	private double matchJoinCount = 0;
	private HashMap<String, Object> Ludo = new HashMap<>();
	private String free = "";
	private String derox2 = "";
	private String derox3 = "";
	private String derox4 = "";
	private String derox5 = "";
	private String derox6 = "";
	private String derox1 = "";
	private String derox7 = "";
	private HashMap<String, Object> Orders = new HashMap<>();
	private String Name = "";
	private String All = "";
	/**
	 * Rebuilt by _TransectionGenerator on each join and used both as the order-history record's
	 * key and as one of its fields.
	 */
	private String TrxID = "";
	private HashMap<String, Object> UpperCase = new HashMap<>();
	private String Numbers = "";
	private double Pos = 0;
	private String UpperCas = "";
	/**
	 * Joins holds a fresh copy of every XeRoX_Joining entry and is replaced on each recount.
	 * Choice holds the single characters that the transaction ID is drawn from.
	 */
	private ArrayList<HashMap<String, Object>> Joins = new ArrayList<>();
	private ArrayList<String> Choice = new ArrayList<>();
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		// setContentView must come before initialize, because every findViewById there reads from
		// this layout. initializeLogic runs last, since it styles and hides views that initialize
		// has bound.
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.xerox_join);
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		// Binds every view from the xerox_join layout. findViewById returns null for an id the
		// layout lacks, and the handlers below call methods on these fields directly.
		TopBar = findViewById(R.id.TopBar);
		Scroll = findViewById(R.id.Scroll);
		Full2Bg = findViewById(R.id.Full2Bg);
		Arrow = findViewById(R.id.Arrow);
		TopText = findViewById(R.id.TopText);
		FullBg = findViewById(R.id.FullBg);
		cardview4 = findViewById(R.id.cardview4);
		Bg1 = findViewById(R.id.Bg1);
		linear1 = findViewById(R.id.linear1);
		linear190 = findViewById(R.id.linear190);
		cardview5 = findViewById(R.id.cardview5);
		cardview6 = findViewById(R.id.cardview6);
		Bg3 = findViewById(R.id.Bg3);
		linear191 = findViewById(R.id.linear191);
		imageview3 = findViewById(R.id.imageview3);
		textview44 = findViewById(R.id.textview44);
		linear22 = findViewById(R.id.linear22);
		textview45 = findViewById(R.id.textview45);
		Bg8 = findViewById(R.id.Bg8);
		Tv3 = findViewById(R.id.Tv3);
		linear31 = findViewById(R.id.linear31);
		Rules = findViewById(R.id.Rules);
		Tv4 = findViewById(R.id.Tv4);
		textview34 = findViewById(R.id.textview34);
		textview43 = findViewById(R.id.textview43);
		Bg9 = findViewById(R.id.Bg9);
		linear189 = findViewById(R.id.linear189);
		Name1Bg = findViewById(R.id.Name1Bg);
		Name2Bg = findViewById(R.id.Name2Bg);
		Name3Bg = findViewById(R.id.Name3Bg);
		Name4Bg = findViewById(R.id.Name4Bg);
		type = findViewById(R.id.type);
		TITAL = findViewById(R.id.TITAL);
		TIME = findViewById(R.id.TIME);
		linear32 = findViewById(R.id.linear32);
		TOTAWIN = findViewById(R.id.TOTAWIN);
		ENTARYFREE = findViewById(R.id.ENTARYFREE);
		Radio1 = findViewById(R.id.Radio1);
		Radio2 = findViewById(R.id.Radio2);
		Radio3 = findViewById(R.id.Radio3);
		linear_Full_Map = findViewById(R.id.linear_Full_Map);
		linear_Class_Squad = findViewById(R.id.linear_Class_Squad);
		linear_Long_Of = findViewById(R.id.linear_Long_Of);
		textview35 = findViewById(R.id.textview35);
		textview36 = findViewById(R.id.textview36);
		textview12 = findViewById(R.id.textview12);
		Name1 = findViewById(R.id.Name1);
		Name2 = findViewById(R.id.Name2);
		Name3 = findViewById(R.id.Name3);
		Name4 = findViewById(R.id.Name4);
		Title = findViewById(R.id.Title);
		Bg4 = findViewById(R.id.Bg4);
		Tv5 = findViewById(R.id.Tv5);
		Bg5 = findViewById(R.id.Bg5);
		Tv6 = findViewById(R.id.Tv6);
		Bg6 = findViewById(R.id.Bg6);
		Tv1 = findViewById(R.id.Tv1);
		Balance = findViewById(R.id.Balance);
		Tv2 = findViewById(R.id.Tv2);
		Fee = findViewById(R.id.Fee);
		Bg7 = findViewById(R.id.Bg7);
		Spots = findViewById(R.id.Spots);
		cardview1 = findViewById(R.id.cardview1);
		linear2 = findViewById(R.id.linear2);
		linear3 = findViewById(R.id.linear3);
		textview9 = findViewById(R.id.textview9);
		textview6 = findViewById(R.id.textview6);
		linear5 = findViewById(R.id.linear5);
		textview8 = findViewById(R.id.textview8);
		linear8 = findViewById(R.id.linear8);
		textview14 = findViewById(R.id.textview14);
		linear9 = findViewById(R.id.linear9);
		textview16 = findViewById(R.id.textview16);
		linear10 = findViewById(R.id.linear10);
		textview18 = findViewById(R.id.textview18);
		nevigation = findViewById(R.id.nevigation);
		cardview2 = findViewById(R.id.cardview2);
		cardview3 = findViewById(R.id.cardview3);
		textview2 = findViewById(R.id.textview2);
		textview3 = findViewById(R.id.textview3);
		linear4 = findViewById(R.id.linear4);
		textview4 = findViewById(R.id.textview4);
		textview5 = findViewById(R.id.textview5);
		textview7 = findViewById(R.id.textview7);
		textview13 = findViewById(R.id.textview13);
		textview15 = findViewById(R.id.textview15);
		textview17 = findViewById(R.id.textview17);
		linear24 = findViewById(R.id.linear24);
		results = findViewById(R.id.results);
		home = findViewById(R.id.home);
		me = findViewById(R.id.me);
		linear29 = findViewById(R.id.linear29);
		textview28 = findViewById(R.id.textview28);
		linear30 = findViewById(R.id.linear30);
		textview29 = findViewById(R.id.textview29);
		linear6 = findViewById(R.id.linear6);
		imageview2 = findViewById(R.id.imageview2);
		textview10 = findViewById(R.id.textview10);
		linear7 = findViewById(R.id.linear7);
		textview11 = findViewById(R.id.textview11);
		Tv8 = findViewById(R.id.Tv8);
		join = findViewById(R.id.join);
		// MODE_PRIVATE keeps the file to this app. Any activity that opens the same file name
		// shares the Slide flag with this one.
		Slid_Animation_XeRoX = getSharedPreferences("Slid_Animation_XeRoX", Activity.MODE_PRIVATE);
		X = new AlertDialog.Builder(this);
		Auth = FirebaseAuth.getInstance();
		
		Arrow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// commit writes synchronously, so the flag is stored before finish hands control
				// back to the screen underneath.
				Slid_Animation_XeRoX.edit().putString("Slide", "True").commit();
				finish();
			}
		});
		
		// Selects one seat. The handler acts only on the checked transition, so the unchecked
		// callbacks fired by the setChecked(false) calls below fall through and cannot start
		// another selection.
		Radio1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton _param1, boolean _param2) {
				final boolean _isChecked = _param2;
				if (_isChecked) {
					Action = 1;
					JoinCoin = PlayFee;
					Radio2.setChecked(false);
					Radio3.setChecked(false);
					Joiner = (Joined + 1);
					Name4Bg.setVisibility(View.GONE);
					Name3Bg.setVisibility(View.GONE);
					Name2Bg.setVisibility(View.GONE);
					Name1Bg.setVisibility(View.VISIBLE);
					// The long cast truncates the total to whole units before display: a fee of
					// 12.5 shows as 12.
					Fee.setText(String.valueOf((long)(JoinCoin)));
					// Player > Joiner - 1 means Joined + seats <= Player. With Player 48 and
					// Joined 47, one seat gives Joiner 48 and 48 > 47 passes. Two seats give 49,
					// so 48 > 48 fails and the button shows MATCH FULL.
					if (Player > (Joiner - 1)) {
						// The funds check is MyCoin >= JoinCoin. Tv8 is shown only together with
						// the ADD MONEY label, and it is hidden for every other label.
						if (MyCoin == JoinCoin || MyCoin > JoinCoin) {
							Tv8.setVisibility(View.GONE);
							join.setText("JOIN");
						}
						else {
							Tv8.setVisibility(View.VISIBLE);
							join.setText("ADD MONEY");
						}
					}
					else {
						Tv8.setVisibility(View.GONE);
						join.setText("MATCH FULL");
					}
				}
			}
		});
		
		// Two seats: the cost doubles and the first two name rows show. Example: PlayFee 20 makes
		// JoinCoin 40 and Fee shows 40. With MyCoin 30 the button reads ADD MONEY.
		Radio2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton _param1, boolean _param2) {
				final boolean _isChecked = _param2;
				if (_isChecked) {
					Action = 2;
					Radio1.setChecked(false);
					Radio3.setChecked(false);
					Joiner = (Joined + 2);
					Name4Bg.setVisibility(View.GONE);
					Name3Bg.setVisibility(View.GONE);
					JoinCoin = PlayFee * 2;
					Name2Bg.setVisibility(View.VISIBLE);
					Name1Bg.setVisibility(View.VISIBLE);
					Fee.setText(String.valueOf((long)(JoinCoin)));
					if (Player > (Joiner - 1)) {
						if (MyCoin == JoinCoin || MyCoin > JoinCoin) {
							Tv8.setVisibility(View.GONE);
							join.setText("JOIN");
						}
						else {
							Tv8.setVisibility(View.VISIBLE);
							join.setText("ADD MONEY");
						}
					}
					else {
						Tv8.setVisibility(View.GONE);
						join.setText("MATCH FULL");
					}
				}
			}
		});
		
		// Four seats: all four name rows show, the cost is four times PlayFee and Joiner is Joined
		// + 4. A match with 46 of 48 seats taken therefore reads MATCH FULL, while one or two
		// seats would still pass the seat check.
		Radio3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton _param1, boolean _param2) {
				final boolean _isChecked = _param2;
				if (_isChecked) {
					Action = 4;
					Radio1.setChecked(false);
					Radio2.setChecked(false);
					Joiner = (Joined + 4);
					JoinCoin = PlayFee * 4;
					Name1Bg.setVisibility(View.VISIBLE);
					Name2Bg.setVisibility(View.VISIBLE);
					Name3Bg.setVisibility(View.VISIBLE);
					Name4Bg.setVisibility(View.VISIBLE);
					Fee.setText(String.valueOf((long)(JoinCoin)));
					if (Player > (Joiner - 1)) {
						if (MyCoin == JoinCoin || MyCoin > JoinCoin) {
							Tv8.setVisibility(View.GONE);
							join.setText("JOIN");
						}
						else {
							Tv8.setVisibility(View.VISIBLE);
							join.setText("ADD MONEY");
						}
					}
					else {
						Tv8.setVisibility(View.GONE);
						join.setText("MATCH FULL");
					}
				}
			}
		});
		
		// Tile version of Radio1. It applies the same state changes plus highlighting but leaves
		// the radio buttons alone, so Action, JoinCoin and Joiner follow whichever control was
		// used last.
		linear_Full_Map.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				Action = 1;
				JoinCoin = PlayFee;
				Joiner = (Joined + 1);
				Name4Bg.setVisibility(View.GONE);
				Name3Bg.setVisibility(View.GONE);
				Name2Bg.setVisibility(View.GONE);
				Name1Bg.setVisibility(View.VISIBLE);
				Fee.setText(String.valueOf((long)(JoinCoin)));
				if (Player > (Joiner - 1)) {
					if (MyCoin == JoinCoin || MyCoin > JoinCoin) {
						Tv8.setVisibility(View.GONE);
						join.setText("JOIN");
					}
					else {
						Tv8.setVisibility(View.VISIBLE);
						join.setText("ADD MONEY");
					}
				}
				else {
					Tv8.setVisibility(View.GONE);
					join.setText("MATCH FULL");
				}
				// Highlights the tapped tile with 0xFFFF8F00 and resets the other two to
				// 0xFFB39DDB, so exactly one tile stands out after each tap.
				linear_Full_Map.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns(15, 0xFFFF8F00));
				linear_Class_Squad.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns(30, 0xFFB39DDB));
				linear_Long_Of.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns(30, 0xFFB39DDB));
			}
		});
		
		// Tile version of Radio2: two seats, twice the fee, and the first two name rows shown,
		// with the same seat and funds checks.
		linear_Class_Squad.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				Action = 2;
				Joiner = (Joined + 2);
				Name4Bg.setVisibility(View.GONE);
				Name3Bg.setVisibility(View.GONE);
				JoinCoin = PlayFee * 2;
				Name2Bg.setVisibility(View.VISIBLE);
				Name1Bg.setVisibility(View.VISIBLE);
				Fee.setText(String.valueOf((long)(JoinCoin)));
				if (Player > (Joiner - 1)) {
					if (MyCoin == JoinCoin || MyCoin > JoinCoin) {
						Tv8.setVisibility(View.GONE);
						join.setText("JOIN");
					}
					else {
						Tv8.setVisibility(View.VISIBLE);
						join.setText("ADD MONEY");
					}
				}
				else {
					Tv8.setVisibility(View.GONE);
					join.setText("MATCH FULL");
				}
				linear_Class_Squad.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns(30, 0xFFFF8F00));
				linear_Long_Of.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns(30, 0xFFB39DDB));
				linear_Full_Map.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns(30, 0xFFB39DDB));
			}
		});
		
		// Tile version of Radio3: four seats, four times the fee, and all name rows shown, with
		// the same checks and highlighting.
		linear_Long_Of.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				Action = 4;
				Joiner = (Joined + 4);
				JoinCoin = PlayFee * 4;
				Name1Bg.setVisibility(View.VISIBLE);
				Name2Bg.setVisibility(View.VISIBLE);
				Name3Bg.setVisibility(View.VISIBLE);
				Name4Bg.setVisibility(View.VISIBLE);
				Fee.setText(String.valueOf((long)(JoinCoin)));
				if (Player > (Joiner - 1)) {
					if (MyCoin == JoinCoin || MyCoin > JoinCoin) {
						Tv8.setVisibility(View.GONE);
						join.setText("JOIN");
					}
					else {
						Tv8.setVisibility(View.VISIBLE);
						join.setText("ADD MONEY");
					}
				}
				else {
					Tv8.setVisibility(View.GONE);
					join.setText("MATCH FULL");
				}
				linear_Long_Of.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns(30, 0xFFFF8F00));
				linear_Class_Squad.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns(30, 0xFFB39DDB));
				linear_Full_Map.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns(30, 0xFFB39DDB));
			}
		});
		
		// Backs out of the confirmation panel. It hides linear1 and restores the form panels and
		// the join button that the submit step hid, so the names can be edited and submitted
		// again.
		linear29.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				linear1.setVisibility(View.GONE);
				Bg1.setVisibility(View.VISIBLE);
				Bg3.setVisibility(View.VISIBLE);
				join.setVisibility(View.VISIBLE);
			}
		});
		
		// Same as linear29, except the join button stays hidden.
		linear6.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				linear1.setVisibility(View.GONE);
				Bg1.setVisibility(View.VISIBLE);
				Bg3.setVisibility(View.VISIBLE);
			}
		});
		
		linear7.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				
			}
		});
		
		// The button's own label, set by the selection handlers and the match listeners, is the
		// state it acts on. ADD MONEY opens the money screen, MATCH FULL and SEAT FULL do nothing,
		// and any other label runs the entry checks.
		join.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Takes the submit time once. textview3 and the records written after confirmation
				// all format this value.
				XeRoX_Calendar = Calendar.getInstance();
				// All four names are read even when fewer seats are chosen. Only the names the
				// current Action needs are checked for being empty.
				Joiner1 = Name1.getText().toString();
				Joiner2 = Name2.getText().toString();
				Joiner3 = Name3.getText().toString();
				Joiner4 = Name4.getText().toString();
				if (join.getText().toString().equals("ADD MONEY")) {
					XeRoX_NEW_PAGE.setClass(getApplicationContext(), XeroxMoneyActivity.class);
					XeRoX_NEW_PAGE.putExtra("MONEY", "ADD MONEY");
					startActivity(XeRoX_NEW_PAGE);
					overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
				}
				else if (!(join.getText().toString().equals("MATCH FULL") || join.getText().toString().equals("SEAT FULL"))) {
					// Action is 0 until a seat count is chosen, since _XeRoX_BD_UI resets it and
					// only the selection handlers set it.
					if (Action == 0) {
						SketchwareUtil.showMessage(getApplicationContext(), "Select Entry Type");
					}
					else {
						// These are three separate ifs rather than an else-if chain. Action holds
						// a single value, so at most one of them runs.
						if (Action == 1) {
							if (Joiner1.equals("")) {
								SketchwareUtil.showMessage(getApplicationContext(), "Enter Your Player Name");
							}
							else {
								// Switches to the confirmation panel. It formats the submit time
								// on a 12-hour clock with an AM/PM marker and hides the form and
								// the join button. Seat rows not in use are hidden, and their
								// labels get the fixed text XeRoX, which is what reaches the
								// success screen as those player names.
								textview3.setText(new SimpleDateFormat("yyyy-MM-dd hh:mm:ss a").format(XeRoX_Calendar.getTime()));
								join.setVisibility(View.GONE);
								textview8.setVisibility(View.VISIBLE);
								textview14.setVisibility(View.GONE);
								textview16.setVisibility(View.GONE);
								textview18.setVisibility(View.GONE);
								linear1.setVisibility(View.VISIBLE);
								Bg1.setVisibility(View.GONE);
								Bg3.setVisibility(View.GONE);
								linear5.setVisibility(View.VISIBLE);
								linear8.setVisibility(View.GONE);
								linear9.setVisibility(View.GONE);
								linear10.setVisibility(View.GONE);
								textview7.setText(Joiner1);
								textview13.setText("XeRoX");
								textview15.setText("XeRoX");
								textview17.setText("XeRoX");
								// The confirm button's listener is replaced on every submit, so it
								// always runs the join method for the seat count just confirmed.
								// Nothing is written to the database until it is tapped.
								linear30.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View _view) {
										// The loader stays up until the join method's timer
										// dismisses it. The launching Intent must carry a Match
										// extra. Any value other than the one that selects
										// XeRoX_FreeFire routes to the XeRoX_Ludo methods.
										if (SketchwareUtil.isConnected(getApplicationContext())) {
											_LoaderDialog(true);
											if (getIntent().getStringExtra("Match").equals("FreeFire")) {
												_PlayerJoin1();
											}
											else {
												_LudoJoin1();
											}
										}
										else {
											SketchwareUtil.showMessage(getApplicationContext(), "Your Internet Connection Is Too Poor");
										}
									}
								});
							}
						}
						if (Action == 2) {
							// Two seats need both of the first two names. The third and fourth
							// fields are ignored, even if they hold text.
							if (Joiner1.equals("") || Joiner2.equals("")) {
								SketchwareUtil.showMessage(getApplicationContext(), "Enter Your Player Name");
							}
							else {
								textview3.setText(new SimpleDateFormat("yyyy-MM-dd hh:mm:ss a").format(XeRoX_Calendar.getTime()));
								join.setVisibility(View.GONE);
								textview8.setVisibility(View.VISIBLE);
								textview14.setVisibility(View.VISIBLE);
								textview16.setVisibility(View.GONE);
								textview18.setVisibility(View.GONE);
								linear1.setVisibility(View.VISIBLE);
								Bg1.setVisibility(View.GONE);
								Bg3.setVisibility(View.GONE);
								linear5.setVisibility(View.VISIBLE);
								linear8.setVisibility(View.VISIBLE);
								linear9.setVisibility(View.GONE);
								linear10.setVisibility(View.GONE);
								textview7.setText(Joiner1);
								textview13.setText(Joiner2);
								textview15.setText("XeRoX");
								textview17.setText("XeRoX");
								linear30.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View _view) {
										if (SketchwareUtil.isConnected(getApplicationContext())) {
											_LoaderDialog(true);
											if (getIntent().getStringExtra("Match").equals("FreeFire")) {
												_PlayerJoin2();
											}
											else {
												_LudoJoin2();
											}
										}
										else {
											SketchwareUtil.showMessage(getApplicationContext(), "Your Internet Connection Is Too Poor");
										}
									}
								});
							}
						}
						if (Action == 4) {
							// Four seats need all four names, and each one is written as its own
							// XeRoX_Joining entry.
							if (Joiner1.equals("") || Joiner2.equals("") || Joiner3.equals("") || Joiner4.equals("")) {
								SketchwareUtil.showMessage(getApplicationContext(), "Enter Your Player Name");
							}
							else {
								textview3.setText(new SimpleDateFormat("yyyy-MM-dd hh:mm:ss a").format(XeRoX_Calendar.getTime()));
								textview8.setVisibility(View.VISIBLE);
								textview14.setVisibility(View.VISIBLE);
								textview16.setVisibility(View.VISIBLE);
								textview18.setVisibility(View.VISIBLE);
								linear1.setVisibility(View.VISIBLE);
								join.setVisibility(View.GONE);
								Bg1.setVisibility(View.GONE);
								Bg3.setVisibility(View.GONE);
								linear5.setVisibility(View.VISIBLE);
								linear8.setVisibility(View.VISIBLE);
								linear9.setVisibility(View.VISIBLE);
								linear10.setVisibility(View.VISIBLE);
								textview7.setText(Joiner1);
								textview13.setText(Joiner2);
								textview15.setText(Joiner3);
								textview17.setText(Joiner4);
								linear30.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View _view) {
										if (SketchwareUtil.isConnected(getApplicationContext())) {
											_LoaderDialog(true);
											if (getIntent().getStringExtra("Match").equals("FreeFire")) {
												_PlayerJoin4();
											}
											else {
												_LudoJoin4();
											}
										}
										else {
											SketchwareUtil.showMessage(getApplicationContext(), "Your Internet Connection Is Too Poor");
										}
									}
								});
							}
						}
					}
				}
			}
		});
		
		// Any addition, change or removal under XeRoX_Joining triggers a full recount rather than
		// an adjustment from the one child in the event. matchJoinCount therefore reflects the
		// whole list as last read.
		_XeRoX_Joining_child_listener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				// A single read of the whole node. The child key and value taken from the event
				// above are not used by the count.
				XeRoX_Joining.addListenerForSingleValueEvent(new ValueEventListener() {
					@Override
					public void onDataChange(DataSnapshot _dataSnapshot) {
						// A fresh list for each read, so entries removed from the database do not
						// linger in the count.
						Joins = new ArrayList<>();
						// If an entry cannot be converted to a map, the copy stops at that entry.
						// Whatever was copied before it is still counted.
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
						// Counts this match's entries that are marked as joined. The key compared
						// depends on the Match extra: Match Key on the XeRoX_FreeFire route, Ludo
						// Key otherwise, which matches how each join method fills an entry's Match
						// Key field. Example: of five entries, three have this match's key and
						// Join True, one has Join False and one belongs to another match.
						// matchJoinCount ends at 3.
						joinIndex = 0;
						matchJoinCount = 0;
						for(int _repeat15 = 0; _repeat15 < Joins.size(); _repeat15++) {
							// Entries without a Match Key or Join field are skipped instead of
							// being read, so a partial entry neither counts nor throws.
							if (Joins.get((int)joinIndex).containsKey("Match Key")) {
								if (Joins.get((int)joinIndex).get("Match Key").toString().equals(getIntent().getStringExtra(getIntent().getStringExtra("Match").equals("FreeFire") ? "Match Key" : "Ludo Key"))) {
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
			
			// A change to any entry, for example Join being switched off, reruns the same full
			// recount.
			@Override
			public void onChildChanged(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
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
						joinIndex = 0;
						matchJoinCount = 0;
						for(int _repeat15 = 0; _repeat15 < Joins.size(); _repeat15++) {
							if (Joins.get((int)joinIndex).containsKey("Match Key")) {
								if (Joins.get((int)joinIndex).get("Match Key").toString().equals(getIntent().getStringExtra(getIntent().getStringExtra("Match").equals("FreeFire") ? "Match Key" : "Ludo Key"))) {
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
			
			// A removed entry reruns the recount, so the count drops once the entry is gone from
			// the node.
			@Override
			public void onChildRemoved(DataSnapshot _param1) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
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
						joinIndex = 0;
						matchJoinCount = 0;
						for(int _repeat15 = 0; _repeat15 < Joins.size(); _repeat15++) {
							if (Joins.get((int)joinIndex).containsKey("Match Key")) {
								if (Joins.get((int)joinIndex).get("Match Key").toString().equals(getIntent().getStringExtra(getIntent().getStringExtra("Match").equals("FreeFire") ? "Match Key" : "Ludo Key"))) {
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
			
			@Override
			public void onChildMoved(DataSnapshot _param1, String _param2) {
				
			}
			
			@Override
			public void onCancelled(DatabaseError _param1) {
				final int _errorCode = _param1.getCode();
				final String _errorMessage = _param1.getMessage();
			}
		};
		// Attaching fires onChildAdded once for every existing entry, so the count is rebuilt from
		// a full read at startup, and again for each of those callbacks.
		XeRoX_Joining.addChildEventListener(_XeRoX_Joining_child_listener);
		
		_XeRoX_Statistics_child_listener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				
			}
			
			@Override
			public void onChildChanged(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				
			}
			
			@Override
			public void onChildRemoved(DataSnapshot _param1) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				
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
		XeRoX_Statistics.addChildEventListener(_XeRoX_Statistics_child_listener);
		
		// Attaching fires onChildAdded for every existing match. Only the child whose key equals
		// the Match Key extra updates the screen.
		_XeRoX_FreeFire_child_listener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				if (_childKey.equals(getIntent().getStringExtra("Match Key"))) {
					// Fee, prize and title go into two sets of labels, one on the form and one on
					// the confirmation panel. The confirmation copies (textview2, textview4,
					// textview5) are what the success screen receives.
					ENTARYFREE.setText("Entry Free:".concat(_childValue.get("Entry Fee").toString().concat("TK")));
					TOTAWIN.setText("Total Win Prize:".concat(_childValue.get("Total Prize").toString().concat("TK")));
					TITAL.setText(_childValue.get("Match Title").toString());
					textview5.setText("Entry Free:".concat(_childValue.get("Entry Fee").toString().concat("TK")));
					textview4.setText("Total Win Prize:".concat(_childValue.get("Total Prize").toString().concat("TK")));
					textview2.setText(_childValue.get("Match Title").toString());
					Title.setText(_childValue.get("Match Title").toString());
					// Spots left is Player Need minus Player Join, cast to a whole number: 48
					// needed and 45 joined shows "3 Spots Left". These fields are stored as
					// strings and parsed here, so a missing or non-numeric field throws.
					Spots.setText(String.valueOf((long)(Double.parseDouble(_childValue.get("Player Need").toString()) - Double.parseDouble(_childValue.get("Player Join").toString()))).concat(" Spots Left"));
					type.setText(_childValue.get("Entry Type").toString().concat(" Registration"));
					// These three fields drive every seat and cost check in the selection
					// handlers. Joined is also the fallback base in _PlayerJoinCount.
					Joined = Double.parseDouble(_childValue.get("Player Join").toString());
					PlayFee = Double.parseDouble(_childValue.get("Entry Fee").toString());
					Player = Double.parseDouble(_childValue.get("Player Need").toString());
					// Entry Type decides which seat options appear: Solo shows only the one-seat
					// tile, Duo adds the two-seat tile and Squad adds the four-seat tile. Any
					// other type leaves the tiles as they were.
					if (_childValue.get("Entry Type").toString().equals("Solo")) {
						linear_Full_Map.setVisibility(View.VISIBLE);
						linear_Class_Squad.setVisibility(View.GONE);
						linear_Long_Of.setVisibility(View.GONE);
					}
					else {
						if (_childValue.get("Entry Type").toString().equals("Duo")) {
							linear_Full_Map.setVisibility(View.VISIBLE);
							linear_Class_Squad.setVisibility(View.VISIBLE);
							linear_Long_Of.setVisibility(View.GONE);
						}
						else {
							if (_childValue.get("Entry Type").toString().equals("Squad")) {
								linear_Full_Map.setVisibility(View.VISIBLE);
								linear_Class_Squad.setVisibility(View.VISIBLE);
								linear_Long_Of.setVisibility(View.VISIBLE);
							}
						}
					}
					// Uses the Joiner and JoinCoin from the last selection, both 0 before any
					// selection. In that state the button reads SEAT FULL only when Player Need is
					// 0 or less, and otherwise reads JOIN whenever MyCoin is at least 0. After a
					// selection, a new Player Join value is compared against the Joiner from that
					// selection until the user selects again.
					if (Player == Joiner || Player < Joiner) {
						join.setText("SEAT FULL");
					}
					else {
						if (MyCoin == JoinCoin || MyCoin > JoinCoin) {
							Tv8.setVisibility(View.GONE);
							join.setText("JOIN");
						}
						else {
							Tv8.setVisibility(View.VISIBLE);
							join.setText("ADD MONEY");
						}
					}
				}
			}
			
			// Live changes to the match, such as other users joining, rerun the same refresh, so
			// the spot count and button label follow the database.
			@Override
			public void onChildChanged(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				if (_childKey.equals(getIntent().getStringExtra("Match Key"))) {
					ENTARYFREE.setText("Entry Free:".concat(_childValue.get("Entry Fee").toString().concat("TK")));
					TOTAWIN.setText("Total Win Prize:".concat(_childValue.get("Total Prize").toString().concat("TK")));
					TITAL.setText(_childValue.get("Match Title").toString());
					textview5.setText("Entry Free:".concat(_childValue.get("Entry Fee").toString().concat("TK")));
					textview4.setText("Total Win Prize:".concat(_childValue.get("Total Prize").toString().concat("TK")));
					textview2.setText(_childValue.get("Match Title").toString());
					Title.setText(_childValue.get("Match Title").toString());
					Spots.setText(String.valueOf((long)(Double.parseDouble(_childValue.get("Player Need").toString()) - Double.parseDouble(_childValue.get("Player Join").toString()))).concat(" Spots Left"));
					type.setText(_childValue.get("Entry Type").toString().concat(" Registration"));
					Joined = Double.parseDouble(_childValue.get("Player Join").toString());
					PlayFee = Double.parseDouble(_childValue.get("Entry Fee").toString());
					Player = Double.parseDouble(_childValue.get("Player Need").toString());
					if (_childValue.get("Entry Type").toString().equals("Solo")) {
						linear_Full_Map.setVisibility(View.VISIBLE);
						linear_Class_Squad.setVisibility(View.GONE);
						linear_Long_Of.setVisibility(View.GONE);
					}
					else {
						if (_childValue.get("Entry Type").toString().equals("Duo")) {
							linear_Full_Map.setVisibility(View.VISIBLE);
							linear_Class_Squad.setVisibility(View.VISIBLE);
							linear_Long_Of.setVisibility(View.GONE);
						}
						else {
							if (_childValue.get("Entry Type").toString().equals("Squad")) {
								linear_Full_Map.setVisibility(View.VISIBLE);
								linear_Class_Squad.setVisibility(View.VISIBLE);
								linear_Long_Of.setVisibility(View.VISIBLE);
							}
						}
					}
					if (Player == Joiner || Player < Joiner) {
						join.setText("SEAT FULL");
					}
					else {
						if (MyCoin == JoinCoin || MyCoin > JoinCoin) {
							Tv8.setVisibility(View.GONE);
							join.setText("JOIN");
						}
						else {
							Tv8.setVisibility(View.VISIBLE);
							join.setText("ADD MONEY");
						}
					}
				}
			}
			
			// A removal of this match runs the same refresh, using the match's last data carried
			// by the event.
			@Override
			public void onChildRemoved(DataSnapshot _param1) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				if (_childKey.equals(getIntent().getStringExtra("Match Key"))) {
					ENTARYFREE.setText("Entry Free:".concat(_childValue.get("Entry Fee").toString().concat("TK")));
					TOTAWIN.setText("Total Win Prize:".concat(_childValue.get("Total Prize").toString().concat("TK")));
					TITAL.setText(_childValue.get("Match Title").toString());
					textview5.setText("Entry Free:".concat(_childValue.get("Entry Fee").toString().concat("TK")));
					textview4.setText("Total Win Prize:".concat(_childValue.get("Total Prize").toString().concat("TK")));
					textview2.setText(_childValue.get("Match Title").toString());
					Title.setText(_childValue.get("Match Title").toString());
					Spots.setText(String.valueOf((long)(Double.parseDouble(_childValue.get("Player Need").toString()) - Double.parseDouble(_childValue.get("Player Join").toString()))).concat(" Spots Left"));
					type.setText(_childValue.get("Entry Type").toString().concat(" Registration"));
					Joined = Double.parseDouble(_childValue.get("Player Join").toString());
					PlayFee = Double.parseDouble(_childValue.get("Entry Fee").toString());
					Player = Double.parseDouble(_childValue.get("Player Need").toString());
					if (_childValue.get("Entry Type").toString().equals("Solo")) {
						linear_Full_Map.setVisibility(View.VISIBLE);
						linear_Class_Squad.setVisibility(View.GONE);
						linear_Long_Of.setVisibility(View.GONE);
					}
					else {
						if (_childValue.get("Entry Type").toString().equals("Duo")) {
							linear_Full_Map.setVisibility(View.VISIBLE);
							linear_Class_Squad.setVisibility(View.VISIBLE);
							linear_Long_Of.setVisibility(View.GONE);
						}
						else {
							if (_childValue.get("Entry Type").toString().equals("Squad")) {
								linear_Full_Map.setVisibility(View.VISIBLE);
								linear_Class_Squad.setVisibility(View.VISIBLE);
								linear_Long_Of.setVisibility(View.VISIBLE);
							}
						}
					}
					if (Player == Joiner || Player < Joiner) {
						join.setText("SEAT FULL");
					}
					else {
						if (MyCoin == JoinCoin || MyCoin > JoinCoin) {
							Tv8.setVisibility(View.GONE);
							join.setText("JOIN");
						}
						else {
							Tv8.setVisibility(View.VISIBLE);
							join.setText("ADD MONEY");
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
		// Attached inside initialize, so the form fills in as soon as the existing match data
		// arrives.
		XeRoX_FreeFire.addChildEventListener(_XeRoX_FreeFire_child_listener);
		
		// Keys under XeRoX_Users are the signed-in user's email with its fixed domain suffix
		// removed, and only that child updates the fields. getCurrentUser() is dereferenced
		// directly, so a signed-in user is required.
		_XeRoX_Users_child_listener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				if (_childKey.equals(FirebaseAuth.getInstance().getCurrentUser().getEmail().replace("@gmail.com", ""))) {
					// Each field is copied only if present, so a record without it leaves the
					// earlier value (0 or empty) in place.
					if (_childValue.containsKey("X")) {
						statPlayers = Double.parseDouble(_childValue.get("X").toString());
					}
					if (_childValue.containsKey("Balance")) {
						// MyCoin feeds the funds checks. The Balance label shows the stored text
						// unchanged.
						MyCoin = Double.parseDouble(_childValue.get("Balance").toString());
					}
					if (_childValue.containsKey("Total Played")) {
						MyPlay = Double.parseDouble(_childValue.get("Total Played").toString());
					}
					if (_childValue.containsKey("Balance")) {
						Balance.setText(_childValue.get("Balance").toString());
					}
					if (_childValue.containsKey("Statistics")) {
						History = _childValue.get("Statistics").toString();
					}
					if (_childValue.containsKey("FCM Token")) {
						Token = _childValue.get("FCM Token").toString();
					}
					if (_childValue.containsKey("Name")) {
						Name = _childValue.get("Name").toString();
					}
				}
			}
			
			// Changes refresh the same fields as onChildAdded except Name, which keeps the value
			// read when the record was first delivered.
			@Override
			public void onChildChanged(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				if (_childKey.equals(FirebaseAuth.getInstance().getCurrentUser().getEmail().replace("@gmail.com", ""))) {
					if (_childValue.containsKey("X")) {
						statPlayers = Double.parseDouble(_childValue.get("X").toString());
					}
					if (_childValue.containsKey("Balance")) {
						MyCoin = Double.parseDouble(_childValue.get("Balance").toString());
					}
					if (_childValue.containsKey("Total Played")) {
						MyPlay = Double.parseDouble(_childValue.get("Total Played").toString());
					}
					if (_childValue.containsKey("Balance")) {
						Balance.setText(_childValue.get("Balance").toString());
					}
					if (_childValue.containsKey("Statistics")) {
						History = _childValue.get("Statistics").toString();
					}
					if (_childValue.containsKey("FCM Token")) {
						Token = _childValue.get("FCM Token").toString();
					}
				}
			}
			
			@Override
			public void onChildRemoved(DataSnapshot _param1) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				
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
		// Until this listener delivers the user's record, MyCoin stays 0, so the selection
		// handlers show ADD MONEY for any paid entry.
		XeRoX_Users.addChildEventListener(_XeRoX_Users_child_listener);
		
		// The same refresh as the XeRoX_FreeFire listener, keyed by the Ludo Key extra instead of
		// Match Key.
		_XeRoX_Ludo_child_listener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				if (_childKey.equals(getIntent().getStringExtra("Ludo Key"))) {
					ENTARYFREE.setText("Entry Free:".concat(_childValue.get("Entry Fee").toString().concat("TK")));
					TOTAWIN.setText("Total Win Prize:".concat(_childValue.get("Total Prize").toString().concat("TK")));
					TITAL.setText(_childValue.get("Match Title").toString());
					textview5.setText("Entry Free:".concat(_childValue.get("Entry Fee").toString().concat("TK")));
					textview4.setText("Total Win Prize:".concat(_childValue.get("Total Prize").toString().concat("TK")));
					textview2.setText(_childValue.get("Match Title").toString());
					Title.setText(_childValue.get("Match Title").toString());
					Spots.setText(String.valueOf((long)(Double.parseDouble(_childValue.get("Player Need").toString()) - Double.parseDouble(_childValue.get("Player Join").toString()))).concat(" Spots Left"));
					type.setText(_childValue.get("Entry Type").toString().concat(" Registration"));
					Joined = Double.parseDouble(_childValue.get("Player Join").toString());
					PlayFee = Double.parseDouble(_childValue.get("Entry Fee").toString());
					Player = Double.parseDouble(_childValue.get("Player Need").toString());
					if (_childValue.get("Entry Type").toString().equals("Solo")) {
						linear_Full_Map.setVisibility(View.VISIBLE);
						linear_Class_Squad.setVisibility(View.GONE);
						linear_Long_Of.setVisibility(View.GONE);
					}
					else {
						if (_childValue.get("Entry Type").toString().equals("Duo")) {
							linear_Full_Map.setVisibility(View.VISIBLE);
							linear_Class_Squad.setVisibility(View.VISIBLE);
							linear_Long_Of.setVisibility(View.GONE);
						}
						else {
							if (_childValue.get("Entry Type").toString().equals("Squad")) {
								linear_Full_Map.setVisibility(View.VISIBLE);
								linear_Class_Squad.setVisibility(View.VISIBLE);
								linear_Long_Of.setVisibility(View.VISIBLE);
							}
						}
					}
					if (Player == Joiner || Player < Joiner) {
						join.setText("SEAT FULL");
					}
					else {
						if (MyCoin == JoinCoin || MyCoin > JoinCoin) {
							Tv8.setVisibility(View.GONE);
							join.setText("JOIN");
						}
						else {
							Tv8.setVisibility(View.VISIBLE);
							join.setText("ADD MONEY");
						}
					}
				}
			}
			
			// Live changes to the selected XeRoX_Ludo match rerun the refresh, keeping spots and
			// the button label current.
			@Override
			public void onChildChanged(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				if (_childKey.equals(getIntent().getStringExtra("Ludo Key"))) {
					ENTARYFREE.setText("Entry Free:".concat(_childValue.get("Entry Fee").toString().concat("TK")));
					TOTAWIN.setText("Total Win Prize:".concat(_childValue.get("Total Prize").toString().concat("TK")));
					TITAL.setText(_childValue.get("Match Title").toString());
					textview5.setText("Entry Free:".concat(_childValue.get("Entry Fee").toString().concat("TK")));
					textview4.setText("Total Win Prize:".concat(_childValue.get("Total Prize").toString().concat("TK")));
					textview2.setText(_childValue.get("Match Title").toString());
					Title.setText(_childValue.get("Match Title").toString());
					Spots.setText(String.valueOf((long)(Double.parseDouble(_childValue.get("Player Need").toString()) - Double.parseDouble(_childValue.get("Player Join").toString()))).concat(" Spots Left"));
					type.setText(_childValue.get("Entry Type").toString().concat(" Registration"));
					Joined = Double.parseDouble(_childValue.get("Player Join").toString());
					PlayFee = Double.parseDouble(_childValue.get("Entry Fee").toString());
					Player = Double.parseDouble(_childValue.get("Player Need").toString());
					if (_childValue.get("Entry Type").toString().equals("Solo")) {
						linear_Full_Map.setVisibility(View.VISIBLE);
						linear_Class_Squad.setVisibility(View.GONE);
						linear_Long_Of.setVisibility(View.GONE);
					}
					else {
						if (_childValue.get("Entry Type").toString().equals("Duo")) {
							linear_Full_Map.setVisibility(View.VISIBLE);
							linear_Class_Squad.setVisibility(View.VISIBLE);
							linear_Long_Of.setVisibility(View.GONE);
						}
						else {
							if (_childValue.get("Entry Type").toString().equals("Squad")) {
								linear_Full_Map.setVisibility(View.VISIBLE);
								linear_Class_Squad.setVisibility(View.VISIBLE);
								linear_Long_Of.setVisibility(View.VISIBLE);
							}
						}
					}
					if (Player == Joiner || Player < Joiner) {
						join.setText("SEAT FULL");
					}
					else {
						if (MyCoin == JoinCoin || MyCoin > JoinCoin) {
							Tv8.setVisibility(View.GONE);
							join.setText("JOIN");
						}
						else {
							Tv8.setVisibility(View.VISIBLE);
							join.setText("ADD MONEY");
						}
					}
				}
			}
			
			// A removal of this match runs the same refresh, using the match's last data carried
			// by the event.
			@Override
			public void onChildRemoved(DataSnapshot _param1) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				if (_childKey.equals(getIntent().getStringExtra("Ludo Key"))) {
					ENTARYFREE.setText("Entry Free:".concat(_childValue.get("Entry Fee").toString().concat("TK")));
					TOTAWIN.setText("Total Win Prize:".concat(_childValue.get("Total Prize").toString().concat("TK")));
					TITAL.setText(_childValue.get("Match Title").toString());
					textview5.setText("Entry Free:".concat(_childValue.get("Entry Fee").toString().concat("TK")));
					textview4.setText("Total Win Prize:".concat(_childValue.get("Total Prize").toString().concat("TK")));
					textview2.setText(_childValue.get("Match Title").toString());
					Title.setText(_childValue.get("Match Title").toString());
					Spots.setText(String.valueOf((long)(Double.parseDouble(_childValue.get("Player Need").toString()) - Double.parseDouble(_childValue.get("Player Join").toString()))).concat(" Spots Left"));
					type.setText(_childValue.get("Entry Type").toString().concat(" Registration"));
					Joined = Double.parseDouble(_childValue.get("Player Join").toString());
					PlayFee = Double.parseDouble(_childValue.get("Entry Fee").toString());
					Player = Double.parseDouble(_childValue.get("Player Need").toString());
					if (_childValue.get("Entry Type").toString().equals("Solo")) {
						linear_Full_Map.setVisibility(View.VISIBLE);
						linear_Class_Squad.setVisibility(View.GONE);
						linear_Long_Of.setVisibility(View.GONE);
					}
					else {
						if (_childValue.get("Entry Type").toString().equals("Duo")) {
							linear_Full_Map.setVisibility(View.VISIBLE);
							linear_Class_Squad.setVisibility(View.VISIBLE);
							linear_Long_Of.setVisibility(View.GONE);
						}
						else {
							if (_childValue.get("Entry Type").toString().equals("Squad")) {
								linear_Full_Map.setVisibility(View.VISIBLE);
								linear_Class_Squad.setVisibility(View.VISIBLE);
								linear_Long_Of.setVisibility(View.VISIBLE);
							}
						}
					}
					if (Player == Joiner || Player < Joiner) {
						join.setText("SEAT FULL");
					}
					else {
						if (MyCoin == JoinCoin || MyCoin > JoinCoin) {
							Tv8.setVisibility(View.GONE);
							join.setText("JOIN");
						}
						else {
							Tv8.setVisibility(View.VISIBLE);
							join.setText("ADD MONEY");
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
		XeRoX_Ludo.addChildEventListener(_XeRoX_Ludo_child_listener);
		
		_IM_HISTORY_child_listener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				
			}
			
			@Override
			public void onChildChanged(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				
			}
			
			@Override
			public void onChildRemoved(DataSnapshot _param1) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				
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
		IM_HISTORY.addChildEventListener(_IM_HISTORY_child_listener);
		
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
	 * _XeRoX_BD_UI shows the first name row, but the lines after it hide all four again, so no
	 * name row appears until a seat option is chosen.
	 */
	private void initializeLogic() {
		_XeRoX_BD_UI();
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		getWindow().setStatusBarColor(Color.WHITE);
		// linear1 is the confirmation panel. It stays hidden until a submit passes the name
		// checks.
		linear1.setVisibility(View.GONE);
		Name4Bg.setVisibility(View.GONE);
		Name3Bg.setVisibility(View.GONE);
		Name2Bg.setVisibility(View.GONE);
		Name1Bg.setVisibility(View.GONE);
		linear_Full_Map.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns(30, 0xFFB39DDB));
		linear_Class_Squad.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns(30, 0xFFB39DDB));
		linear_Long_Of.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns(30, 0xFFB39DDB));
		linear29.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns(30, 0xFF673AB7));
		linear30.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns(30, 0xFF673AB7));
		// All is the 36-character pool that _TransectionGenerator draws from. Joins only start
		// from user taps, after this startup step has run, so All is set by then.
		UpperCas = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
		Numbers = "0123456789";
		All = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".concat("0123456789");
	}
	
	/**
	 * Same flag-and-finish path as the top-bar arrow, so both ways of leaving store the Slide
	 * flag.
	 */
	@Override
	public void onBackPressed() {
		Slid_Animation_XeRoX.edit().putString("Slide", "True").commit();
		finish();
	}
	/**
	 * Removing each listener stops callbacks from updating the views and fields of a destroyed
	 * activity. Each removal needs the same instance that was attached, which is why the listeners
	 * are kept in fields.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		XeRoX_Joining.removeEventListener(_XeRoX_Joining_child_listener);
		XeRoX_Statistics.removeEventListener(_XeRoX_Statistics_child_listener);
		XeRoX_FreeFire.removeEventListener(_XeRoX_FreeFire_child_listener);
		XeRoX_Users.removeEventListener(_XeRoX_Users_child_listener);
		XeRoX_Ludo.removeEventListener(_XeRoX_Ludo_child_listener);
		IM_HISTORY.removeEventListener(_IM_HISTORY_child_listener);
	}
	/**
	 * When a screen has left the Slide flag and this one comes back to the front, the
	 * left-to-right transition plays once. Removing the flag sends later starts back to the
	 * default animation.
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
	 * Sets up the first look of the screen. It resets Action, gives the name fields rounded,
	 * outlined backgrounds, applies the custom font and the join button's ripple, and sets the
	 * tooltip colors.
	 */
	public void _XeRoX_BD_UI() {
		Action = 0;
		Name1.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b, int c, int d) { setCornerRadius(a); setStroke(b, c); setColor(d); return this; } }.getIns(10, 3, 0xFF000014, 0xFFFAFAFA));
		Name2.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b, int c, int d) { setCornerRadius(a); setStroke(b, c); setColor(d); return this; } }.getIns(10, 3, 0xFF000014, 0xFFFAFAFA));
		Name3.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b, int c, int d) { setCornerRadius(a); setStroke(b, c); setColor(d); return this; } }.getIns(10, 3, 0xFF000014, 0xFFFAFAFA));
		Name4.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b, int c, int d) { setCornerRadius(a); setStroke(b, c); setColor(d); return this; } }.getIns(10, 3, 0xFF000014, 0xFFFAFAFA));
		Bg1.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns(10, 0xFFFAFAFA));
		Bg3.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns(10, 0xFFFAFAFA));
		TopText.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/harmonia.ttf"), Typeface.NORMAL);
		_RippleRound(join, "#673AB7", "#FFFFFF", 100, 0, "#FFFFFF");
		_tooltip(Arrow, getResources().getString(R.string.XeRoX));
		// fg and bg must be set before the Arrow tooltip can fire. As int fields they would
		// otherwise be 0, which is fully transparent for both text and background.
		fg = 0xFF000000;
		bg = 0xE6E0E0E0;
		Name1Bg.setVisibility(View.VISIBLE);
		Name2Bg.setVisibility(View.GONE);
		Name3Bg.setVisibility(View.GONE);
		Name4Bg.setVisibility(View.GONE);
	}
	
	
	/**
	 * Writes a one-seat join in this order: match flags, the seat-count transaction, user
	 * counters, one XeRoX_Joining entry, a statistics record, then the timer and the order record.
	 * The writes are issued one after another without waiting for earlier ones to complete.
	 */
	public void _PlayerJoin1() {
		FreeFire = new HashMap<>();
		// Marks the user on the match node under the email-derived key and stores the FCM token
		// under the uid. updateChildren merges these two keys without touching the match's other
		// fields.
		FreeFire.put(FirebaseAuth.getInstance().getCurrentUser().getEmail().replace("@gmail.com", ""), "True");
		FreeFire.put(FirebaseAuth.getInstance().getCurrentUser().getUid(), Token);
		// The seat count is raised through a transaction (see _PlayerJoinCount) rather than
		// written from Joined, so joins made at the same time on other devices are not lost.
		_PlayerJoinCount(XeRoX_FreeFire.child(getIntent().getStringExtra("Match Key")), 1);
		XeRoX_FreeFire.child(getIntent().getStringExtra("Match Key")).updateChildren(FreeFire);
		FreeFire.clear();
		XEROX_BD_USERS = new HashMap<>();
		// The new balance comes from the locally loaded MyCoin: 100 minus a 40 charge writes "60".
		// Values are stored as whole-number strings, so any fraction is truncated.
		XEROX_BD_USERS.put("Balance", String.valueOf((long)(MyCoin - JoinCoin)));
		XEROX_BD_USERS.put("Total Played", String.valueOf((long)(MyPlay + 1)));
		// X rises by one along with Total Played. The Statistics flag is set to True only when it
		// currently reads False.
		XEROX_BD_USERS.put("X", String.valueOf((long)(statPlayers + 1)));
		if (History.equals("False")) {
			XEROX_BD_USERS.put("Statistics", "True");
		}
		XeRoX_Users.child(FirebaseAuth.getInstance().getCurrentUser().getEmail().replace("@gmail.com", "")).updateChildren(XEROX_BD_USERS);
		XEROX_BD_USERS.clear();
		Joining = new HashMap<>();
		// The seat gets its own XeRoX_Joining entry under a fresh push key, and the entry also
		// stores that key in its Key field. Position continues from matchJoinCount: with 3 entries
		// already counted, this seat is Position 4.
		Joining.put("Name", Name1.getText().toString());
		Joining.put("Number", FirebaseAuth.getInstance().getCurrentUser().getEmail().replace("@gmail.com", ""));
		Joining.put("Uid", FirebaseAuth.getInstance().getCurrentUser().getUid());
		Joining.put("Key", XeRoX_Joining.push().getKey());
		Joining.put("Match Key", getIntent().getStringExtra("Match Key"));
		Joining.put("FCM", Token);
		Joining.put("Join", "True");
		Joining.put("Position", String.valueOf((long)(matchJoinCount + 1)));
		XeRoX_Joining.child(Joining.get("Key").toString()).updateChildren(Joining);
		Joining.clear();
		// In the statistics record, Name is the match title, Paid is the Fee label (the truncated
		// total), and St Player is the X value from before this join's increment.
		Statistics = new HashMap<>();
		Statistics.put("Name", Title.getText().toString());
		Statistics.put("Number", FirebaseAuth.getInstance().getCurrentUser().getEmail().replace("@gmail.com", ""));
		Statistics.put("Winning", "0");
		Statistics.put("Paid", Fee.getText().toString());
		Statistics.put("Statistics Key", XeRoX_Statistics.push().getKey());
		Statistics.put("Time", new SimpleDateFormat("yyyy-MM-dd hh:mm:ss a").format(XeRoX_Calendar.getTime()));
		Statistics.put("St Player", String.valueOf((long)(statPlayers)));
		XeRoX_Statistics.child(Statistics.get("Statistics Key").toString()).updateChildren(Statistics);
		Statistics.clear();
		// The task runs on the Timer thread, so all view work is posted to the UI thread. That
		// post cannot run until this method returns, so the order-history write below is always
		// issued before the loader closes and the screen finishes.
		XeRoX_BD_TIMER = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						_LoaderDialog(false);
						// Passes the confirmation labels and the Type code for one seat to the
						// success screen. finish then removes this screen, so pressing back there
						// does not return to the completed form.
						XeRoX_NEW_PAGE.setClass(getApplicationContext(), JoinSuccessActivity.class);
						XeRoX_NEW_PAGE.putExtra("DEROX TITLE", textview2.getText().toString());
						XeRoX_NEW_PAGE.putExtra("DEROX TIME", textview3.getText().toString());
						XeRoX_NEW_PAGE.putExtra("DEROX PAIZE", textview4.getText().toString());
						XeRoX_NEW_PAGE.putExtra("DEROX FREE", textview5.getText().toString());
						XeRoX_NEW_PAGE.putExtra("DEROX PLAYER1", textview7.getText().toString());
						XeRoX_NEW_PAGE.putExtra("DEROX PLAYERS 2", textview13.getText().toString());
						XeRoX_NEW_PAGE.putExtra("DEROX PLAYERS 3", textview15.getText().toString());
						XeRoX_NEW_PAGE.putExtra("DEROX PLAYERS 4", textview17.getText().toString());
						XeRoX_NEW_PAGE.putExtra("Type", "derox1");
						startActivity(XeRoX_NEW_PAGE);
						overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
						FancyToast.makeText(XeroxJoinActivity.this,"Joining Successful", Toast.LENGTH_LONG, FancyToast.SUCCESS, false).show();
						finish();
					}
				});
			}
		};
		// The delay, in milliseconds, comes from SketchwareUtil.getRandom(400, 700).
		_timer.schedule(XeRoX_BD_TIMER, SketchwareUtil.getRandom(400, 700));
		// TrxID must be regenerated before Orders is built, because it becomes the record's key.
		_TransectionGenerator();
		Orders = new HashMap<>();
		Orders.put("Name", Name);
		Orders.put("Number", FirebaseAuth.getInstance().getCurrentUser().getEmail().replace("@gmail.com", ""));
		Orders.put("Title", TITAL.getText().toString());
		// Method and Payment hold the literal text "null" rather than a database null, so both
		// fields exist in the stored record.
		Orders.put("Method", "null");
		Orders.put("Payment", "null");
		Orders.put("Amount", String.valueOf((long)(JoinCoin)));
		Orders.put("Status", "Joined");
		Orders.put("Type", "Match Join");
		Orders.put("TrxID", TrxID);
		Orders.put("FCM Token", Token);
		// Date uses a day, short month name and year pattern. Time uses the same pattern as the
		// statistics record, and both format the submit instant.
		Orders.put("Date", new SimpleDateFormat("dd-MMM-yyyy").format(XeRoX_Calendar.getTime()));
		Orders.put("Time", new SimpleDateFormat("yyyy-MM-dd hh:mm:ss a").format(XeRoX_Calendar.getTime()));
		IM_HISTORY.child(Orders.get("TrxID").toString()).updateChildren(Orders);
		Orders.clear();
	}
	
	/**
	 * Two-seat version of _PlayerJoin1. The transaction adds 2, the balance falls by the two-seat
	 * JoinCoin, and two XeRoX_Joining entries are written with Positions matchJoinCount + 1 and +
	 * 2, one for each typed name. Total Played and X still rise by one per join, not per seat.
	 */
	public void _PlayerJoin2() {
		FreeFire = new HashMap<>();
		FreeFire.put(FirebaseAuth.getInstance().getCurrentUser().getEmail().replace("@gmail.com", ""), "True");
		FreeFire.put(FirebaseAuth.getInstance().getCurrentUser().getUid(), Token);
		_PlayerJoinCount(XeRoX_FreeFire.child(getIntent().getStringExtra("Match Key")), 2);
		XeRoX_FreeFire.child(getIntent().getStringExtra("Match Key")).updateChildren(FreeFire);
		FreeFire.clear();
		XEROX_BD_USERS = new HashMap<>();
		XEROX_BD_USERS.put("Balance", String.valueOf((long)(MyCoin - JoinCoin)));
		XEROX_BD_USERS.put("Total Played", String.valueOf((long)(MyPlay + 1)));
		XEROX_BD_USERS.put("X", String.valueOf((long)(statPlayers + 1)));
		if (History.equals("False")) {
			XEROX_BD_USERS.put("Statistics", "True");
		}
		XeRoX_Users.child(FirebaseAuth.getInstance().getCurrentUser().getEmail().replace("@gmail.com", "")).updateChildren(XEROX_BD_USERS);
		XEROX_BD_USERS.clear();
		Joining = new HashMap<>();
		Joining.put("Name", Name1.getText().toString());
		Joining.put("Number", FirebaseAuth.getInstance().getCurrentUser().getEmail().replace("@gmail.com", ""));
		Joining.put("Uid", FirebaseAuth.getInstance().getCurrentUser().getUid());
		Joining.put("Key", XeRoX_Joining.push().getKey());
		Joining.put("Match Key", getIntent().getStringExtra("Match Key"));
		Joining.put("FCM", Token);
		Joining.put("Join", "True");
		Joining.put("Position", String.valueOf((long)(matchJoinCount + 1)));
		XeRoX_Joining.child(Joining.get("Key").toString()).updateChildren(Joining);
		Joining.clear();
		Joining = new HashMap<>();
		Joining.put("Name", Name2.getText().toString());
		Joining.put("Number", FirebaseAuth.getInstance().getCurrentUser().getEmail().replace("@gmail.com", ""));
		Joining.put("Uid", FirebaseAuth.getInstance().getCurrentUser().getUid());
		Joining.put("Key", XeRoX_Statistics.push().getKey());
		Joining.put("Match Key", getIntent().getStringExtra("Match Key"));
		Joining.put("FCM", Token);
		Joining.put("Join", "True");
		Joining.put("Position", String.valueOf((long)(matchJoinCount + 2)));
		XeRoX_Joining.child(Joining.get("Key").toString()).updateChildren(Joining);
		Joining.clear();
		Statistics = new HashMap<>();
		Statistics.put("Name", Title.getText().toString());
		Statistics.put("Number", FirebaseAuth.getInstance().getCurrentUser().getEmail().replace("@gmail.com", ""));
		Statistics.put("Winning", "0");
		Statistics.put("Paid", Fee.getText().toString());
		Statistics.put("Statistics Key", XeRoX_Statistics.push().getKey());
		Statistics.put("Time", new SimpleDateFormat("yyyy-MM-dd hh:mm:ss a").format(XeRoX_Calendar.getTime()));
		Statistics.put("St Player", String.valueOf((long)(statPlayers)));
		XeRoX_Statistics.child(Statistics.get("Statistics Key").toString()).updateChildren(Statistics);
		Statistics.clear();
		XeRoX_BD_TIMER = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						_LoaderDialog(false);
						XeRoX_NEW_PAGE.setClass(getApplicationContext(), JoinSuccessActivity.class);
						XeRoX_NEW_PAGE.putExtra("DEROX TITLE", textview2.getText().toString());
						XeRoX_NEW_PAGE.putExtra("DEROX TIME", textview3.getText().toString());
						XeRoX_NEW_PAGE.putExtra("DEROX PAIZE", textview4.getText().toString());
						XeRoX_NEW_PAGE.putExtra("DEROX FREE", textview5.getText().toString());
						XeRoX_NEW_PAGE.putExtra("DEROX PLAYER1", textview7.getText().toString());
						XeRoX_NEW_PAGE.putExtra("DEROX PLAYERS 2", textview13.getText().toString());
						XeRoX_NEW_PAGE.putExtra("DEROX PLAYERS 3", textview15.getText().toString());
						XeRoX_NEW_PAGE.putExtra("DEROX PLAYERS 4", textview17.getText().toString());
						// Type code telling the success screen that two seats were booked.
						XeRoX_NEW_PAGE.putExtra("Type", "derox2");
						startActivity(XeRoX_NEW_PAGE);
						overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
						FancyToast.makeText(XeroxJoinActivity.this,"Joining Successful",Toast.LENGTH_LONG, FancyToast.SUCCESS, false). show();
						finish();
					}
				});
			}
		};
		_timer.schedule(XeRoX_BD_TIMER, SketchwareUtil.getRandom(400, 700));
		_TransectionGenerator();
		Orders = new HashMap<>();
		Orders.put("Name", Name);
		Orders.put("Number", FirebaseAuth.getInstance().getCurrentUser().getEmail().replace("@gmail.com", ""));
		Orders.put("Title", TITAL.getText().toString());
		Orders.put("Method", "null");
		Orders.put("Payment", "null");
		Orders.put("Amount", String.valueOf((long)(JoinCoin)));
		Orders.put("Status", "Joined");
		Orders.put("Type", "Match Join");
		Orders.put("TrxID", TrxID);
		Orders.put("FCM Token", Token);
		Orders.put("Date", new SimpleDateFormat("dd-MMM-yyyy").format(XeRoX_Calendar.getTime()));
		Orders.put("Time", new SimpleDateFormat("yyyy-MM-dd hh:mm:ss a").format(XeRoX_Calendar.getTime()));
		IM_HISTORY.child(Orders.get("TrxID").toString()).updateChildren(Orders);
		Orders.clear();
	}
	
	
	/**
	 * Four-seat version of _PlayerJoin1. It writes four XeRoX_Joining entries with Positions
	 * matchJoinCount + 1 through + 4: with 2 entries counted, the seats take Positions 3, 4, 5 and
	 * 6. The transaction adds 4 and the balance falls by four times PlayFee.
	 */
	public void _PlayerJoin4() {
		FreeFire = new HashMap<>();
		FreeFire.put(FirebaseAuth.getInstance().getCurrentUser().getEmail().replace("@gmail.com", ""), "True");
		FreeFire.put(FirebaseAuth.getInstance().getCurrentUser().getUid(), Token);
		_PlayerJoinCount(XeRoX_FreeFire.child(getIntent().getStringExtra("Match Key")), 4);
		XeRoX_FreeFire.child(getIntent().getStringExtra("Match Key")).updateChildren(FreeFire);
		FreeFire.clear();
		XEROX_BD_USERS = new HashMap<>();
		XEROX_BD_USERS.put("Balance", String.valueOf((long)(MyCoin - JoinCoin)));
		XEROX_BD_USERS.put("Total Played", String.valueOf((long)(MyPlay + 1)));
		XEROX_BD_USERS.put("X", String.valueOf((long)(statPlayers + 1)));
		if (History.equals("False")) {
			XEROX_BD_USERS.put("Statistics", "True");
		}
		XeRoX_Users.child(FirebaseAuth.getInstance().getCurrentUser().getEmail().replace("@gmail.com", "")).updateChildren(XEROX_BD_USERS);
		XEROX_BD_USERS.clear();
		Joining = new HashMap<>();
		Joining.put("Name", Name1.getText().toString());
		Joining.put("Number", FirebaseAuth.getInstance().getCurrentUser().getEmail().replace("@gmail.com", ""));
		Joining.put("Uid", FirebaseAuth.getInstance().getCurrentUser().getUid());
		Joining.put("Key", XeRoX_Joining.push().getKey());
		Joining.put("Match Key", getIntent().getStringExtra("Match Key"));
		Joining.put("FCM", Token);
		Joining.put("Join", "True");
		Joining.put("Position", String.valueOf((long)(matchJoinCount + 1)));
		XeRoX_Joining.child(Joining.get("Key").toString()).updateChildren(Joining);
		Joining.clear();
		Joining = new HashMap<>();
		Joining.put("Name", Name2.getText().toString());
		Joining.put("Number", FirebaseAuth.getInstance().getCurrentUser().getEmail().replace("@gmail.com", ""));
		Joining.put("Uid", FirebaseAuth.getInstance().getCurrentUser().getUid());
		Joining.put("Key", XeRoX_Joining.push().getKey());
		Joining.put("Match Key", getIntent().getStringExtra("Match Key"));
		Joining.put("FCM", Token);
		Joining.put("Join", "True");
		Joining.put("Position", String.valueOf((long)(matchJoinCount + 2)));
		XeRoX_Joining.child(Joining.get("Key").toString()).updateChildren(Joining);
		Joining.clear();
		Joining = new HashMap<>();
		Joining.put("Name", Name3.getText().toString());
		Joining.put("Number", FirebaseAuth.getInstance().getCurrentUser().getEmail().replace("@gmail.com", ""));
		Joining.put("Uid", FirebaseAuth.getInstance().getCurrentUser().getUid());
		Joining.put("Key", XeRoX_Joining.push().getKey());
		Joining.put("Match Key", getIntent().getStringExtra("Match Key"));
		Joining.put("FCM", Token);
		Joining.put("Join", "True");
		Joining.put("Position", String.valueOf((long)(matchJoinCount + 3)));
		XeRoX_Joining.child(Joining.get("Key").toString()).updateChildren(Joining);
		Joining.clear();
		Joining = new HashMap<>();
		Joining.put("Name", Name4.getText().toString());
		Joining.put("Number", FirebaseAuth.getInstance().getCurrentUser().getEmail().replace("@gmail.com", ""));
		Joining.put("Uid", FirebaseAuth.getInstance().getCurrentUser().getUid());
		Joining.put("Key", XeRoX_Joining.push().getKey());
		Joining.put("Match Key", getIntent().getStringExtra("Match Key"));
		Joining.put("FCM", Token);
		Joining.put("Join", "True");
		Joining.put("Position", String.valueOf((long)(matchJoinCount + 4)));
		XeRoX_Joining.child(Joining.get("Key").toString()).updateChildren(Joining);
		Joining.clear();
		Statistics = new HashMap<>();
		Statistics.put("Name", Title.getText().toString());
		Statistics.put("Number", FirebaseAuth.getInstance().getCurrentUser().getEmail().replace("@gmail.com", ""));
		Statistics.put("Winning", "0");
		Statistics.put("Paid", Fee.getText().toString());
		Statistics.put("Statistics Key", XeRoX_Statistics.push().getKey());
		Statistics.put("Time", new SimpleDateFormat("yyyy-MM-dd hh:mm:ss a").format(XeRoX_Calendar.getTime()));
		Statistics.put("St Player", String.valueOf((long)(statPlayers)));
		XeRoX_Statistics.child(Statistics.get("Statistics Key").toString()).updateChildren(Statistics);
		Statistics.clear();
		XeRoX_BD_TIMER = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						_LoaderDialog(false);
						XeRoX_NEW_PAGE.setClass(getApplicationContext(), JoinSuccessActivity.class);
						XeRoX_NEW_PAGE.putExtra("DEROX TITLE", textview2.getText().toString());
						XeRoX_NEW_PAGE.putExtra("DEROX TIME", textview3.getText().toString());
						XeRoX_NEW_PAGE.putExtra("DEROX PAIZE", textview4.getText().toString());
						XeRoX_NEW_PAGE.putExtra("DEROX FREE", textview5.getText().toString());
						XeRoX_NEW_PAGE.putExtra("DEROX PLAYER1", textview7.getText().toString());
						XeRoX_NEW_PAGE.putExtra("DEROX PLAYERS 2", textview13.getText().toString());
						XeRoX_NEW_PAGE.putExtra("DEROX PLAYERS 3", textview15.getText().toString());
						XeRoX_NEW_PAGE.putExtra("DEROX PLAYERS 4", textview17.getText().toString());
						// Type code telling the success screen that four seats were booked.
						XeRoX_NEW_PAGE.putExtra("Type", "derox4");
						startActivity(XeRoX_NEW_PAGE);
						overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
						FancyToast.makeText(XeroxJoinActivity.this,"Joining Successful",Toast.LENGTH_LONG, FancyToast.SUCCESS, false).show();
						finish();
					}
				});
			}
		};
		_timer.schedule(XeRoX_BD_TIMER, SketchwareUtil.getRandom(400, 700));
		_TransectionGenerator();
		Orders = new HashMap<>();
		Orders.put("Name", Name);
		Orders.put("Number", FirebaseAuth.getInstance().getCurrentUser().getEmail().replace("@gmail.com", ""));
		Orders.put("Title", TITAL.getText().toString());
		Orders.put("Method", "null");
		Orders.put("Payment", "null");
		Orders.put("Amount", String.valueOf((long)(JoinCoin)));
		Orders.put("Status", "Joined");
		Orders.put("Type", "Match Join");
		Orders.put("TrxID", TrxID);
		Orders.put("FCM Token", Token);
		Orders.put("Date", new SimpleDateFormat("dd-MMM-yyyy").format(XeRoX_Calendar.getTime()));
		Orders.put("Time", new SimpleDateFormat("yyyy-MM-dd hh:mm:ss a").format(XeRoX_Calendar.getTime()));
		IM_HISTORY.child(Orders.get("TrxID").toString()).updateChildren(Orders);
		Orders.clear();
	}
	
	
	/**
	 * Gives a view a rounded, solid background that shows a ripple in the pressed color when
	 * touched. The join button gets it with a corner radius of 100 and no stroke.
	 */
	public void _RippleRound(final View _view, final String _focus, final String _pressed, final double _round, final double _stroke, final String _strokeColor) {
		android.graphics.drawable.GradientDrawable shape = new android.graphics.drawable.GradientDrawable();
		shape.setColor(Color.parseColor(_focus));
		shape.setCornerRadius((float)_round);
		// Stripping any # and adding one back lets the stroke color be passed with or without the
		// prefix. The focus and pressed colors must include it for Color.parseColor.
		shape.setStroke((int) _stroke, Color.parseColor("#" + _strokeColor.replace("#", "")));
		// A single empty state set matches every state, so the pressed color applies whenever the
		// ripple draws.
		android.content.res.ColorStateList rippleColors = new android.content.res.ColorStateList(
				new int[][] {new int[] {}},
				new int[] {Color.parseColor(_pressed)}
		);
		
		
		// The rounded shape is the ripple's content layer, and with a null mask the ripple is
		// clipped to that content.
		android.graphics.drawable.RippleDrawable ripple = new android.graphics.drawable.RippleDrawable(rippleColors, shape, null);
		_view.setBackground(ripple);
	}
	
	
	/**
	 * Shows or hides a modal loader with no title and a transparent window. It cannot be cancelled
	 * by back or by touching outside, so it stays up until _LoaderDialog(false) runs.
	 */
	public void _LoaderDialog(final boolean _show) {
		if (_show) {
			if (DsProg == null) {
				DsProg = new ProgressDialog(this);
				DsProg.setCancelable(false);
				DsProg.setCanceledOnTouchOutside(false);
				// requestWindowFeature must be called before any content is set, so it runs only
				// at creation, before the first show.
				DsProg.requestWindowFeature(Window.FEATURE_NO_TITLE);
				DsProg.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			}
			// setContentView comes after show because ProgressDialog sets its own layout the first
			// time it is shown, and calling it afterwards replaces that layout. The layout is
			// inflated again on each show, so Progress is a new empty container every time and
			// holds exactly one RadialProgress.
			DsProg.show();
			DsProg.setContentView(R.layout.loader);
			LinearLayout Prog = DsProg.findViewById(R.id.Prog);
			LinearLayout Progress = DsProg.findViewById(R.id.Progress);
			android.graphics.drawable.GradientDrawable XEROXX = new android.graphics.drawable.GradientDrawable();
			XEROXX.setColor(Color.parseColor("#FFFFFF"));
			XEROXX.setCornerRadius(20);
			XEROXX.setStroke(0, 0xFFFFFFFF);
			Prog.setBackground(XEROXX);
			
			Progress.addView(new RadialProgress(this)); 
		}
		else {
			// Dismissing is skipped when no loader has been created yet.
			if (DsProg != null) {
				DsProg.dismiss();
			}
		}
	}
	
	/**
	 * Tooltip background and text colors. They are set in _XeRoX_BD_UI and read on every long
	 * press.
	 */
	int bg;
	int fg;
	
	/**
	 * Adds a long-press tooltip: a toast that shows the given text with rounded corners, the
	 * tooltip colors and the custom font, placed next to the view.
	 */
	public void _tooltip(final View _view, final String _string) {
		_view.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				DisplayMetrics metrics = new DisplayMetrics();
				getWindowManager().getDefaultDisplay().getMetrics(metrics);
				// Converts 15 dp to pixels and rounds up: density 2.75 gives ceil(41.25) = 42 px.
				int radius=(int)Math.ceil(15*(double)metrics.density);
				Toast toast=Toast.makeText(XeroxJoinActivity.this, _string, 2000);
				android.view.View view=toast.getView();
				// getView() returns null for text toasts on newer platform levels. In that case
				// the toast shows with default styling and position.
				if (view == null) {
					toast.show();
					return true;
				}

				view.setBackground(new android.graphics.drawable.GradientDrawable() {
					public android.graphics.drawable.GradientDrawable getIns(int a, int b) {
						this.setCornerRadius(a);
						this.setColor(b);
						return this;}}.getIns(
										radius, 
										(bg)));
				
				android.widget.TextView message=(android.widget.TextView)view.findViewById(android.R.id.message);
				message.setTextColor((fg));
				message.setTypeface(android.graphics.Typeface.createFromAsset(getAssets(),"fonts/harmonia.ttf"), Typeface.NORMAL);
				message.setShadowLayer(0, 0, 0, 0);

				int[] location={0,0};
				_view.getLocationInWindow(location);
				// Anchors the toast's top-left corner at the view's window position, moved down by
				// half the view's height. A 96 px tall view at (24, 60) puts the toast at (24,
				// 108).
				toast.setGravity( android.view.Gravity.TOP | android.view.Gravity.START,location[0],location[1]+ (_view.getHeight()/2));

				toast.show();

				// Returning true consumes the long press, so no click is delivered after it.
				return true;
			}
		});
	}
	
	
	// Adds the new players to the count that the database holds, so that joins at the same time all count
	public void _PlayerJoinCount(final DatabaseReference _match, final double _players) {
		// The count is read and written as a string. doTransaction can run more than once,
		// retrying with the server's current value, so its only effect is on _count.
		_match.child("Player Join").runTransaction(new Transaction.Handler() {
			@Override
			public Transaction.Result doTransaction(MutableData _count) {
				// A null current value, as on a first attempt before the data is cached, falls
				// back to the locally known Joined, and a server retry then supplies the real
				// value. Example: a stored "46" plus 2 writes "48".
				_count.setValue(String.valueOf((long)((_count.getValue() == null ? Joined : Double.parseDouble(_count.getValue().toString())) + _players)));
				return Transaction.success(_count);
			}
			
			// The completion result is ignored, and the calling join methods carry on without
			// waiting for the transaction.
			@Override
			public void onComplete(DatabaseError _error, boolean _committed, DataSnapshot _snapshot) {
				
			}
		});
	}
	
	/**
	 * Same sequence as _PlayerJoin1, but against the XeRoX_Ludo node named by the Ludo Key extra.
	 * That key also goes into the entry's Match Key field, which is what the XeRoX_Joining recount
	 * compares on this route.
	 */
	public void _LudoJoin1() {
		Ludo = new HashMap<>();
		Ludo.put(FirebaseAuth.getInstance().getCurrentUser().getEmail().replace("@gmail.com", ""), "True");
		Ludo.put(FirebaseAuth.getInstance().getCurrentUser().getUid(), Token);
		_PlayerJoinCount(XeRoX_Ludo.child(getIntent().getStringExtra("Ludo Key")), 1);
		XeRoX_Ludo.child(getIntent().getStringExtra("Ludo Key")).updateChildren(Ludo);
		Ludo.clear();
		XEROX_BD_USERS = new HashMap<>();
		XEROX_BD_USERS.put("Balance", String.valueOf((long)(MyCoin - JoinCoin)));
		XEROX_BD_USERS.put("Total Played", String.valueOf((long)(MyPlay + 1)));
		XEROX_BD_USERS.put("X", String.valueOf((long)(statPlayers + 1)));
		if (History.equals("False")) {
			XEROX_BD_USERS.put("Statistics", "True");
		}
		XeRoX_Users.child(FirebaseAuth.getInstance().getCurrentUser().getEmail().replace("@gmail.com", "")).updateChildren(XEROX_BD_USERS);
		XEROX_BD_USERS.clear();
		Joining = new HashMap<>();
		Joining.put("Name", Name1.getText().toString());
		Joining.put("Number", FirebaseAuth.getInstance().getCurrentUser().getEmail().replace("@gmail.com", ""));
		Joining.put("Uid", FirebaseAuth.getInstance().getCurrentUser().getUid());
		Joining.put("Key", XeRoX_Joining.push().getKey());
		Joining.put("Match Key", getIntent().getStringExtra("Ludo Key"));
		Joining.put("FCM", Token);
		Joining.put("Join", "True");
		Joining.put("Position", String.valueOf((long)(matchJoinCount + 1)));
		XeRoX_Joining.child(Joining.get("Key").toString()).updateChildren(Joining);
		Joining.clear();
		Statistics = new HashMap<>();
		Statistics.put("Name", Title.getText().toString());
		Statistics.put("Number", FirebaseAuth.getInstance().getCurrentUser().getEmail().replace("@gmail.com", ""));
		Statistics.put("Winning", "0");
		Statistics.put("Paid", Fee.getText().toString());
		Statistics.put("Statistics Key", XeRoX_Statistics.push().getKey());
		Statistics.put("Time", new SimpleDateFormat("yyyy-MM-dd hh:mm:ss a").format(XeRoX_Calendar.getTime()));
		Statistics.put("St Player", String.valueOf((long)(statPlayers)));
		XeRoX_Statistics.child(Statistics.get("Statistics Key").toString()).updateChildren(Statistics);
		Statistics.clear();
		XeRoX_BD_TIMER = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						_LoaderDialog(false);
						XeRoX_NEW_PAGE.setClass(getApplicationContext(), JoinSuccessActivity.class);
						XeRoX_NEW_PAGE.putExtra("DEROX TITLE", textview2.getText().toString());
						XeRoX_NEW_PAGE.putExtra("DEROX TIME", textview3.getText().toString());
						XeRoX_NEW_PAGE.putExtra("DEROX PAIZE", textview4.getText().toString());
						XeRoX_NEW_PAGE.putExtra("DEROX FREE", textview5.getText().toString());
						XeRoX_NEW_PAGE.putExtra("DEROX PLAYER1", textview7.getText().toString());
						XeRoX_NEW_PAGE.putExtra("DEROX PLAYERS 2", textview13.getText().toString());
						XeRoX_NEW_PAGE.putExtra("DEROX PLAYERS 3", textview15.getText().toString());
						XeRoX_NEW_PAGE.putExtra("DEROX PLAYERS 4", textview17.getText().toString());
						XeRoX_NEW_PAGE.putExtra("Type", "derox1");
						startActivity(XeRoX_NEW_PAGE);
						overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
						FancyToast.makeText(XeroxJoinActivity.this,"Joining Successful",Toast.LENGTH_LONG, FancyToast.SUCCESS, false).show();
						finish();
					}
				});
			}
		};
		_timer.schedule(XeRoX_BD_TIMER, SketchwareUtil.getRandom(400, 700));
		_TransectionGenerator();
		Orders = new HashMap<>();
		Orders.put("Name", Name);
		Orders.put("Number", FirebaseAuth.getInstance().getCurrentUser().getEmail().replace("@gmail.com", ""));
		Orders.put("Title", TITAL.getText().toString());
		Orders.put("Method", "null");
		Orders.put("Payment", "null");
		Orders.put("Amount", String.valueOf((long)(JoinCoin)));
		Orders.put("Status", "Joined");
		Orders.put("Type", "Match Join");
		Orders.put("TrxID", TrxID);
		Orders.put("FCM Token", Token);
		Orders.put("Date", new SimpleDateFormat("dd-MMM-yyyy").format(XeRoX_Calendar.getTime()));
		Orders.put("Time", new SimpleDateFormat("yyyy-MM-dd hh:mm:ss a").format(XeRoX_Calendar.getTime()));
		IM_HISTORY.child(Orders.get("TrxID").toString()).updateChildren(Orders);
		Orders.clear();
	}
	
	
	/**
	 * Two-seat version of _LudoJoin1, with two XeRoX_Joining entries at Positions matchJoinCount +
	 * 1 and + 2 and a transaction that adds 2.
	 */
	public void _LudoJoin2() {
		Ludo = new HashMap<>();
		Ludo.put(FirebaseAuth.getInstance().getCurrentUser().getEmail().replace("@gmail.com", ""), "True");
		Ludo.put(FirebaseAuth.getInstance().getCurrentUser().getUid(), Token);
		_PlayerJoinCount(XeRoX_Ludo.child(getIntent().getStringExtra("Ludo Key")), 2);
		XeRoX_Ludo.child(getIntent().getStringExtra("Ludo Key")).updateChildren(Ludo);
		Ludo.clear();
		XEROX_BD_USERS = new HashMap<>();
		XEROX_BD_USERS.put("Balance", String.valueOf((long)(MyCoin - JoinCoin)));
		XEROX_BD_USERS.put("Total Played", String.valueOf((long)(MyPlay + 1)));
		XEROX_BD_USERS.put("X", String.valueOf((long)(statPlayers + 1)));
		if (History.equals("False")) {
			XEROX_BD_USERS.put("Statistics", "True");
		}
		XeRoX_Users.child(FirebaseAuth.getInstance().getCurrentUser().getEmail().replace("@gmail.com", "")).updateChildren(XEROX_BD_USERS);
		XEROX_BD_USERS.clear();
		Joining = new HashMap<>();
		Joining.put("Name", Name1.getText().toString());
		Joining.put("Number", FirebaseAuth.getInstance().getCurrentUser().getEmail().replace("@gmail.com", ""));
		Joining.put("Uid", FirebaseAuth.getInstance().getCurrentUser().getUid());
		Joining.put("Key", XeRoX_Joining.push().getKey());
		Joining.put("Match Key", getIntent().getStringExtra("Ludo Key"));
		Joining.put("FCM", Token);
		Joining.put("Join", "True");
		Joining.put("Position", String.valueOf((long)(matchJoinCount + 1)));
		XeRoX_Joining.child(Joining.get("Key").toString()).updateChildren(Joining);
		Joining.clear();
		Joining = new HashMap<>();
		Joining.put("Name", Name2.getText().toString());
		Joining.put("Number", FirebaseAuth.getInstance().getCurrentUser().getEmail().replace("@gmail.com", ""));
		Joining.put("Uid", FirebaseAuth.getInstance().getCurrentUser().getUid());
		Joining.put("Key", XeRoX_Statistics.push().getKey());
		Joining.put("Match Key", getIntent().getStringExtra("Ludo Key"));
		Joining.put("FCM", Token);
		Joining.put("Join", "True");
		Joining.put("Position", String.valueOf((long)(matchJoinCount + 2)));
		XeRoX_Joining.child(Joining.get("Key").toString()).updateChildren(Joining);
		Joining.clear();
		Statistics = new HashMap<>();
		Statistics.put("Name", Title.getText().toString());
		Statistics.put("Number", FirebaseAuth.getInstance().getCurrentUser().getEmail().replace("@gmail.com", ""));
		Statistics.put("Winning", "0");
		Statistics.put("Paid", Fee.getText().toString());
		Statistics.put("Statistics Key", XeRoX_Statistics.push().getKey());
		Statistics.put("Time", new SimpleDateFormat("yyyy-MM-dd hh:mm:ss a").format(XeRoX_Calendar.getTime()));
		Statistics.put("St Player", String.valueOf((long)(statPlayers)));
		XeRoX_Statistics.child(Statistics.get("Statistics Key").toString()).updateChildren(Statistics);
		Statistics.clear();
		XeRoX_BD_TIMER = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						_LoaderDialog(false);
						XeRoX_NEW_PAGE.setClass(getApplicationContext(), JoinSuccessActivity.class);
						XeRoX_NEW_PAGE.putExtra("DEROX TITLE", textview2.getText().toString());
						XeRoX_NEW_PAGE.putExtra("DEROX TIME", textview3.getText().toString());
						XeRoX_NEW_PAGE.putExtra("DEROX PAIZE", textview4.getText().toString());
						XeRoX_NEW_PAGE.putExtra("DEROX FREE", textview5.getText().toString());
						XeRoX_NEW_PAGE.putExtra("DEROX PLAYER1", textview7.getText().toString());
						XeRoX_NEW_PAGE.putExtra("DEROX PLAYERS 2", textview13.getText().toString());
						XeRoX_NEW_PAGE.putExtra("DEROX PLAYERS 3", textview15.getText().toString());
						XeRoX_NEW_PAGE.putExtra("DEROX PLAYERS 4", textview17.getText().toString());
						XeRoX_NEW_PAGE.putExtra("Type", "derox2");
						startActivity(XeRoX_NEW_PAGE);
						overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
						FancyToast.makeText(XeroxJoinActivity.this,"Joining Successful",Toast.LENGTH_LONG, FancyToast.SUCCESS, false). show();
						finish();
					}
				});
			}
		};
		_timer.schedule(XeRoX_BD_TIMER, SketchwareUtil.getRandom(400, 700));
		_TransectionGenerator();
		Orders = new HashMap<>();
		Orders.put("Name", Name);
		Orders.put("Number", FirebaseAuth.getInstance().getCurrentUser().getEmail().replace("@gmail.com", ""));
		Orders.put("Title", TITAL.getText().toString());
		Orders.put("Method", "null");
		Orders.put("Payment", "null");
		Orders.put("Amount", String.valueOf((long)(JoinCoin)));
		Orders.put("Status", "Joined");
		Orders.put("Type", "Match Join");
		Orders.put("TrxID", TrxID);
		Orders.put("FCM Token", Token);
		Orders.put("Date", new SimpleDateFormat("dd-MMM-yyyy").format(XeRoX_Calendar.getTime()));
		Orders.put("Time", new SimpleDateFormat("yyyy-MM-dd hh:mm:ss a").format(XeRoX_Calendar.getTime()));
		IM_HISTORY.child(Orders.get("TrxID").toString()).updateChildren(Orders);
		Orders.clear();
	}
	
	
	/**
	 * Four-seat version of _LudoJoin1, with four XeRoX_Joining entries at Positions matchJoinCount
	 * + 1 through + 4 and a transaction that adds 4.
	 */
	public void _LudoJoin4() {
		Ludo = new HashMap<>();
		Ludo.put(FirebaseAuth.getInstance().getCurrentUser().getEmail().replace("@gmail.com", ""), "True");
		Ludo.put(FirebaseAuth.getInstance().getCurrentUser().getUid(), Token);
		_PlayerJoinCount(XeRoX_Ludo.child(getIntent().getStringExtra("Ludo Key")), 4);
		XeRoX_Ludo.child(getIntent().getStringExtra("Ludo Key")).updateChildren(Ludo);
		Ludo.clear();
		XEROX_BD_USERS = new HashMap<>();
		XEROX_BD_USERS.put("Balance", String.valueOf((long)(MyCoin - JoinCoin)));
		XEROX_BD_USERS.put("Total Played", String.valueOf((long)(MyPlay + 1)));
		XEROX_BD_USERS.put("X", String.valueOf((long)(statPlayers + 1)));
		if (History.equals("False")) {
			XEROX_BD_USERS.put("Statistics", "True");
		}
		XeRoX_Users.child(FirebaseAuth.getInstance().getCurrentUser().getEmail().replace("@gmail.com", "")).updateChildren(XEROX_BD_USERS);
		XEROX_BD_USERS.clear();
		Joining = new HashMap<>();
		Joining.put("Name", Name1.getText().toString());
		Joining.put("Number", FirebaseAuth.getInstance().getCurrentUser().getEmail().replace("@gmail.com", ""));
		Joining.put("Uid", FirebaseAuth.getInstance().getCurrentUser().getUid());
		Joining.put("Key", XeRoX_Joining.push().getKey());
		Joining.put("Match Key", getIntent().getStringExtra("Ludo Key"));
		Joining.put("FCM", Token);
		Joining.put("Join", "True");
		Joining.put("Position", String.valueOf((long)(matchJoinCount + 1)));
		XeRoX_Joining.child(Joining.get("Key").toString()).updateChildren(Joining);
		Joining.clear();
		Joining = new HashMap<>();
		Joining.put("Name", Name2.getText().toString());
		Joining.put("Number", FirebaseAuth.getInstance().getCurrentUser().getEmail().replace("@gmail.com", ""));
		Joining.put("Uid", FirebaseAuth.getInstance().getCurrentUser().getUid());
		Joining.put("Key", XeRoX_Joining.push().getKey());
		Joining.put("Match Key", getIntent().getStringExtra("Ludo Key"));
		Joining.put("FCM", Token);
		Joining.put("Join", "True");
		Joining.put("Position", String.valueOf((long)(matchJoinCount + 2)));
		XeRoX_Joining.child(Joining.get("Key").toString()).updateChildren(Joining);
		Joining.clear();
		Joining = new HashMap<>();
		Joining.put("Name", Name3.getText().toString());
		Joining.put("Number", FirebaseAuth.getInstance().getCurrentUser().getEmail().replace("@gmail.com", ""));
		Joining.put("Uid", FirebaseAuth.getInstance().getCurrentUser().getUid());
		Joining.put("Key", XeRoX_Joining.push().getKey());
		Joining.put("Match Key", getIntent().getStringExtra("Ludo Key"));
		Joining.put("FCM", Token);
		Joining.put("Join", "True");
		Joining.put("Position", String.valueOf((long)(matchJoinCount + 3)));
		XeRoX_Joining.child(Joining.get("Key").toString()).updateChildren(Joining);
		Joining.clear();
		Joining = new HashMap<>();
		Joining.put("Name", Name4.getText().toString());
		Joining.put("Number", FirebaseAuth.getInstance().getCurrentUser().getEmail().replace("@gmail.com", ""));
		Joining.put("Uid", FirebaseAuth.getInstance().getCurrentUser().getUid());
		Joining.put("Key", XeRoX_Joining.push().getKey());
		Joining.put("Match Key", getIntent().getStringExtra("Ludo Key"));
		Joining.put("FCM", Token);
		Joining.put("Join", "True");
		Joining.put("Position", String.valueOf((long)(matchJoinCount + 4)));
		XeRoX_Joining.child(Joining.get("Key").toString()).updateChildren(Joining);
		Joining.clear();
		Statistics = new HashMap<>();
		Statistics.put("Name", Title.getText().toString());
		Statistics.put("Number", FirebaseAuth.getInstance().getCurrentUser().getEmail().replace("@gmail.com", ""));
		Statistics.put("Winning", "0");
		Statistics.put("Paid", Fee.getText().toString());
		Statistics.put("Statistics Key", XeRoX_Statistics.push().getKey());
		Statistics.put("Time", new SimpleDateFormat("yyyy-MM-dd hh:mm:ss a").format(XeRoX_Calendar.getTime()));
		Statistics.put("St Player", String.valueOf((long)(statPlayers)));
		XeRoX_Statistics.child(Statistics.get("Statistics Key").toString()).updateChildren(Statistics);
		Statistics.clear();
		XeRoX_BD_TIMER = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						_LoaderDialog(false);
						XeRoX_NEW_PAGE.setClass(getApplicationContext(), JoinSuccessActivity.class);
						XeRoX_NEW_PAGE.putExtra("DEROX TITLE", textview2.getText().toString());
						XeRoX_NEW_PAGE.putExtra("DEROX TIME", textview3.getText().toString());
						XeRoX_NEW_PAGE.putExtra("DEROX PAIZE", textview4.getText().toString());
						XeRoX_NEW_PAGE.putExtra("DEROX FREE", textview5.getText().toString());
						XeRoX_NEW_PAGE.putExtra("DEROX PLAYER1", textview7.getText().toString());
						XeRoX_NEW_PAGE.putExtra("DEROX PLAYERS 2", textview13.getText().toString());
						XeRoX_NEW_PAGE.putExtra("DEROX PLAYERS 3", textview15.getText().toString());
						XeRoX_NEW_PAGE.putExtra("DEROX PLAYERS 4", textview17.getText().toString());
						XeRoX_NEW_PAGE.putExtra("Type", "derox4");
						startActivity(XeRoX_NEW_PAGE);
						overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
						FancyToast.makeText(XeroxJoinActivity.this,"Joining Successful",Toast.LENGTH_LONG, FancyToast.SUCCESS, false). show();
						finish();
					}
				});
			}
		};
		_timer.schedule(XeRoX_BD_TIMER, SketchwareUtil.getRandom(400, 700));
		_TransectionGenerator();
		Orders = new HashMap<>();
		Orders.put("Name", Name);
		Orders.put("Number", FirebaseAuth.getInstance().getCurrentUser().getEmail().replace("@gmail.com", ""));
		Orders.put("Title", TITAL.getText().toString());
		Orders.put("Method", "null");
		Orders.put("Payment", "null");
		Orders.put("Amount", String.valueOf((long)(JoinCoin)));
		Orders.put("Status", "Joined");
		Orders.put("Type", "Match Join");
		Orders.put("TrxID", TrxID);
		Orders.put("FCM Token", Token);
		Orders.put("Date", new SimpleDateFormat("dd-MMM-yyyy").format(XeRoX_Calendar.getTime()));
		Orders.put("Time", new SimpleDateFormat("yyyy-MM-dd hh:mm:ss a").format(XeRoX_Calendar.getTime()));
		IM_HISTORY.child(Orders.get("TrxID").toString()).updateChildren(Orders);
		Orders.clear();
	}
	
	
	// Builds a random 10-character transaction ID from letters and digits
	public void _TransectionGenerator() {
		// Refills Choice from All on each call, so the pool holds 36 entries (26 letters and 10
		// digits) once initializeLogic has set All.
		_TxnChoice(All);
		TrxID = "";
		for(int _repeat222 = 0; _repeat222 < 10; _repeat222++) {
			// Each of the 10 draws takes an index from 0 to Choice.size() - 1 through
			// SketchwareUtil.getRandom and appends that character. The draws are independent, so
			// characters can repeat.
			TrxID = TrxID.concat(Choice.get(SketchwareUtil.getRandom(0, Choice.size() - 1)));
		}
	}
	
	
	/**
	 * Splits a string into its single characters, in order: "AB1" gives [A, B, 1]. Pos tracks the
	 * index as a double and is cast for substring. Choice is cleared first, so calls do not pile
	 * up, and an empty string leaves Choice empty.
	 */
	public void _TxnChoice(final String _txn) {
		Pos = 0;
		Choice.clear();
		for(int _repeat195 = 0; _repeat195 < _txn.length(); _repeat195++) {
			Choice.add(_txn.substring((int)(Pos), (int)(Pos + 1)));
			Pos++;
		}
	}
	
	/**
	 * Short toast built with the application context, so it does not depend on this activity
	 * staying alive.
	 */
	@Deprecated
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Left edge of the view in window coordinates, not screen coordinates.
	 */
	@Deprecated
	public int getLocationX(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	/**
	 * Top edge of the view in window coordinates, not screen coordinates.
	 */
	@Deprecated
	public int getLocationY(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	
	/**
	 * Includes both ends: (400, 700) yields one of 301 values. If _max is below _min - 1, the
	 * bound passed to nextInt is negative and it throws.
	 */
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	/**
	 * A SparseBooleanArray can hold positions that were checked and then unchecked with the value
	 * false, so only true entries are kept, as doubles in key order. getCheckedItemPositions()
	 * returns null when the list has no choice mode, so the list needs one.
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
	 * Converts dp to pixels at the current density: 16 at density 3 gives 48.0.
	 */
	@Deprecated
	public float getDip(int _input){
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	/**
	 * Display width in pixels, read on every call, so it follows orientation changes.
	 */
	@Deprecated
	public int getDisplayWidthPixels(){
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	/**
	 * Display height in pixels, read on every call, so it follows orientation changes.
	 */
	@Deprecated
	public int getDisplayHeightPixels(){
		return getResources().getDisplayMetrics().heightPixels;
	}
}
