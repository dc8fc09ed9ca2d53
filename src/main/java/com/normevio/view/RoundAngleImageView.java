/*
 * Draws an ImageView's picture clipped to a rounded rectangle, framed by a border ring, with an
 * optional cover bitmap overlaid in the top-left. Corner radii, border width, border colour and
 * the cover come from styled attributes or the setters. onDraw turns the drawable into a bitmap
 * and masks it to rounded corners on an offscreen bitmap. It then fills the whole view with a
 * rounded rectangle in the border colour and draws the masked image inset by the border width, so
 * only a ring of border colour stays visible. One Paint is shared across all these stages.
 */
package com.normevio.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.normevio.R;
import com.normevio.util.Logger;

/**
 * 自定义 ImageView 类，实现自定义的 Image 功能。
 */
public class RoundAngleImageView extends ImageView {
	
	/**
	 * Default radii are in pixels and apply until an attribute replaces them.
	 */
	private float roundWidth = 4;// 圆角的宽度
	private float roundHeight = 4;// 圆角的高度

	/**
	 * Pixels; the dimension read from attributes is truncated, so 1.5 becomes 1.
	 */
	private int borderSize = 1;//边的宽度
	private int borderColor = Color.BLACK;//边框颜色
	private Bitmap coverBmp = null;//盖在左上角的Bitmap
	
	/**
	 * Shared by onDraw and getRoundBitmap. getRoundBitmap leaves the SRC_IN xfermode set on it, so
	 * the reset calls in onDraw are required before each later use.
	 */
	private Paint paint;
		
