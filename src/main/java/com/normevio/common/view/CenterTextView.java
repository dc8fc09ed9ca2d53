/*
 * Draws its text as a center-aligned StaticLayout instead of TextView's own drawing, using the
 * view's text size, current color and extra line spacing. The layout is rebuilt in onSizeChanged
 * from the new width, so text or style set later is drawn only after the next size change.
 */
package com.normevio.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

public class CenterTextView extends TextView {
	private TextPaint paint = null;
	private StaticLayout layout = null;
	public CenterTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public CenterTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	public CenterTextView(Context context) {
		super(context);
	}

	private void prepareLayout() {
		//这个数字设置抗锯齿吧
		paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
		paint.setTextSize(this.getTextSize());
		paint.setColor(this.getCurrentTextColor());
		layout = new StaticLayout(this.getText(),
				paint,
				this.getWidth(),
				Layout.Alignment.ALIGN_CENTER,
				1.0f,
				this.getLineSpacingExtra(),
				false);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// This relies on onSizeChanged having run first, since that is where layout is created.
		layout.draw(canvas);
	}
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		this.prepareLayout();
	}
}
