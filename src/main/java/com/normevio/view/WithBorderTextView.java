/*
 * Draws a TextView's text as usual, then draws lines along its top, right and bottom edges in a
 * fixed colour, leaving the left edge open.
 */
package com.normevio.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

public class WithBorderTextView extends TextView {

	public WithBorderTextView(Context context) {
		super(context);
	}

	public WithBorderTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public WithBorderTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		//绘制边框
		Paint paint = new Paint();
		// The Paint keeps its default stroke width of 0, which draws hairlines one pixel wide.
		paint.setColor(0xff3f5873);//边框颜色
		
		//画上、右、下三边
		canvas.drawLine(0, 0, getWidth()-1, 0, paint);
		canvas.drawLine(getWidth()-1, 0, getWidth()-1, getHeight()-1, paint);
		canvas.drawLine(0, getHeight()-1, getWidth()-1, getHeight()-1, paint);
	}

}
