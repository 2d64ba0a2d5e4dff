/*
 * Binds the adapter_cer_item layout, whose root is a FrameLayout, to typed references for its two
 * TextViews, cerName and status. inflate builds the tree and bind looks up both ids in order,
 * throwing at the first absent one; otherwise the private constructor stores the root and both
 * views.
 */
package com.sysavan.help.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavan.help.R;

public final class AdapterCerItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cerName;

  @NonNull
  public final TextView status;

  private AdapterCerItemBinding(@NonNull FrameLayout rootView, @NonNull TextView cerName,
      @NonNull TextView status) {
    this.rootView = rootView;
    this.cerName = cerName;
    this.status = status;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets matching layout params; attaching happens below,
    // so bind receives the FrameLayout itself.
    View root = inflater.inflate(R.layout.adapter_cer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCerItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // If both ids were absent, only cer_name would be named, because it is checked first.
      id = R.id.cer_name;
      TextView cerName = ViewBindings.findChildViewById(rootView, id);
      if (cerName == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other root type throws
      // ClassCastException even though both children were found.
      return new AdapterCerItemBinding((FrameLayout) rootView, cerName, status);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
