/*
 * Holds typed references to the views of activity_my_work_order, including a TabLayout and a
 * ViewPager2. inflate creates the layout and hands its root to bind. bind resolves each id in a
 * fixed order and either constructs the binding or throws a NullPointerException naming the first
 * missing id. No tab or pager wiring happens here, because bind only finds views.
 */
package com.sysavan.help.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zaltabex.lib_base.weight.ImageTitleBar;
import com.sysavan.help.R;

public final class ActivityMyWorkOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This view is found under the camelCase id tabLayout, while the other ids in this layout use
   * underscores, so the constant is R.id.tabLayout.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ImageTitleBar title;

  @NonNull
  public final TextView tvInstall;

  @NonNull
  public final TextView tvMaintain;

  @NonNull
  public final TextView tvMeasure;

  /**
   * bind sets no adapter on the pager and does not connect it to tabLayout.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The argument order must match the call in bind, because three parameters are TextViews and a
   * swap would still compile.
   */
  private ActivityMyWorkOrderBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout,
      @NonNull ImageTitleBar title, @NonNull TextView tvInstall, @NonNull TextView tvMaintain,
      @NonNull TextView tvMeasure, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.title = title;
    this.tvInstall = tvInstall;
    this.tvMaintain = tvMaintain;
    this.tvMeasure = tvMeasure;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyWorkOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyWorkOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, and parent only supplies layout params. A true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_my_work_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyWorkOrderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each failed lookup breaks out with id set to the view just searched, so the message below
    // names that view.
    missingId: {
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title;
      ImageTitleBar title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_install;
      TextView tvInstall = ViewBindings.findChildViewById(rootView, id);
      if (tvInstall == null) {
        break missingId;
      }

      id = R.id.tv_maintain;
      TextView tvMaintain = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintain == null) {
        break missingId;
      }

      id = R.id.tv_measure;
      TextView tvMeasure = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasure == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // This line is reached only after all lookups succeeded, and a root that is not a
      // LinearLayout fails at this cast.
      return new ActivityMyWorkOrderBinding((LinearLayout) rootView, tabLayout, title, tvInstall,
          tvMaintain, tvMeasure, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
