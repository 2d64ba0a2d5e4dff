/*
 * Gives typed, non-null references to the views of the activity_with_draw_price layout. Either
 * inflate overload builds the view tree from that layout and hands its root to bind, which looks
 * up twenty-seven child ids in a fixed order and throws at the first one that is absent. When
 * every lookup succeeds, bind passes the root and all found views to the private constructor. The
 * resulting instance only holds those references in final fields, and getRoot returns the top
 * ConstraintLayout.
 */
package com.sysavan.help.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.lib_base.weight.ImageTitleBar;
import com.sysavan.help.R;

/**
 * Final, with bind as the only caller of its constructor, so every public field is set once and is
 * non-null whenever an instance exists.
 */
public final class ActivityWithDrawPriceBinding implements ViewBinding {
  /**
   * The layout's top view; it is kept private and exposed through getRoot as the ViewBinding
   * interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnWithdraw;

  @NonNull
  public final TextView charge;

  @NonNull
  public final ConstraintLayout con;

  @NonNull
  public final ConstraintLayout flAli;

  @NonNull
  public final ConstraintLayout flCard;

  @NonNull
  public final ConstraintLayout flWx;

  /**
   * inputPrice is the only field typed as EditText, so callers can use its editable text without a
   * cast; the other text fields are plain TextViews.
   */
  @NonNull
  public final EditText inputPrice;

  @NonNull
  public final TextView inputPriceDeposit;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView ivAliIcon;

  @NonNull
  public final ImageView ivAliIconCard;

  @NonNull
  public final ImageView ivAliIconWx;

  /**
   * Typed as ImageTitleBar, so the view under R.id.title must be that class or a subclass;
   * otherwise the generic lookup in bind fails with a ClassCastException when its result is
   * assigned.
   */
  @NonNull
  public final ImageTitleBar title;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvBandAli;

  @NonNull
  public final TextView tvBandCard;

  @NonNull
  public final TextView tvBandWx;

  @NonNull
  public final TextView tvBol;

  @NonNull
  public final TextView tvCard;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final TextView tvWith;

  @NonNull
  public final TextView tvWx;

  @NonNull
  public final TextView tvWxName;

  @NonNull
  public final TextView type;

