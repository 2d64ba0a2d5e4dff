/*
 * Wraps the views of the activity_measure_daiwan layout in typed, final fields so callers can
 * reach them without their own lookups. Either inflate overload creates the layout and passes its
 * root to bind, and bind can also be called directly on a view inflated elsewhere. bind looks up
 * every required id in a fixed order and builds a nested binding for the included measure view. It
 * calls the private constructor only when every lookup succeeds, so a returned instance never
 * holds a null view. The first id that cannot be found is turned into its resource name and thrown
 * as a NullPointerException.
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
 * Instances come only from bind, because the constructor is private, and every field is final, so
 * a binding stays tied to the one view tree it was built from.
 */
public final class ActivityMeasureDaiwanBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed through getRoot. bind casts it to LinearLayout, so a layout
   * with another root class fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView distance;

  /**
   * Holds a binding for the included layout found under id measure rather than the raw View, so
   * its children are reached through that binding's own fields.
   */
  @NonNull
  public final LayoutContactInfoBinding measure;

  /**
   * findChildViewById is generic, so a view of another class at this id surfaces as a
   * ClassCastException at the assignment in bind rather than as a null.
   */
  @NonNull
  public final ConstraintLayout order;

  @NonNull
  public final TextView orderAcceptTime;

  @NonNull
  public final TextView orderJieTime;

  @NonNull
  public final TextView orderMeasureTime;

  @NonNull
  public final TextView orderNum;

  @NonNull
  public final TextView orderTime;

  @NonNull
  public final TextView orderUpTime;

  @NonNull
  public final TextView priceCad;

  @NonNull
  public final TextView priceCadUn;

  /**
   * bind attaches no adapter or layout manager to this list.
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
  public final TextView tvAccept;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvCad;

  @NonNull
  public final TextView tvCadUn;

  @NonNull
  public final TextView tvComplaint;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvJie;

  @NonNull
  public final TextView tvMeasure;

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

  @NonNull
  public final TextView tvUp;

  /**
   * The argument order must match the call in bind exactly, because most parameters are TextViews
   * and a swapped pair would still compile.
   */
  private ActivityMeasureDaiwanBinding(@NonNull LinearLayout rootView, @NonNull TextView distance,
      @NonNull LayoutContactInfoBinding measure, @NonNull ConstraintLayout order,
      @NonNull TextView orderAcceptTime, @NonNull TextView orderJieTime,
      @NonNull TextView orderMeasureTime, @NonNull TextView orderNum, @NonNull TextView orderTime,
      @NonNull TextView orderUpTime, @NonNull TextView priceCad, @NonNull TextView priceCadUn,
      @NonNull RecyclerView recyclerPic, @NonNull TextView time, @NonNull ImageTitleBar title,
      @NonNull TextView tv, @NonNull TextView tv1, @NonNull TextView tvAccept,
      @NonNull TextView tvArea, @NonNull TextView tvCad, @NonNull TextView tvCadUn,
      @NonNull TextView tvComplaint, @NonNull TextView tvDesc, @NonNull TextView tvDistance,
      @NonNull TextView tvJie, @NonNull TextView tvMeasure, @NonNull TextView tvOrder,
      @NonNull TextView tvPic, @NonNull TextView tvPrice, @NonNull TextView tvReceive,
      @NonNull TextView tvRefuse, @NonNull TextView tvTime, @NonNull TextView tvTime1,
      @NonNull TextView tvUp) {
    this.rootView = rootView;
    this.distance = distance;
    this.measure = measure;
    this.order = order;
    this.orderAcceptTime = orderAcceptTime;
    this.orderJieTime = orderJieTime;
    this.orderMeasureTime = orderMeasureTime;
    this.orderNum = orderNum;
    this.orderTime = orderTime;
    this.orderUpTime = orderUpTime;
    this.priceCad = priceCad;
    this.priceCadUn = priceCadUn;
    this.recyclerPic = recyclerPic;
    this.time = time;
    this.title = title;
    this.tv = tv;
    this.tv1 = tv1;
    this.tvAccept = tvAccept;
    this.tvArea = tvArea;
    this.tvCad = tvCad;
    this.tvCadUn = tvCadUn;
    this.tvComplaint = tvComplaint;
    this.tvDesc = tvDesc;
    this.tvDistance = tvDistance;
    this.tvJie = tvJie;
    this.tvMeasure = tvMeasure;
    this.tvOrder = tvOrder;
    this.tvPic = tvPic;
    this.tvPrice = tvPrice;
    this.tvReceive = tvReceive;
    this.tvRefuse = tvRefuse;
    this.tvTime = tvTime;
    this.tvTime1 = tvTime1;
    this.tvUp = tvUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout passed to bind. With inflate(inflater) this is a detached view that
    // the caller must attach.
    return rootView;
  }

  @NonNull
  public static ActivityMeasureDaiwanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeasureDaiwanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach the view, and the view is added by hand below. parent
    // is still passed so the inflater can build layout params for the root.
    View root = inflater.inflate(R.layout.activity_measure_daiwan, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws with the view already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMeasureDaiwanBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so when a break leaves this block it still names the view that
    // was not found. Lookups run in the order written, so only the first missing view is reported
    // even when several are absent.
    missingId: {
      id = R.id.distance;
      // findChildViewById searches the views below rootView for this id and returns null when none
      // matches.
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.measure;
      // This view is fetched as a plain View because only its presence is checked here. Its
      // children are bound through the nested binding on the next step.
      View measure = ViewBindings.findChildViewById(rootView, id);
      if (measure == null) {
        break missingId;
      }
      // The included layout is bound at once, before the remaining ids are checked, so anything
      // thrown by that binding comes ahead of later missing-id errors.
      LayoutContactInfoBinding binding_measure = LayoutContactInfoBinding.bind(measure);

      id = R.id.order;
      ConstraintLayout order = ViewBindings.findChildViewById(rootView, id);
      if (order == null) {
        break missingId;
      }

      id = R.id.order_accept_time;
      TextView orderAcceptTime = ViewBindings.findChildViewById(rootView, id);
      if (orderAcceptTime == null) {
        break missingId;
      }

      id = R.id.order_jie_time;
      TextView orderJieTime = ViewBindings.findChildViewById(rootView, id);
      if (orderJieTime == null) {
        break missingId;
      }

      id = R.id.order_measure_time;
      TextView orderMeasureTime = ViewBindings.findChildViewById(rootView, id);
      if (orderMeasureTime == null) {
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

      id = R.id.tv_accept;
      TextView tvAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvAccept == null) {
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

      id = R.id.tv_complaint;
      TextView tvComplaint = ViewBindings.findChildViewById(rootView, id);
      if (tvComplaint == null) {
        break missingId;
      }

      // The id is tv_Desc with a capital D, which the field name tvDesc does not show. Renaming it
      // in the layout changes the R constant used here.
      id = R.id.tv_Desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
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

      id = R.id.tv_measure;
      TextView tvMeasure = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasure == null) {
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

      id = R.id.tv_up;
      TextView tvUp = ViewBindings.findChildViewById(rootView, id);
      if (tvUp == null) {
        break missingId;
      }

      // This line is reached only when no lookup broke out, so every argument is non-null.
      return new ActivityMeasureDaiwanBinding((LinearLayout) rootView, distance, binding_measure,
          order, orderAcceptTime, orderJieTime, orderMeasureTime, orderNum, orderTime, orderUpTime,
          priceCad, priceCadUn, recyclerPic, time, title, tv, tv1, tvAccept, tvArea, tvCad, tvCadUn,
          tvComplaint, tvDesc, tvDistance, tvJie, tvMeasure, tvOrder, tvPic, tvPrice, tvReceive,
          tvRefuse, tvTime, tvTime1, tvUp);
    }
    // Example: if order_num is absent but every earlier id is found, id still holds R.id.order_num
    // here. getResourceName then yields a name of the form package:id/order_num, which ends the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, which keeps the @NonNull
    // contract of bind and of both inflate methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
