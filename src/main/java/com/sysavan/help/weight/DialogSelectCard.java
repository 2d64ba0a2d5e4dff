/*
 * Dialog listing a fixed set of bank names in a plain list. Tapping one hands that name to the
 * listener and closes the dialog, and cancel closes it with nothing returned.
 */
package com.sysavan.help.weight;

import android.content.Context;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.zaltabex.lib_base.weight.BaseDialogShow;
import com.sysavan.help.R;

/**
 *  选择银行
 */
public class DialogSelectCard extends BaseDialogShow {

    /**
     * The tapped position indexes straight into this array, which is the same array the list
     * shows, so position 2 always returns the third name.
     */
    private final String[] cards = new String[]{"中国工商银行", "中国农业银行", "中国银行", "中国建设银行",
            "交通银行", "中国邮政储蓄银行", "招商银行", "中信银行", "中国光大银行", "华夏银行", "中国民生银行",
            "广发银行", "平安银行", "兴业银行", "上海浦东发展银行"};

    public DialogSelectCard(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_card);
        ListView listCard = findViewById(R.id.list_card);
        // simple_list_item_1 shows each name as one line of text.
        listCard.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, cards));
        // The picked bank name goes to the listener, then the dialog closes.
        listCard.setOnItemClickListener((parent, view, position, id) -> {
            if (listener != null) {
                listener.onSelect(cards[position]);
            }
            dismiss();
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dismiss();
        });
    }

    /**
     * Optional. Without it, a tap only closes the dialog.
     */
    private OnSelectListener listener;

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public interface OnSelectListener {
        void onSelect(String cardName); //银行名称
    }
}
