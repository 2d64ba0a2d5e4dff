/*
 * Binds the items of a repair order with brand, name, description and a nested media list made of
 * the item's pictures followed by its video. Tapping a media entry opens ActivityPictureActivity
 * at that index. setDataDesc separately stores an order number and name on the adapter and logs
 * the name.
 */
package com.sysavan.help.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaltabex.lib_base.http.AppLog;
import com.zaltabex.lib_base.model.OrderWeixiuBean;
import com.zaltabex.lib_base.utils.MyActivityUtil;
import com.sysavan.help.R;
import com.sysavan.help.ui.ActivityPictureActivity;

import java.util.ArrayList;
import java.util.List;

public class AdapterOrderWexiu extends BaseQuickAdapter<OrderWeixiuBean.DataBean.RowsBean.DetailListBean, BaseViewHolder> {
    private AdapterPicList adapterPicList;
    private String number;
    private String name;
    public AdapterOrderWexiu(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderWeixiuBean.DataBean.RowsBean.DetailListBean detailListBean) {
        holder.setText(R.id.brand, detailListBean.getBrand());
        holder.setText(R.id.type_name, detailListBean.getName());
        holder.setText(R.id.desc, detailListBean.getDescription());
        setChildView(detailListBean,holder);

    }

    private void setChildView(OrderWeixiuBean.DataBean.RowsBean.DetailListBean detailListBean, BaseViewHolder holder) {
        RecyclerView recyclerPic = holder.getView(R.id.recycler_pic);
        // A new nested adapter is made for each bind and held only in this local; it replaces the
        // recycled RecyclerView's previous adapter so each row lists only its own media.
        AdapterPicList adapterPicList = new AdapterPicList(R.layout.adapter_pic_width_80);
        recyclerPic.setAdapter(adapterPicList);
        List<String> urls = new ArrayList<>();
        String picture = detailListBean.getPicture();
        // Pictures arrive as one comma-separated string. With a comma, every piece is added in
        // order, minus the trailing empty pieces that split drops. Without one, the whole string
        // is a single entry. E.g. "p1.jpg,p2.jpg" gives two entries.
        if (!TextUtils.isEmpty(picture)) {
            String[] split = picture.split(",");
            if (picture.contains(",")) {
                for (String s : split) {
                    urls.add(s);
                }
            } else {
                urls.add(picture);
            }
        }
        if (!TextUtils.isEmpty(detailListBean.getVideo())) {
            urls.add(detailListBean.getVideo());
        }
        adapterPicList.setList(urls);
        // The listener receives the nested adapter, so the bundle carries that row's full list and
        // the tapped position; e.g. tapping the video after two pictures sends pos 2.
        adapterPicList.setOnItemClickListener((adapter, view, position) -> {
            ArrayList<String> datas = (ArrayList<String>) adapter.getData();
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("urls", datas);
            bundle.putInt("pos", position);
            MyActivityUtil.jumpActivity((Activity)getContext(), ActivityPictureActivity.class,bundle);
        });
    }
    /**
     * Each call overwrites both stored values.
     */
    public void setDataDesc(String number,String name){
        this.number = number;
        this.name = name;
        AppLog.e("店铺名字 "+name);
    }
}
