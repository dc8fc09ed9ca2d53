/*
 * A TextView that paints a colored trapezoid over its usual text and then draws the text again in
 * white at a fixed 16 pixel size in the top-left corner. setColor must be called with a color
 * string before the view first draws, because onDraw parses it on every pass.
 */
package com.normevio.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.TextView;

public class HeadlineItemConer extends TextView {
	
	private String color;

	public HeadlineItemConer(Context context) {
		this(context, null);
	}

	public HeadlineItemConer(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public HeadlineItemConer(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Paint trianglePaint=new Paint();
		trianglePaint.setAntiAlias(true);
		trianglePaint.setStyle(Paint.Style.FILL);
		trianglePaint.setColor(Color.parseColor(color));

		Path p=new Path();
		p.moveTo(0, 0);//顶点
		p.lineTo(getWidth() - 1, 0);
		// The bottom edge ends at three quarters of the width; for an 80 by 20 view the corners
		// are (0,0), (79,0), (60,20) and (0,20).
		p.lineTo(getWidth()*3/4, getHeight());
		p.lineTo(0, getHeight());
		p.close();

		//文字
		Rect clipRect=new Rect();
		Paint textPain=new Paint();
		textPain.setTextSize(16.f);
		textPain.setColor(Color.WHITE);
		//绘制梯形
		canvas.drawPath(p,trianglePaint);
		// Using minus ascent as the baseline puts the top of the glyphs at y 0, flush with the top
		// edge.
		canvas.drawText(getText().toString(), 0, -textPain.ascent(), textPain);
	}

	public void setColor(String color) {
		this.color = color;
	}

	
}
