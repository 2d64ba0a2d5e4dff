/*
 * Holds typed references to the views of the activity_measure_dai_cel layout, so callers need no
 * lookups of their own. Both inflate overloads inflate the layout and pass its root to bind. bind
 * finds each required child by ID, wraps the child with ID measure in a LayoutContactInfoBinding,
 * and hands everything to the private constructor. bind throws on the first missing view, so no
 * field of a returned instance is null. Fields are final and set once, so a binding stays tied to
 * the tree it was made from, and a re-inflated layout needs a new binding.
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

public final class ActivityMeasureDaiCelBinding implements ViewBinding {
  /**
   * Top-level view of the layout. bind casts the view it receives to LinearLayout, so the layout
   * root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView distance;

  /**
   * A nested binding for an included layout rather than a plain view; its own children are reached
   * through its fields.
   */
  @NonNull
  public final LayoutContactInfoBinding measure;

  /**
   * Held as a plain ConstraintLayout: unlike measure, no nested binding wraps it.
   */
  @NonNull
  public final ConstraintLayout order;

  @NonNull
  public final TextView orderJieTime;

  @NonNull
  public final TextView orderNum;

  @NonNull
  public final TextView orderTime;

  @NonNull
  public final TextView priceCad;

  @NonNull
  public final TextView priceCadUn;

  /**
   * Only the reference is stored; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerPic;

  @NonNull
  public final TextView time;

  @NonNull
  public final ImageTitleBar title;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvCad;

  @NonNull
  public final TextView tvCadUn;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvJie;

  @NonNull
  public final TextView tvOrder;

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

  @NonNull
  public final TextView tvTime1;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private ActivityMeasureDaiCelBinding(@NonNull LinearLayout rootView, @NonNull TextView distance,
      @NonNull LayoutContactInfoBinding measure, @NonNull ConstraintLayout order,
      @NonNull TextView orderJieTime, @NonNull TextView orderNum, @NonNull TextView orderTime,
      @NonNull TextView priceCad, @NonNull TextView priceCadUn, @NonNull RecyclerView recyclerPic,
      @NonNull TextView time, @NonNull ImageTitleBar title, @NonNull TextView tv,
      @NonNull TextView tv1, @NonNull TextView tvArea, @NonNull TextView tvCad,
      @NonNull TextView tvCadUn, @NonNull TextView tvDistance, @NonNull TextView tvJie,
      @NonNull TextView tvOrder, @NonNull TextView tvPic, @NonNull TextView tvPrice,
      @NonNull TextView tvReceive, @NonNull TextView tvRefuse, @NonNull TextView tvTime,
      @NonNull TextView tvTime1) {
    this.rootView = rootView;
    this.distance = distance;
    this.measure = measure;
    this.order = order;
    this.orderJieTime = orderJieTime;
    this.orderNum = orderNum;
    this.orderTime = orderTime;
    this.priceCad = priceCad;
    this.priceCadUn = priceCadUn;
    this.recyclerPic = recyclerPic;
    this.time = time;
    this.title = title;
    this.tv = tv;
    this.tv1 = tv1;
    this.tvArea = tvArea;
    this.tvCad = tvCad;
    this.tvCadUn = tvCadUn;
    this.tvDistance = tvDistance;
    this.tvJie = tvJie;
    this.tvOrder = tvOrder;
    this.tvPic = tvPic;
    this.tvPrice = tvPrice;
    this.tvReceive = tvReceive;
    this.tvRefuse = tvRefuse;
    this.tvTime = tvTime;
    this.tvTime1 = tvTime1;
  }

  /**
   * Returns the LinearLayout that bind received, which is the view a caller places on screen.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout params on the root XML element are not resolved against
   * any parent.
   */
  @NonNull
  public static ActivityMeasureDaiCelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it directly.
   */
  @NonNull
  public static ActivityMeasureDaiCelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here. parent is still passed so that root gets layout params
    // generated from it.
    View root = inflater.inflate(R.layout.activity_measure_dai_cel, parent, false);
    // Adding the root by hand keeps root as the inflated view; if the inflater attached it, it
    // would return parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws only after the root is already in the
    // parent.
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere, as long as it is a LinearLayout with every required
   * ID. For example, a tree lacking R.id.tv1 passes the checks from distance through tv and then
   * throws naming tv1.
   */
  @NonNull
  public static ActivityMeasureDaiCelBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its ID.
    int id;
    // Any failed lookup breaks out of this labelled block to the shared error code below, with id
    // still holding the ID that failed. Only a full pass reaches the return inside.
    missingId: {
      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      // The included layout is first found as a plain View, because its own binding class knows
      // its inner children.
      id = R.id.measure;
      View measure = ViewBindings.findChildViewById(rootView, id);
      if (measure == null) {
        break missingId;
      }
      // Runs in sequence, so whatever LayoutContactInfoBinding.bind does with the view happens
      // before the remaining IDs are looked up.
      LayoutContactInfoBinding binding_measure = LayoutContactInfoBinding.bind(measure);

      id = R.id.order;
      ConstraintLayout order = ViewBindings.findChildViewById(rootView, id);
      if (order == null) {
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

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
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

      id = R.id.tv_jie;
      TextView tvJie = ViewBindings.findChildViewById(rootView, id);
      if (tvJie == null) {
        break missingId;
      }

      id = R.id.tv_order;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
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

      id = R.id.tv_time1;
      TextView tvTime1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime1 == null) {
        break missingId;
      }

      // The null checks above do not cover this cast: a root that is not a LinearLayout throws
      // ClassCastException here, even after every child was found.
      return new ActivityMeasureDaiCelBinding((LinearLayout) rootView, distance, binding_measure,
          order, orderJieTime, orderNum, orderTime, priceCad, priceCadUn, recyclerPic, time, title,
          tv, tv1, tvArea, tvCad, tvCadUn, tvDistance, tvJie, tvOrder, tvPic, tvPrice, tvReceive,
          tvRefuse, tvTime, tvTime1);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name so
    // the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException whichever child is missing, so callers see one exception type
    // for all of them.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
