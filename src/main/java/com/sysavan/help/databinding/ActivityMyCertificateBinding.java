/*
 * Gives typed access to the required views of activity_my_certificate. inflate creates the layout
 * and passes its root to bind. bind looks each id up in order and either builds the binding or
 * throws a NullPointerException naming the first missing id.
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

public final class ActivityMyCertificateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnGoCer;

  @NonNull
  public final RecyclerView recyclerCer;

  @NonNull
  public final ImageTitleBar title;

  /**
   * This field is kept as a plain View, so bind only checks that the id exists and accepts any
   * view class for it.
   */
  @NonNull
  public final View view;

  private ActivityMyCertificateBinding(@NonNull LinearLayout rootView, @NonNull TextView btnGoCer,
      @NonNull RecyclerView recyclerCer, @NonNull ImageTitleBar title, @NonNull View view) {
    this.rootView = rootView;
    this.btnGoCer = btnGoCer;
    this.recyclerCer = recyclerCer;
    this.title = title;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, and a true attachToParent adds it to parent afterward, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_my_certificate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCertificateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // If both btn_go_cer and view are missing, only btn_go_cer is reported, because lookups stop
    // at the first break.
    missingId: {
      id = R.id.btn_go_cer;
      TextView btnGoCer = ViewBindings.findChildViewById(rootView, id);
      if (btnGoCer == null) {
        break missingId;
      }

      id = R.id.recycler_cer;
      RecyclerView recyclerCer = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCer == null) {
        break missingId;
      }

      id = R.id.title;
      ImageTitleBar title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Every other argument is non-null
      // at this point.
      return new ActivityMyCertificateBinding((LinearLayout) rootView, btnGoCer, recyclerCer, title,
          view);
    }
    // getResourceName turns the numeric id left by the break into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
