/*
 * Static helpers used across screens: toasts, dp to pixel conversion, random integers, a
 * connectivity check, sorting a list of maps by one key, and reading a stream to text.
 */
package com.talvalio.app;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.TypedValue;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Random;

public class SketchwareUtil {
	
	public static void showMessage(Context _context, String _s) {
		Toast.makeText(_context, _s, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Converts dp to pixels with the screen density, so 4 dp at density 2.0 gives 8.0.
	 */
	public static float getDip(Context _context, int _input) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, _context.getResources().getDisplayMetrics());
	}
	
	public static int getRandom(int _min, int _max) {
		Random random = new Random();
		// Both ends are included: for 1 and 6, nextInt(6) gives 0 to 5, and adding 1 gives 1 to 6.
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	public static boolean isConnected(Context _context) {
		ConnectivityManager _manager = (ConnectivityManager) _context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo _info = _manager.getActiveNetworkInfo();
		// No active network gives null, which is reported as not connected.
		return _info != null && _info.isConnected();
	}
	
	/**
	 * Sorts in place, and every map needs a non-null value under _key. Number mode parses that
	 * value, putting 9 before 10; text mode compares strings, putting "10" before "9".
	 */
	public static void sortListMap(final ArrayList<HashMap<String, Object>> _list, final String _key, final boolean _isNumber, final boolean _ascending) {
		Collections.sort(_list, new Comparator<HashMap<String, Object>>() {
			@Override
			public int compare(HashMap<String, Object> _first, HashMap<String, Object> _second) {
				int _result;
				if (_isNumber) {
					_result = Double.compare(Double.parseDouble(_first.get(_key).toString()), Double.parseDouble(_second.get(_key).toString()));
				}
				else {
					_result = _first.get(_key).toString().compareTo(_second.get(_key).toString());
				}
				return _ascending ? _result : -_result;
			}
		});
	}
	
	public static String copyFromInputStream(InputStream _inputStream) {
		ByteArrayOutputStream _out = new ByteArrayOutputStream();
		byte[] _buffer = new byte[1024];
		try {
			int _read;
			while ((_read = _inputStream.read(_buffer)) != -1) {
				_out.write(_buffer, 0, _read);
			}
		}
		catch (IOException _e) {
			_e.printStackTrace();
		}
		// Decoding once at the end keeps multi-byte UTF-8 characters whole when they straddle two
		// 1024-byte reads. After an IOException, the bytes read so far are returned.
		return new String(_out.toByteArray(), java.nio.charset.StandardCharsets.UTF_8);
	}
}
