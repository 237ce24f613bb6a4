/*
 * Loads an image URL into an ImageView through Glide, optionally with one drawable shown both
 * while loading and when loading fails.
 */
package com.mitalio.platform.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class GlideUtils {

    public static void loadImage(Context context, ImageView imageView, String url) {
        Glide.with(context)
                .load(url)
                .into(imageView);

    }

    public static void loadImage(Context context, ImageView imageView, String url, int errorImage) {
        // The options are applied as defaults on the request manager for this context before load,
        // so errorImage serves as both placeholder and error image.
        Glide.with(context).applyDefaultRequestOptions(new RequestOptions()
        .placeholder(errorImage)
        .error(errorImage))
                .load(url)
                .into(imageView);

    }
}
