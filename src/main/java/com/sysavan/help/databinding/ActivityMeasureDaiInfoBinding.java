/*
 * Holds typed references to the views of the activity_measure_dai_info layout. The inflate
 * overloads inflate it and call bind. bind checks each required ID in a fixed order, wraps the
 * children with IDs measure and order in their own nested bindings, and passes the results to the
 * private constructor. A missing ID stops binding with an exception that names it, so every field
 * of a returned instance is non-null.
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

public final class ActivityMeasureDaiInfoBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the view it receives to LinearLayout, so the root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView distance;

  /**
   * A nested binding for an included layout; its inner views are reached through it.
   */
  @NonNull
  public final LayoutContactInfoBinding measure;

  /**
   * Wrapped in OrderInfoBinding rather than held as a plain container, so views inside order are
   * reached through that binding and not through fields of this class.
   */
  @NonNull
  public final OrderInfoBinding order;

  @NonNull
  public final TextView priceCad;

  @NonNull
  public final TextView priceCadUn;

  @NonNull
  public final RecyclerView recyclerPic;

  @NonNull
  public final TextView time;

  @NonNull
  public final ImageTitleBar title;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvCad;

  @NonNull
  public final TextView tvCadUn;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvPic;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvReceive;

  @NonNull
  public final TextView tvRefuse;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so each instance comes from bind after all of bind's null checks.
   */
  private ActivityMeasureDaiInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView distance,
      @NonNull LayoutContactInfoBinding measure, @NonNull OrderInfoBinding order,
      @NonNull TextView priceCad, @NonNull TextView priceCadUn, @NonNull RecyclerView recyclerPic,
      @NonNull TextView time, @NonNull ImageTitleBar title, @NonNull TextView tv,
      @NonNull TextView tvArea, @NonNull TextView tvCad, @NonNull TextView tvCadUn,
      @NonNull TextView tvDistance, @NonNull TextView tvPic, @NonNull TextView tvPrice,
      @NonNull TextView tvReceive, @NonNull TextView tvRefuse, @NonNull TextView tvTime) {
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
    this.tvRefuse = tvRefuse;
    this.tvTime = tvTime;
  }

  /**
   * Returns the LinearLayout that bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout params from XML are not resolved against one.
   */
  @NonNull
  public static ActivityMeasureDaiInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityMeasureDaiInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so layout params are generated from it. Attachment is done by hand
    // below, so root, not parent, is the view that gets bound.
    View root = inflater.inflate(R.layout.activity_measure_dai_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a failure leaves the root already attached to parent.
    return bind(root);
  }

  /**
   * The order of checks decides which ID is reported. For example, a tree missing both tv_pic and
   * tv_time reports tv_pic, because it is checked first.
   */
  @NonNull
  public static ActivityMeasureDaiInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its ID.
    int id;
    // Any break skips the return and falls through to the error code, with id set to the lookup
    // that failed.
    missingId: {
      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.measure;
      View measure = ViewBindings.findChildViewById(rootView, id);
      if (measure == null) {
        break missingId;
      }
      LayoutContactInfoBinding binding_measure = LayoutContactInfoBinding.bind(measure);

      // The two included layouts are handled in sequence, measure before order, and both before
      // any later ID is checked.
      id = R.id.order;
      View order = ViewBindings.findChildViewById(rootView, id);
      if (order == null) {
        break missingId;
      }
      // The found view is handed to OrderInfoBinding.bind, which resolves the views inside the
      // included layout.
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

      // The cast throws ClassCastException if the root is not a LinearLayout, even when every
      // child was found.
      return new ActivityMeasureDaiInfoBinding((LinearLayout) rootView, distance, binding_measure,
          binding_order, priceCad, priceCadUn, recyclerPic, time, title, tv, tvArea, tvCad, tvCadUn,
          tvDistance, tvPic, tvPrice, tvReceive, tvRefuse, tvTime);
    }
    // getResourceName gives the readable resource name, so the message identifies the missing view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
