/*
 * Re-wraps a TextView's text by inserting its own line breaks character by character, so lines
 * break at the view's padded content width rather than at word boundaries. onMeasure runs the
 * split only when both dimensions are exact, the view already has a nonzero size, and the feature
 * is switched on; it then replaces the displayed text with the result.
 */
package com.normevio.common.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 自动调整换行的TextView
 * 
 */
@SuppressLint("AppCompatCustomView")
public class AutoSplitTextView extends TextView {

	private boolean autoSplitEnabled = true;

	public AutoSplitTextView(Context context) {
		super(context);
	}

	public AutoSplitTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public AutoSplitTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private String splitText(TextView tv) {
		String orgText = tv.getText().toString();
		Paint paint = tv.getPaint();
		float width = tv.getWidth() - tv.getPaddingLeft() - tv.getPaddingRight();

		// Carriage returns are dropped, and each original line is wrapped on its own and then
		// ended with a newline.
		String[] paragraphs = orgText.replaceAll("\r", "").split("\n");
		StringBuilder sb = new StringBuilder();
		for (String text : paragraphs) {
			if (paint.measureText(text) <= width) {
				sb.append(text);
			} else {
				float textLineWidth = 0;
				for (int i = 0; i != text.length(); ++i) {
					char ch = text.charAt(i);
					textLineWidth += paint.measureText(String.valueOf(ch));
					// A character that overflows is still appended when it would start a line, so
					// a character wider than the line cannot loop forever; otherwise a break is
					// added and --i retries the same character on the new line.
					if (textLineWidth <= width || sb.length() == 0 || sb.charAt(sb.length() - 1) == '\n') {
						sb.append(ch);
					} else {
						sb.append("\n");
						textLineWidth = 0;
						--i;
					}
				}
			}
			sb.append("\n");
		}

		// Removes the newline added after the last paragraph unless the source text itself ended
		// with one.
		if (!orgText.endsWith("\n")) {
			sb.deleteCharAt(sb.length() - 1);
		}
		return sb.toString();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY
				&& MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY && this.getWidth() > 0
				&& this.getHeight() > 0 && this.autoSplitEnabled) {
			String newText = splitText(this);
			if (!TextUtils.isEmpty(newText)) {
				this.setText(newText);
			}
		}

		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	/**
	 * 设置是否启动自动将文字换行，默认为true启动
	 * 
	 * @param enabled
	 */
	public void setAutoSplitEnabled(boolean enabled) {
		this.autoSplitEnabled = enabled;
	}
}
