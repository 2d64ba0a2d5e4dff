/*
 * Dialog with a text box for a refusal reason. Confirm passes the typed text to onAuth and closes,
 * while an empty box keeps the dialog open with a prompt. Cancel closes without a callback.
 */
package com.sysavan.help.weight;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.zaltabex.lib_base.utils.MyToastUtils;
import com.zaltabex.lib_base.weight.BaseDialogShow;
import com.sysavan.help.R;

/**
 *  拒绝平台反馈，填写拒绝原因
 */
public class DialogRefuse extends BaseDialogShow {

    public DialogRefuse(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_refuse);
        EditText editReason = findViewById(R.id.edit_reason);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dismiss();
        });
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            // The text is passed exactly as typed. Only a fully empty box is refused, so a reason
            // made only of spaces still goes through.
            String reason = editReason.getText().toString();
            if (TextUtils.isEmpty(reason)) {
                MyToastUtils.showCenter("请输入拒绝原因");
                return;
            }
            if (listener != null) {
                listener.onAuth(reason);
            }
            dismiss();
        });
    }

    /**
     * Optional. With none set, confirming with text just closes the dialog.
     */
    private OnAuthClickListener listener;

    public void setOnAuthClickListener(OnAuthClickListener listener) {
        this.listener = listener;
    }

    public interface OnAuthClickListener {
        void onAuth(String reason); //拒绝原因
    }
}
