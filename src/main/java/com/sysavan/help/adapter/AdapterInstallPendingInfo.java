/*
 * Binds each install item of a pending order with its brand, type, description and a strip of
 * media thumbnails. For each row, convert builds a fresh AdapterPicList for the nested list from
 * the comma-separated picture field plus the optional video. Tapping a thumbnail opens
 * ActivityPictureActivity with the whole list and the tapped index.
 */
package com.sysavan.help.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaltabex.lib_base.model.InstallOrderInfo;
import com.zaltabex.lib_base.utils.MyActivityUtil;
import com.sysavan.help.R;
import com.sysavan.help.ui.ActivityPictureActivity;

import java.util.ArrayList;

public class AdapterInstallPendingInfo extends BaseQuickAdapter<InstallOrderInfo.DataBean.DetailListBean, BaseViewHolder> {


    /**
     * Holds only the nested adapter created by the most recent bind.
     */
    private AdapterPicList adapterPicList;

    public AdapterInstallPendingInfo(int layoutId) {
        super(layoutId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, InstallOrderInfo.DataBean.DetailListBean bean) {
        holder.setText(R.id.tv, String.format("安装%s", holder.getLayoutPosition() + 1));
        holder.setText(R.id.brand, bean.getBrand());
        holder.setText(R.id.type_name, bean.getName());
        holder.setText(R.id.desc, bean.getDescription());

        adapterPicList = new AdapterPicList(R.layout.adapter_pic_width_80);
        RecyclerView view = holder.getView(R.id.recycler_pic);
        view.setAdapter(adapterPicList);
        ArrayList<String> list = new ArrayList<>();
        String picture = bean.getPicture();
        if (!TextUtils.isEmpty(picture)) {
            // Pictures arrive as one comma-separated string: "a,b" yields two entries, while a
            // value without commas is added whole.
            String[] split = picture.split(",");
            if (picture.contains(","))
                for (String s : split) {
                    list.add(s);
                }
            else
                list.add(picture);

        }
        // The video goes last, so pictures "a,b" with video "v" give the list a, b, v, and "pos"
        // indexes into that order.
        if (!TextUtils.isEmpty(bean.getVideo()))
            list.add(bean.getVideo());
        adapterPicList.setList(list);

        adapterPicList.setOnItemClickListener((adapter, view1, position) -> {
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("urls", list);
            bundle.putInt("pos", position);

            // The adapter's context must be an Activity for this cast to succeed.
            MyActivityUtil.jumpActivity((Activity) getContext(), ActivityPictureActivity.class, bundle);
        });

    }
}
