/*
 * Image loader for the banner library: each page gets a new plain ImageView, and its picture is
 * loaded through GlideUtils.
 */
package com.zaltabex.lib_base.utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoaderInterface;

public class MyImageInterface implements ImageLoaderInterface {
    @Override
    public void displayImage(Context context, Object path, View imageView) {

        // path is cast to String, so banner items must be URL strings. Any other type throws
        // ClassCastException.
        GlideUtils.glideNetWorkPic((String) path,(ImageView) imageView);
    }

    @Override
    public View createImageView(Context context) {

        return new ImageView(context);
    }
}
