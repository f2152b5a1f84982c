/*
 * Binds the details_car_bubble_normal layout: a RelativeLayout root and the cart count TextView.
 * inflate builds the view tree and passes it to bind. bind finds details_cart_num_normal and
 * throws right away if it is missing, so detailsCartNumNormal is never null once a binding exists.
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
 * The cart badge of the details screen's bottom bar (layout details_car_bubble_normal).
 */
public final class DetailsCarBubbleNormalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView detailsCartNumNormal;

  private DetailsCarBubbleNormalBinding(@NonNull RelativeLayout rootView, @NonNull TextView detailsCartNumNormal) {
    this.rootView = rootView;
    this.detailsCartNumNormal = detailsCartNumNormal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsCarBubbleNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching the view, so it is added at most once, by the
    // addView below.
    View root = inflater.inflate(R.layout.details_car_bubble_normal, parent, false);
    if (attachToParent) {
      // parent must be non-null here; it may be null only when attachToParent is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsCarBubbleNormalBinding bind(@NonNull View rootView) {
    // The id is looked up under the root only, so a view with the same id elsewhere in the screen
    // is not found.
    int id = R.id.details_cart_num_normal;
    TextView detailsCartNumNormal = ViewBindings.findChildViewById(rootView, id);
    if (detailsCartNumNormal == null) {
      // The message is built from the id's resource name, for example the entry name of
      // details_cart_num_normal, so a failing layout is easy to find.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // A root that is not a RelativeLayout fails this cast with a ClassCastException.
    return new DetailsCarBubbleNormalBinding((RelativeLayout) rootView, detailsCartNumNormal);
  }
}
