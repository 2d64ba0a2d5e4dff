/*
 * Crop engine for the picture selector. onStartCrop builds UCrop options, creates a UCrop request
 * for the source, the destination and the list of paths, installs a Glide-backed image engine, and
 * launches the crop screen from the given fragment. buildOptions copies the selector's status bar,
 * toolbar and title colors into the crop screen when a style with a nonzero status bar color is
 * configured. Otherwise it falls back to grey bars with white widgets.
 */
package com.zaltabex.lib_base.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zaltabex.lib_base.BaseApplication;
import com.zaltabex.lib_base.R;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.engine.CropFileEngine;
import com.luck.picture.lib.style.SelectMainStyle;
import com.luck.picture.lib.style.TitleBarStyle;
import com.luck.picture.lib.utils.StyleUtils;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropImageEngine;

import java.util.ArrayList;

public class ImageFileCropEngine implements CropFileEngine {

    @Override
    public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
        UCrop.Options options = buildOptions();
        UCrop uCrop = UCrop.of(srcUri, destinationUri, dataSource);
        uCrop.withOptions(options);
        uCrop.setImageEngine(new UCropImageEngine() {
            @Override
            public void loadImage(Context context, String url, ImageView imageView) {
                // A null context skips loading and leaves the view empty.
                if (context == null) {
                    return;
                }
                // Display images are decoded at 200x200 and cut to a circle.
                Glide.with(context).load(url).override(200, 200).circleCrop().into(imageView);
            }

            @Override
            public void loadImage(Context context, Uri url, int maxWidth, int maxHeight, OnCallbackListener<Bitmap> call) {
                if (context == null) {
                    return;
                }
                // Bitmaps handed back to UCrop are whole, bounded by the requested size.
                Glide.with(context).asBitmap().override(maxWidth, maxHeight).load(url).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady( Bitmap resource, Transition<? super Bitmap> transition) {
                        // call may be null, and in that case the decoded bitmap is simply dropped.
                        if (call != null) {
                            call.onCall(resource);
                        }
                    }
                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        if (call != null) {
                            // A failure is reported to UCrop as a null bitmap.
                            call.onCall(null);
                        }
                    }
                    @Override
                    public void onLoadCleared( Drawable placeholder) {
                        // cancel
                    }
                });
            }
        });
        // The crop result comes back to this fragment under requestCode.
        uCrop.start(fragment.getActivity(), fragment, requestCode);
    }

    /**
     * 配制UCrop，可根据需求自我扩展
     */
    private UCrop.Options buildOptions() {
        UCrop.Options options = new UCrop.Options();

        // Bottom controls are hidden and the crop box can be resized freely, with a grid but no
        // frame and a circular dimmed overlay; zoom is capped at 100 times.
        options.setHideBottomControls(true);
        options.setFreeStyleCropEnabled(true);
        options.setShowCropFrame(false);
        options.setShowCropGrid(true);
        options.setCircleDimmedLayer(true);
        options.isCropDragSmoothToCenter(false);
        options.isForbidSkipMultipleCrop(false);
        options.setMaxScaleMultiplier(100);

        // Style colors are used only when a selector style exists and its status bar color is not
        // 0; otherwise the else branch sets the default grey and white.
        if (SelectorProviders.getInstance().getSelectorConfig().selectorStyle != null
                && SelectorProviders.getInstance().getSelectorConfig().selectorStyle.getSelectMainStyle().getStatusBarColor() != 0) {
            SelectMainStyle mainStyle = SelectorProviders.getInstance().getSelectorConfig().selectorStyle.getSelectMainStyle();
            boolean isDarkStatusBarBlack = mainStyle.isDarkStatusBarBlack();
            int statusBarColor = mainStyle.getStatusBarColor();
            options.isDarkStatusBarBlack(isDarkStatusBarBlack);
            // An invalid status bar color falls back to grey for both the status bar and the
            // toolbar.
            if (StyleUtils.checkStyleValidity(statusBarColor)) {
                options.setStatusBarColor(statusBarColor);
                options.setToolbarColor(statusBarColor);
            } else {
                options.setStatusBarColor(ContextCompat.getColor(BaseApplication.getApplication(), R.color.ps_color_grey));
                options.setToolbarColor(ContextCompat.getColor(BaseApplication.getApplication(), R.color.ps_color_grey));
            }
            TitleBarStyle titleBarStyle = SelectorProviders.getInstance().getSelectorConfig().selectorStyle.getTitleBarStyle();
            // The title text color becomes the toolbar widget color when it is valid; otherwise
            // the widgets are white.
            if (StyleUtils.checkStyleValidity(titleBarStyle.getTitleTextColor())) {
                options.setToolbarWidgetColor(titleBarStyle.getTitleTextColor());
            } else {
                options.setToolbarWidgetColor(ContextCompat.getColor(BaseApplication.getApplication(), R.color.ps_color_white));
            }
        } else {
            options.setStatusBarColor(ContextCompat.getColor(BaseApplication.getApplication(), R.color.ps_color_grey));
            options.setToolbarColor(ContextCompat.getColor(BaseApplication.getApplication(), R.color.ps_color_grey));
            options.setToolbarWidgetColor(ContextCompat.getColor(BaseApplication.getApplication(), R.color.ps_color_white));
        }
        return options;
    }
}
