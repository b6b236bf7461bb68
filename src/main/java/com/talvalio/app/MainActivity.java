/*
 * Menu screen. Nine buttons open XeroxFreefireActivity, XeroxLudoActivity or XeroxMoneyActivity,
 * each with one extra naming the choice. Two child listeners mirror every match under
 * XeRoX_FreeFire and XeRoX_Ludo into Matches. After each add, change or remove, _XeRoX_Flags
 * recomputes the Not_Found_XeRoX flags from that map through _Found. _OpenPage plays the forward
 * slide, and onStart plays the backward one once when a child screen has left the "Slide" marker.
 */
package com.talvalio.app;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.FirebaseApp;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

public class MainActivity extends AppCompatActivity {
	
	private FirebaseDatabase _firebase = FirebaseDatabase.getInstance();
	
	private TextView ClashSquad;
	private TextView Classic;
	private TextView ClashSquadTournament;
	private TextView ClassicTournament;
	private TextView RegularLudo;
	private TextView GrandLudo;
	private TextView AddMoney;
	private TextView Withdraw;
	private TextView Transfer;
	
	private SharedPreferences Not_Found_XeRoX;
	private SharedPreferences Slid_Animation_XeRoX;
	/**
	 * One Intent serves every button: setClass replaces the target, but putExtra adds to earlier
	 * extras. Opening Classic and then Withdraw therefore leaves both Type and MONEY on it.
	 */
	private Intent XeRoX_NEWPAGE = new Intent();
	// Every match of both games by "node/key", kept to work out the list flags
	private HashMap<String, HashMap<String, Object>> Matches = new HashMap<>();
	
