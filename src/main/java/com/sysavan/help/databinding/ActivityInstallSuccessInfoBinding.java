/*
 * Gives typed access to every child view of the activity_install_success_info layout, so callers
 * never look views up themselves. An instance comes either from inflate, which builds the tree
 * from that layout and passes its root to bind, or from bind called on a tree that already exists.
 * bind looks up each id in a fixed order and builds the binding only when every one is found. The
 * first absent id stops the search and throws a NullPointerException naming that id. All fields
 * are final and set once by the private constructor, so one instance always refers to one tree.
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
 * Implements ViewBinding so generic code can call getRoot; the root is typed LinearLayout because
 * bind casts the passed view to that class.
 */
public final class ActivityInstallSuccessInfoBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private so callers reach it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included contact layout, made by LayoutContactInfoBinding.bind on the
   * view found under R.id.contact, so its children are reached through this object rather than as
   * fields here.
   */
  @NonNull
  public final LayoutContactInfoBinding contact;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView orderConfirmTime;

  @NonNull
  public final ConstraintLayout orderInfo;

  @NonNull
  public final TextView orderJieTime;

  @NonNull
  public final TextView orderNum;

  @NonNull
  public final TextView orderPlTime;

  @NonNull
  public final TextView orderTime;

  @NonNull
  public final TextView orderUpTime;

  @NonNull
  public final TextView price;

  /**
   * Only the RecyclerView itself is bound; nothing here sets an adapter or layout manager, so the
   * caller must supply them.
   */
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
  public final TextView tvComplaint;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvPj;

  @NonNull
  public final TextView tvPl;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTime1;

  @NonNull
  public final TextView tvUp;

  /**
   * Declared as plain View, so bind accepts any widget class placed under R.id.view.
   */
  @NonNull
  public final View view;

  /**
   * Private, so bind is the only way to build an instance, and it passes arguments that have
   * already passed its null checks.
   */
  private ActivityInstallSuccessInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutContactInfoBinding contact, @NonNull TextView distance,
      @NonNull TextView orderConfirmTime, @NonNull ConstraintLayout orderInfo,
      @NonNull TextView orderJieTime, @NonNull TextView orderNum, @NonNull TextView orderPlTime,
      @NonNull TextView orderTime, @NonNull TextView orderUpTime, @NonNull TextView price,
      @NonNull RecyclerView recyclerList, @NonNull TextView storeNum,
      @NonNull ImageTitleBar title, @NonNull TextView tv, @NonNull TextView tv1,
      @NonNull TextView tvComplaint, @NonNull TextView tvConfirm, @NonNull TextView tvDistance,
      @NonNull TextView tvOrder, @NonNull TextView tvPj, @NonNull TextView tvPl,
      @NonNull TextView tvPrice, @NonNull TextView tvResult, @NonNull TextView tvTime,
      @NonNull TextView tvTime1, @NonNull TextView tvUp, @NonNull View view) {
    this.rootView = rootView;
    this.contact = contact;
    this.distance = distance;
    this.orderConfirmTime = orderConfirmTime;
    this.orderInfo = orderInfo;
    this.orderJieTime = orderJieTime;
    this.orderNum = orderNum;
    this.orderPlTime = orderPlTime;
    this.orderTime = orderTime;
    this.orderUpTime = orderUpTime;
    this.price = price;
    this.recyclerList = recyclerList;
    this.storeNum = storeNum;
    this.title = title;
    this.tv = tv;
    this.tv1 = tv1;
    this.tvComplaint = tvComplaint;
    this.tvConfirm = tvConfirm;
    this.tvDistance = tvDistance;
    this.tvOrder = tvOrder;
    this.tvPj = tvPj;
    this.tvPl = tvPl;
    this.tvPrice = tvPrice;
    this.tvResult = tvResult;
    this.tvTime = tvTime;
    this.tvTime1 = tvTime1;
    this.tvUp = tvUp;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static ActivityInstallSuccessInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInstallSuccessInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand afterwards; parent
    // is still passed so the root's layout params are built for it. When attachToParent is true,
    // parent must not be null, since addView is then called on it.
    View root = inflater.inflate(R.layout.activity_install_success_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attaching, so if an id is missing the exception is thrown while the
    // root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityInstallSuccessInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching, so when any check breaks out of this
    // labelled block, id holds exactly the one that failed. Example: if R.id.tv is absent, the
    // lookups from contact through title succeed, id equals R.id.tv at the break, and the message
    // names that id.
    missingId: {
      id = R.id.contact;
      View contact = ViewBindings.findChildViewById(rootView, id);
      if (contact == null) {
        break missingId;
      }
      // The included layout is bound straight away, so any checks LayoutContactInfoBinding.bind
      // makes run before the remaining ids here are searched.
      LayoutContactInfoBinding binding_contact = LayoutContactInfoBinding.bind(contact);

      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.order_confirm_time;
      TextView orderConfirmTime = ViewBindings.findChildViewById(rootView, id);
      if (orderConfirmTime == null) {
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

      id = R.id.order_pl_time;
      TextView orderPlTime = ViewBindings.findChildViewById(rootView, id);
      if (orderPlTime == null) {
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
      // findChildViewById returns a generic type, so a widget other than ImageTitleBar under this
      // id would fail with a ClassCastException at this assignment rather than with the missing-id
      // message.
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

      id = R.id.tv_complaint;
      TextView tvComplaint = ViewBindings.findChildViewById(rootView, id);
      if (tvComplaint == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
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

      id = R.id.tv_pj;
      TextView tvPj = ViewBindings.findChildViewById(rootView, id);
      if (tvPj == null) {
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

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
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

      id = R.id.tv_up;
      TextView tvUp = ViewBindings.findChildViewById(rootView, id);
      if (tvUp == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires the view given to bind to be a
      // LinearLayout, otherwise a ClassCastException is thrown here.
      return new ActivityInstallSuccessInfoBinding((LinearLayout) rootView, binding_contact,
          distance, orderConfirmTime, orderInfo, orderJieTime, orderNum, orderPlTime, orderTime,
          orderUpTime, price, recyclerList, storeNum, title, tv, tv1, tvComplaint, tvConfirm,
          tvDistance, tvOrder, tvPj, tvPl, tvPrice, tvResult, tvTime, tvTime1, tvUp, view);
    }
    // Turns the integer id of the first missing view into its resource name, so the exception
    // shows the id as written in the layout instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
