package com.normevio.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.normevio.widget.TouchImageView;

/**
 * Image loading of the live and picture screens through Glide: pictures shown 2:1 (height half
 * the width of the screen, or of the view's own width), centre-cropped, or zoomable with a
 * progress frame shown until the picture arrives.
 */
public class GlideUtil {

    private static final GlideUtil INSTANCE = new GlideUtil();

    public static GlideUtil getInstance() {
        return INSTANCE;
    }

    /**
     * Height set to half the screen width, then the picture loaded centre-cropped.
     */
    public static void setAbsoluteImgUrl2To1(ImageView imageView, String url) {
        Context context = imageView.getContext();
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        if (params != null) {
            params.height = context.getResources().getDisplayMetrics().widthPixels / 2;
            imageView.setLayoutParams(params);
        }
        setRelImgUrlCenterCrop(imageView, url);
    }

    /**
     * Height set to half the view's own width once laid out, then the picture loaded
     * centre-cropped.
     */
    public static void setRelImgUrl2To1(final ImageView imageView, String url) {
        imageView.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams params = imageView.getLayoutParams();
                if (params != null && imageView.getWidth() > 0) {
                    params.height = imageView.getWidth() / 2;
                    imageView.setLayoutParams(params);
                }
            }
        });
        setRelImgUrlCenterCrop(imageView, url);
    }

    public static void setRelImgUrlCenterCrop(ImageView imageView, String url) {
        Glide.with(imageView.getContext()).load(url).centerCrop().into(imageView);
    }

    /**
     * The picture into the zoomable view, with placeholder, and progressFrame shown until it
     * arrives or fails.
     */
    public void loadZoomImage(String url, TouchImageView imageView, int placeholder, final FrameLayout progressFrame) {
        if (progressFrame != null) {
            progressFrame.setVisibility(View.VISIBLE);
        }
        Glide.with(imageView.getContext()).load(url).placeholder(placeholder)
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        hide(progressFrame);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target,
                                                   boolean isFromMemoryCache, boolean isFirstResource) {
                        hide(progressFrame);
                        return false;
                    }
                })
                .into(imageView);
    }

    private static void hide(FrameLayout progressFrame) {
        if (progressFrame != null) {
            progressFrame.setVisibility(View.GONE);
        }
    }
}
