/*
 * Stand-in for the FancyToast library, which the registry does not serve: makeText gives a
 * plain Toast with the text and duration; the type and icon flag only chose its styling.
 */
package com.shashank.sony.fancytoastlib;

import android.content.Context;
import android.widget.Toast;

public class FancyToast {
	public static final int SUCCESS = 1;

	public static Toast makeText(Context context, String message, int duration, int type, boolean icon) {
		return Toast.makeText(context, message, duration);
	}
}
