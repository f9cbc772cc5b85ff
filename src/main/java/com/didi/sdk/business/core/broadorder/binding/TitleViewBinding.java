/*
 * Binds the title view layout, a RelativeLayout root with one ImageView and two TextViews. It
 * follows the same inflate-then-bind path as the other bindings in this package: bind looks up all
 * three views by ID in turn and throws with the resource name of the first absent one.
 */
package com.didi.sdk.business.core.broadorder.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.didi.sdk.business.core.broadorder.R;

public final class TitleViewBinding implements ViewBinding {

  private final RelativeLayout rootView;

  public final ImageView image;

  public final TextView textSence;

  public final TextView typeText;

  private TitleViewBinding(RelativeLayout rootView, ImageView image, TextView textSence,
      TextView typeText) {
    this.rootView = rootView;
    this.image = image;
    this.textSence = textSence;
    this.typeText = typeText;
  }

  @Override
  public android.view.View getRoot() {
    return getRootView();
  }

  public RelativeLayout getRootView() {
    return rootView;
  }

  public static TitleViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because the root is added to it with addView
   * after inflating.
   */
  public static TitleViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.hh_broadorder_titleview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TitleViewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.title_view_image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title_view_text_sence;
      TextView textSence = rootView.findViewById(id);
      if (textSence == null) {
        break missingId;
      }

      // typeText is resolved last. Both text fields are typed as plain TextView, so a TextView
      // subclass in the layout also satisfies the assignment.
      id = R.id.title_view_text_type;
      TextView typeText = rootView.findViewById(id);
      if (typeText == null) {
        break missingId;
      }

      return new TitleViewBinding((RelativeLayout) rootView, image, textSence, typeText);
    }
    // Only reached by a break, with id naming the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
