/*
 * Binds the way-point layout, a ConstraintLayout root with an icon ImageView and an address
 * KfTextView. SerialOrderCardViewBinding uses this bind for each of its three included sections.
 */
package com.didi.sdk.business.core.broadorder.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.didi.sdk.business.core.broadorder.R;
import com.didi.sdk.tools.widgets.KfTextView;

public final class SerialOrderCardWayPointBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  public final KfTextView address;

  public final ImageView icon;

  /**
   * The constructor takes icon before address, the reverse of the field order. The call in bind
   * matches this parameter order.
   */
  private SerialOrderCardWayPointBinding(ConstraintLayout rootView, ImageView icon,
      KfTextView address) {
    this.rootView = rootView;
    this.icon = icon;
    this.address = address;
  }

  @Override
  public android.view.View getRoot() {
    return getRootView();
  }

  public ConstraintLayout getRootView() {
    return rootView;
  }

  /**
   * Returns a binding over a detached root with no layout params from a parent.
   */
  public static SerialOrderCardWayPointBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SerialOrderCardWayPointBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.hh_broadorder_serial_order_card_way_point_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SerialOrderCardWayPointBinding bind(View rootView) {
    int id;
    missingId: {
      // The icon is checked first, so a layout missing both views reports the icon ID.
      id = R.id.img_order_card_ordinary_area_icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text_order_card_ordinary_area_address;
      KfTextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      // When bound from an included section, rootView is that section's root, which must also be a
      // ConstraintLayout.
      return new SerialOrderCardWayPointBinding((ConstraintLayout) rootView, icon, address);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
