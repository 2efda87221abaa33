/*
 * Loads images into an ImageView through Glide, either directly with a placeholder or as a blurred
 * copy drawn by the Blurry library. Every method returns at once on a null view, and the
 * two-argument form uses the weather background drawable as its placeholder.
 */
package com.dalribex.multiuseryu2le.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dalribex.multiuseryu2le.R;

public class ImageLoader {

    public static void loadImage(Object url, ImageView imageView) {
        if (imageView == null) return;

        loadImage(url, imageView, R.mipmap.weather_bg);
    }

    public static void loadImage(Object url, ImageView imageView, @DrawableRes int placeholderResId) {
        if (imageView == null) return;

        // url is typed Object and handed to Glide's load, so any source Glide accepts, such as a
        // string, Uri, File or resource id, works; with(imageView) ties the request to the
        // lifecycle of the view's host.
        Glide.with(imageView).load(url).apply(new RequestOptions().placeholder(placeholderResId)).into(imageView);
    }

    public static void loadBlurredImage(final ImageView imageView, Object url) {
        if (imageView == null) return;

        // The image currently shown serves as both placeholder and error image, so the old picture
        // stays visible while loading and after a failure; the weather background is used only
        // when the view is empty.
        Drawable errorDrawable = imageView.getDrawable();
        if (errorDrawable == null) {
            errorDrawable = androidx.core.content.ContextCompat.getDrawable(imageView.getContext(), R.mipmap.weather_bg);
        }
        Glide.with(imageView.getContext()).load(url).apply(new RequestOptions().placeholder(errorDrawable).error(errorDrawable).centerCrop()).transition(new DrawableTransitionOptions().crossFade())
                .into(new DrawableImageViewTarget(imageView) {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // super is not called, so the unblurred image is never set and Blurry
                        // draws a blurred copy instead. A drawable that is not a
                        // BitmapDrawable is first drawn into a bitmap.
                        Bitmap bitmap;
                        if (resource instanceof BitmapDrawable) {
                            bitmap = ((BitmapDrawable) resource).getBitmap();
                        } else {
                            // Drawables without an intrinsic size report -1, so both sides are
                            // raised to at least 1 pixel because createBitmap rejects zero or
                            // negative sizes.
                            int width = Math.max(resource.getIntrinsicWidth(), 1);
                            int height = Math.max(resource.getIntrinsicHeight(), 1);
                            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                            Canvas canvas = new Canvas(bitmap);
                            resource.setBounds(0, 0, width, height);
                            resource.draw(canvas);
                        }
                        jp.wasabeef.blurry.Blurry.with(imageView.getContext()).from(bitmap).into(imageView);
                    }
                });
    }
}
