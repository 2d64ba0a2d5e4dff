/*
 * Binds the adapter_change_work layout to typed references for one EditText, editMoney, and five
 * TextViews. Either inflate overload produces the ConstraintLayout root and passes it to bind.
 * bind checks six ids in a fixed order and throws a NullPointerException naming the first one that
 * is absent. When all six are found, the private constructor stores them, and getRoot later hands
 * back that same root.
 */
package com.sysavan.help.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavan.help.R;

public final class AdapterChangeWorkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * editMoney is the only EditText field, so it is the one whose editable text is available
   * without a cast.
   */
  @NonNull
  public final EditText editMoney;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvType;

  /**
   * Argument order must match the call in bind; the five TextView parameters accept each other's
   * views, so a swap would compile silently and bind the wrong views.
   */
  private AdapterChangeWorkBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editMoney, @NonNull TextView title, @NonNull TextView tv,
      @NonNull TextView tvDesc, @NonNull TextView tvPrice, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.editMoney = editMoney;
    this.title = title;
    this.tv = tv;
    this.tvDesc = tvDesc;
    this.tvPrice = tvPrice;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterChangeWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterChangeWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned view is this layout's root and not the
    // parent; that root is what bind must receive.
    View root = inflater.inflate(R.layout.adapter_change_work, parent, false);
    // Requires a non-null parent when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterChangeWorkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.edit_money;
      EditText editMoney = ViewBindings.findChildViewById(rootView, id);
      if (editMoney == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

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

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new AdapterChangeWorkBinding((ConstraintLayout) rootView, editMoney, title, tv,
          tvDesc, tvPrice, tvType);
    }
    // id still holds the value set just before the failed lookup: for example, R.id.tv_desc when
    // edit_money, title and tv were found but tv_desc was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
