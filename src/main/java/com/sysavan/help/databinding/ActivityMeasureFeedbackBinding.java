/*
 * Binds the views of activity_measure_feedback into typed, final fields through an
 * inflate-then-bind flow. An inflate overload creates the layout without attaching it, optionally
 * adds it to a parent, and hands the root to bind. bind looks up each required id in a fixed order
 * and constructs the instance only when all of them are found. Otherwise it throws a
 * NullPointerException naming the first missing id.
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

public final class ActivityMeasureFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout conFeedback;

  /**
   * This is typed as LinearLayout, while conFeedback is a ConstraintLayout. The layout must use
   * these exact classes, or the assignments in bind fail with a ClassCastException.
   */
  @NonNull
  public final LinearLayout conSuccess;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceBefore;

  /**
   * bind attaches no adapter or layout manager to this list.
   */
  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final ImageTitleBar title;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvReceive;

  @NonNull
  public final TextView tvRefuse;

  @NonNull
  public final TextView tvUp;

  @NonNull
  public final TextView tvkc;

  /**
   * The constructor is private, and its argument order must match the call in bind, because many
   * parameters are TextViews and a swap would still compile.
   */
  private ActivityMeasureFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout conFeedback, @NonNull LinearLayout conSuccess,
      @NonNull LinearLayout llStatus, @NonNull TextView price, @NonNull TextView priceBefore,
      @NonNull RecyclerView recyclerList, @NonNull ImageTitleBar title, @NonNull TextView tv,
      @NonNull TextView tvDesc, @NonNull TextView tvPrice, @NonNull TextView tvReceive,
      @NonNull TextView tvRefuse, @NonNull TextView tvUp, @NonNull TextView tvkc) {
    this.rootView = rootView;
    this.conFeedback = conFeedback;
    this.conSuccess = conSuccess;
    this.llStatus = llStatus;
    this.price = price;
    this.priceBefore = priceBefore;
    this.recyclerList = recyclerList;
    this.title = title;
    this.tv = tv;
    this.tvDesc = tvDesc;
    this.tvPrice = tvPrice;
    this.tvReceive = tvReceive;
    this.tvRefuse = tvRefuse;
    this.tvUp = tvUp;
    this.tvkc = tvkc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeasureFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeasureFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, and parent only supplies layout params. A true
    // attachToParent requires a non-null parent for the addView call below.
    View root = inflater.inflate(R.layout.activity_measure_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws with the view already in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMeasureFeedbackBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id always names the view most recently searched for, so a break carries the first missing id
    // to the code after the block.
    missingId: {
      id = R.id.con_feedback;
      ConstraintLayout conFeedback = ViewBindings.findChildViewById(rootView, id);
      if (conFeedback == null) {
        break missingId;
      }

      id = R.id.con_success;
      LinearLayout conSuccess = ViewBindings.findChildViewById(rootView, id);
      if (conSuccess == null) {
        break missingId;
      }

      id = R.id.ll_status;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_before;
      TextView priceBefore = ViewBindings.findChildViewById(rootView, id);
      if (priceBefore == null) {
        break missingId;
      }

      id = R.id.recycler_list;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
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

      // This layout uses lowercase tv_desc, which is a different R constant from the tv_Desc
      // looked up by the measure daiwan binding.
      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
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

      id = R.id.tv_up;
      TextView tvUp = ViewBindings.findChildViewById(rootView, id);
      if (tvUp == null) {
        break missingId;
      }

      id = R.id.tvkc;
      TextView tvkc = ViewBindings.findChildViewById(rootView, id);
      if (tvkc == null) {
        break missingId;
      }

      // This line is reached only when every lookup succeeded, and the root must be a LinearLayout
      // for the cast to pass.
      return new ActivityMeasureFeedbackBinding((LinearLayout) rootView, conFeedback, conSuccess,
          llStatus, price, priceBefore, recyclerList, title, tv, tvDesc, tvPrice, tvReceive,
          tvRefuse, tvUp, tvkc);
    }
    // Example: if con_feedback exists but con_success does not, the break happens with id equal to
    // R.id.con_success. The exception message then ends with its resource name in the form
    // package:id/con_success.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
