/*
 * Binds the activity_order_wei_success layout and keeps a final reference to each of its thirty
 * required children plus the LinearLayout root. The flow matches the other bindings: an inflate
 * overload inflates the layout detached, attaches it by hand if asked, and passes the root to
 * bind. bind resolves the views one ID at a time in a fixed order, wrapping the included contact
 * sub-layout in its own binding. If any ID is absent it stops at that ID and throws; otherwise it
 * calls the private constructor with all thirty-one values in declaration order. Callers read the
 * public fields after bind returns; nothing here changes them afterwards.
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
 * Binding for {@code R.layout.activity_order_wei_success}.
 */
public final class ActivityOrderWeiSuccessBinding implements ViewBinding {
  /**
   * The layout root; bind casts its argument to LinearLayout, so the layout must declare that as
   * its top element.
   */
  private final LinearLayout rootView;

  /**
   * Typed as ConstraintLayout, so the view under R.id.con_status must be that class or a subclass;
   * findChildViewById is generic, and the assignment in bind throws ClassCastException otherwise.
   */
  public final ConstraintLayout conStatus;

  /**
   * Nested binding for the included layout under R.id.contact; the same LayoutContactInfoBinding
   * type also backs the measure field in the order-measure binding.
   */
  public final LayoutContactInfoBinding contact;

  public final TextView distance;

  public final TextView orderJieTime;

  public final TextView orderNum;

  public final TextView orderPlTime;

  public final TextView orderTime;

  public final TextView orderUpTime;

  public final TextView orderVerifyTime;

  public final TextView orderWeixiuTime;

  public final TextView price;

  /**
   * One of two separate RecyclerViews, found under different IDs; each is a distinct view and
   * needs its own adapter and layout manager from the caller.
   */
  public final RecyclerView recyclerList;

  public final RecyclerView recyclerShop;

  public final TextView storeNum;

  /**
   * Library title bar widget, looked up here under R.id.title_bar, not the R.id.title used by the
   * pay and order-measure bindings.
   */
  public final ImageTitleBar titleBar;

  /**
   * tv, tv2 and tv3 are three distinct views with their own IDs, each checked separately in bind.
   */
  public final TextView tv;

  public final TextView tv2;

  public final TextView tv3;

  public final TextView tvChange;

  public final TextView tvDistance;

  public final TextView tvEnd;

  public final TextView tvOrder;

  public final TextView tvPlTime;

  public final TextView tvPrice;

  public final TextView tvTime;

  public final TextView tvTimeJie;

  public final TextView tvUpData;

  public final TextView tvUpTime;

  public final TextView tvVerifyTime;

  public final TextView tvWeixiuTime;

  /**
   * Private, with thirty-one parameters whose order must stay in step with the single call at the
   * end of bind; swapping two TextView arguments would compile but wire fields to the wrong views.
   */
  private ActivityOrderWeiSuccessBinding(LinearLayout rootView, ConstraintLayout conStatus,
      LayoutContactInfoBinding contact, TextView distance, TextView orderJieTime, TextView orderNum,
      TextView orderPlTime, TextView orderTime, TextView orderUpTime, TextView orderVerifyTime,
      TextView orderWeixiuTime, TextView price, RecyclerView recyclerList, RecyclerView recyclerShop,
      TextView storeNum, ImageTitleBar titleBar, TextView tv, TextView tv2, TextView tv3,
      TextView tvChange, TextView tvDistance, TextView tvEnd, TextView tvOrder, TextView tvPlTime,
      TextView tvPrice, TextView tvTime, TextView tvTimeJie, TextView tvUpData, TextView tvUpTime,
      TextView tvVerifyTime, TextView tvWeixiuTime) {
    this.rootView = rootView;
    this.conStatus = conStatus;
    this.contact = contact;
    this.distance = distance;
    this.orderJieTime = orderJieTime;
    this.orderNum = orderNum;
    this.orderPlTime = orderPlTime;
    this.orderTime = orderTime;
    this.orderUpTime = orderUpTime;
    this.orderVerifyTime = orderVerifyTime;
    this.orderWeixiuTime = orderWeixiuTime;
    this.price = price;
    this.recyclerList = recyclerList;
    this.recyclerShop = recyclerShop;
    this.storeNum = storeNum;
    this.titleBar = titleBar;
    this.tv = tv;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvChange = tvChange;
    this.tvDistance = tvDistance;
    this.tvEnd = tvEnd;
    this.tvOrder = tvOrder;
    this.tvPlTime = tvPlTime;
    this.tvPrice = tvPrice;
    this.tvTime = tvTime;
    this.tvTimeJie = tvTimeJie;
    this.tvUpData = tvUpData;
    this.tvUpTime = tvUpTime;
    this.tvVerifyTime = tvVerifyTime;
    this.tvWeixiuTime = tvWeixiuTime;
  }

  /**
   * Returns the LinearLayout that bind received, typed narrowly so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderWeiSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderWeiSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root rather than the parent; the
    // parent only supplies layout params, and the add happens below when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_order_wei_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflated views go through the same checks as views bound directly by a caller.
    return bind(root);
  }

  @NonNull
  public static ActivityOrderWeiSuccessBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup; because it is set before each search, its value at a
    // break is always the missing view's ID.
    int id;
    // Labeled block that acts as a goto to the error path: every failed lookup breaks here, and
    // the success path returns before leaving the block.
    missingId: {
      id = R.id.con_status;
      ConstraintLayout conStatus = ViewBindings.findChildViewById(rootView, id);
      if (conStatus == null) {
        break missingId;
      }

      id = R.id.contact;
      // Looked up as a plain View because it is an included layout's root; its children are then
      // resolved by LayoutContactInfoBinding.bind.
      View contact = ViewBindings.findChildViewById(rootView, id);
      if (contact == null) {
        break missingId;
      }
      // Built right after the null check, before later lookups, so an error inside the included
      // layout is raised by that call before the remaining IDs are checked.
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

      id = R.id.order_verify_time;
      TextView orderVerifyTime = ViewBindings.findChildViewById(rootView, id);
      if (orderVerifyTime == null) {
        break missingId;
      }

      id = R.id.order_weixiu_time;
      TextView orderWeixiuTime = ViewBindings.findChildViewById(rootView, id);
      if (orderWeixiuTime == null) {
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

      // The generic lookup infers the return type from the variable it is assigned to, so each
      // local's declared type decides the check that runs.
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

      id = R.id.tv_pl_time;
      TextView tvPlTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPlTime == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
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

      id = R.id.tv_weixiu_time;
      TextView tvWeixiuTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWeixiuTime == null) {
        break missingId;
      }

      // Runs only when all thirty lookups returned non-null views; the cast of rootView throws
      // ClassCastException if the root is not a LinearLayout.
      return new ActivityOrderWeiSuccessBinding((LinearLayout) rootView, conStatus,
          binding_contact, distance, orderJieTime, orderNum, orderPlTime, orderTime, orderUpTime,
          orderVerifyTime, orderWeixiuTime, price, recyclerList, recyclerShop, storeNum, titleBar,
          tv, tv2, tv3, tvChange, tvDistance, tvEnd, tvOrder, tvPlTime, tvPrice, tvTime, tvTimeJie,
          tvUpData, tvUpTime, tvVerifyTime, tvWeixiuTime);
    }
    // Converts the numeric ID left in id into its resource name; e.g. if everything through price
    // is found but recycler_list is missing, id is R.id.recycler_list and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as NullPointerException with a message naming the first absent
    // ID; later IDs are not checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