	/**
	 * 构造函数
	 * 
	 * @param context
	 * @param attrs
	 * @param defStyle
	 */
	public RoundAngleImageView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);

		//如果有键属性，则解析出相应的属性值
        if (attrs != null) {
            // Attribute parsing runs only when attrs is non-null, so the one-argument constructor
            // keeps every default.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundAngleImageView);
            int attrCnt = a.getIndexCount();
            for (int i = 0; i < attrCnt; i++) {
                int attr = a.getIndex(i);
                switch (attr) {
                case 0:
                    roundWidth = a.getDimension(attr, roundWidth);
                    break;
                case 1:
                    roundHeight = a.getDimension(attr, roundHeight);
                    break;
                case 2:
                    borderSize = (int) a.getDimension(attr, borderSize);
                    break;
                case 3:
                	int resId = a.getResourceId(attr, 0);
					if (resId > 0) {//是从资源文件中解析出的资源Id
						// A colour reference is resolved through the resources; otherwise the
						// literal colour is read, defaulting to black.
						borderColor = a.getResources().getColor(resId);
					} else {
						borderColor = a.getColor(attr, Color.BLACK);
					}
                    break;
                case 4:
                	 resId = a.getResourceId(attr, 0);
                	 // Without a resource id the cover stays null.
                	 if (resId > 0) {
                		 try {
                			 Drawable coverDrawable = a.getResources().getDrawable(resId);
                			 if (coverDrawable != null) {
                				 coverBmp = ((BitmapDrawable)coverDrawable).getBitmap();
                			 }
                		 } catch(Resources.NotFoundException ex) {
                			 // A missing cover resource is logged and leaves the cover unset.
                			 Logger.d("", ex);
                		 }
                	 }
                }
            }
            a.recycle();
        }
        
        // Created last; onDraw and getRoundBitmap both need it.
        paint = new Paint(); 
	}
	
    /**
     * 构造函数
     * 
     * @param context
     * @param attrs
     */
    public RoundAngleImageView(Context context, AttributeSet attrs){
        this(context, attrs, 0);
    }
	
	/**
	 * 构造函数
	 * 
	 * @param context
	 */
	public RoundAngleImageView(Context context) {
		this(context, null);
	}

	/**
	 * 绘图函数
	 * 
	 * @param canvas
	 *            画板
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		Drawable drawable = getDrawable();//获取设置的图片
		
		if(drawable != null){
			// Any drawable takes this path. Images that are not a BitmapDrawable are rendered into a bitmap first.
			Bitmap b =  drawableToBitmap(drawable); //把Drawable转换成Bitmap
			// The mask radius is one pixel smaller and is measured in the source bitmap's pixels,
			// because the result is scaled into rectDest afterwards. For example, a 400 px wide
			// bitmap shown 200 px wide turns radius 3 into about 1.5 on screen.
			Bitmap roundBitmap = getRoundBitmap(b, roundWidth-1, roundHeight-1); //获取圆角的Bitmap
								
			//定义图片源区域和显示区域
			Rect rectSrc = new Rect(0, 0, roundBitmap.getWidth(), roundBitmap.getHeight());
			// Insets the image by borderSize on every side and stretches it to fill that area. A
			// 100 by 100 view with border 1 gives (1, 1, 99, 99).
			Rect rectDest = new Rect(borderSize, borderSize, getWidth()-borderSize, getHeight()-borderSize);
			
			//画外面的框为边
			paint.reset();
			paint.setAntiAlias(true); //抗锯齿
			paint.setColor(borderColor);
			// Fills the entire view in the border colour with radii enlarged by borderSize, 4 + 1
			// = 5 by default, so the outer curve follows the inner one. The image drawn next
			// covers all of this fill except the ring.
			canvas.drawRoundRect(new RectF(new Rect(0, 0, getWidth(), getHeight())), roundWidth+borderSize, roundHeight+borderSize, paint);
			
			//画圆角图片
			paint.reset();
			paint.setFilterBitmap(true);
			// The draw filter forces anti-aliasing and bitmap filtering for later draws on this
			// canvas.
			canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG));
			canvas.drawBitmap(roundBitmap, rectSrc, rectDest, paint); //画上边界限制的图片
			
			//画封面
			if (coverBmp != null) {
				// The multiplication runs before the integer division. Width 300 gives 99900 / 855
				// = 116. The square spans borderSize to sideLong on both axes, and both axes use
				// the width.
				int sideLong = getWidth() * 333 / 855;//封面边长为控件宽度的333/855
				//画左上角边
				canvas.drawBitmap(coverBmp,
						new Rect(0, 0, coverBmp.getWidth(), coverBmp.getHeight()),
						new Rect(borderSize, borderSize, sideLong, sideLong), //目标区域为左上角的正方形
						paint);
			}
		}else{
			// With no drawable there is neither border nor cover, only the plain ImageView
			// drawing.
			super.onDraw(canvas);
		}
	}
	
	/**
	 * 获取圆角的Bitmap
	 * 
	 * @param bitmap
	 * @param roundPx
	 * @param roundPy
	 * @return
	 */
	private Bitmap getRoundBitmap(Bitmap bitmap, float roundPx, float roundPy) {
		// A new ARGB_8888 bitmap is allocated on every call, so once per onDraw. The rounded
		// rectangle drawn into it is the mask, and its alpha comes from the shared paint's colour,
		// which is opaque black after a reset or in a new Paint.
		Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
				Bitmap.Config.ARGB_8888); //创建一个新的和SRC长度宽度一样的位图
		Canvas canvas = new Canvas(output);		
		
		//去锯齿
		paint.setFilterBitmap(true);
		canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG));
		
		final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		final RectF rectF = new RectF(rect);
		
		paint.setAntiAlias(true);
		// Keeps everything outside the mask fully transparent, so the corners stay see-through.
		canvas.drawARGB(0, 0, 0, 0);
		canvas.drawRoundRect(rectF, roundPx, roundPy, paint);
		
		// SRC_IN keeps source pixels only where the mask already has alpha, so the picture
		// survives only inside the rounded rectangle.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN)); //设置两张图片相交时的模式
		canvas.drawBitmap(bitmap, rect, rect, paint); //以Mode.SRC_IN模式合并bitmap和已经draw了的圆角矩形
		
		return output;
	}
	
	/**
	 * 把Drawable转换成Bitmap
	 */
	private Bitmap drawableToBitmap(Drawable drawable) {
		// A bitmap drawable hands over its own bitmap without being rendered again.
		if (drawable instanceof BitmapDrawable) {
			return ((BitmapDrawable) drawable).getBitmap();
		}
		// Drawables with no intrinsic size, which report a value of 0 or less, fall back to the
		// view's size. Math.max then keeps the bitmap at least 1 by 1 before layout, when the
		// width and height are still 0.
		int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : getWidth();
		int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : getHeight();
		Bitmap bmp = Bitmap.createBitmap(Math.max(w, 1), Math.max(h, 1), Bitmap.Config.ARGB_8888);
		// The original bounds are saved and restored so that rendering here does not move the
		// drawable that ImageView positions.
		Rect oldBounds = drawable.copyBounds();
		drawable.setBounds(0, 0, bmp.getWidth(), bmp.getHeight());
		drawable.draw(new Canvas(bmp));
		drawable.setBounds(oldBounds);
		return bmp;
	}
	
	/**
	 * 设置左上角的封面Icon
	 * @param resId
	 */
	public void setTopLeftCornerCoverIcon(int resId) {
		// Does not invalidate, so a new cover appears on the next redraw. A missing resource is
		// logged and leaves the current cover in place.
		try {
			Drawable coverDrawable = getContext().getResources().getDrawable(resId);
			if (coverDrawable != null) {
				coverBmp = ((BitmapDrawable)coverDrawable).getBitmap();
			}
		} catch(Resources.NotFoundException ex) {
			Logger.d("", ex);
		}
	}
	
	/**
	 * Passing null removes the cover on the next draw.
	 */
	public void setTopLeftCornerCoverIcon(Bitmap bmp) {
		coverBmp = bmp;
	}
}
