/*
 * Gives typed access to every child view of the activity_install_tobe_complete_info layout.
 * inflate builds the tree from that layout and hands its root to bind, while bind can also be
 * called directly on a tree that already exists. bind checks each id in turn and creates the
 * binding only when all of them are present. The first one missing ends the search with a
 * NullPointerException naming it.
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

/**
 * A ViewBinding whose root must be a LinearLayout, because bind casts the passed view to that
 * class.
 */
public final class ActivityInstallTobeCompleteInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot; private so the root is only reached through that method.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding for the included contact layout, built from the view under R.id.contact; its inner
   * views live on that object, not on this class.
   */
  @NonNull
  public final LayoutContactInfoBinding contact;

  @NonNull
  public final TextView distance;

  @NonNull
  public final ConstraintLayout orderInfo;

  @NonNull
  public final TextView orderJieTime;

  @NonNull
  public final TextView orderNum;

  @NonNull
  public final TextView orderTime;

  @NonNull
  public final TextView price;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final TextView storeNum;

  @NonNull
  public final ImageTitleBar title;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvReceive;

  @NonNull
  public final TextView tvRefuse;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTime1;

  /**
   * Declared as plain View, so whatever widget sits under R.id.view satisfies bind.
   */
  @NonNull
  public final View view;

  /**
   * Only bind calls this constructor, once every view has been found.
   */
  private ActivityInstallTobeCompleteInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutContactInfoBinding contact, @NonNull TextView distance,
      @NonNull ConstraintLayout orderInfo, @NonNull TextView orderJieTime,
      @NonNull TextView orderNum, @NonNull TextView orderTime, @NonNull TextView price,
      @NonNull RecyclerView recyclerList, @NonNull TextView storeNum,
      @NonNull ImageTitleBar title, @NonNull TextView tv, @NonNull TextView tv1,
      @NonNull TextView tvDistance, @NonNull TextView tvOrder, @NonNull TextView tvPrice,
      @NonNull TextView tvReceive, @NonNull TextView tvRefuse, @NonNull TextView tvTime,
      @NonNull TextView tvTime1, @NonNull View view) {
    this.rootView = rootView;
    this.contact = contact;
    this.distance = distance;
    this.orderInfo = orderInfo;
    this.orderJieTime = orderJieTime;
    this.orderNum = orderNum;
    this.orderTime = orderTime;
    this.price = price;
    this.recyclerList = recyclerList;
    this.storeNum = storeNum;
    this.title = title;
    this.tv = tv;
    this.tv1 = tv1;
    this.tvDistance = tvDistance;
    this.tvOrder = tvOrder;
    this.tvPrice = tvPrice;
    this.tvReceive = tvReceive;
    this.tvRefuse = tvRefuse;
    this.tvTime = tvTime;
    this.tvTime1 = tvTime1;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching: the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static ActivityInstallTobeCompleteInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInstallTobeCompleteInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; parent only shapes the root's layout params
    // here. attachToParent set to true needs a non-null parent, since addView is then called on
    // it.
    View root = inflater.inflate(R.layout.activity_install_tobe_complete_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInstallTobeCompleteInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so a break from this labelled block leaves it holding the
    // id that was not found. For example, if R.id.tv_refuse is absent, every lookup up to
    // tv_receive succeeds and the message names tv_refuse.
    missingId: {
      id = R.id.contact;
      View contact = ViewBindings.findChildViewById(rootView, id);
      if (contact == null) {
        break missingId;
      }
      // The nested layout is bound at once, so its own checks run before any of the later ids are
      // searched.
      LayoutContactInfoBinding binding_contact = LayoutContactInfoBinding.bind(contact);

      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.order_info;
      ConstraintLayout orderInfo = ViewBindings.findChildViewById(rootView, id);
      if (orderInfo == null) {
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

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.recycler_list;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = R.id.store_num;
      TextView storeNum = ViewBindings.findChildViewById(rootView, id);
      if (storeNum == null) {
        break missingId;
      }

      id = R.id.title;
      // The generic lookup casts to ImageTitleBar at this assignment, so a different widget class
      // under this id throws ClassCastException instead of the missing-id error.
      ImageTitleBar title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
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

      id = R.id.tv_receive;
      TextView tvReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvReceive == null) {
        break missingId;
      }

      id = R.id.tv_refuse;
      TextView tvRefuse = ViewBindings.findChildViewById(rootView, id);
      if (tvRefuse == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time1;
      TextView tvTime1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime1 == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Runs only after all lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new ActivityInstallTobeCompleteInfoBinding((LinearLayout) rootView, binding_contact,
          distance, orderInfo, orderJieTime, orderNum, orderTime, price, recyclerList, storeNum,
          title, tv, tv1, tvDistance, tvOrder, tvPrice, tvReceive, tvRefuse, tvTime, tvTime1, view);
    }
    // Looks up the resource name of the failing id so the message is readable rather than a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
