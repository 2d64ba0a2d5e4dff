/*
 * Binds the activity_picture layout, whose root is itself the only exposed view. inflate inflates
 * the layout detached, attaches it if asked, and passes the root to bind, which does no ID lookup
 * and only casts it.
 */
package com.sysavan.help.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.sysavan.help.R;

import java.util.Objects;

/**
 * Binding for {@code R.layout.activity_picture}. The layout root IS the
 * ViewPager2.
 */
public final class ActivityPictureBinding implements ViewBinding {
  private final ViewPager2 rootView;

  /**
   * Holds the same ViewPager2 instance as rootView; both names refer to one object.
   */
  public final ViewPager2 viewPager;

  private ActivityPictureBinding(ViewPager2 rootView, ViewPager2 viewPager) {
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ViewPager2 getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPictureBinding bind(@NonNull View rootView) {
    // Fails fast with a NullPointerException whose message is "rootView" when given null.
    Objects.requireNonNull(rootView, "rootView");

    // No child lookup is needed because the root is the pager; a root of any other type throws
    // ClassCastException here.
    ViewPager2 viewPager = (ViewPager2) rootView;
    return new ActivityPictureBinding(viewPager, viewPager);
  }
}
