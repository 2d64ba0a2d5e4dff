/*
 * Static Glide helpers that load images into ImageViews. They cover local resources, arbitrary
 * models with center crop, in-memory bitmaps, network URLs with a placeholder, and images that
 * resize their view to the screen width. All but glideAutoImage use the application context, so
 * those loads are not bound to an activity's lifecycle.
 */
package com.zaltabex.lib_base.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.zaltabex.lib_base.BaseApplication;
import com.zaltabex.lib_base.R;

import java.io.ByteArrayOutputStream;

import me.jessyan.autosize.utils.ScreenUtils;

/**
 * Glide 封装
 */

public class GlideUtils {

    private static Context mContex = BaseApplication.getApplication();
    private static Bitmap bitmap;

    /**
     * 加载本地资源图片
     */
    public static void glideLocal(int resId, ImageView view) {
        Glide.with(mContex).asBitmap()
                .load(resId)
                .into(view);
    }
    public static void glideLocalPic(Object path, ImageView view) {
        Glide.with(mContex).load(path)
                .apply(new RequestOptions().centerCropTransform())
                .into(view);
    }

    public static void glideLocalBitMap(Bitmap bitmap, ImageView view) {
        // A null bitmap leaves the view untouched; otherwise the bitmap is recycled after
        // encoding, so the caller must not use it again.
        if (bitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value of 60 is ignored; Glide then decodes these
            // bytes.
            bitmap.compress(Bitmap.CompressFormat.PNG, 60, baos);
            bitmap.recycle();
            byte[] bytes = baos.toByteArray();
            Glide.with(mContex).load(bytes).into(view);
        }
    }

    public static void glideNetWorkPic(String path, ImageView view) {
        // A null or empty path returns early and leaves the view as it was.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        Glide.with(mContex)
                .load(path)
                .apply(RequestOptions.placeholderOf(R.drawable.default_load))
                .into(view);
    }


    public static void glideAutoImage(Context context, String url, ImageView imageView) {
        // Unlike the other helpers, this one loads with the caller's context.
        Glide.with(context).load(url).addListener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                //获取图片宽度
                int drawableWidth = resource.getIntrinsicWidth();
                //获取图片高度
                int drawableHeight = resource.getIntrinsicHeight();
                //按屏幕宽度等比计算高度
                int realWidth = ScreenUtils.getScreenSize(context)[0];
                // Multiplying before dividing keeps precision: a 540x300 image on a 1080-wide
                // screen gives 1080*300/540 = 600 px.
                int scaleHeight = realWidth * drawableHeight / drawableWidth;
                //获取ImageView的LayoutParams
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.height = scaleHeight;
                    //重新设置ImageView 的LayoutParams
                    imageView.setLayoutParams(layoutParams);
                }
                // Returning false lets Glide still set the drawable into imageView.
                return false;
            }
        }).into(imageView);
    }
}