  /**
   * Private, so the only route to an instance is bind, which passes the views in field order; most
   * parameters share the TextView or ImageView type, so swapping two of them would compile but
   * bind the wrong views.
   */
  private ActivityWithDrawPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnWithdraw, @NonNull TextView charge, @NonNull ConstraintLayout con,
      @NonNull ConstraintLayout flAli, @NonNull ConstraintLayout flCard,
      @NonNull ConstraintLayout flWx, @NonNull EditText inputPrice,
      @NonNull TextView inputPriceDeposit, @NonNull ImageView iv, @NonNull ImageView iv1,
      @NonNull ImageView iv2, @NonNull ImageView ivAliIcon, @NonNull ImageView ivAliIconCard,
      @NonNull ImageView ivAliIconWx, @NonNull ImageTitleBar title, @NonNull TextView tv,
      @NonNull TextView tvBandAli, @NonNull TextView tvBandCard, @NonNull TextView tvBandWx,
      @NonNull TextView tvBol, @NonNull TextView tvCard, @NonNull TextView tvCardName,
      @NonNull TextView tvUpdate, @NonNull TextView tvWith, @NonNull TextView tvWx,
      @NonNull TextView tvWxName, @NonNull TextView type) {
    this.rootView = rootView;
    this.btnWithdraw = btnWithdraw;
    this.charge = charge;
    this.con = con;
    this.flAli = flAli;
    this.flCard = flCard;
    this.flWx = flWx;
    this.inputPrice = inputPrice;
    this.inputPriceDeposit = inputPriceDeposit;
    this.iv = iv;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.ivAliIcon = ivAliIcon;
    this.ivAliIconCard = ivAliIconCard;
    this.ivAliIconWx = ivAliIconWx;
    this.title = title;
    this.tv = tv;
    this.tvBandAli = tvBandAli;
    this.tvBandCard = tvBandCard;
    this.tvBandWx = tvBandWx;
    this.tvBol = tvBol;
    this.tvCard = tvCard;
    this.tvCardName = tvCardName;
    this.tvUpdate = tvUpdate;
    this.tvWith = tvWith;
    this.tvWx = tvWx;
    this.tvWxName = tvWxName;
    this.type = type;
  }

  /**
   * Returns the ConstraintLayout that bind received rather than looking it up again, so every call
   * gives the same object.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent, so the root gets no parent-derived layout params and stays detached
   * for the caller to place.
   */
  @NonNull
  public static ActivityWithDrawPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithDrawPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params suited to
    // the parent while keeping the view detached; inflate then returns this layout's own root,
    // which bind needs, instead of the parent it would return if asked to attach.
    View root = inflater.inflate(R.layout.activity_with_draw_price, parent, false);
    // A true attachToParent with a null parent ends in a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires the layout's own root, because the constructor call casts it to ConstraintLayout; any
   * other root type throws ClassCastException, but only after all lookups succeed.
   */
  @NonNull
  public static ActivityWithDrawPriceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The order of these lookups decides which id gets reported: if con and title were both
      // absent, the message would name con, because it is checked earlier.
      id = R.id.btn_withdraw;
      TextView btnWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (btnWithdraw == null) {
        break missingId;
      }

      id = R.id.charge;
      TextView charge = ViewBindings.findChildViewById(rootView, id);
      if (charge == null) {
        break missingId;
      }

      id = R.id.con;
      ConstraintLayout con = ViewBindings.findChildViewById(rootView, id);
      if (con == null) {
        break missingId;
      }

      id = R.id.fl_ali;
      ConstraintLayout flAli = ViewBindings.findChildViewById(rootView, id);
      if (flAli == null) {
        break missingId;
      }

      id = R.id.fl_card;
      ConstraintLayout flCard = ViewBindings.findChildViewById(rootView, id);
      if (flCard == null) {
        break missingId;
      }

      id = R.id.fl_wx;
      ConstraintLayout flWx = ViewBindings.findChildViewById(rootView, id);
      if (flWx == null) {
        break missingId;
      }

      id = R.id.input_price;
      EditText inputPrice = ViewBindings.findChildViewById(rootView, id);
      if (inputPrice == null) {
        break missingId;
      }

      id = R.id.input_price_deposit;
      TextView inputPriceDeposit = ViewBindings.findChildViewById(rootView, id);
      if (inputPriceDeposit == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv_ali_icon;
      ImageView ivAliIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAliIcon == null) {
        break missingId;
      }

      id = R.id.iv_ali_icon_card;
      ImageView ivAliIconCard = ViewBindings.findChildViewById(rootView, id);
      if (ivAliIconCard == null) {
        break missingId;
      }

      id = R.id.iv_ali_icon_wx;
      ImageView ivAliIconWx = ViewBindings.findChildViewById(rootView, id);
      if (ivAliIconWx == null) {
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

      id = R.id.tv_band_ali;
      TextView tvBandAli = ViewBindings.findChildViewById(rootView, id);
      if (tvBandAli == null) {
        break missingId;
      }

      id = R.id.tv_band_card;
      TextView tvBandCard = ViewBindings.findChildViewById(rootView, id);
      if (tvBandCard == null) {
        break missingId;
      }

      id = R.id.tv_band_wx;
      TextView tvBandWx = ViewBindings.findChildViewById(rootView, id);
      if (tvBandWx == null) {
        break missingId;
      }

      id = R.id.tv_bol;
      TextView tvBol = ViewBindings.findChildViewById(rootView, id);
      if (tvBol == null) {
        break missingId;
      }

      id = R.id.tv_card;
      TextView tvCard = ViewBindings.findChildViewById(rootView, id);
      if (tvCard == null) {
        break missingId;
      }

      id = R.id.tv_card_name;
      TextView tvCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvCardName == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.tv_with;
      TextView tvWith = ViewBindings.findChildViewById(rootView, id);
      if (tvWith == null) {
        break missingId;
      }

      id = R.id.tv_wx;
      TextView tvWx = ViewBindings.findChildViewById(rootView, id);
      if (tvWx == null) {
        break missingId;
      }

      id = R.id.tv_wx_name;
      TextView tvWxName = ViewBindings.findChildViewById(rootView, id);
      if (tvWxName == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // Reached only when all twenty-seven lookups returned non-null; the cast is the last point
      // where bind can fail.
      return new ActivityWithDrawPriceBinding((ConstraintLayout) rootView, btnWithdraw, charge,
          con, flAli, flCard, flWx, inputPrice, inputPriceDeposit, iv, iv1, iv2, ivAliIcon,
          ivAliIconCard, ivAliIconWx, title, tv, tvBandAli, tvBandCard, tvBandWx, tvBol, tvCard,
          tvCardName, tvUpdate, tvWith, tvWx, tvWxName, type);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows the
    // package, type and entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned; the caller gets a NullPointerException whose message carries
    // that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
