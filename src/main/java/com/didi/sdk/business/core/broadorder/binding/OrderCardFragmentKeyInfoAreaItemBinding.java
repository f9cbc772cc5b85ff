/*
 * Binds one key-info item layout whose FrameLayout root holds three KfTextView fields, an icon and
 * two LinearLayouts. Inflation and binding follow the same path as the other bindings here.
 * inflate produces a detached or attached root, and bind resolves each required child by ID,
 * throwing with the resource name of the first that cannot be found.
 */
package com.didi.sdk.business.core.broadorder.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.didi.sdk.business.core.broadorder.R;
import com.didi.sdk.tools.widgets.KfTextView;
import com.didi.sdk.tools.widgets.NetImageView;

public final class OrderCardFragmentKeyInfoAreaItemBinding implements ViewBinding {

  private final FrameLayout rootView;

  public final KfTextView keyInfo1;

  public final KfTextView keyInfo2;

  public final KfTextView keyInfo3;

  public final LinearLayout keyInfoContainer;

  public final NetImageView keyInfoIcon;

  public final LinearLayout keyInfoLine1;

  private OrderCardFragmentKeyInfoAreaItemBinding(FrameLayout rootView, KfTextView keyInfo1,
      KfTextView keyInfo2, KfTextView keyInfo3, LinearLayout keyInfoContainer,
      NetImageView keyInfoIcon, LinearLayout keyInfoLine1) {
    this.rootView = rootView;
    this.keyInfo1 = keyInfo1;
    this.keyInfo2 = keyInfo2;
    this.keyInfo3 = keyInfo3;
    this.keyInfoContainer = keyInfoContainer;
    this.keyInfoIcon = keyInfoIcon;
    this.keyInfoLine1 = keyInfoLine1;
  }

  @Override
  public android.view.View getRoot() {
    return getRootView();
  }

  public FrameLayout getRootView() {
    return rootView;
  }

  public static OrderCardFragmentKeyInfoAreaItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the root is added as parent's last child after inflation, so
   * parent cannot be null in that case.
   */
  public static OrderCardFragmentKeyInfoAreaItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hh_broadorder_order_card_fragment_key_info_area_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OrderCardFragmentKeyInfoAreaItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.order_card_fragment_key_info_1;
      KfTextView keyInfo1 = rootView.findViewById(id);
      if (keyInfo1 == null) {
        break missingId;
      }

      id = R.id.order_card_fragment_key_info_2;
      KfTextView keyInfo2 = rootView.findViewById(id);
      if (keyInfo2 == null) {
        break missingId;
      }

      id = R.id.order_card_fragment_key_info_3;
      KfTextView keyInfo3 = rootView.findViewById(id);
      if (keyInfo3 == null) {
        break missingId;
      }

      id = R.id.order_card_fragment_key_info_container;
      LinearLayout keyInfoContainer = rootView.findViewById(id);
      if (keyInfoContainer == null) {
        break missingId;
      }

      id = R.id.order_card_fragment_key_info_icon;
      NetImageView keyInfoIcon = rootView.findViewById(id);
      if (keyInfoIcon == null) {
        break missingId;
      }

      id = R.id.order_card_fragment_key_info_line_1;
      LinearLayout keyInfoLine1 = rootView.findViewById(id);
      if (keyInfoLine1 == null) {
        break missingId;
      }

      // findViewById searches the whole subtree, so these views need not be direct children of the
      // FrameLayout root. The root itself must be a FrameLayout or this cast throws.
      return new OrderCardFragmentKeyInfoAreaItemBinding((FrameLayout) rootView, keyInfo1, keyInfo2,
          keyInfo3, keyInfoContainer, keyInfoIcon, keyInfoLine1);
    }
    // Resolves the last assigned id, which is the one that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
