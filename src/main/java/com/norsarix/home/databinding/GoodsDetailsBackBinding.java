/*
 * Wraps the root LinearLayout of goods_details_back: inflate builds the view tree and passes it to
 * bind, which only stores the root that getRoot returns.
 */
package com.norsarix.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norsarix.home.R;

/**
 * The details screen's blank strip under its bottom bar (layout goods_details_back); it has no
 * views with ids.
 */
public final class GoodsDetailsBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private GoodsDetailsBackBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsDetailsBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent only for its layout params and never attached here; with
    // attachToParent true, addView attaches it, and parent must then be non-null.
    View root = inflater.inflate(R.layout.goods_details_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsDetailsBackBinding bind(@NonNull View rootView) {
    // A root that is not a LinearLayout fails this cast with ClassCastException.
    return new GoodsDetailsBackBinding((LinearLayout) rootView);
  }
}
