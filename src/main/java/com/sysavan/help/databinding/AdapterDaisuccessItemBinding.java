/*
 * Binds the adapter_daisuccess_item layout to typed references: nine TextViews and one plain View,
 * view1, under a ConstraintLayout root. inflate creates the tree and defers to bind, which checks
 * ten ids in a fixed order. bind throws a NullPointerException naming the first absent id, so a
 * caller never receives a binding with a null field. On success the private constructor stores
 * each view once in a final field, and getRoot returns the root that bind was given.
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

public final class AdapterDaisuccessItemBinding implements ViewBinding {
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
  public final TextView tvChange;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvPl;

  @NonNull
  public final TextView tvPrice;

  /**
   * Declared as View rather than a subclass, so only methods common to all views are available
   * without a cast, and the lookup in bind accepts any view type under R.id.view1.
   */
  @NonNull
  public final View view1;

  /**
   * Only bind calls this. Its ten view arguments follow field order, and since nine of them share
   * the TextView type, a misplaced one would still compile.
   */
  private AdapterDaisuccessItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView orderAddress, @NonNull TextView orderDesc, @NonNull TextView orderType,
      @NonNull TextView price, @NonNull TextView shopNum, @NonNull TextView tvChange,
      @NonNull TextView tvEnd, @NonNull TextView tvPl, @NonNull TextView tvPrice,
      @NonNull View view1) {
    this.rootView = rootView;
    this.orderAddress = orderAddress;
    this.orderDesc = orderDesc;
    this.orderType = orderType;
    this.price = price;
    this.shopNum = shopNum;
    this.tvChange = tvChange;
    this.tvEnd = tvEnd;
    this.tvPl = tvPl;
    this.tvPrice = tvPrice;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDaisuccessItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent fails at addView with a NullPointerException.
   */
  @NonNull
  public static AdapterDaisuccessItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root layout params that fit that
    // parent, while the layout's own root stays the return value.
    View root = inflater.inflate(R.layout.adapter_daisuccess_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDaisuccessItemBinding bind(@NonNull View rootView) {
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

      // If price and tv_change were both absent, the error would name price, because it is checked
      // first.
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

      id = R.id.tv_pl;
      TextView tvPl = ViewBindings.findChildViewById(rootView, id);
      if (tvPl == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast assumes the root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new AdapterDaisuccessItemBinding((ConstraintLayout) rootView, orderAddress, orderDesc,
          orderType, price, shopNum, tvChange, tvEnd, tvPl, tvPrice, view1);
    }
    // getResourceName gives the id's full package, type and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
