/*
 * Binds the serial order card layout, a ConstraintLayout holding a top distance view, two line
 * views and three included way-point sections. Each included section is found by ID and then bound
 * through SerialOrderCardWayPointBinding.bind. The nested bindings therefore exist as soon as the
 * outer one does, and a failure inside a section stops the whole bind.
 */
package com.didi.sdk.business.core.broadorder.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.didi.sdk.business.core.broadorder.R;

public final class SerialOrderCardViewBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  public final View cardViewDistanceTop;

  /**
   * Nested binding for the included section with the distance-view ID. Its root and children are
   * resolved by SerialOrderCardWayPointBinding.
   */
  public final SerialOrderCardWayPointBinding distanceView;

  public final SerialOrderCardWayPointBinding endView;

  public final View line1;

  public final View line2;

  public final SerialOrderCardWayPointBinding startView;

  private SerialOrderCardViewBinding(ConstraintLayout rootView, View cardViewDistanceTop,
      SerialOrderCardWayPointBinding distanceView, SerialOrderCardWayPointBinding endView,
      View line1, View line2, SerialOrderCardWayPointBinding startView) {
    this.rootView = rootView;
    this.cardViewDistanceTop = cardViewDistanceTop;
    this.distanceView = distanceView;
    this.endView = endView;
    this.line1 = line1;
    this.line2 = line2;
    this.startView = startView;
  }

  @Override
  public android.view.View getRoot() {
    return getRootView();
  }

  public ConstraintLayout getRootView() {
    return rootView;
  }

  public static SerialOrderCardViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SerialOrderCardViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.hh_broadorder_serial_order_card_view_ordnary_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SerialOrderCardViewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.card_view_distance_top;
      View cardViewDistanceTop = rootView.findViewById(id);
      if (cardViewDistanceTop == null) {
        break missingId;
      }

      id = R.id.card_view_distance_view;
      View distanceView = rootView.findViewById(id);
      if (distanceView == null) {
        break missingId;
      }
      // Each nested bind runs as soon as its section is found, before the later outer lookups. A
      // section missing its icon or address throws from the nested bind with that inner ID, not an
      // outer one.
      SerialOrderCardWayPointBinding binding_distanceView = SerialOrderCardWayPointBinding.bind(distanceView);

      id = R.id.card_view_end_view;
      View endView = rootView.findViewById(id);
      if (endView == null) {
        break missingId;
      }
      SerialOrderCardWayPointBinding binding_endView = SerialOrderCardWayPointBinding.bind(endView);

      // line1 and line2 are held as plain Views, so any view type satisfies these lookups.
      id = R.id.card_view_line_1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.card_view_line_2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.card_view_start_view;
      View startView = rootView.findViewById(id);
      if (startView == null) {
        break missingId;
      }
      // The start section is looked up last. Changing the lookup order only changes which missing
      // view is reported first.
      SerialOrderCardWayPointBinding binding_startView = SerialOrderCardWayPointBinding.bind(startView);

      return new SerialOrderCardViewBinding((ConstraintLayout) rootView, cardViewDistanceTop,
          binding_distanceView, binding_endView, line1, line2, binding_startView);
    }
    // Reports only IDs from this layout's own lookups. Nested failures never reach here because
    // they throw inside the nested bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
