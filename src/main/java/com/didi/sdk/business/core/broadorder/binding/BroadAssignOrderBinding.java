/*
 * Inflates or binds the broad assign-order layout and holds its ConstraintLayout root together
 * with typed references to the required child views, including continue and refuse buttons. Both
 * inflate overloads hand the new root to bind. bind looks up each child in a fixed order and fails
 * on the first one that is absent, so a binding that is successfully built never holds a null
 * field.
 */
package com.didi.sdk.business.core.broadorder.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.didi.sdk.business.core.broadorder.R;
import com.didi.sdk.business.core.broadorder.view.view.BroadOrderButton;
import com.didi.sdk.business.core.broadorder.view.view.OrderCardInfoView;

public final class BroadAssignOrderBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  public final FrameLayout showOrderMap;

  public final FrameLayout cardAnimalBg;

  public final LottieAnimationView cardLottieView;

  public final BroadOrderButton continueButton;

  public final BroadOrderButton refuseButton;

  public final Space marginSpacer;

  public final OrderCardInfoView orderCardInfoView;

  private BroadAssignOrderBinding(ConstraintLayout rootView, FrameLayout showOrderMap,
      FrameLayout cardAnimalBg, LottieAnimationView cardLottieView,
      BroadOrderButton continueButton, BroadOrderButton refuseButton, Space marginSpacer,
      OrderCardInfoView orderCardInfoView) {
    this.rootView = rootView;
    this.showOrderMap = showOrderMap;
    this.cardAnimalBg = cardAnimalBg;
    this.cardLottieView = cardLottieView;
    this.continueButton = continueButton;
    this.refuseButton = refuseButton;
    this.marginSpacer = marginSpacer;
    this.orderCardInfoView = orderCardInfoView;
  }

  @Override
  public android.view.View getRoot() {
    return getRootView();
  }

  public ConstraintLayout getRootView() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent-derived layout params and stays
   * detached.
   */
  public static BroadAssignOrderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BroadAssignOrderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching lets the root's XML layout attributes become
    // params suited to parent. When attachToParent is true, parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.hh_broadorder_fragment_broad_assign_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BroadAssignOrderBinding bind(View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup returned null. Each assignment to id must therefore come before its findViewById.
    int id;
    missingId: {
      id = R.id.broad_order_show_order_map;
      FrameLayout showOrderMap = rootView.findViewById(id);
      if (showOrderMap == null) {
        break missingId;
      }

      id = R.id.broadorder_card_animal_bg;
      FrameLayout cardAnimalBg = rootView.findViewById(id);
      if (cardAnimalBg == null) {
        break missingId;
      }

      id = R.id.broadorder_card_lottie_view;
      LottieAnimationView cardLottieView = rootView.findViewById(id);
      if (cardLottieView == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      BroadOrderButton continueButton = rootView.findViewById(id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.btn_refuse;
      BroadOrderButton refuseButton = rootView.findViewById(id);
      if (refuseButton == null) {
        break missingId;
      }

      id = R.id.marginSpacer;
      Space marginSpacer = rootView.findViewById(id);
      if (marginSpacer == null) {
        break missingId;
      }

      id = R.id.view_broad_order_card;
      OrderCardInfoView orderCardInfoView = rootView.findViewById(id);
      if (orderCardInfoView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Any other root type throws
      // ClassCastException.
      return new BroadAssignOrderBinding((ConstraintLayout) rootView, showOrderMap, cardAnimalBg,
          cardLottieView, continueButton, refuseButton, marginSpacer, orderCardInfoView);
    }
    // getResourceName turns the failing numeric ID into its full resource name for the message. A
    // null rootView would already have failed at the first findViewById.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
