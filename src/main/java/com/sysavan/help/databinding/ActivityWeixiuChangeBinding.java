/*
 * Holds typed references to the views of the activity_weixiu_change layout, so callers need no
 * findViewById calls of their own. Either inflate overload builds the view tree from that layout
 * and passes its root to bind. bind looks up each required child by id in a fixed order and fails
 * on the first one it cannot find. Every field is final and set once by the private constructor,
 * and getRoot hands back the LinearLayout that was bound. The contact field wraps an included
 * sub-layout, so its inner views are reached through that nested binding rather than through
 * fields here.
 */
package com.sysavan.help.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.lib_base.weight.ImageTitleBar;
import com.sysavan.help.R;

public final class ActivityWeixiuChangeBinding implements ViewBinding {
  /**
   * Top of the bound tree; kept private and exposed only through getRoot, as the ViewBinding
   * interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout cons;

  /**
   * A binding of the included contact layout rather than a plain view, so its child views are
   * reached through this object.
   */
  @NonNull
  public final LayoutContactInfoBinding contact;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView orderJieTime;

  @NonNull
  public final TextView orderNum;

  @NonNull
  public final TextView orderTime;

  @NonNull
  public final TextView orderUpTime;

  @NonNull
  public final TextView orderVerifyTime;

  @NonNull
  public final TextView price;

  /**
   * This class only locates the two lists and sets no adapter or layout manager on either; that is
   * left to the caller.
   */
  @NonNull
  public final RecyclerView recyclerChange;

  @NonNull
  public final RecyclerView recyclerShop;

  @NonNull
  public final TextView storeNum;

  /**
   * Declared as ImageTitleBar, so the view under R.id.title_bar must be of that class or a
   * subclass, or the assignment from the generic lookup in bind throws ClassCastException.
   */
  @NonNull
  public final ImageTitleBar titleBar;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvStstus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeJie;

  @NonNull
  public final TextView tvUpData;

  @NonNull
  public final TextView tvUpTime;

  @NonNull
  public final TextView tvVerifyTime;

