/*
 * Base dialog that places itself at the bottom of the screen at full width with bottom-sheet
 * animations. It can be closed by tapping outside. Subclasses set it up through the protected
 * constructor.
 */
package com.zaltabex.lib_base.weight;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.zaltabex.lib_base.R;

@SuppressWarnings("unused")
public class BaseDialogShow extends Dialog {

    protected BaseDialogShow(@NonNull Context context) {
        super(context, R.style.custom_dialog2);
        setBottomDialogLocation(context);
    }

    protected void setBottomDialogLocation(Context context) {
        Window window = getWindow();
        window.setWindowAnimations(R.style.Animation_Design_BottomSheetDialog);
        WindowManager.LayoutParams params = window.getAttributes();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        params.x = 0;
        // Setting y to the display height pushes the window as far down as it can go. Width fills
        // the screen and height wraps the content.
        params.y = windowManager.getDefaultDisplay().getHeight();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Applies the edited params to the window so the position and size take effect.
        onWindowAttributesChanged(params);
        setCanceledOnTouchOutside(true);
    }
}
