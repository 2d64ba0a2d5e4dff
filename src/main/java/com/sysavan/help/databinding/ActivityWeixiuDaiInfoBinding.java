/*
 * Gives typed access to the views of the activity_weixiu_dai_info layout through the same
 * inflate-then-bind path: inflate builds the tree and bind checks each required child by id,
 * throwing on the first one absent. Two fields, contact and order, are nested bindings over
 * included sub-layouts, so their inner views are reached through those objects. Every field is
 * final and assigned once by the private constructor.
 */
package com.sysavan.help.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.lib_base.weight.ImageTitleBar;
import com.sysavan.help.R;

public final class ActivityWeixiuDaiInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutContactInfoBinding contact;

  @NonNull
  public final TextView distance;

  /**
   * Nested binding over the included order section, built by OrderInfoBinding.bind from the view
   * found under R.id.order.
   */
  @NonNull
  public final OrderInfoBinding order;

  @NonNull
  public final TextView price;

  @NonNull
  public final RecyclerView recyclerOrder;

  @NonNull
  public final TextView storeNum;

  @NonNull
  public final ImageTitleBar titleBar;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvReceive;

  @NonNull
  public final TextView tvRefuse;

  /**
   * Private so that only bind creates instances, after it has confirmed each reference is
   * non-null.
   */
  private ActivityWeixiuDaiInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutContactInfoBinding contact, @NonNull TextView distance,
      @NonNull OrderInfoBinding order, @NonNull TextView price,
      @NonNull RecyclerView recyclerOrder, @NonNull TextView storeNum,
      @NonNull ImageTitleBar titleBar, @NonNull TextView tv, @NonNull TextView tvDistance,
      @NonNull TextView tvPrice, @NonNull TextView tvReceive, @NonNull TextView tvRefuse) {
    this.rootView = rootView;
    this.contact = contact;
    this.distance = distance;
    this.order = order;
    this.price = price;
    this.recyclerOrder = recyclerOrder;
    this.storeNum = storeNum;
    this.titleBar = titleBar;
    this.tv = tv;
    this.tvDistance = tvDistance;
    this.tvPrice = tvPrice;
    this.tvReceive = tvReceive;
    this.tvRefuse = tvRefuse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeixiuDaiInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeixiuDaiInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself here; parent only supplies layout params, and addView
    // attaches the root when asked.
    View root = inflater.inflate(R.layout.activity_weixiu_dai_info, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers asking to attach must
    // supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeixiuDaiInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    // Lookups run in the listed order, so with order and price both absent, the exception names
    // only order, the earlier one.
    missingId: {
      id = R.id.contact;
      View contact = ViewBindings.findChildViewById(rootView, id);
      if (contact == null) {
        break missingId;
      }
      LayoutContactInfoBinding binding_contact = LayoutContactInfoBinding.bind(contact);

      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.order;
      // Fetched as a plain View, because the nested binding needs only the included root to wrap.
      View order = ViewBindings.findChildViewById(rootView, id);
      if (order == null) {
        break missingId;
      }
      OrderInfoBinding binding_order = OrderInfoBinding.bind(order);

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.recycler_order;
      RecyclerView recyclerOrder = ViewBindings.findChildViewById(rootView, id);
      if (recyclerOrder == null) {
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

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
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

      // Every lookup succeeded; rootView must be a LinearLayout, or this cast throws
      // ClassCastException.
      return new ActivityWeixiuDaiInfoBinding((LinearLayout) rootView, binding_contact, distance,
          binding_order, price, recyclerOrder, storeNum, titleBar, tv, tvDistance, tvPrice,
          tvReceive, tvRefuse);
    }
    // Resolves the id held from the failed step, so a missing tv_receive appears as
    // com.sysavan.help:id/tv_receive in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
