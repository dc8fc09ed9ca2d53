/*
 * Builds a row of five tappable images that act as a rating bar, with the first `rating` images
 * showing the selected drawable and the rest showing the unselected one. Both drawables can be
 * replaced through styled attributes. Each tap rebuilds the whole row from scratch and then
 * reports to the listener; taps change nothing until a listener is set.
 */
package com.normevio.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.normevio.R;

public class RatingBarView extends LinearLayout
{

    /**
     * Number of leading images drawn as selected; 0 leaves every image unselected.
     */
    private int rating = 0;

    private Bitmap[] listBitmap = new Bitmap[5];

    /**
     * Sized 5 to match ratingNum; showAndSetRating writes indexes 0 through ratingNum - 1.
     */
    private ImageView[] listImageView = new ImageView[5];

    private RatingBarView mRatingBarView;
    
    /**
     * Drawable for unselected positions.
     */
    private int mRatingBarView_click = R.drawable.article_myrating2;
    
    /**
     * Drawable for selected positions.
     */
    private int mRatingBarView_clicked = R.drawable.article_myrating1;
    
    private Paint p;

    private Context context;

    private int ratingNum = 5;

    private RatingListener ratingListener;    
    
    public RatingBarView(Context context) {
        this(context, null, 0);
        this.context = context;
    }
    
    public RatingBarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs,R.styleable.RatingBarView, defStyle, 0);
        int n = a.getIndexCount();

        for (int i = 0; i < n; i++)
        {
            int attr = a.getIndex(i);

            switch (attr)
            {
            case 0:
                // Styleable index 0 overrides the selected drawable.
                mRatingBarView_clicked = a.getResourceId(attr, R.drawable.article_myrating1);
                break;
            case 1:
                // Styleable index 1 overrides the unselected drawable.
                mRatingBarView_click = a.getResourceId(attr, R.drawable.article_myrating2);
                break;

            }
        }
        a.recycle();
        this.context = context;
        // Inflation returns this view; any children the layout adds are removed by the first
        // showAndSetRating call.
        mRatingBarView= (RatingBarView) LayoutInflater.from(context).inflate(R.layout.rating_bar, this);
        // Builds the initial row with rating 0, so all images start unselected.
        showAndSetRating(rating);
    }


    public RatingBarView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
        this.context = context;
    }
    
    /**
     * Removes every child and creates ratingNum new images, decoding a bitmap for each one on
     * every call. For onClickIndex 3, indexes 0, 1 and 2 get the selected drawable and indexes 3
     * and 4 get the unselected one.
     */
    private void showAndSetRating(final int onClickIndex)
    {       
        mRatingBarView.removeAllViews();
        for (int i = 0; i <= ratingNum - 1; i++){
            ImageView imageView = new ImageView(context);
            LayoutParams layoutParamsForImageView = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // The 5 is a raw pixel margin on the left and is not scaled for density.
            layoutParamsForImageView.setMargins(5, 0, 0, 0);
            imageView.setLayoutParams(layoutParamsForImageView);
            Bitmap bitmap;
            if (i < onClickIndex)
            {
                bitmap = BitmapFactory.decodeResource(this.getResources(), mRatingBarView_clicked);
            }
            else
            {
                bitmap = BitmapFactory.decodeResource(this.getResources(), mRatingBarView_click);
            }
            imageView.setImageBitmap(bitmap);
            
            mRatingBarView.addView(imageView);
            listImageView[i] = imageView;                 
        }
        

        for (int i = 0; i <= ratingNum - 1; i++)
        {
            // The tag stores the 1-based position as a String, and the click handler parses it
            // back.
            listImageView[i].setTag(String.valueOf(i+1));
            listImageView[i].setOnClickListener(new OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Without a listener a tap is ignored and the rating stays the same.
                    if (ratingListener != null)
                    {
                        // Tapping the fourth image reads tag "4", so the rating becomes 4 and four
                        // images are redrawn as selected.
                        rating = Integer.parseInt((String) v.getTag());
                        
                        showAndSetRating(Integer.parseInt((String) v.getTag()));
                        
                        // Called after the rebuild, so getRating already returns the new value
                        // inside the callback.
                        ratingListener.doRating(mRatingBarView);
                    }

                }
            });
        }
    }

    /**
     * No range check is made: 5 or more selects all five images, and 0 or less selects none. The
     * listener is not notified.
     */
    public void setRating(int rating)
    {
        this.rating = rating;
        showAndSetRating(rating);

    }

    public int getRating()
    {
        return rating;
    }

    public void setRatingListener(RatingListener ratingListener)
    {
        this.ratingListener = ratingListener;
    }

    /**
     * Callback fired after a tap has updated and redrawn the rating.
     */
    public interface RatingListener
    {
        void doRating(RatingBarView mRatingBarView);
    }

}
