/*
 * Binds the details_car_bubble layout, whose RelativeLayout root holds the cart count TextView.
 * inflate and bind both produce a binding. bind looks up the count view and fails at once if the
 * layout lacks it, so callers get detailsCartNum non-null.
 */
package com.norsarix.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsarix.home.R;

/**
 * The cart badge of the details screen's plain header (layout details_car_bubble).
 */
public final class DetailsCarBubbleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView detailsCartNum;

  private DetailsCarBubbleBinding(@NonNull RelativeLayout rootView, @NonNull TextView detailsCartNum) {
    this.rootView = rootView;
    this.detailsCartNum = detailsCartNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsCarBubbleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, so its params come from the parent but adding it is
    // decided just below.
    View root = inflater.inflate(R.layout.details_car_bubble, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsCarBubbleBinding bind(@NonNull View rootView) {
    int id = R.id.details_cart_num;
    TextView detailsCartNum = ViewBindings.findChildViewById(rootView, id);
    // A missing child is reported with its resource name, so the error names the id the layout
    // lacks.
    if (detailsCartNum == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The cast requires the layout's root to be a RelativeLayout.
    return new DetailsCarBubbleBinding((RelativeLayout) rootView, detailsCartNum);
  }
}
