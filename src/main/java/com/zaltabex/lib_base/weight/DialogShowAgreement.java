/*
 * Centred popup that shows an agreement text with cancel and confirm buttons. Part of the text
 * becomes a coloured link that opens ProtocolActivity with a privacy-agreement title. Either
 * button tells the optional listener what was chosen and then dismisses the popup.
 */
package com.zaltabex.lib_base.weight;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zaltabex.lib_base.R;
import com.zaltabex.lib_base.ui.ProtocolActivity;
import com.zaltabex.lib_base.utils.MyActivityUtil;
import com.lxj.xpopup.core.CenterPopupView;

public class DialogShowAgreement extends CenterPopupView {

    private Context context;
    OnAgreementListener listener;

    public DialogShowAgreement(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_agree_show;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        TextView cancel = findViewById(R.id.tv_cancel);
        TextView confirm = findViewById(R.id.tv_confirm);
        TextView content = findViewById(R.id.content);

        String contentStr = content.getText().toString();
        SpannableString spannableString = new SpannableString(contentStr);
        // The link covers the six characters that end six before the end of the text. Example:
        // with 40 characters, the span is 28 to 34. Text shorter than 12 characters gives a
        // negative start, which throws.
        spannableString.setSpan(new MyClickListener(), contentStr.length() - 12, contentStr.length() - 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod, the ClickableSpan would never receive taps.
        content.setMovementMethod(LinkMovementMethod.getInstance());
        content.setText(spannableString);

        // The listener is optional. The popup is dismissed whether or not one is set.
        cancel.setOnClickListener(v -> {
            if (listener != null) {
                listener.onFinish();
            }
            dismiss();
        });

        confirm.setOnClickListener(v -> {
            if (listener != null) {
                listener.onGoto();
            }
            dismiss();
        });
    }

    public void setOnAgreementListener(OnAgreementListener listener) {
        this.listener = listener;
    }

    /**
     * onFinish is called for cancel, and onGoto for confirm.
     */
    public interface OnAgreementListener {
        void onFinish();

        void onGoto();
    }

    private class MyClickListener extends ClickableSpan implements View.OnClickListener {

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // Draws the link in a fixed blue with no underline.
            ds.setColor(Color.parseColor("#54A8CF"));
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            Bundle bundle = new Bundle();
            bundle.putString("title", "隐私协议");
            // The popup's context is cast to Activity, so it must have been built with an
            // Activity. Otherwise this throws ClassCastException.
            MyActivityUtil.jumpActivity((Activity) context, ProtocolActivity.class, bundle);
        }
    }
}
