/*
 * Shows the details of a match just joined, all taken from intent extras, and hides player lines
 * by entry type. Leaving by the arrow or by back writes "Slide" = "True" into
 * Slid_Animation_XeRoX. A screen that checks that key in onStart, as MainActivity does, then plays
 * the backward slide on return.
 */
package com.talvalio.app;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class JoinSuccessActivity extends AppCompatActivity {
	
	private ImageView Arrow;
	private TextView Title;
	private TextView Time;
	private TextView Prize;
	private TextView Fee;
	private TextView Player1;
	private TextView Player2;
	private TextView Player3;
	private TextView Player4;
	
	/**
	 * Shared by name with other screens; only its "Slide" key is used, as a one-shot marker.
	 */
	private SharedPreferences Slid_Animation_XeRoX;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.join_success);
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		Arrow = findViewById(R.id.Arrow);
		Title = findViewById(R.id.Title);
		Time = findViewById(R.id.Time);
		Prize = findViewById(R.id.Prize);
		Fee = findViewById(R.id.Fee);
		Player1 = findViewById(R.id.Player1);
		Player2 = findViewById(R.id.Player2);
		Player3 = findViewById(R.id.Player3);
		Player4 = findViewById(R.id.Player4);
		Slid_Animation_XeRoX = getSharedPreferences("Slid_Animation_XeRoX", Activity.MODE_PRIVATE);
		
		Arrow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// commit writes synchronously, so the marker is stored before finish lets the
				// previous screen start.
				Slid_Animation_XeRoX.edit().putString("Slide", "True").commit();
				finish();
			}
		});
	}
	
	private void initializeLogic() {
		// Each key must match the sender's spelling exactly; a missing extra gives null, which
		// leaves the text empty.
		Title.setText(getIntent().getStringExtra("DEROX TITLE"));
		Time.setText(getIntent().getStringExtra("DEROX TIME"));
		Prize.setText(getIntent().getStringExtra("DEROX PAIZE"));
		Fee.setText(getIntent().getStringExtra("DEROX FREE"));
		Player1.setText(getIntent().getStringExtra("DEROX PLAYER1"));
		Player2.setText(getIntent().getStringExtra("DEROX PLAYERS 2"));
		Player3.setText(getIntent().getStringExtra("DEROX PLAYERS 3"));
		Player4.setText(getIntent().getStringExtra("DEROX PLAYERS 4"));
		// derox1 is a solo entry, derox2 a duo and derox4 a squad
		if (getIntent().getStringExtra("Type").equals("derox1")) {
			Player2.setVisibility(View.GONE);
			Player3.setVisibility(View.GONE);
			Player4.setVisibility(View.GONE);
		}
		// derox2 hides only players 3 and 4; any other Type, derox4 included, keeps all four
		// lines.
		if (getIntent().getStringExtra("Type").equals("derox2")) {
			Player3.setVisibility(View.GONE);
			Player4.setVisibility(View.GONE);
		}
		// Makes the status-bar icons dark so they stay visible on the white bar set next.
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		getWindow().setStatusBarColor(0xFFFFFFFF);
	}
	
	@Override
	public void onBackPressed() {
		// Same as the arrow, so system back gives the same transition.
		Slid_Animation_XeRoX.edit().putString("Slide", "True").commit();
		finish();
	}
}
