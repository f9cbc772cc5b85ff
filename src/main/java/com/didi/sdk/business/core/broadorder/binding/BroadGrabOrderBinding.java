/*
 * Inflates or binds the broad grab-order layout, keeping its ConstraintLayout root and typed
 * references to the required children, among them a grab button and a refuse button. The inflate
 * overloads produce a root and pass it to bind. bind resolves the children in a fixed order and
 * throws on the first missing one, so every public field of a returned binding is non-null.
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

public final class BroadGrabOrderBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  public final FrameLayout showOrderMap;

  public final FrameLayout cardAnimalBg;

  public final LottieAnimationView cardLottieView;

  public final BroadOrderButton grabButton;

  public final BroadOrderButton refuseButton;

  public final Space marginSpacer;

  public final OrderCardInfoView orderCardInfoView;

  private BroadGrabOrderBinding(ConstraintLayout rootView, FrameLayout showOrderMap,
      FrameLayout cardAnimalBg, LottieAnimationView cardLottieView, BroadOrderButton grabButton,
      BroadOrderButton refuseButton, Space marginSpacer, OrderCardInfoView orderCardInfoView) {
    this.rootView = rootView;
    this.showOrderMap = showOrderMap;
    this.cardAnimalBg = cardAnimalBg;
    this.cardLottieView = cardLottieView;
    this.grabButton = grabButton;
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

  public static BroadGrabOrderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, this gives the same result as the single-argument inflate, except
   * that a non-null parent shapes the root's layout params. With true, parent must not be null
   * because addView is called on it.
   */
  public static BroadGrabOrderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.hh_broadorder_fragment_broad_grab_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BroadGrabOrderBinding bind(View rootView) {
    // The labeled block acts as a shared failure exit: any null lookup breaks out with id still
    // set to that lookup's ID. For example, if btn_grab is absent, the first three lookups
    // succeed, id is R.id.btn_grab at the break, and the message names that resource.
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

      id = R.id.btn_grab;
      BroadOrderButton grabButton = rootView.findViewById(id);
      if (grabButton == null) {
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

      // This line is reached only when all seven lookups succeeded. The root must be a
      // ConstraintLayout for the cast.
      return new BroadGrabOrderBinding((ConstraintLayout) rootView, showOrderMap, cardAnimalBg,
          cardLottieView, grabButton, refuseButton, marginSpacer, orderCardInfoView);
    }
    // Code after the block runs only through a break, so reaching it always means a required view
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
