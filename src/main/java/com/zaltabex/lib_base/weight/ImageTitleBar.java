/*
 * Title bar with a left image and a centred title, configured from XML attributes: the title text,
 * the title colour (black by default) and the left drawable. Calling setOnClickLeftListener makes
 * a tap on the image finish the given activity. setImageTitle replaces the title text at run time.
 */
package com.zaltabex.lib_base.weight;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaltabex.lib_base.R;

import org.jetbrains.annotations.NotNull;

public class ImageTitleBar extends LinearLayout {

    ImageView imgLeft;
    TextView title;

    public ImageTitleBar(@NonNull @NotNull Context context) {
        super(context);
        init(context, null);
    }

    public ImageTitleBar(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, @Nullable AttributeSet attrs) {
        // Inflating with this as root attaches the layout's views directly inside the bar.
        View view = LayoutInflater.from(context).inflate(R.layout.widget_img_titlebar, this);
        title = view.findViewById(R.id.title_center_tv);
        imgLeft = view.findViewById(R.id.title_left_img);
        // When attrs is null, from the one-argument constructor, the array holds only defaults, so
        // the layout's own title and image stay in place.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ImageTitleBar);
        if (typedArray != null) {
            String title = typedArray.getString(R.styleable.ImageTitleBar_image_title);
            // A missing or empty title attribute keeps whatever text the layout already has.
            if (!TextUtils.isEmpty(title)) {
                this.title.setText(title);
            }
            int color = typedArray.getColor(R.styleable.ImageTitleBar_image_title_color, Color.BLACK);
            this.title.setTextColor(color);
            Drawable leftImg = typedArray.getDrawable(R.styleable.ImageTitleBar_image_left);
            if (leftImg != null){
                // The drawable is set as the image view's background, not its image source.
                imgLeft.setBackground(leftImg);
            }
        }
        // The array goes back to the system for reuse and must not be read after this.
        typedArray.recycle();
    }

    /**
     * 点击返回
     */
    public void setOnClickLeftListener(Activity activity) {
        // The listener keeps a reference to the activity for as long as the bar lives.
        imgLeft.setOnClickListener(v -> activity.finish());
    }

    public void setImageTitle(String titleStr) {
        title.setText(titleStr);
    }
}
