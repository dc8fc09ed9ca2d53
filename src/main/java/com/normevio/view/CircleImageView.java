/*
 * Draws the drawable through a BitmapShader into a circle centred in the view, scaled to cover
 * that circle the way centre-crop covers a box, then strokes a border ring around it. The border
 * width comes off the picture's radius, so picture and ring together fit the view's smaller side.
 * Drawables that are not BitmapDrawables are rendered to a new bitmap on every draw.
 */
package com.normevio.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.normevio.R;

/**
 * An ImageView that shows its picture cropped to a circle, with an optional border
 * (border_width, border_color).
 */
public class CircleImageView extends ImageView {

    private final Paint mBitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix mShaderMatrix = new Matrix();
    private int mBorderWidth;
    private int mBorderColor = Color.BLACK;

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (attrs != null) {
            // Without XML attributes the width stays 0 (no ring) and the colour black.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView, defStyle, 0);
            mBorderWidth = a.getDimensionPixelSize(R.styleable.CircleImageView_border_width, 0);
            mBorderColor = a.getColor(R.styleable.CircleImageView_border_color, Color.BLACK);
            a.recycle();
        }
        // STROKE draws only the ring, whose centre line is set in onDraw.
        mBorderPaint.setStyle(Paint.Style.STROKE);
    }

    public void setBorderColor(int borderColor) {
        mBorderColor = borderColor;
        invalidate();
    }

    public void setBorderWidth(int borderWidth) {
        mBorderWidth = borderWidth;
        invalidate();
    }

    private Bitmap getBitmap(Drawable drawable) {
        // Other drawables are drawn into a new ARGB_8888 bitmap at their intrinsic size, or at the
        // view's size when they have none, and never below 1×1, since createBitmap rejects zero
        // sizes.
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = Math.max(1, drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : getWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        // Nothing is drawn before layout or without a drawable.
        if (drawable == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        Bitmap bitmap = getBitmap(drawable);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // For a 100×80 view with a 4 px border: cx 50, cy 40, radius 40−4 = 36.
        float radius = Math.min(cx, cy) - mBorderWidth;
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // The larger ratio makes the bitmap cover the circle's square on both axes: a 200×100
        // bitmap with radius 36 gets max(0.36, 0.72) = 0.72 and becomes 144×72, with the extra
        // width cropped equally on both sides.
        float scale = Math.max(2 * radius / bitmap.getWidth(), 2 * radius / bitmap.getHeight());
        mShaderMatrix.setScale(scale, scale);
        // Centres the scaled bitmap on the view: in the example, translate by 50−72 = −22 and
        // 40−36 = 4.
        mShaderMatrix.postTranslate(cx - bitmap.getWidth() * scale / 2, cy - bitmap.getHeight() * scale / 2);
        shader.setLocalMatrix(mShaderMatrix);
        mBitmapPaint.setShader(shader);
        canvas.drawCircle(cx, cy, radius, mBitmapPaint);
        if (mBorderWidth > 0) {
            mBorderPaint.setColor(mBorderColor);
            mBorderPaint.setStrokeWidth(mBorderWidth);
            // The stroke is centred on radius + width/2, so it runs from the picture's edge out to
            // the view's smaller side.
            canvas.drawCircle(cx, cy, radius + mBorderWidth / 2f, mBorderPaint);
        }
    }
}