  /**
   * Private so that instances come only from bind, which has already checked that every reference
   * is non-null.
   */
  private ActivityWeixiuChangeBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout cons, @NonNull LayoutContactInfoBinding contact,
      @NonNull TextView distance, @NonNull TextView orderJieTime, @NonNull TextView orderNum,
      @NonNull TextView orderTime, @NonNull TextView orderUpTime,
      @NonNull TextView orderVerifyTime, @NonNull TextView price,
      @NonNull RecyclerView recyclerChange, @NonNull RecyclerView recyclerShop,
      @NonNull TextView storeNum, @NonNull ImageTitleBar titleBar, @NonNull TextView tv,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tvCancel,
      @NonNull TextView tvChange, @NonNull TextView tvDistance, @NonNull TextView tvEnd,
      @NonNull TextView tvOrder, @NonNull TextView tvPrice, @NonNull TextView tvStstus,
      @NonNull TextView tvTime, @NonNull TextView tvTimeJie, @NonNull TextView tvUpData,
      @NonNull TextView tvUpTime, @NonNull TextView tvVerifyTime) {
    this.rootView = rootView;
    this.cons = cons;
    this.contact = contact;
    this.distance = distance;
    this.orderJieTime = orderJieTime;
    this.orderNum = orderNum;
    this.orderTime = orderTime;
    this.orderUpTime = orderUpTime;
    this.orderVerifyTime = orderVerifyTime;
    this.price = price;
    this.recyclerChange = recyclerChange;
    this.recyclerShop = recyclerShop;
    this.storeNum = storeNum;
    this.titleBar = titleBar;
    this.tv = tv;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvCancel = tvCancel;
    this.tvChange = tvChange;
    this.tvDistance = tvDistance;
    this.tvEnd = tvEnd;
    this.tvOrder = tvOrder;
    this.tvPrice = tvPrice;
    this.tvStstus = tvStstus;
    this.tvTime = tvTime;
    this.tvTimeJie = tvTimeJie;
    this.tvUpData = tvUpData;
    this.tvUpTime = tvUpTime;
    this.tvVerifyTime = tvVerifyTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeixiuChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeixiuChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root take layout params from parent without being
    // added yet; attaching, if asked, is done by the explicit addView below.
    View root = inflater.inflate(R.layout.activity_weixiu_change, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeixiuChangeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    // Checks run in the listed order and stop at the first absence, so only one missing view is
    // reported even when several are absent: if both contact and price are missing, only contact
    // is named.
    missingId: {
      id = R.id.cons;
      ConstraintLayout cons = ViewBindings.findChildViewById(rootView, id);
      if (cons == null) {
        break missingId;
      }

      id = R.id.contact;
      View contact = ViewBindings.findChildViewById(rootView, id);
      if (contact == null) {
        break missingId;
      }
      // The included layout's root was found as a plain View and is wrapped here before the
      // remaining lookups continue.
      LayoutContactInfoBinding binding_contact = LayoutContactInfoBinding.bind(contact);

      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.order_jie_time;
      TextView orderJieTime = ViewBindings.findChildViewById(rootView, id);
      if (orderJieTime == null) {
        break missingId;
      }

      id = R.id.order_num;
      TextView orderNum = ViewBindings.findChildViewById(rootView, id);
      if (orderNum == null) {
        break missingId;
      }

      id = R.id.order_time;
      TextView orderTime = ViewBindings.findChildViewById(rootView, id);
      if (orderTime == null) {
        break missingId;
      }

      id = R.id.order_up_time;
      TextView orderUpTime = ViewBindings.findChildViewById(rootView, id);
      if (orderUpTime == null) {
        break missingId;
      }

      id = R.id.order_verify_time;
      TextView orderVerifyTime = ViewBindings.findChildViewById(rootView, id);
      if (orderVerifyTime == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.recycler_change;
      RecyclerView recyclerChange = ViewBindings.findChildViewById(rootView, id);
      if (recyclerChange == null) {
        break missingId;
      }

      id = R.id.recycler_shop;
      RecyclerView recyclerShop = ViewBindings.findChildViewById(rootView, id);
      if (recyclerShop == null) {
        break missingId;
      }

      id = R.id.store_num;
      TextView storeNum = ViewBindings.findChildViewById(rootView, id);
      if (storeNum == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ImageTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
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

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_order;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_ststus;
      TextView tvStstus = ViewBindings.findChildViewById(rootView, id);
      if (tvStstus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_jie;
      TextView tvTimeJie = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeJie == null) {
        break missingId;
      }

      id = R.id.tv_up_data;
      TextView tvUpData = ViewBindings.findChildViewById(rootView, id);
      if (tvUpData == null) {
        break missingId;
      }

      id = R.id.tv_up_time;
      TextView tvUpTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpTime == null) {
        break missingId;
      }

      id = R.id.tv_verify_time;
      TextView tvVerifyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyTime == null) {
        break missingId;
      }

      // Reached only when no lookup broke out; the cast throws ClassCastException if rootView is
      // some other view type.
      return new ActivityWeixiuChangeBinding((LinearLayout) rootView, cons, binding_contact,
          distance, orderJieTime, orderNum, orderTime, orderUpTime, orderVerifyTime, price,
          recyclerChange, recyclerShop, storeNum, titleBar, tv, tv2, tv3, tvCancel, tvChange,
          tvDistance, tvEnd, tvOrder, tvPrice, tvStstus, tvTime, tvTimeJie, tvUpData, tvUpTime,
          tvVerifyTime);
    }
    // getResourceName turns the numeric id left by the failed step into its package:type/entry
    // form, so a missing contact reads as com.sysavan.help:id/contact rather than as a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers see a missing view the way they would see a null
    // reference; no binding is returned in this case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