	private DatabaseReference XeRoX_FreeFire = _firebase.getReference("XeRoX_FreeFire");
	private ChildEventListener _XeRoX_FreeFire_child_listener;
	private DatabaseReference XeRoX_Ludo = _firebase.getReference("XeRoX_Ludo");
	private ChildEventListener _XeRoX_Ludo_child_listener;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.main);
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		ClashSquad = findViewById(R.id.ClashSquad);
		Classic = findViewById(R.id.Classic);
		ClashSquadTournament = findViewById(R.id.ClashSquadTournament);
		ClassicTournament = findViewById(R.id.ClassicTournament);
		RegularLudo = findViewById(R.id.RegularLudo);
		GrandLudo = findViewById(R.id.GrandLudo);
		AddMoney = findViewById(R.id.AddMoney);
		Withdraw = findViewById(R.id.Withdraw);
		Transfer = findViewById(R.id.Transfer);
		Not_Found_XeRoX = getSharedPreferences("Not_Found_XeRoX", Activity.MODE_PRIVATE);
		Slid_Animation_XeRoX = getSharedPreferences("Slid_Animation_XeRoX", Activity.MODE_PRIVATE);
		
		// The Type values sent by these four buttons and the two Ludo ones equal the first names
		// in the table in _XeRoX_Flags.
		ClashSquad.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_OpenPage(XeroxFreefireActivity.class, "Type", "Clash Squad");
			}
		});
		
		Classic.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_OpenPage(XeroxFreefireActivity.class, "Type", "Classic");
			}
		});
		
		ClashSquadTournament.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_OpenPage(XeroxFreefireActivity.class, "Type", "Clash Squad Tournament");
			}
		});
		
		ClassicTournament.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_OpenPage(XeroxFreefireActivity.class, "Type", "Classic Tournament");
			}
		});
		
		RegularLudo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_OpenPage(XeroxLudoActivity.class, "Type", "Regular Ludo");
			}
		});
		
		GrandLudo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_OpenPage(XeroxLudoActivity.class, "Type", "Grand Ludo");
			}
		});
		
		AddMoney.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// The money screen gets its choice under MONEY rather than Type.
				_OpenPage(XeroxMoneyActivity.class, "MONEY", "ADD MONEY");
			}
		});
		
		Withdraw.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_OpenPage(XeroxMoneyActivity.class, "MONEY", "WITHDRAW");
			}
		});
		
		Transfer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_OpenPage(XeroxMoneyActivity.class, "MONEY", "TRANSFER");
			}
		});
		
		// After attaching, the database delivers each existing child through onChildAdded. Flags
		// are therefore recomputed once per stored match, and then once per later event.
		_XeRoX_FreeFire_child_listener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				// Keys carry their node name, so the same child key in both nodes gives two
				// entries, XeRoX_FreeFire/a and XeRoX_Ludo/a, instead of one overwriting the
				// other.
				Matches.put("XeRoX_FreeFire/".concat(_childKey), _childValue);
				// Every event rewrites all 18 flags: six types times three positions.
				_XeRoX_Flags();
			}
			
			@Override
			public void onChildChanged(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				// The new map replaces the old one. A match whose Position goes from Match to
				// OnGoing moves its True from the PLAY flag to the ONGOING flag, unless another
				// match still holds that spot.
				Matches.put("XeRoX_FreeFire/".concat(_childKey), _childValue);
				_XeRoX_Flags();
			}
			
			@Override
			public void onChildMoved(DataSnapshot _param1, String _param2) {
				
			}
			
			@Override
			public void onChildRemoved(DataSnapshot _param1) {
				final String _childKey = _param1.getKey();
				// Once the last match of a type at a Position is removed, that flag reads False.
				Matches.remove("XeRoX_FreeFire/".concat(_childKey));
				_XeRoX_Flags();
			}
			
			@Override
			public void onCancelled(DatabaseError _param1) {
				final int _errorCode = _param1.getCode();
				final String _errorMessage = _param1.getMessage();
				
			}
		};
		XeRoX_FreeFire.addChildEventListener(_XeRoX_FreeFire_child_listener);
		
		// Same as the XeRoX_FreeFire listener, for Ludo matches under their own key prefix.
		_XeRoX_Ludo_child_listener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				Matches.put("XeRoX_Ludo/".concat(_childKey), _childValue);
				_XeRoX_Flags();
			}
			
			@Override
			public void onChildChanged(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				Matches.put("XeRoX_Ludo/".concat(_childKey), _childValue);
				_XeRoX_Flags();
			}
			
			@Override
			public void onChildMoved(DataSnapshot _param1, String _param2) {
				
			}
			
			@Override
			public void onChildRemoved(DataSnapshot _param1) {
				final String _childKey = _param1.getKey();
				Matches.remove("XeRoX_Ludo/".concat(_childKey));
				_XeRoX_Flags();
			}
			
			@Override
			public void onCancelled(DatabaseError _param1) {
				final int _errorCode = _param1.getCode();
				final String _errorMessage = _param1.getMessage();
				
			}
		};
		XeRoX_Ludo.addChildEventListener(_XeRoX_Ludo_child_listener);
	}
	
	private void initializeLogic() {
		// Matches is still empty here, so every flag starts at False until the listeners report
		// matches.
		_XeRoX_Flags();
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		getWindow().setStatusBarColor(0xFFFFFFFF);
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// Child screens leave this marker when closed by arrow or back. Removing it at once means
		// the backward slide plays on that return only, not on later starts.
		if (Slid_Animation_XeRoX.contains("Slide")) {
			overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
			Slid_Animation_XeRoX.edit().remove("Slide").commit();
		}
	}
	
	public void _OpenPage(final Class<?> _page, final String _extra, final String _value) {
		XeRoX_NEWPAGE.setClass(getApplicationContext(), _page);
		XeRoX_NEWPAGE.putExtra(_extra, _value);
		startActivity(XeRoX_NEWPAGE);
		// Called right after startActivity so that this slide applies to that transition; onStart
		// uses the mirror pair on return.
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
	}
	
	// Writes the Not_Found_XeRoX flags that the list screens read: "True" while a match of that
	// type stands at that Position, else "False". The PLAY list has its own short names.
	public void _XeRoX_Flags() {
		// Each pair is a Match Type value and its PLAY flag key. For {Clash Squad, CS} the keys
		// written are CS for Position Match, CLASH SQUAD ONGOING for OnGoing and CLASH SQUAD
		// RESULT for Result.
		final String[][] _types = {{"Clash Squad", "CS"}, {"Classic", "BR"}, {"Clash Squad Tournament", "CS TOURNAMENT"}, {"Classic Tournament", "BR TOURNAMENT"}, {"Regular Ludo", "REGULAR LUDO"}, {"Grand Ludo", "GRAND LUDO"}};
		// All 18 values go into one editor and are saved together by the single commit below.
		SharedPreferences.Editor _flags = Not_Found_XeRoX.edit();
		for (String[] _type : _types) {
			_flags.putString(_type[1], _Found(_type[0], "Match"));
			_flags.putString(_type[0].toUpperCase().concat(" ONGOING"), _Found(_type[0], "OnGoing"));
			_flags.putString(_type[0].toUpperCase().concat(" RESULT"), _Found(_type[0], "Result"));
		}
		_flags.commit();
	}
	
	/**
	 * Scans every stored match and returns True at the first one whose Match Type and Position
	 * both equal the arguments exactly, case included; an empty map gives False. String.valueOf
	 * turns a missing field into "null", which equals none of the six types. For {Match Type:
	 * Grand Ludo, Position: Result}, _Found("Grand Ludo", "Result") is True.
	 */
	public String _Found(final String _type, final String _position) {
		for (HashMap<String, Object> _match : Matches.values()) {
			if (String.valueOf(_match.get("Match Type")).equals(_type) && String.valueOf(_match.get("Position")).equals(_position)) {
				return "True";
			}
		}
		return "False";
	}
}
