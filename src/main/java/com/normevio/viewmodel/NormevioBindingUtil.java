package com.normevio.viewmodel;

import android.databinding.BindingAdapter;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binding adapters of the app's layouts, and the Fresco loader of the favourites and history rows.
 */
public class NormevioBindingUtil {

    /**
     * Loads the picture at url into the view; an empty url leaves the view as it is.
     */
    @BindingAdapter("imageUrl")
    public static void loadImage(ImageView view, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Glide.with(view.getContext()).load(url).into(view);
    }

    /**
     * Shows the picture at url in a Fresco view; an empty url leaves the view as it is.
     */
    public static void loadFrescoView(SimpleDraweeView view, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        view.setImageURI(Uri.parse(url));
    }
}
