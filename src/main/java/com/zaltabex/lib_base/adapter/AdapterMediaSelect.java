/*
 * Shows a list of image URLs followed by one trailing "add" cell. getItemCount reports one more
 * than the list size, and getItemViewType gives the last position the add type. onCreateViewHolder
 * inflates a layout for each type, and onBindViewHolder dispatches on the holder's class. A tap on
 * a picture's close icon or on the add cell goes to the listener set through setOnClickImage.
 * setNewData replaces the list and rebinds every row.
 */
package com.zaltabex.lib_base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltabex.lib_base.R;
import com.zaltabex.lib_base.http.AppLog;
import com.zaltabex.lib_base.utils.GlideUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class AdapterMediaSelect extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<String> dataList;
    /**
     * Only the two codes being distinct matters: getItemViewType returns one of them and
     * onCreateViewHolder compares against them.
     */
    private int ITEM_PIC = 12;
    private int ITEM_ADD_PIC = 13;

    public AdapterMediaSelect(List<String> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
    }

    public void setNewData(List<String> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ITEM_ADD_PIC) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_add_pic, parent, false);
            return new MyPicAddHolder(view);
        } else if (viewType == ITEM_PIC) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_show_pic, parent, false);
            return new MyPicViewHolder(view);
        }
        // Reached only for a type code other than the two above, which getItemViewType never
        // returns.
        return null;
    }

    public static class MyPicAddHolder extends RecyclerView.ViewHolder {

        RoundedImageView addImage;

        public MyPicAddHolder(@NonNull View itemView) {
            super(itemView);
            addImage = itemView.findViewById(R.id.item_add);
        }

    }

    public static class MyPicViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView imageView;
        ImageView imgClose;

        public MyPicViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.item_pic);
            imgClose = itemView.findViewById(R.id.imgClose);

        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyPicAddHolder) {
            binViewAddImg((MyPicAddHolder) holder, position);
        } else if (holder instanceof MyPicViewHolder) {
            binViewShowPic((MyPicViewHolder) holder, position);
        }
    }

    private void binViewShowPic(MyPicViewHolder holder, int position) {
        AppLog.e(("图片显示 " + dataList.get(position)));
        GlideUtils.glideNetWorkPic(dataList.get(position), holder.imageView);
        // The listener receives the position this holder was bound at, captured when the lambda
        // was created.
        holder.imgClose.setOnClickListener(view -> {
            if (clickImage != null) {
                clickImage.onRemoveImg(position);
            }
        });
    }

    private void binViewAddImg(MyPicAddHolder holder, int position) {
        // The add cell always sits at index dataList.size(), so this hides it once nine images
        // exist: with 9 URLs it is at position 9 and hidden, and with 8 it is at position 8 and
        // visible.
        if (position >= 9) {
            holder.addImage.setVisibility(View.GONE);
        } else {
            holder.addImage.setVisibility(View.VISIBLE);
        }
        holder.addImage.setOnClickListener(view -> {
            if (clickImage != null) {
                clickImage.onAddImg();
            }
        });
    }

    @Override
    public int getItemCount() {
        // The extra slot is the add cell, so an empty list still yields a count of 1 with only the
        // add cell shown.
        return dataList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 URLs the count is 4, so position 3 gets the add type and positions 0 to 2 get the
        // picture type.
        if (position + 1 == getItemCount()) {
            return ITEM_ADD_PIC;
        } else {
            return ITEM_PIC;
        }
    }

    public interface OnClickImage {
        void onRemoveImg(int position);

        void onAddImg();
    }

    /**
     * May stay null; add and remove taps are then ignored.
     */
    private OnClickImage clickImage;

    public void setOnClickImage(OnClickImage clickImage) {
        this.clickImage = clickImage;
    }

}
