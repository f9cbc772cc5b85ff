/*
 * Inflates the broad-order activity layout, or binds an existing root, and exposes that single
 * FrameLayout root a second time as mainFrame. Both inflate overloads funnel into bind.
 */
package com.didi.sdk.business.core.broadorder.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.didi.sdk.business.core.broadorder.R;

public final class ActivityBroadOrderBinding implements ViewBinding {

  private final FrameLayout rootView;

  public final FrameLayout mainFrame;

  private ActivityBroadOrderBinding(FrameLayout rootView, FrameLayout mainFrame) {
    this.rootView = rootView;
    this.mainFrame = mainFrame;
  }

  @Override
  public android.view.View getRoot() {
    return getRootView();
  }

  public FrameLayout getRootView() {
    return rootView;
  }

  public static ActivityBroadOrderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityBroadOrderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Parent only supplies layout params here. Any attaching is done below.
    View root = inflater.inflate(R.layout.hh_broadorder_activity_borad_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityBroadOrderBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // mainFrame and rootView are the same object. A root that is not a FrameLayout fails here with
    // ClassCastException.
    FrameLayout mainFrame = (FrameLayout) rootView;

    return new ActivityBroadOrderBinding((FrameLayout) rootView, mainFrame);
  }
}
