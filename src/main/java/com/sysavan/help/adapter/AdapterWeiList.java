/*
 * Lists the repair items of one repair order, numbering rows from 1 and showing each item's change
 * name and spread. Only the last row shows the total line, which adds the spread of every item in
 * the adapter's data.
 */
package com.sysavan.help.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaltabex.lib_base.model.WeiXiuInfo;
import com.sysavan.help.R;

public class AdapterWeiList extends BaseQuickAdapter<WeiXiuInfo.DataBean.DetailListBean, BaseViewHolder> {

    /**
     * Running total for the last row; it is reset before each sum and only read inside that bind.
     */
    private double price = 0;

    public AdapterWeiList(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, WeiXiuInfo.DataBean.DetailListBean item) {
        helper.setText(R.id.tv3, "维修" + (helper.getLayoutPosition() + 1));
        helper.setText(R.id.type, item.getChangeName());
        helper.setText(R.id.price_before, "￥" + item.getSpread());
        // For example, spreads 10 and 20.5 give ￥30.5 on row 2; a whole sum still prints a
        // decimal, as in ￥30.0.
        if (getData().size() == helper.getLayoutPosition() + 1) {
            // Sum over all rows so rebinding does not count a row twice
            price = 0;
            for (WeiXiuInfo.DataBean.DetailListBean detail : getData()) {
                price = price + detail.getSpread();
            }
            helper.setVisible(R.id.tv6, true);
            helper.setVisible(R.id.total_price, true);
            helper.setText(R.id.total_price, "￥" + price);
        } else {
            helper.setGone(R.id.tv6, true);
            helper.setGone(R.id.total_price, true);
        }
    }
}
