/*
 * Runs one money screen that shows an add-money, withdraw or transfer panel, picked by the "MONEY"
 * string extra of the launching intent. Firebase Realtime Database child listeners fill string
 * fields with the admin limits (AddMoney, Withdraw, Max_Withdraw, Transfer) and with the user's
 * values (Name, Win, DP, Token). The three submit handlers check their inputs against these fields
 * and do nothing useful until the listeners have delivered them. A valid add or withdraw request
 * is written under IM_HISTORY with a random ten-character key, and flags are set on the user's
 * node. A loader dialog then stays up for a random delay before a push notification goes out,
 * using the project id and access token that initializeLogic reads from a bundled service-account
 * asset.
 */
package com.talvalio.app;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.google.firebase.iid.InstanceIdResult;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class XeroxMoneyActivity extends AppCompatActivity {
	
	/**
	 * One shared Timer runs every delayed submit task, so all such tasks run one after another on
	 * its single background thread.
	 */
	private Timer _timer = new Timer();
	private FirebaseDatabase _firebase = FirebaseDatabase.getInstance();
	
	/**
	 * The minimum add-money amount, copied from the admin record. While it is empty the admin data
	 * has not arrived and the add submit refuses to proceed.
	 */
	private String AddMoney = "";
	/**
	 * The minimum withdraw amount from the admin record. It is empty until loaded, and the
	 * withdraw submit checks for that before parsing it.
	 */
	private String Withdraw = "";
	/**
	 * The minimum transfer amount from the admin record. An empty value blocks the transfer
	 * submit.
	 */
	private String Transfer = "";
	/**
	 * The label of the selected payment method. The add and withdraw panels share it,
	 * initializeLogic sets its default, and the method tiles overwrite it. It is stored as
	 * "Method" in each request record.
	 */
	private String Type = "";
	/**
	 * The alphabet used for transaction ids: the 26 capital letters followed by the 10 digits, 36
	 * characters in all, set in initializeLogic.
	 */
	private String All = "";
	/**
	 * The last generated transaction id. _TransectionGenerator rebuilds it before each request
	 * record is written, and it becomes both the record key and its "TrxID" value.
	 */
	private String TrxID = "";
	/**
	 * A character cursor used by _TxnChoice. It is a double but only ever holds whole numbers that
	 * are cast to int for substring.
	 */
	private double Pos = 0;
	private String UpperCase = "";
	private String Numbers = "";
	/**
	 * A scratch map for one request record. A new map is created for each submit, filled, passed
	 * to updateChildren, and then cleared.
	 */
	private HashMap<String, Object> Orders = new HashMap<>();
	private String Name = "";
	private String History = "";
	/**
	 * A scratch map of the user-node fields to merge through updateChildren. It is recreated for
	 * each submit.
	 */
	private HashMap<String, Object> XEROX_BD_USERS = new HashMap<>();
	/**
	 * The user's "Winning" value as text. It starts at "0" so the withdraw and transfer balance
	 * checks can parse it before the user listener has fired.
	 */
	private String Win = "0";
	/**
	 * Holds "Deposit" and then "Balance" from the user node. Balance is read later in the
	 * listener, so it wins when both keys exist. The transfer handler adds to this value.
	 */
	private String DP = "0";
	private String WD = "";
	private HashMap<String, Object> NotificationDetails = new HashMap<>();
	/**
	 * The "project_id" read from the service-account asset. It stays empty if the asset cannot be
	 * read.
	 */
	private String ProjectID = "";
	/**
	 * Set asynchronously by the token callback in initializeLogic. It holds the empty string until
	 * that callback runs.
	 */
	private String accessToken = "";
	/**
	 * The user's "FCM Token" from the user node, copied into every request record.
	 */
	private String Token = "";
	/**
	 * The maximum withdraw amount from the admin record. It has no label on screen and only gates
	 * the withdraw submit.
	 */
	private String Max_Withdraw = "";
	/**
	 * Single-character strings built by _TxnChoice, from which the transaction id characters are
	 * drawn.
	 */
	private ArrayList<String> Choice = new ArrayList<>();
	/**
	 * Created on the first _LoaderDialog(true) and reused after that. It stays null until then,
	 * which the hide branch allows for.
	 */
	private ProgressDialog DsProg;
	/**
	 * The background colour of the long-press tooltip toasts, set in initializeLogic.
	 */
	int bg;
	/**
	 * The text colour of the long-press tooltip toasts, set in initializeLogic.
	 */
	int fg;
	
	private Intent XeRoX_NEWPAGE = new Intent();
	private DatabaseReference XeRoX_Users = _firebase.getReference("XeRoX_Users");
	/**
	 * Only the child named "XeRoX_Admin" under this node is read, for payment numbers and limits.
	 */
	private DatabaseReference XeRoX_Admin = _firebase.getReference("XeRoX_Admin");
	private Calendar XeRoX_BD_CALENDAR = Calendar.getInstance();
	private DatabaseReference XeRoX_AddMoney = _firebase.getReference("XeRoX_AddMoney");
	private DatabaseReference XeRoX_Withdraw = _firebase.getReference("XeRoX_Withdraw");
	/**
	 * Add and withdraw requests are stored here, each under its transaction id.
	 */
	private DatabaseReference IM_HISTORY = _firebase.getReference("IM_HISTORY");
	
	private LinearLayout FullBg;
	private LinearLayout AddBg;
	private LinearLayout WithBg;
	private LinearLayout TranBg;
	private LinearLayout Top1;
	private LinearLayout TypeBg1;
	private LinearLayout Bg_Number;
	private LinearLayout Bg4;
	private LinearLayout Bg5;
	private TextView Tv_Minimum1;
	private LinearLayout Done1;
	private ImageView Arrow1;
	private TextView Tv1;
	private LinearLayout Type1;
	private LinearLayout Type2;
	private LinearLayout Type3;
	private ImageView Img7;
	private TextView Tv19;
	private LinearLayout Dev1;
	private ImageView Img8;
	private ImageView Img9;
	private TextView Tv21;
	private LinearLayout Dev2;
	private ImageView Img10;
	private ImageView Img11;
	private TextView Tv20;
	private LinearLayout Dev3;
	private ImageView Img12;
	private LinearLayout Bg1;
	private LinearLayout Bg2;
	private LinearLayout Bg3;
	private ImageView Img1;
	private TextView Tv_bKash;
	private ImageView Img2;
	private TextView Tv3;
	private ImageView Img3;
	private TextView Tv_Nagad;
	private ImageView Img4;
	private TextView Tv5;
	private ImageView Img5;
	private TextView Tv_Rocket;
	private ImageView Img6;
	private TextView Tv7;
	private EditText Number1;
	private EditText Amount1;
	private TextView Tv9;
	private LinearLayout Top2;
	private CardView cardview1;
	private LinearLayout TypeBg2;
	private LinearLayout Bg6;
	private LinearLayout Bg7;
	private TextView Tv_Minimum2;
	private LinearLayout Done2;
	private ImageView Arrow2;
	private TextView Tv10;
	private LinearLayout BgBalance;
	private TextView Tv11;
	private LinearLayout linear1;
	private ImageView Img19;
	private TextView WinningTv;
	private LinearLayout Type4;
	private LinearLayout Type5;
	private LinearLayout Type6;
	private ImageView Img13;
	private TextView Tv22;
	private LinearLayout Dev4;
	private ImageView Img14;
	private ImageView Img15;
	private TextView Tv23;
	private LinearLayout Dev5;
	private ImageView Img16;
	private ImageView Img17;
	private TextView Tv24;
	private LinearLayout Dev6;
	private ImageView Img18;
	private EditText Number2;
	private EditText Amount2;
	private TextView Tv12;
	private LinearLayout Top3;
	private LinearLayout NoticeBg;
	private LinearLayout Bg8;
	private LinearLayout Bg9;
	private ImageView Arrow3;
	private TextView Tv13;
	private TextView Tv16;
	private LinearLayout Bg10;
	private LinearLayout Dev;
	private LinearLayout Bg11;
	private TextView Tv14;
	private TextView Balance;
	private TextView Tv15;
	private TextView Winning;
	private LinearLayout Bg12;
	private TextView Tv_Minimum3;
	private LinearLayout Done3;
	private EditText Amount3;
	private TextView Tv18;
	
	private TimerTask XeRoX_BD_TIMER;
	private FirebaseAuth Auth;
	private OnCompleteListener<AuthResult> _Auth_create_user_listener;
	private OnCompleteListener<AuthResult> _Auth_sign_in_listener;
	private OnCompleteListener<Void> _Auth_reset_password_listener;
	private ChildEventListener _XeRoX_Users_child_listener;
	private RequestNetwork WiFi;
	private RequestNetwork.RequestListener _WiFi_request_listener;
	private ChildEventListener _XeRoX_Admin_child_listener;
	private ChildEventListener _XeRoX_AddMoney_child_listener;
	private ChildEventListener _XeRoX_Withdraw_child_listener;
	private OnCompleteListener XeRoX_onCompleteListener;
	private ChildEventListener _IM_HISTORY_child_listener;
	private OnCompleteListener<Void> Auth_updateEmailListener;
	private OnCompleteListener<Void> Auth_updatePasswordListener;
	private OnCompleteListener<Void> Auth_emailVerificationSentListener;
	private OnCompleteListener<Void> Auth_deleteUserListener;
	private OnCompleteListener<AuthResult> Auth_phoneAuthListener;
	private OnCompleteListener<Void> Auth_updateProfileListener;
	private OnCompleteListener<AuthResult> Auth_googleSignInListener;
	/**
	 * Private preferences. Before this screen finishes, "Slide" is written as "True" on every exit
	 * path.
	 */
	private SharedPreferences Slid_Animation_XeRoX;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		// The layout must be set first because initialize looks up its views by id.
		setContentView(R.layout.xerox_money);
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		// This runs after initialize so the views and listeners it uses already exist.
		initializeLogic();
	}
	
	/**
	 * Binds every view, creates the auth, network and preference helpers, installs the click
	 * handlers, and attaches the database listeners that feed the limit and balance fields.
	 */
	private void initialize(Bundle _savedInstanceState) {
		FullBg = (LinearLayout) findViewById(R.id.FullBg);
		AddBg = (LinearLayout) findViewById(R.id.AddBg);
		WithBg = (LinearLayout) findViewById(R.id.WithBg);
		TranBg = (LinearLayout) findViewById(R.id.TranBg);
		Top1 = (LinearLayout) findViewById(R.id.Top1);
		TypeBg1 = (LinearLayout) findViewById(R.id.TypeBg1);
		Bg_Number = (LinearLayout) findViewById(R.id.Bg_Number);
		Bg4 = (LinearLayout) findViewById(R.id.Bg4);
		Bg5 = (LinearLayout) findViewById(R.id.Bg5);
		Tv_Minimum1 = (TextView) findViewById(R.id.Tv_Minimum1);
		Done1 = (LinearLayout) findViewById(R.id.Done1);
		Arrow1 = (ImageView) findViewById(R.id.Arrow1);
		Tv1 = (TextView) findViewById(R.id.Tv1);
		Type1 = (LinearLayout) findViewById(R.id.Type1);
		Type2 = (LinearLayout) findViewById(R.id.Type2);
		Type3 = (LinearLayout) findViewById(R.id.Type3);
		Img7 = (ImageView) findViewById(R.id.Img7);
		Tv19 = (TextView) findViewById(R.id.Tv19);
		Dev1 = (LinearLayout) findViewById(R.id.Dev1);
		Img8 = (ImageView) findViewById(R.id.Img8);
		Img9 = (ImageView) findViewById(R.id.Img9);
		Tv21 = (TextView) findViewById(R.id.Tv21);
		Dev2 = (LinearLayout) findViewById(R.id.Dev2);
		Img10 = (ImageView) findViewById(R.id.Img10);
		Img11 = (ImageView) findViewById(R.id.Img11);
		Tv20 = (TextView) findViewById(R.id.Tv20);
		Dev3 = (LinearLayout) findViewById(R.id.Dev3);
		Img12 = (ImageView) findViewById(R.id.Img12);
		Bg1 = (LinearLayout) findViewById(R.id.Bg1);
		Bg2 = (LinearLayout) findViewById(R.id.Bg2);
		Bg3 = (LinearLayout) findViewById(R.id.Bg3);
		Img1 = (ImageView) findViewById(R.id.Img1);
		Tv_bKash = (TextView) findViewById(R.id.Tv_bKash);
		Img2 = (ImageView) findViewById(R.id.Img2);
		Tv3 = (TextView) findViewById(R.id.Tv3);
		Img3 = (ImageView) findViewById(R.id.Img3);
		Tv_Nagad = (TextView) findViewById(R.id.Tv_Nagad);
		Img4 = (ImageView) findViewById(R.id.Img4);
		Tv5 = (TextView) findViewById(R.id.Tv5);
		Img5 = (ImageView) findViewById(R.id.Img5);
		Tv_Rocket = (TextView) findViewById(R.id.Tv_Rocket);
		Img6 = (ImageView) findViewById(R.id.Img6);
		Tv7 = (TextView) findViewById(R.id.Tv7);
		Number1 = (EditText) findViewById(R.id.Number1);
		Amount1 = (EditText) findViewById(R.id.Amount1);
		Tv9 = (TextView) findViewById(R.id.Tv9);
		Top2 = (LinearLayout) findViewById(R.id.Top2);
		cardview1 = (CardView) findViewById(R.id.cardview1);
		TypeBg2 = (LinearLayout) findViewById(R.id.TypeBg2);
		Bg6 = (LinearLayout) findViewById(R.id.Bg6);
		Bg7 = (LinearLayout) findViewById(R.id.Bg7);
		Tv_Minimum2 = (TextView) findViewById(R.id.Tv_Minimum2);
		Done2 = (LinearLayout) findViewById(R.id.Done2);
		Arrow2 = (ImageView) findViewById(R.id.Arrow2);
		Tv10 = (TextView) findViewById(R.id.Tv10);
		BgBalance = (LinearLayout) findViewById(R.id.BgBalance);
		Tv11 = (TextView) findViewById(R.id.Tv11);
		linear1 = (LinearLayout) findViewById(R.id.linear1);
		Img19 = (ImageView) findViewById(R.id.Img19);
		WinningTv = (TextView) findViewById(R.id.WinningTv);
		Type4 = (LinearLayout) findViewById(R.id.Type4);
		Type5 = (LinearLayout) findViewById(R.id.Type5);
		Type6 = (LinearLayout) findViewById(R.id.Type6);
		Img13 = (ImageView) findViewById(R.id.Img13);
		Tv22 = (TextView) findViewById(R.id.Tv22);
		Dev4 = (LinearLayout) findViewById(R.id.Dev4);
		Img14 = (ImageView) findViewById(R.id.Img14);
		Img15 = (ImageView) findViewById(R.id.Img15);
		Tv23 = (TextView) findViewById(R.id.Tv23);
		Dev5 = (LinearLayout) findViewById(R.id.Dev5);
		Img16 = (ImageView) findViewById(R.id.Img16);
		Img17 = (ImageView) findViewById(R.id.Img17);
		Tv24 = (TextView) findViewById(R.id.Tv24);
		Dev6 = (LinearLayout) findViewById(R.id.Dev6);
		Img18 = (ImageView) findViewById(R.id.Img18);
		Number2 = (EditText) findViewById(R.id.Number2);
		Amount2 = (EditText) findViewById(R.id.Amount2);
		Tv12 = (TextView) findViewById(R.id.Tv12);
		Top3 = (LinearLayout) findViewById(R.id.Top3);
		NoticeBg = (LinearLayout) findViewById(R.id.NoticeBg);
		Bg8 = (LinearLayout) findViewById(R.id.Bg8);
		Bg9 = (LinearLayout) findViewById(R.id.Bg9);
		Arrow3 = (ImageView) findViewById(R.id.Arrow3);
		Tv13 = (TextView) findViewById(R.id.Tv13);
		Tv16 = (TextView) findViewById(R.id.Tv16);
		Bg10 = (LinearLayout) findViewById(R.id.Bg10);
		Dev = (LinearLayout) findViewById(R.id.Dev);
		Bg11 = (LinearLayout) findViewById(R.id.Bg11);
		Tv14 = (TextView) findViewById(R.id.Tv14);
		Balance = (TextView) findViewById(R.id.Balance);
		Tv15 = (TextView) findViewById(R.id.Tv15);
		Winning = (TextView) findViewById(R.id.Winning);
		Bg12 = (LinearLayout) findViewById(R.id.Bg12);
		Tv_Minimum3 = (TextView) findViewById(R.id.Tv_Minimum3);
		Done3 = (LinearLayout) findViewById(R.id.Done3);
		Amount3 = (EditText) findViewById(R.id.Amount3);
		Tv18 = (TextView) findViewById(R.id.Tv18);
		Auth = FirebaseAuth.getInstance();
		WiFi = new RequestNetwork(this);
		Slid_Animation_XeRoX = getSharedPreferences("Slid_Animation_XeRoX", Activity.MODE_PRIVATE);
		
		// The add-money submit. Its checks run in this order: admin data loaded, number present,
		// number of eleven characters, amount present, amount at least the minimum, then network
		// connected. Each failure shows a message and writes nothing.
		Done1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// A fresh Calendar is taken so that the Date and Time fields record the moment of
				// this click rather than the moment the activity was created.
				XeRoX_BD_CALENDAR = Calendar.getInstance();
				// An empty AddMoney means the admin listener has not yet delivered, so there is no
				// minimum to compare against. Parsing the empty string further down cannot
				// succeed, so the handler stops here.
				if (AddMoney.equals("")) {
					SketchwareUtil.showMessage(getApplicationContext(), "Your Internet Connection Is Too Poor");
					return;
				}
				if (Number1.getText().toString().equals("")) {
					SketchwareUtil.showMessage(getApplicationContext(), "\u09af\u09c7 \u09a8\u09be\u09ae\u09cd\u09ac\u09be\u09b0 \u09a5\u09c7\u0995\u09c7 \u099f\u09be\u0995\u09be \u09aa\u09be\u09a0\u09bf\u09df\u09c7\u099b\u09c7\u09a8 \u09b8\u09c7\u0987 \u09a8\u09be\u09ae\u09cd\u09ac\u09be\u09b0\u099f\u09bf \u09b2\u09bf\u0996\u09c1\u09a8");
				}
				else {
					// The number must be exactly 11 characters. Its content is not checked at this
					// step.
					if (Number1.getText().toString().length() == 11) {
						if (Amount1.getText().toString().equals("")) {
							SketchwareUtil.showMessage(getApplicationContext(), "\u09af\u09a4 \u099f\u09be\u0995\u09be \u09aa\u09be\u09a0\u09bf\u09df\u09c7\u099b\u09c7\u09a8 \u09b8\u09c7\u099f\u09bf \u09b2\u09bf\u0996\u09c1\u09a8");
						}
						else {
							// Passes when the amount is greater than the minimum minus one. With a
							// minimum of 50, an amount of 50 passes (50 > 49) and 49 fails.
							if (Double.parseDouble(Amount1.getText().toString()) > (Double.parseDouble(AddMoney) - 1)) {
								if (SketchwareUtil.isConnected(getApplicationContext())) {
									// The id must exist before the record is built, because it is
									// both the "TrxID" value and the child key.
									_TransectionGenerator();
									Orders = new HashMap<>();
									Orders.put("Name", Name);
									Orders.put("Title", "Add Money ".concat(Amount1.getText().toString().concat(" Tk")));
									// The user's key is the signed-in email with "@gmail.com"
									// removed. The users listener uses the same key.
									Orders.put("Number", FirebaseAuth.getInstance().getCurrentUser().getEmail().replace("@gmail.com", ""));
									Orders.put("Method", Type);
									Orders.put("Payment", Number1.getText().toString());
									Orders.put("Amount", Amount1.getText().toString());
									Orders.put("Status", "Pending");
									Orders.put("Type", "Add Money");
									Orders.put("TrxID", TrxID);
									Orders.put("FCM Token", Token);
									// "Date" uses a day-month-year pattern with an abbreviated
									// month name. "Time" uses a full date with a 12-hour clock and
									// an AM/PM marker.
									Orders.put("Date", new SimpleDateFormat("dd-MMM-yyyy").format(XeRoX_BD_CALENDAR.getTime()));
									Orders.put("Time", new SimpleDateFormat("yyyy-MM-dd hh:mm:ss a").format(XeRoX_BD_CALENDAR.getTime()));
									// The record is merged under IM_HISTORY/<TrxID> with
									// updateChildren, so any fields already at that key but not in
									// this map are kept.
									IM_HISTORY.child(Orders.get("TrxID").toString()).updateChildren(Orders);
									Orders.clear();
									XEROX_BD_USERS = new HashMap<>();
									// Sets "Deposit" to "True" on the user node. The user listener
									// copies Deposit into DP, but Balance overwrites it right
									// after whenever the node has a Balance.
									XEROX_BD_USERS.put("Deposit", "True");
									XeRoX_Users.child(FirebaseAuth.getInstance().getCurrentUser().getEmail().replace("@gmail.com", "")).updateChildren(XEROX_BD_USERS);
									XEROX_BD_USERS.clear();
									// The loader is shown now and hidden by the timer task below,
									// which covers the random delay.
									_LoaderDialog(true);
									XeRoX_BD_TIMER = new TimerTask() {
										@Override
										public void run() {
											// TimerTask runs on the Timer's thread, so the view
											// and dialog work is sent back to the UI thread.
											runOnUiThread(new Runnable() {
												@Override
												public void run() {
													_LoaderDialog(false);
													// The notification reads the number and amount
													// fields before they are cleared below. Reversing
													// these steps would send empty values.
													_XeRoX_Notification("Number: ".concat(Number1.getText().toString().concat(" \nAmount: ".concat(Amount1.getText().toString()))), "Add Money Request");
													SketchwareUtil.showMessage(getApplicationContext(), "Add Request Send Successful");
													Number1.setText("");
													Amount1.setText("");
												}
											});
										}
									};
									// The delay comes from SketchwareUtil.getRandom with bounds of
									// 1500 and 3000 milliseconds.
									_timer.schedule(XeRoX_BD_TIMER, SketchwareUtil.getRandom(1500, 3000));
								}
								else {
									SketchwareUtil.showMessage(getApplicationContext(), "Your Internet Connection Is Too Poor");
								}
							}
							else {
								SketchwareUtil.showMessage(getApplicationContext(), "Minimum Add Money Amount Is ".concat(AddMoney.concat("TK")));
							}
						}
					}
					else {
						SketchwareUtil.showMessage(getApplicationContext(), "Invalid Number");
					}
				}
			}
		});
		
		// Writes the "Slide" flag with commit, which writes synchronously, before finishing, so
		// the value is stored before this screen closes.
		Arrow1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				Slid_Animation_XeRoX.edit().putString("Slide", "True").commit();
				finish();
			}
		});
		
		// Picks the first add-money method. Exactly one of the three check images becomes visible
		// and only the tapped tile gets the highlight colours. The other two tile handlers mirror
		// this.
		Type1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				Type = "bKash";
				Img8.setVisibility(View.VISIBLE);
				Img10.setVisibility(View.INVISIBLE);
				Img12.setVisibility(View.INVISIBLE);
				_RippleRound(Type1, "#F3E5F5", "#E1BEE7", 8, 0, "#FFFFFF");
				_RippleRound(Type2, "#FAFAFA", "#BDBDBD", 8, 0, "#FFFFFF");
				_RippleRound(Type3, "#FAFAFA", "#BDBDBD", 8, 0, "#FFFFFF");
			}
		});
		
		Type2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				Type = "Nagad";
				Img8.setVisibility(View.INVISIBLE);
				Img10.setVisibility(View.VISIBLE);
				Img12.setVisibility(View.INVISIBLE);
				_RippleRound(Type2, "#F3E5F5", "#E1BEE7", 8, 0, "#FFFFFF");
				_RippleRound(Type1, "#FAFAFA", "#BDBDBD", 8, 0, "#FFFFFF");
				_RippleRound(Type3, "#FAFAFA", "#BDBDBD", 8, 0, "#FFFFFF");
			}
		});
		
		Type3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				Type = "Rocket";
				Img8.setVisibility(View.INVISIBLE);
				Img10.setVisibility(View.INVISIBLE);
				Img12.setVisibility(View.VISIBLE);
				_RippleRound(Type3, "#F3E5F5", "#E1BEE7", 8, 0, "#FFFFFF");
				_RippleRound(Type2, "#FAFAFA", "#BDBDBD", 8, 0, "#FFFFFF");
				_RippleRound(Type1, "#FAFAFA", "#BDBDBD", 8, 0, "#FFFFFF");
			}
		});
		
		// Copies the admin payment number shown in the matching text view to the clipboard. The
		// two handlers that follow do the same for the other methods.
		Img2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				((ClipboardManager) getSystemService(getApplicationContext().CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("clipboard", Tv_bKash.getText().toString()));
				SketchwareUtil.showMessage(getApplicationContext(), "Number Copied");
			}
		});
		
		Img4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				((ClipboardManager) getSystemService(getApplicationContext().CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("clipboard", Tv_Nagad.getText().toString()));
				SketchwareUtil.showMessage(getApplicationContext(), "Number Copied");
			}
		});
		
		Img6.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				((ClipboardManager) getSystemService(getApplicationContext().CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("clipboard", Tv_Rocket.getText().toString()));
				SketchwareUtil.showMessage(getApplicationContext(), "Number Copied");
			}
		});
		
		// The withdraw submit. It checks that the limits are loaded, that the number is present
		// and eleven characters long, and then checks the minimum, the maximum, the available
		// winnings and the network, in that order.
		Done2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				XeRoX_BD_CALENDAR = Calendar.getInstance();
				// Both limits must be loaded, because both are parsed below.
				if (Withdraw.equals("") || Max_Withdraw.equals("")) {
					SketchwareUtil.showMessage(getApplicationContext(), "Your Internet Connection Is Too Poor");
					return;
				}
				if (Number2.getText().toString().equals("")) {
					SketchwareUtil.showMessage(getApplicationContext(), "Enter Your Withdraw Number");
				}
				else {
					if (Number2.getText().toString().length() == 11) {
						if (Amount2.getText().toString().equals("")) {
							SketchwareUtil.showMessage(getApplicationContext(), "Enter Withdraw Amount");
						}
						else {
							// There are three bounds, each widened by one. With Withdraw=100,
							// Max_Withdraw=5000 and Win=300, an amount of 300 passes all three
							// (300 > 99, 300 < 5001, 300 > 299), while 301 fails the balance
							// check.
							if (Double.parseDouble(Amount2.getText().toString()) > (Double.parseDouble(Withdraw) - 1)) {
								{
									if ((Double.parseDouble(Amount2.getText().toString()) < (Double.parseDouble(Max_Withdraw) + 1))) {
										if (Double.parseDouble(Win) > (Double.parseDouble(Amount2.getText().toString()) - 1)) {
											if (SketchwareUtil.isConnected(getApplicationContext())) {
												_TransectionGenerator();
												Orders = new HashMap<>();
												Orders.put("Name", Name);
												Orders.put("Title", "Withdraw ".concat(Amount2.getText().toString().concat(" Tk")));
												Orders.put("Number", FirebaseAuth.getInstance().getCurrentUser().getEmail().replace("@gmail.com", ""));
												// Type is shared with the add panel, so the withdraw
												// method is whatever tile was last tapped on either
												// panel, or the default.
												Orders.put("Method", Type);
												Orders.put("Payment", Number2.getText().toString());
												Orders.put("Amount", Amount2.getText().toString());
												Orders.put("Status", "Pending");
												Orders.put("Type", "Withdraw");
												Orders.put("TrxID", TrxID);
												Orders.put("FCM Token", Token);
												Orders.put("Date", new SimpleDateFormat("dd-MMM-yyyy").format(XeRoX_BD_CALENDAR.getTime()));
												Orders.put("Time", new SimpleDateFormat("yyyy-MM-dd hh:mm:ss a").format(XeRoX_BD_CALENDAR.getTime()));
												IM_HISTORY.child(Orders.get("TrxID").toString()).updateChildren(Orders);
												Orders.clear();
												XEROX_BD_USERS = new HashMap<>();
												// The new Winning is Win minus the amount, truncated
												// to a whole number by the long cast. With Win=300
												// and an amount of 120.5 it is 179.5, stored as
												// "179".
												XEROX_BD_USERS.put("Winning", String.valueOf((long)(Double.parseDouble(Win) - Double.parseDouble(Amount2.getText().toString()))));
												// Sets "Withdraw" to "True" alongside the reduced
												// winnings in a single merge. The user listener
												// reads the flag back into WD.
												XEROX_BD_USERS.put("Withdraw", "True");
												XeRoX_Users.child(FirebaseAuth.getInstance().getCurrentUser().getEmail().replace("@gmail.com", "")).updateChildren(XEROX_BD_USERS);
												XEROX_BD_USERS.clear();
												_LoaderDialog(true);
												XeRoX_BD_TIMER = new TimerTask() {
													@Override
													public void run() {
														runOnUiThread(new Runnable() {
															@Override
															public void run() {
																_LoaderDialog(false);
																// As in the add flow, the fields are read for the
																// notification before they are cleared.
																_XeRoX_Notification("Number: ".concat(Number2.getText().toString().concat(" \nAmount: ".concat(Amount2.getText().toString()))), "Withdraw Request");
																SketchwareUtil.showMessage(getApplicationContext(), "Withdraw Request Send Successful");
																Number2.setText("");
																Amount2.setText("");
															}
														});
													}
												};
												_timer.schedule(XeRoX_BD_TIMER, SketchwareUtil.getRandom(1500, 3000));
											}
											else {
												SketchwareUtil.showMessage(getApplicationContext(), "Your Internet Connection Is Too Poor");
											}
										}
										else {
											SketchwareUtil.showMessage(getApplicationContext(), "Your Don't Have Sufficient Balance");
										}
									}
									else {
										SketchwareUtil.showMessage(getApplicationContext(), "Max Withdraw Amount Is  ".concat(Max_Withdraw.concat("TK")));
									}
								}
							}
							else {
								SketchwareUtil.showMessage(getApplicationContext(), "Minimum Withdraw Amount Is  ".concat(Withdraw.concat("TK")));
							}
						}
					}
					else {
						SketchwareUtil.showMessage(getApplicationContext(), "Invalid Number");
					}
				}
			}
		});
		
		Arrow2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				Slid_Animation_XeRoX.edit().putString("Slide", "True").commit();
				finish();
			}
		});
		
		Type4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				Type = "bKash";
				Img14.setVisibility(View.VISIBLE);
				Img16.setVisibility(View.INVISIBLE);
				Img18.setVisibility(View.INVISIBLE);
				_RippleRound(Type4, "#F3E5F5", "#E1BEE7", 8, 0, "#FFFFFF");
				_RippleRound(Type5, "#FAFAFA", "#BDBDBD", 8, 0, "#FFFFFF");
				_RippleRound(Type6, "#FAFAFA", "#BDBDBD", 8, 0, "#FFFFFF");
			}
		});
		
		Type5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				Type = "Nagad";
				Img14.setVisibility(View.INVISIBLE);
				Img16.setVisibility(View.VISIBLE);
				Img18.setVisibility(View.INVISIBLE);
				_RippleRound(Type5, "#F3E5F5", "#E1BEE7", 8, 0, "#FFFFFF");
				_RippleRound(Type4, "#FAFAFA", "#BDBDBD", 8, 0, "#FFFFFF");
				_RippleRound(Type6, "#FAFAFA", "#BDBDBD", 8, 0, "#FFFFFF");
			}
		});
		
		Type6.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				Type = "Rocket";
				Img14.setVisibility(View.INVISIBLE);
				Img16.setVisibility(View.INVISIBLE);
				Img18.setVisibility(View.VISIBLE);
				_RippleRound(Type6, "#F3E5F5", "#E1BEE7", 8, 0, "#FFFFFF");
				_RippleRound(Type5, "#FAFAFA", "#BDBDBD", 8, 0, "#FFFFFF");
				_RippleRound(Type4, "#FAFAFA", "#BDBDBD", 8, 0, "#FFFFFF");
			}
		});
		
		Arrow3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				Slid_Animation_XeRoX.edit().putString("Slide", "True").commit();
				finish();
			}
		});
		
		// The transfer submit moves an amount from winnings to balance on the user node. It writes
		// no history record and sends no notification.
		Done3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// An empty Transfer means the admin minimum has not loaded, so the handler stops
				// before anything tries to parse it.
				if (Transfer.equals("")) {
					SketchwareUtil.showMessage(getApplicationContext(), "Your Internet Connection Is Too Poor");
					return;
				}
				if (Amount3.getText().toString().equals("")) {
					SketchwareUtil.showMessage(getApplicationContext(), "Enter Transfer Amount");
				}
				else {
					// The transfer minimum uses the same rule of greater than the minimum minus
					// one. With a minimum of 10, an amount of 10 passes.
					if (Double.parseDouble(Amount3.getText().toString()) > (Double.parseDouble(Transfer) - 1)) {
						if (Double.parseDouble(Win) > (Double.parseDouble(Amount3.getText().toString()) - 1)) {
							XEROX_BD_USERS = new HashMap<>();
							// Both new values are computed from the cached Win and DP and
							// truncated. With Win=500, DP=200 and an amount of 100, Winning
							// becomes "400" and Balance becomes "300".
							XEROX_BD_USERS.put("Winning", String.valueOf((long)(Double.parseDouble(Win) - Double.parseDouble(Amount3.getText().toString()))));
							// DP holds Balance when the node has one, and otherwise the Deposit
							// value, so the sum depends on which key the listener saw last.
							XEROX_BD_USERS.put("Balance", String.valueOf((long)(Double.parseDouble(DP) + Double.parseDouble(Amount3.getText().toString()))));
							XeRoX_Users.child(FirebaseAuth.getInstance().getCurrentUser().getEmail().replace("@gmail.com", "")).updateChildren(XEROX_BD_USERS);
							XEROX_BD_USERS.clear();
							_LoaderDialog(true);
							XeRoX_BD_TIMER = new TimerTask() {
								@Override
								public void run() {
									runOnUiThread(new Runnable() {
										@Override
										public void run() {
											_LoaderDialog(false);
											SketchwareUtil.showMessage(getApplicationContext(), "Transfer Successful");
										}
									});
								}
							};
							// The loader is shown for a shorter delay here, with bounds of 1000
							// and 1500 milliseconds.
							_timer.schedule(XeRoX_BD_TIMER, SketchwareUtil.getRandom(1000, 1500));
						}
						else {
							SketchwareUtil.showMessage(getApplicationContext(), "You don't Have Sufficient Balance");
						}
					}
					else {
						SketchwareUtil.showMessage(getApplicationContext(), "Minimum Transfer Amount Is ".concat(Transfer.concat("TK")));
					}
				}
			}
		});
		
		// Receives every child of the users node but acts only on the one whose key matches the
		// signed-in user's key. It copies the display values and the cached fields that the submit
		// handlers use.
		_XeRoX_Users_child_listener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				// Each child's key is compared with the current user's key, which is derived from
				// the email exactly as in the submit handlers.
				if (_childKey.equals(FirebaseAuth.getInstance().getCurrentUser().getEmail().replace("@gmail.com", ""))) {
					if (_childValue.containsKey("Name")) {
						Name = _childValue.get("Name").toString();
					}
					// Deposit is read into DP before Balance, so a Balance present on the node
					// takes precedence.
					if (_childValue.containsKey("Deposit")) {
						DP = _childValue.get("Deposit").toString();
					}
					if (_childValue.containsKey("Withdraw")) {
						WD = _childValue.get("Withdraw").toString();
					}
					if (_childValue.containsKey("Balance")) {
						Balance.setText("৳".concat(_childValue.get("Balance").toString()));
					}
					if (_childValue.containsKey("Winning")) {
						Winning.setText("৳".concat(_childValue.get("Winning").toString()));
					}
					if (_childValue.containsKey("Winning")) {
						WinningTv.setText("৳".concat(_childValue.get("Winning").toString()));
					}
					// Win is what the withdraw and transfer balance checks compare against, so it
					// changes whenever Winning changes on the server.
					if (_childValue.containsKey("Winning")) {
						Win = _childValue.get("Winning").toString();
					}
					if (_childValue.containsKey("Balance")) {
						DP = _childValue.get("Balance").toString();
					}
					if (_childValue.containsKey("FCM Token")) {
						Token = _childValue.get("FCM Token").toString();
					}
				}
			}
			
			// This repeats the added-child logic, so server-side edits to the user's node,
			// including this screen's own writes, refresh the labels and cached fields while the
			// screen is open.
			@Override
			public void onChildChanged(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				if (_childKey.equals(FirebaseAuth.getInstance().getCurrentUser().getEmail().replace("@gmail.com", ""))) {
					if (_childValue.containsKey("Name")) {
						Name = _childValue.get("Name").toString();
					}
					if (_childValue.containsKey("Deposit")) {
						DP = _childValue.get("Deposit").toString();
					}
					if (_childValue.containsKey("Withdraw")) {
						WD = _childValue.get("Withdraw").toString();
					}
					if (_childValue.containsKey("Balance")) {
						Balance.setText("৳".concat(_childValue.get("Balance").toString()));
					}
					if (_childValue.containsKey("Winning")) {
						Winning.setText("৳".concat(_childValue.get("Winning").toString()));
					}
					if (_childValue.containsKey("Winning")) {
						WinningTv.setText("৳".concat(_childValue.get("Winning").toString()));
					}
					if (_childValue.containsKey("Winning")) {
						Win = _childValue.get("Winning").toString();
					}
					if (_childValue.containsKey("Balance")) {
						DP = _childValue.get("Balance").toString();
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
		XeRoX_Users.addChildEventListener(_XeRoX_Users_child_listener);
		
		// Fills the payment numbers, the minimum labels and the limit fields from the child named
		// "XeRoX_Admin". Until this fires, the limit fields stay empty and every submit is
		// refused.
		_XeRoX_Admin_child_listener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				if (_childKey.equals("XeRoX_Admin")) {
					if (_childValue.containsKey("bKash Number")) {
						Tv_bKash.setText(_childValue.get("bKash Number").toString());
					}
					if (_childValue.containsKey("Nagad Number")) {
						Tv_Nagad.setText(_childValue.get("Nagad Number").toString());
					}
					if (_childValue.containsKey("Rocket Number")) {
						Tv_Rocket.setText(_childValue.get("Rocket Number").toString());
					}
					if (_childValue.containsKey("Minimum Deposit")) {
						Tv_Minimum1.setText("Minimum Add Money Amount Is ".concat(_childValue.get("Minimum Deposit").toString().concat("TK")));
					}
					if (_childValue.containsKey("Minimum Withdraw")) {
						Tv_Minimum2.setText("Minimum Withdraw Amount Is ".concat(_childValue.get("Minimum Withdraw").toString().concat("TK")));
					}
					if (_childValue.containsKey("Minimum Transfer")) {
						Tv_Minimum3.setText("Minimum Transfer Amount Is ".concat(_childValue.get("Minimum Transfer").toString().concat("TK")));
					}
					// The label text and the limit field come from the same key, so the minimum
					// shown on screen matches the one the submit handler enforces.
					if (_childValue.containsKey("Minimum Deposit")) {
						AddMoney = _childValue.get("Minimum Deposit").toString();
					}
					if (_childValue.containsKey("Minimum Withdraw")) {
						Withdraw = _childValue.get("Minimum Withdraw").toString();
					}
					if (_childValue.containsKey("Max Withdraw")) {
						Max_Withdraw = _childValue.get("Max Withdraw").toString();
					}
					if (_childValue.containsKey("Minimum Transfer")) {
						Transfer = _childValue.get("Minimum Transfer").toString();
					}
				}
			}
			
			// This repeats the added-child logic, so limit changes made by the admin apply at once
			// to the next submit.
			@Override
			public void onChildChanged(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				if (_childKey.equals("XeRoX_Admin")) {
					if (_childValue.containsKey("bKash Number")) {
						Tv_bKash.setText(_childValue.get("bKash Number").toString());
					}
					if (_childValue.containsKey("Nagad Number")) {
						Tv_Nagad.setText(_childValue.get("Nagad Number").toString());
					}
					if (_childValue.containsKey("Rocket Number")) {
						Tv_Rocket.setText(_childValue.get("Rocket Number").toString());
					}
					if (_childValue.containsKey("Minimum Deposit")) {
						Tv_Minimum1.setText("Minimum Add Money Amount Is ".concat(_childValue.get("Minimum Deposit").toString().concat("TK")));
					}
					if (_childValue.containsKey("Minimum Withdraw")) {
						Tv_Minimum2.setText("Minimum Withdraw Amount Is ".concat(_childValue.get("Minimum Withdraw").toString().concat("TK")));
					}
					if (_childValue.containsKey("Minimum Transfer")) {
						Tv_Minimum3.setText("Minimum Transfer Amount Is ".concat(_childValue.get("Minimum Transfer").toString().concat("TK")));
					}
					if (_childValue.containsKey("Minimum Deposit")) {
						AddMoney = _childValue.get("Minimum Deposit").toString();
					}
					if (_childValue.containsKey("Minimum Withdraw")) {
						Withdraw = _childValue.get("Minimum Withdraw").toString();
					}
					if (_childValue.containsKey("Max Withdraw")) {
						Max_Withdraw = _childValue.get("Max Withdraw").toString();
					}
					if (_childValue.containsKey("Minimum Transfer")) {
						Transfer = _childValue.get("Minimum Transfer").toString();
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
		XeRoX_Admin.addChildEventListener(_XeRoX_Admin_child_listener);
		
		// Both callbacks only copy their arguments into locals, so responses and errors routed
		// here have no effect.
		_WiFi_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {
				final String _tag = _param1;
				final String _response = _param2;
				final HashMap<String, Object> _responseHeaders = _param3;
				
			}
			
			@Override
			public void onErrorResponse(String _param1, String _param2) {
				final String _tag = _param1;
				final String _message = _param2;
				
			}
		};
		
		// This listener and the withdraw one below only decode each child. No field or view
		// changes, but each stays attached until onDestroy.
		_XeRoX_AddMoney_child_listener = new ChildEventListener() {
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
		XeRoX_AddMoney.addChildEventListener(_XeRoX_AddMoney_child_listener);
		
		_XeRoX_Withdraw_child_listener = new ChildEventListener() {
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
		XeRoX_Withdraw.addChildEventListener(_XeRoX_Withdraw_child_listener);
		
		// Reads the token and any exception message from the instance-id task and keeps neither.
		XeRoX_onCompleteListener = new OnCompleteListener<InstanceIdResult>() {
			@Override
			public void onComplete(Task<InstanceIdResult> task) {
				final boolean _success = task.isSuccessful();
				final String _token = task.getResult().getToken();
				final Exception _exception = task.getException();
				if (_exception != null){
					_exception.getMessage();
				}
			}
		};
		
		// Decodes each history entry, including the ones this screen writes, without acting on
		// them.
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
		
		// This authentication listener and those that follow read the success flag and the
		// exception message into locals and change no state.
		Auth_updateEmailListener = new OnCompleteListener<Void>() {
			@Override
			public void onComplete(Task<Void> task) {
				final boolean _success = task.isSuccessful();
				final Exception _exception = task.getException();
				if (_exception != null){
					_exception.getMessage();
				}
			}
		};
		
		Auth_updatePasswordListener = new OnCompleteListener<Void>() {
			@Override
			public void onComplete(Task<Void> task) {
				final boolean _success = task.isSuccessful();
				final Exception _exception = task.getException();
				if (_exception != null){
					_exception.getMessage();
				}
			}
		};
		
		Auth_emailVerificationSentListener = new OnCompleteListener<Void>() {
			@Override
			public void onComplete(Task<Void> task) {
				final boolean _success = task.isSuccessful();
				final Exception _exception = task.getException();
				if (_exception != null){
					_exception.getMessage();
				}
			}
		};
		
		Auth_deleteUserListener = new OnCompleteListener<Void>() {
			@Override
			public void onComplete(Task<Void> task) {
				final boolean _success = task.isSuccessful();
				final Exception _exception = task.getException();
				if (_exception != null){
					_exception.getMessage();
				}
			}
		};
		
		Auth_phoneAuthListener = new OnCompleteListener<AuthResult>() {
			@Override
			public void onComplete(Task<AuthResult> task) {
				final boolean _success = task.isSuccessful();
				final Exception _exception = task.getException();
				if (_exception != null){
					_exception.getMessage();
				}
			}
		};
		
		Auth_updateProfileListener = new OnCompleteListener<Void>() {
			@Override
			public void onComplete(Task<Void> task) {
				final boolean _success = task.isSuccessful();
				final Exception _exception = task.getException();
				if (_exception != null){
					_exception.getMessage();
				}
			}
		};
		
		Auth_googleSignInListener = new OnCompleteListener<AuthResult>() {
			@Override
			public void onComplete(Task<AuthResult> task) {
				final boolean _success = task.isSuccessful();
				final Exception _exception = task.getException();
				if (_exception != null){
					_exception.getMessage();
				}
			}
		};
		
		// The same pattern applies to the account-creation and sign-in listeners. The reset
		// listener only reads the success flag.
		_Auth_create_user_listener = new OnCompleteListener<AuthResult>() {
			@Override
			public void onComplete(Task<AuthResult> task) {
				final boolean _success = task.isSuccessful();
				final Exception _exception = task.getException();
				if (_exception != null){
					_exception.getMessage();
				}
			}
		};
		
		_Auth_sign_in_listener = new OnCompleteListener<AuthResult>() {
			@Override
			public void onComplete(Task<AuthResult> task) {
				final boolean _success = task.isSuccessful();
				final Exception _exception = task.getException();
				if (_exception != null){
					_exception.getMessage();
				}
			}
		};
		
		_Auth_reset_password_listener = new OnCompleteListener<Void>() {
			@Override
			public void onComplete(Task<Void> task) {
				final boolean _success = task.isSuccessful();
				
			}
		};
		
	}
	
	/**
	 * Loads the service-account credentials, sets up the panel and the default method, and applies
	 * fonts, tooltips, backgrounds and the status bar style.
	 */
	private void initializeLogic() {
		try {
			// The asset is read into memory once so that it can be consumed twice, each time
			// through its own ByteArrayInputStream that starts at the first byte.
			InputStream assetInput = getAssets().open("service-account.json");
			byte[] bytes = SketchwareUtil.copyFromInputStream(assetInput).getBytes();
			assetInput.close();
			try (InputStream input = new ByteArrayInputStream(bytes)) {
				// Parses the JSON into a map and keeps "project_id" as a string. A missing key
				// makes the call chain throw, which the outer catch swallows.
				ProjectID = ((HashMap<String, Object>) new Gson().fromJson(SketchwareUtil.copyFromInputStream(input), new TypeToken<HashMap<String, Object>>(){}.getType())).get("project_id").toString();
			}
			try (InputStream input = new ByteArrayInputStream(bytes)) {
				// The token arrives in a callback, so accessToken may still be empty when an early
				// request tries to send a notification.
				AccessTokenGenerator.generateToken(input, new AccessTokenGenerator.onTokenResponse() {
					@Override
					public void onSuccess(String token) {
						JsonObject jsonObject = JsonParser.parseString(token).getAsJsonObject();
						// The response is JSON. When "access_token" is present its string value is
						// kept; otherwise a fixed error text is stored in its place.
						if (jsonObject.has("access_token")) {
							accessToken = jsonObject.get("access_token").getAsString();
						} else {
							accessToken = "error getting accessToken";
						}
					}
					
					// On error accessToken keeps its previous value, which is empty on first load.
					@Override
					public void onError(String error) {
					}
				});
			}
		} catch (Exception e) {
			// Without the service account, notifications are sent with empty project id and token
		}
		
		// Runs after initialize because it sets visibility and backgrounds on views bound there.
		_TYPE();
		// The first method is the default, even though _TYPE has just hidden all three check
		// images, so no tile appears selected.
		Type = "bKash";
		UpperCase = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
		Numbers = "0123456789";
		All = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".concat("0123456789");
		Tv1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/harmonia.ttf"), Typeface.NORMAL);
		Tv10.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/harmonia.ttf"), Typeface.NORMAL);
		Tv13.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/harmonia.ttf"), Typeface.NORMAL);
		_tooltip(Arrow1, getResources().getString(R.string.XeRoX));
		_tooltip(Arrow2, getResources().getString(R.string.XeRoX));
		_tooltip(Arrow3, getResources().getString(R.string.XeRoX));
		// Opaque black text on light gray with alpha 0xE6 (230 of 255), for the tooltip toasts.
		fg = 0xFF000000;
		bg = 0xE6E0E0E0;
		// Outlined boxes with corner radius 14, a 2-pixel stroke in a near-black colour, and a
		// fully transparent fill.
		Bg4.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b, int c, int d) { setCornerRadius(a); setStroke(b, c); setColor(d); return this; } }.getIns(14, 2, 0xFF000014, 0x00000000));
		Bg5.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b, int c, int d) { setCornerRadius(a); setStroke(b, c); setColor(d); return this; } }.getIns(14, 2, 0xFF000014, 0x00000000));
		// Elevation 2 with a white rounded background of radius 10 gives each of the three payment
		// cards a light shadow.
		Bg1.setElevation(2);
		Bg1.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns(10, 0xFFFFFFFF));
		Bg2.setElevation(2);
		Bg2.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns(10, 0xFFFFFFFF));
		Bg3.setElevation(2);
		Bg3.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns(10, 0xFFFFFFFF));
		// Dark status bar icons are requested so they stay visible on the white status bar set
		// next.
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		getWindow().setStatusBarColor(0xFFFFFFFF);
	}
	/**
	 * The back key behaves like the arrow buttons: it stores "Slide" and then finishes.
	 */
	@Override
	public void onBackPressed() {
		Slid_Animation_XeRoX.edit().putString("Slide", "True").commit();
		finish();
	}
	
	/**
	 * Detaches all five child listeners so that no database callback touches this activity's views
	 * after it is destroyed.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		XeRoX_Users.removeEventListener(_XeRoX_Users_child_listener);
		XeRoX_Admin.removeEventListener(_XeRoX_Admin_child_listener);
		XeRoX_AddMoney.removeEventListener(_XeRoX_AddMoney_child_listener);
		XeRoX_Withdraw.removeEventListener(_XeRoX_Withdraw_child_listener);
		IM_HISTORY.removeEventListener(_IM_HISTORY_child_listener);
	}
	/**
	 * Shows the panel named by the "MONEY" extra ("ADD MONEY", "WITHDRAW" or "TRANSFER") and
	 * styles its controls. The three checks are independent, and a value matching none of them
	 * leaves the layout's own visibility in place. The intent must carry this extra, because
	 * equals is called on the returned string.
	 */
	public void _TYPE () {
		if (getIntent().getStringExtra("MONEY").equals("ADD MONEY")) {
			AddBg.setVisibility(View.VISIBLE);
			WithBg.setVisibility(View.GONE);
			TranBg.setVisibility(View.GONE);
			// The submit button gets an opaque amber fill (alpha FF in #FFFEC107), a light ripple,
			// and radius 100, which rounds the ends fully.
			_RippleRound(Done1, "#FFFEC107", "#FAFAFA", 100, 0, "#FAFAFA");
			_RippleRound(Type1, "#FAFAFA", "#BDBDBD", 8, 0, "#FFFFFF");
			_RippleRound(Type2, "#FAFAFA", "#BDBDBD", 8, 0, "#FFFFFF");
			_RippleRound(Type3, "#FAFAFA", "#BDBDBD", 8, 0, "#FFFFFF");
			Type1.setElevation(5);
			Type2.setElevation(5);
			Type3.setElevation(5);
			// All check images start hidden, so no method looks selected until a tile is tapped.
			Img8.setVisibility(View.INVISIBLE);
			Img10.setVisibility(View.INVISIBLE);
			Img12.setVisibility(View.INVISIBLE);
			Bg4.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b, int c, int d) { setCornerRadius(a); setStroke(b, c); setColor(d); return this; } }.getIns(14, 2, 0xFF000014, 0x00000000));
			Bg5.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b, int c, int d) { setCornerRadius(a); setStroke(b, c); setColor(d); return this; } }.getIns(14, 2, 0xFF000014, 0x00000000));
		}
		if (getIntent().getStringExtra("MONEY").equals("WITHDRAW")) {
			AddBg.setVisibility(View.GONE);
			WithBg.setVisibility(View.VISIBLE);
			TranBg.setVisibility(View.GONE);
			_RippleRound(Done2, "#FFFEC107", "#FAFAFA", 100, 0, "#FAFAFA");
			_RippleRound(Type5, "#FAFAFA", "#BDBDBD", 8, 0, "#FFFFFF");
			_RippleRound(Type4, "#FAFAFA", "#BDBDBD", 8, 0, "#FFFFFF");
			_RippleRound(Type6, "#FAFAFA", "#BDBDBD", 8, 0, "#FFFFFF");
			Type4.setElevation(5);
			Type5.setElevation(5);
			Type6.setElevation(5);
			Img14.setVisibility(View.INVISIBLE);
			Img16.setVisibility(View.INVISIBLE);
			Img18.setVisibility(View.INVISIBLE);
			Bg6.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b, int c, int d) { setCornerRadius(a); setStroke(b, c); setColor(d); return this; } }.getIns(14, 2, 0xFF000014, 0x00000000));
			Bg7.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b, int c, int d) { setCornerRadius(a); setStroke(b, c); setColor(d); return this; } }.getIns(14, 2, 0xFF000014, 0x00000000));
			// The balance box gets a white background with radius 4, shown only on the withdraw
			// panel.
			BgBalance.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns(4, 0xFFFFFFFF));
		}
		if (getIntent().getStringExtra("MONEY").equals("TRANSFER")) {
			AddBg.setVisibility(View.GONE);
			WithBg.setVisibility(View.GONE);
			TranBg.setVisibility(View.VISIBLE);
			_RippleRound(Done3, "#FFFEC107", "#FAFAFA", 100, 0, "#FAFAFA");
			// The transfer amount box has a slightly larger radius and stroke (12 and 3) than the
			// other panels' boxes.
			Bg12.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b, int c, int d) { setCornerRadius(a); setStroke(b, c); setColor(d); return this; } }.getIns(12, 3, 0xFF000014, 0x00000000));
			Bg8.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns(6, 0xFFFAFAFA));
			Bg9.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns(6, 0xFFFAFAFA));
		}
	}
	/**
	 * Builds a rounded fill in _onFocus with a ripple in _onPressed and sets it as the view's
	 * background. The radius is in pixels and the stroke width is truncated to int.
	 */
	public void _RippleRound(final View _view, final String _onFocus, final String _onPressed, final double _radius, final double _stroke, final String _strokeColor) {
		
		GradientDrawable shape = new GradientDrawable();
		shape.setColor(Color.parseColor(_onFocus));
		
		shape.setCornerRadius((float) _radius);
		
		// Any '#' is stripped and a single one prepended, so "FFFFFF" and "#FFFFFF" both parse to
		// white.
		shape.setStroke((int) _stroke, Color.parseColor("#" + _strokeColor.replace("#", "")));
		// A ColorStateList with one empty state set matches every state, so the ripple uses
		// _onPressed whatever the view's state.
		RippleDrawable ripple = new RippleDrawable(new ColorStateList(new int[][]{new int[]{}}, new int[]{Color.parseColor(_onPressed)}), shape, null);
		_view.setBackground(ripple);
	}
	
	
	/**
	 * true shows the loader dialog and false dismisses it. The dialog is built once, and each show
	 * sets its content again, so the spinner is added to a freshly inflated layout each time.
	 */
	public void _LoaderDialog(final boolean _visibility) {
		if (_visibility) {
			if (DsProg == null) {
				DsProg = new ProgressDialog(this);
				DsProg.setCancelable(false);
				DsProg.setCanceledOnTouchOutside(false);
				// The title feature is removed when the dialog is first built, before any content
				// is set, which is when Android accepts that request.
				DsProg.requestWindowFeature(Window.FEATURE_NO_TITLE);
				DsProg.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			}
			DsProg.show();
			// Setting the content after show inflates the loader layout again, so repeated shows
			// do not stack spinners in the same container.
			DsProg.setContentView(R.layout.loader);
			LinearLayout Prog = (LinearLayout) DsProg.findViewById(R.id.Prog);
			LinearLayout Progress = (LinearLayout) DsProg.findViewById(R.id.Progress);
			GradientDrawable shape = new GradientDrawable();
			shape.setColor(Color.parseColor("#FFFFFF"));
		
			shape.setCornerRadius(20);
		
			shape.setStroke(0, Color.parseColor("#" + "FFFFFF".replace("#", "")));
			Prog.setBackground(shape);
			Progress.addView(new RadialProgress(this));
		}
		else {
			// Hiding before the dialog has ever been created does nothing.
			if (DsProg != null) {
				DsProg.dismiss();
			}
		}
	}
	
	
	/**
	 * Produces a ten-character id in TrxID. Each character is drawn from the alphabet in All
	 * through SketchwareUtil.getRandom, with index bounds of 0 and Choice.size() - 1.
	 */
	public void _TransectionGenerator() {
		// Choice is rebuilt from All on every call, so it holds the same 36 entries whatever it
		// held before.
		_TxnChoice(All);
		TrxID = "";
		for(int _repeat14 = 0; _repeat14 < (10); _repeat14++) {
			TrxID = TrxID.concat(Choice.get(SketchwareUtil.getRandom(0, Choice.size() - 1)));
		}
	}
	
	
	/**
	 * Splits the string into one-character strings, in order, in Choice. "AB0" becomes ["A", "B",
	 * "0"], and an empty string leaves Choice empty.
	 */
	public void _TxnChoice(final String _txn) {
		Pos = 0;
		Choice.clear();
		for(int _repeat18 = 0; _repeat18 < _txn.length(); _repeat18++) {
			Choice.add(_txn.substring((int)(Pos), (int)(Pos + 1)));
			Pos++;
		}
	}
	
	
	/**
	 * Installs a long-press handler that shows _string in a toast styled with bg and fg and placed
	 * near the view.
	 */
	public void _tooltip(final View _view, final String _string) {
		_view.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View _view) {
				DisplayMetrics displayMetrics = new DisplayMetrics();
				getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
				// A 15 dp corner radius converted to pixels and rounded up. At density 2.0 it
				// becomes 30.
				int radius = (int) Math.ceil(displayMetrics.density * 15);
				Toast tst = Toast.makeText(XeroxMoneyActivity.this, _string, 2000);
				View v = tst.getView();
				// getView can return null for text toasts on newer Android releases. In that case
				// the toast is shown unstyled at its default position.
				if (v == null) {
					tst.show();
					return true;
				}
				v.setBackground(new GradientDrawable() { public GradientDrawable getIns(int r, int color) { setCornerRadius(r); setColor(color); return this; } }.getIns(radius, bg));
				TextView tv = v.findViewById(android.R.id.message);
				tv.setTextColor(fg);
				tv.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/harmonia.ttf"), Typeface.NORMAL);
				tv.setShadowLayer(0, 0, 0, 0);
				int[] xy=new int[2];
				_view.getLocationInWindow(xy);
				// Places the toast at the view's left edge in window coordinates, half the view's
				// height below its top.
				tst.setGravity(Gravity.TOP | Gravity.START,xy[0], xy[1] + _view.getHeight()/2);
				tst.show();
				return true;
			}
		});
	}
	
	
	/**
	 * Sends a notification with _version as the title and _msg as the body through
	 * FCMNotificationSender. It passes "Admin", an empty device token, and the current ProjectID
	 * and accessToken, which are whatever initializeLogic has set by then. Both callbacks discard
	 * the result.
	 */
	public void _XeRoX_Notification(final String _msg, final String _version) {
		NotificationDetails = new HashMap<>();
		NotificationDetails.put("title", _version);
		NotificationDetails.put("body", _msg);
		// The image field is set to the literal text "null", not a Java null.
		NotificationDetails.put("image", "null");
		String deviceToken = "";
		FCMNotificationSender.sendNotification(
		        NotificationDetails, "Admin", deviceToken, ProjectID, accessToken,
		        new FCMNotificationSender.onResponse() {
		
		            @Override
		            public void onSuccess(String message) {
		            }
		
		            @Override
		            public void onError(String error) {
		            }
		        }
		);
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
	
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	@SuppressWarnings("deprecation")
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
	
}
