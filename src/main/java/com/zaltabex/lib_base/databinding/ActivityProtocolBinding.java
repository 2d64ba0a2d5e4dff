package com.zaltabex.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.lib_base.R;
import com.zaltabex.lib_base.weight.ImageTitleBar;

/**
 * Binds the activity_protocol layout and holds its LinearLayout root, the title bar and the web
 * view. Both inflate overloads build the tree unattached, optionally add it to the parent, and
 * pass the root to bind. bind resolves each required child and throws if any is absent.
 */
public final class ActivityProtocolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageTitleBar titleBar;

  @NonNull
  public final WebView web;

  private ActivityProtocolBinding(@NonNull LinearLayout rootView, @NonNull ImageTitleBar titleBar,
      @NonNull WebView web) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.web = web;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which is
    // what bind needs; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_protocol, parent, false);
    if (attachToParent) {
      // A null parent here with attachToParent true fails with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProtocolBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before testing the result, so after a break id holds the first missing
    // child's ID. The exception message then names that ID's resource name.
    missingId: {
      id = R.id.title_bar;
      ImageTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.web;
      WebView web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout.
      return new ActivityProtocolBinding((LinearLayout) rootView, titleBar, web);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
