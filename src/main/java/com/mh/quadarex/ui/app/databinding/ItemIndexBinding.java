/*
 * Wraps the item_index layout, whose LinearLayout root is itself exposed as llIndex, alongside a
 * TextView and a plain View child. bind takes the root directly and looks up the two children by
 * id, throwing for the first that is missing.
 */
package com.mh.quadarex.ui.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mh.quadarex.ui.app.R;

public final class ItemIndexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind fills it by casting the root rather than by id lookup.
   */
  @NonNull
  public final LinearLayout llIndex;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final View view;

  private ItemIndexBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llIndex,
      @NonNull TextView tvIndex, @NonNull View view) {
    this.rootView = rootView;
    this.llIndex = llIndex;
    this.tvIndex = tvIndex;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      // findChildViewById does not match rootView itself, so the root is cast here instead. A
      // non-LinearLayout root throws ClassCastException before any lookup.
      LinearLayout llIndex = (LinearLayout) rootView;

      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as llIndex, so getRoot() and llIndex return the
      // same view.
      return new ItemIndexBinding((LinearLayout) rootView, llIndex, tvIndex, view);
    }
    // id is only assigned at the lookups, so this always names tv_index or view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
