/*
 * Binds the adapter_daiwan_item layout to typed references: ten TextViews and one plain View,
 * view1, beneath a ConstraintLayout root. Either inflate overload builds the tree and passes the
 * root to bind, which looks up eleven ids in a fixed order. bind throws a NullPointerException
 * carrying the resource name of the first absent id. When every lookup succeeds, the private
 * constructor stores the views in final fields, and getRoot returns that root. Compared with the
 * adapter_daisuccess_item binding, this layout adds tv_cancel and tv_up_data and lacks tv_pl.
 */
package com.sysavan.help.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavan.help.R;

/**
 * Final with a private constructor, so instances come only from bind, and their fields never
 * change or hold null.
 */
public final class AdapterDaiwanItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView orderAddress;

  @NonNull
  public final TextView orderDesc;

  @NonNull
  public final TextView orderType;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView shopNum;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvUpData;

  /**
   * Typed as View, so whatever kind of view carries R.id.view1 is accepted, and only View methods
   * are available without a cast.
   */
  @NonNull
  public final View view1;

  /**
   * Argument order mirrors the call in bind; the ten TextView parameters would accept each other's
   * views, so reordering them compiles but binds the wrong ones.
   */
  private AdapterDaiwanItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView orderAddress, @NonNull TextView orderDesc, @NonNull TextView orderType,
      @NonNull TextView price, @NonNull TextView shopNum, @NonNull TextView tvCancel,
      @NonNull TextView tvChange, @NonNull TextView tvEnd, @NonNull TextView tvPrice,
      @NonNull TextView tvUpData, @NonNull View view1) {
    this.rootView = rootView;
    this.orderAddress = orderAddress;
    this.orderDesc = orderDesc;
    this.orderType = orderType;
    this.price = price;
    this.shopNum = shopNum;
    this.tvCancel = tvCancel;
    this.tvChange = tvChange;
    this.tvEnd = tvEnd;
    this.tvPrice = tvPrice;
    this.tvUpData = tvUpData;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is inflated with no parent-supplied layout params and is not
   * attached.
   */
  @NonNull
  public static AdapterDaiwanItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDaiwanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns this layout's root and not the parent; attaching,
    // if requested, happens next.
    View root = inflater.inflate(R.layout.adapter_daiwan_item, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDaiwanItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.order_address;
      TextView orderAddress = ViewBindings.findChildViewById(rootView, id);
      if (orderAddress == null) {
        break missingId;
      }

      id = R.id.order_desc;
      TextView orderDesc = ViewBindings.findChildViewById(rootView, id);
      if (orderDesc == null) {
        break missingId;
      }

      id = R.id.order_type;
      TextView orderType = ViewBindings.findChildViewById(rootView, id);
      if (orderType == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.shop_num;
      TextView shopNum = ViewBindings.findChildViewById(rootView, id);
      if (shopNum == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // If tv_up_data were the only absent id, all nine lookups before it would run and the
      // message would name tv_up_data.
      id = R.id.tv_up_data;
      TextView tvUpData = ViewBindings.findChildViewById(rootView, id);
      if (tvUpData == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the ConstraintLayout cast fails with
      // ClassCastException for any other root type.
      return new AdapterDaiwanItemBinding((ConstraintLayout) rootView, orderAddress, orderDesc,
          orderType, price, shopNum, tvCancel, tvChange, tvEnd, tvPrice, tvUpData, view1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
