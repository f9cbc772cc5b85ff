/*
 * Wraps the price-info area layout, whose LinearLayout root is exposed both as the root and as
 * mainLayout. There are no child lookups, so bind only checks for null and casts.
 */
package com.didi.sdk.business.core.broadorder.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.didi.sdk.business.core.broadorder.R;

public final class OrderCardFragmentPriceInfoAreaBinding implements ViewBinding {

  private final LinearLayout rootView;

  public final LinearLayout mainLayout;

  private OrderCardFragmentPriceInfoAreaBinding(LinearLayout rootView, LinearLayout mainLayout) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
  }

  @Override
  public android.view.View getRoot() {
    return getRootView();
  }

  public LinearLayout getRootView() {
    return rootView;
  }

  public static OrderCardFragmentPriceInfoAreaBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static OrderCardFragmentPriceInfoAreaBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hh_broadorder_order_card_fragment_price_info_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OrderCardFragmentPriceInfoAreaBinding bind(View rootView) {
    // Unlike the bindings that look up children, this one checks rootView explicitly, because no
    // findViewById call would fail on null first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a LinearLayout throws ClassCastException here.
    LinearLayout mainLayout = (LinearLayout) rootView;

    return new OrderCardFragmentPriceInfoAreaBinding((LinearLayout) rootView, mainLayout);
  }
}
