package com.zaltabex.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.lib_base.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binds the adapter_item_add_pic layout: a FrameLayout root holding one RoundedImageView. inflate
 * builds the tree and bind resolves the single child, throwing a NullPointerException that names
 * the ID if the child is not found.
 */
public final class AdapterItemAddPicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundedImageView itemAdd;

  private AdapterItemAddPicBinding(@NonNull FrameLayout rootView,
      @NonNull RoundedImageView itemAdd) {
    this.rootView = rootView;
    this.itemAdd = itemAdd;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemAddPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemAddPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself, which bind expects; the optional
    // attach happens afterwards.
    View root = inflater.inflate(R.layout.adapter_item_add_pic, parent, false);
    // The parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemAddPicBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, any failure leaves id set to item_add for the error message.
    missingId: {
      id = R.id.item_add;
      RoundedImageView itemAdd = ViewBindings.findChildViewById(rootView, id);
      if (itemAdd == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a FrameLayout.
      return new AdapterItemAddPicBinding((FrameLayout) rootView, itemAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
