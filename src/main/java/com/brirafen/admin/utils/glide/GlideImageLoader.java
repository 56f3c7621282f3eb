package com.brirafen.admin.utils.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** Draws the banner's images (urls or resource ids) through Glide. */
public class GlideImageLoader extends com.youth.banner.loader.ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).apply(ImageLoader.DEFAULT_OPTIONS).into(imageView);
    }
}
