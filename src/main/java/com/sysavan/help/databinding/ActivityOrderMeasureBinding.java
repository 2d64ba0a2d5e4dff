/*
 * Wraps the inflated activity_order_measure layout and keeps direct references to its views, so
 * callers reach them without doing their own lookups. Both inflate overloads end in bind, which is
 * the only place an instance is built. bind looks up each required child by ID in a fixed order
 * and turns the two included sub-layouts into their own bindings. It then either returns a
 * complete object or throws, naming the first ID it could not find. Every field is final, so the
 * references are fixed once bind returns.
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

/**
 * Binding for {@code R.layout.activity_order_measure}.
 */
public final class ActivityOrderMeasureBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; bind casts the view it receives to LinearLayout, so
   * the layout's root must be one.
   */
  private final LinearLayout rootView;

  public final TextView distance;

  /**
   * Holds a nested binding for the sub-layout found under R.id.measure rather than a raw View;
   * that sub-layout's children are reached through this object.
   */
  public final LayoutContactInfoBinding measure;

  /**
   * Nested binding for the sub-layout under R.id.order, built the same way as measure.
   */
  public final OrderInfoBinding order;

  public final TextView priceCad;

  public final TextView priceCadUn;

  public final RecyclerView recyclerPic;

  public final TextView time;

  public final ImageTitleBar title;

  public final TextView tv;

  public final TextView tvArea;

  public final TextView tvCad;

  public final TextView tvCadUn;

  public final TextView tvDistance;

  public final TextView tvPic;

  public final TextView tvPrice;

  public final TextView tvReceive;

  public final TextView tvTime;

  /**
   * Private so that instances come only from bind, after every view has been found; the parameter
   * order must match the constructor call at the end of bind.
   */
  private ActivityOrderMeasureBinding(LinearLayout rootView, TextView distance,
      LayoutContactInfoBinding measure, OrderInfoBinding order, TextView priceCad,
      TextView priceCadUn, RecyclerView recyclerPic, TextView time, ImageTitleBar title, TextView tv,
      TextView tvArea, TextView tvCad, TextView tvCadUn, TextView tvDistance, TextView tvPic,
      TextView tvPrice, TextView tvReceive, TextView tvTime) {
    this.rootView = rootView;
    this.distance = distance;
    this.measure = measure;
    this.order = order;
    this.priceCad = priceCad;
    this.priceCadUn = priceCadUn;
    this.recyclerPic = recyclerPic;
    this.time = time;
    this.title = title;
    this.tv = tv;
    this.tvArea = tvArea;
    this.tvCad = tvCad;
    this.tvCadUn = tvCadUn;
    this.tvDistance = tvDistance;
    this.tvPic = tvPic;
    this.tvPrice = tvPrice;
    this.tvReceive = tvReceive;
    this.tvTime = tvTime;
  }

  /**
   * Returns the same view that was passed to bind, which is what the ViewBinding contract expects
   * the caller to hand to setContentView or a parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderMeasureBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout parameters are not resolved against any container
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderMeasureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when the caller asks to attach, because LayoutInflater
    // would otherwise return the parent instead of the layout root; the parent is still passed so
    // the root gets matching layout params, and the attach is done by hand below.
    View root = inflater.inflate(R.layout.activity_order_measure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderMeasureBinding bind(@NonNull View rootView) {
    // Tracks the ID being sought and is overwritten before each lookup, so when a break leaves the
    // block it names exactly the view that was absent.
    int id;
    // The labeled block gives one failure exit: any null lookup breaks to the throw below, while
    // full success returns from inside and never reaches it.
    missingId: {
      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.measure;
      // Fetched as a plain View because it is the root of an included layout;
      // LayoutContactInfoBinding.bind resolves its children, and a failure there surfaces from
      // that call rather than from this method's throw.
      View measure = ViewBindings.findChildViewById(rootView, id);
      if (measure == null) {
        break missingId;
      }
      LayoutContactInfoBinding binding_measure = LayoutContactInfoBinding.bind(measure);

      id = R.id.order;
      View order = ViewBindings.findChildViewById(rootView, id);
      if (order == null) {
        break missingId;
      }
      OrderInfoBinding binding_order = OrderInfoBinding.bind(order);

      id = R.id.price_cad;
      TextView priceCad = ViewBindings.findChildViewById(rootView, id);
      if (priceCad == null) {
        break missingId;
      }

      id = R.id.price_cad_un;
      TextView priceCadUn = ViewBindings.findChildViewById(rootView, id);
      if (priceCadUn == null) {
        break missingId;
      }

      id = R.id.recycler_pic;
      RecyclerView recyclerPic = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPic == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      ImageTitleBar title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_cad;
      TextView tvCad = ViewBindings.findChildViewById(rootView, id);
      if (tvCad == null) {
        break missingId;
      }

      id = R.id.tv_cad_un;
      TextView tvCadUn = ViewBindings.findChildViewById(rootView, id);
      if (tvCadUn == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_pic;
      TextView tvPic = ViewBindings.findChildViewById(rootView, id);
      if (tvPic == null) {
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

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the cast throws ClassCastException if
      // the root passed in is not a LinearLayout.
      return new ActivityOrderMeasureBinding((LinearLayout) rootView, distance, binding_measure,
          binding_order, priceCad, priceCadUn, recyclerPic, time, title, tv, tvArea, tvCad, tvCadUn,
          tvDistance, tvPic, tvPrice, tvReceive, tvTime);
    }
    // getResourceName turns the int ID into a readable resource name; for example, if distance is
    // found but measure is not, id still holds R.id.measure and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned: a layout missing any one of these IDs fails here on the
    // first absent one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
