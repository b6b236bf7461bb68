/*
 * Loading spinner: a 270-degree arc redrawn every frame, its start angle advancing 6 degrees per
 * frame.
 */
package com.talvalio.app;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

// A turning progress arc for the loader dialog
public class RadialProgress extends View {
	
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF oval = new RectF();
	private float angle = 0;
	
	public RadialProgress(Context _context) {
		super(_context);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setStrokeWidth(SketchwareUtil.getDip(_context, 4));
		paint.setColor(0xFF673AB7);
	}
	
	@Override
	protected void onDraw(Canvas _canvas) {
		super.onDraw(_canvas);
		// Insets the oval by the stroke width so the stroke, centred on the oval edge, is not
		// clipped.
		float _inset = paint.getStrokeWidth();
		oval.set(_inset, _inset, getWidth() - _inset, getHeight() - _inset);
		_canvas.drawArc(oval, angle, 270, false, paint);
		// The angle runs 0, 6, up to 354, then (354 + 6) % 360 brings it back to 0.
		angle = (angle + 6) % 360;
		// Asks for the next frame from inside onDraw, so the arc keeps turning while the view is
		// drawn.
		postInvalidateOnAnimation();
	}
}
