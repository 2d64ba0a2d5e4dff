package com.zaltabex.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.lib_base.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binds the item_show_pic layout: a ConstraintLayout root with a RoundedImageView for the picture
 * and an ImageView close icon. inflate creates the unattached tree and optionally adds it to a
 * parent. bind resolves imgClose first and then item_pic, throwing as soon as one is not found.
 */
public final class ItemShowPicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RoundedImageView itemPic;

  private ItemShowPicBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgClose,
      @NonNull RoundedImageView itemPic) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.itemPic = itemPic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShowPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShowPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the returned view the layout root, which bind casts and searches.
    View root = inflater.inflate(R.layout.item_show_pic, parent, false);
    // The parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShowPicBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being looked up, so if imgClose exists but item_pic does not, the
    // message names item_pic.
    missingId: {
      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.item_pic;
      RoundedImageView itemPic = ViewBindings.findChildViewById(rootView, id);
      if (itemPic == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout.
      return new ItemShowPicBinding((ConstraintLayout) rootView, imgClose, itemPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
