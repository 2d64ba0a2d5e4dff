/*
 * Binds the activity_pay layout, exposing a button, two FrameLayouts, two ImageViews, a price
 * TextView and a title bar as final fields. Both inflate overloads inflate the layout detached,
 * optionally add it to the parent, and then call bind. bind checks each of the seven IDs in order
 * and either builds the object or throws naming the first one missing.
 */
package com.sysavan.help.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.lib_base.weight.ImageTitleBar;
import com.sysavan.help.R;

/**
 * Binding for {@code R.layout.activity_pay}.
 */
public final class ActivityPayBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so the layout root must be one.
   */
  private final LinearLayout rootView;

  public final Button btnPay;

  public final FrameLayout flAli;

  public final FrameLayout flWx;

  public final ImageView ivAli;

  public final ImageView ivWx;

  public final TextView price;

  public final ImageTitleBar title;

  /**
   * Private so that instances come only from bind; the argument order must match the call at the
   * end of bind.
   */
  private ActivityPayBinding(LinearLayout rootView, Button btnPay, FrameLayout flAli,
      FrameLayout flWx, ImageView ivAli, ImageView ivWx, TextView price, ImageTitleBar title) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.flAli = flAli;
    this.flWx = flWx;
    this.ivAli = ivAli;
    this.ivWx = ivWx;
    this.price = price;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false gives the root matching layout params,
    // and the inflater returns the layout root instead of the parent.
    View root = inflater.inflate(R.layout.activity_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayBinding bind(@NonNull View rootView) {
    // Set before each lookup, so at a break it names the view that was missing.
    int id;
    // Any null lookup breaks to the throw after the block; success returns from inside it.
    missingId: {
      id = R.id.btn_pay;
      Button btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.fl_ali;
      FrameLayout flAli = ViewBindings.findChildViewById(rootView, id);
      if (flAli == null) {
        break missingId;
      }

      id = R.id.fl_wx;
      FrameLayout flWx = ViewBindings.findChildViewById(rootView, id);
      if (flWx == null) {
        break missingId;
      }

      id = R.id.iv_ali;
      ImageView ivAli = ViewBindings.findChildViewById(rootView, id);
      if (ivAli == null) {
        break missingId;
      }

      id = R.id.iv_wx;
      ImageView ivWx = ViewBindings.findChildViewById(rootView, id);
      if (ivWx == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.title;
      ImageTitleBar title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only once all seven views were found; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityPayBinding((LinearLayout) rootView, btnPay, flAli, flWx, ivAli, ivWx,
          price, title);
    }
    // For example, a layout without iv_wx breaks with id set to R.id.iv_wx, and the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
