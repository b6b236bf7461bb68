/*
 * Result screen for one match from either node. The Result extra picks the match node and which
 * extra holds the match key. A listener on the match node sets the title when the child with that
 * key arrives or changes. A listener on XeRoX_Joining calls _XeRoX_Players on every add, change or
 * remove. That method reads all joinings once, keeps this match's joined ones, sorts them by
 * Position and installs a new adapter. Leaving by arrow or back sets the "Slide" marker.
 */
package com.talvalio.app;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.FirebaseApp;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.GenericTypeIndicator;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.HashMap;

public class XeroxResultActivity extends AppCompatActivity {
	
	private FirebaseDatabase _firebase = FirebaseDatabase.getInstance();
	
	private ImageView Arrow;
	private TextView Title;
	private ListView ResultView;
	
	private SharedPreferences Slid_Animation_XeRoX;
	/**
	 * Empty until initialize reads it from the extras; it is compared with the child keys of the
	 * match node and with each joining's Match Key.
	 */
	private String MatchKey = "";
	private ArrayList<HashMap<String, Object>> Joins = new ArrayList<>();
	
	private DatabaseReference XeRoX_Match;
	private ChildEventListener _XeRoX_Match_child_listener;
	private DatabaseReference XeRoX_Joining = _firebase.getReference("XeRoX_Joining");
	private ChildEventListener _XeRoX_Joining_child_listener;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.xerox_result);
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		Arrow = findViewById(R.id.Arrow);
		Title = findViewById(R.id.Title);
		ResultView = findViewById(R.id.ResultView);
		Slid_Animation_XeRoX = getSharedPreferences("Slid_Animation_XeRoX", Activity.MODE_PRIVATE);
		// A Free Fire result carries its key in "Match Key", a Ludo result in "Ludo Key"
		if (getIntent().getStringExtra("Result").equals("FreeFire")) {
			MatchKey = getIntent().getStringExtra("Match Key");
			XeRoX_Match = _firebase.getReference("XeRoX_FreeFire");
		}
		else {
			// Any Result value other than FreeFire, not only a Ludo one, takes this branch.
			MatchKey = getIntent().getStringExtra("Ludo Key");
			XeRoX_Match = _firebase.getReference("XeRoX_Ludo");
		}
		
		Arrow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				Slid_Animation_XeRoX.edit().putString("Slide", "True").commit();
				finish();
			}
		});
		
		_XeRoX_Match_child_listener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				// Every child of the node comes through here, and only the one whose key equals
				// MatchKey sets the title.
				if (_childKey.equals(MatchKey)) {
					Title.setText(_childValue.get("Match Title").toString());
				}
			}
			
			@Override
			public void onChildChanged(DataSnapshot _param1, String _param2) {
				// Reusing the add path shows an edited Match Title.
				onChildAdded(_param1, _param2);
			}
			
			@Override
			public void onChildMoved(DataSnapshot _param1, String _param2) {
				
			}
			
			@Override
			public void onChildRemoved(DataSnapshot _param1) {
				
			}
			
			@Override
			public void onCancelled(DatabaseError _param1) {
				
			}
		};
		XeRoX_Match.addChildEventListener(_XeRoX_Match_child_listener);
		
		_XeRoX_Joining_child_listener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot _param1, String _param2) {
				// The event's own snapshot is not used: the list needs all joinings filtered and
				// sorted, so a full read follows. With N joinings at start, N reads run.
				_XeRoX_Players();
			}
			
			@Override
			public void onChildChanged(DataSnapshot _param1, String _param2) {
				_XeRoX_Players();
			}
			
			@Override
			public void onChildMoved(DataSnapshot _param1, String _param2) {
				
			}
			
			@Override
			public void onChildRemoved(DataSnapshot _param1) {
				_XeRoX_Players();
			}
			
			@Override
			public void onCancelled(DatabaseError _param1) {
				
			}
		};
		XeRoX_Joining.addChildEventListener(_XeRoX_Joining_child_listener);
	}
	
	private void initializeLogic() {
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		getWindow().setStatusBarColor(0xFFFFFFFF);
	}
	
	@Override
	public void onBackPressed() {
		Slid_Animation_XeRoX.edit().putString("Slide", "True").commit();
		finish();
	}
	
	// Reads every joining once and lists this match's joined players by Position
	public void _XeRoX_Players() {
		// A single-value read of the whole XeRoX_Joining node, delivered once on the main thread.
		XeRoX_Joining.addListenerForSingleValueEvent(new ValueEventListener() {
			@Override
			public void onDataChange(DataSnapshot _dataSnapshot) {
				// A fresh list for each read keeps rows from an earlier read out of this one.
				Joins = new ArrayList<>();
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				for (DataSnapshot _data : _dataSnapshot.getChildren()) {
					HashMap<String, Object> _map = _data.getValue(_ind);
					// Putting the constants on the left of equals makes a missing field a plain
					// mismatch. Join must be the string True; a stored boolean true is a different
					// type and is skipped.
					if (MatchKey.equals(_map.get("Match Key")) && "True".equals(_map.get("Join"))) {
						Joins.add(_map);
					}
				}
				// Sorts numerically in ascending order, so Position 2 comes before 10; every kept
				// entry needs a Position that parses as a number.
				SketchwareUtil.sortListMap(Joins, "Position", true, true);
				// A new adapter over the new list replaces the old one.
				ResultView.setAdapter(new ResultViewAdapter(Joins));
			}
			
			@Override
			public void onCancelled(DatabaseError _databaseError) {
			}
		});
	}
	
	/**
	 * One row per joined player, showing Position and Name.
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
			// A recycled row is reused, and only a new one is inflated from the details layout.
			if (_view == null) {
				_view = _inflater.inflate(R.layout.details, null);
			}
			
			final TextView pos = (TextView) _view.findViewById(R.id.pos);
			final TextView name = (TextView) _view.findViewById(R.id.name);
			
			// String.valueOf shows "null" when a field is missing.
			pos.setText(String.valueOf(_data.get(_position).get("Position")));
			name.setText(String.valueOf(_data.get(_position).get("Name")));
			
			return _view;
		}
	}
}
