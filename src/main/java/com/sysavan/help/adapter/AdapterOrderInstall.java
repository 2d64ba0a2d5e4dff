/*
 * Binds the items of an installation order: each row shows its position counted from 1, plus
 * brand, name and description. A nested thumbnail list holds the item's comma-separated pictures
 * followed by its video. Tapping a thumbnail opens ActivityPictureActivity with the whole media
 * list of that item and the index that was tapped.
 */
package com.sysavan.help.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaltabex.lib_base.model.InstallBean;
import com.zaltabex.lib_base.utils.MyActivityUtil;
import com.sysavan.help.R;
import com.sysavan.help.ui.ActivityPictureActivity;

import java.util.ArrayList;
import java.util.List;

public class AdapterOrderInstall extends BaseQuickAdapter<InstallBean.DataBean.RowsBean.DetailListBean, BaseViewHolder> {
    public AdapterOrderInstall(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, InstallBean.DataBean.RowsBean.DetailListBean detailListBean) {
        // A fresh nested adapter is made on every bind and replaces whatever adapter the recycled
        // RecyclerView held, so media from a previous row does not show.
        AdapterPicList adapterPicList = new AdapterPicList(R.layout.adapter_pic_width_80);
        RecyclerView recyclerView = holder.getView(R.id.recycler_pic);
        recyclerView.setAdapter(adapterPicList);
        holder.setText(R.id.tv, "安装" + (holder.getLayoutPosition() + 1));
        holder.setText(R.id.brand, detailListBean.getBrand());
        holder.setText(R.id.type_name, detailListBean.getName());
        holder.setText(R.id.desc, detailListBean.getDescription());
        setChildView(detailListBean, adapterPicList);
    }

    /**
     * Builds the media list as the pictures in comma-separated order and then the video if there
     * is one. For "a.jpg,b.jpg" plus v.mp4 the list is a.jpg, b.jpg, v.mp4. String.split drops
     * trailing empty pieces, so "a.jpg," yields only a.jpg.
     */
    private void setChildView(InstallBean.DataBean.RowsBean.DetailListBean detailListBean, AdapterPicList adapterPicList) {
        List<String> urls = new ArrayList<>();
        String picture = detailListBean.getPicture();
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
        adapterPicList.setOnItemClickListener((adapter, view, position) -> {
            // The cast requires the nested adapter's data to be an ArrayList, and the context cast
            // below requires this adapter's context to be an Activity.
            ArrayList<String> datas = (ArrayList<String>) adapter.getData();
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("urls", datas);
            bundle.putInt("pos", position);
            MyActivityUtil.jumpActivity((Activity)getContext(), ActivityPictureActivity.class,bundle);
        });
    }
}
