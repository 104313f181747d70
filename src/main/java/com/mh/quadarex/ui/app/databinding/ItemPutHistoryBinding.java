/*
 * Binds the item_put_history layout, whose LinearLayout root holds one TextView with ID
 * tv_quadarex_info. inflate builds the view tree from the layout and passes it to bind, which
 * finds the TextView and wraps both views; the layout has the same shape as the open-history item
 * but is a separate resource.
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

public final class ItemPutHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvQuadarexInfo;

  private ItemPutHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView tvQuadarexInfo) {
    this.rootView = rootView;
    this.tvQuadarexInfo = tvQuadarexInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPutHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPutHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so addView below is the only attach; a true
    // flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_put_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPutHistoryBinding bind(@NonNull View rootView) {
    int id;
    // A missing tv_quadarex_info leaves the block with id set, leading to the exception below.
    missingId: {
      id = R.id.tv_quadarex_info;
      TextView tvQuadarexInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvQuadarexInfo == null) {
        break missingId;
      }

      return new ItemPutHistoryBinding((LinearLayout) rootView, tvQuadarexInfo);
    }
    // getResourceName turns the numeric ID into its package:type/name form, such as one ending in
    // id/tv_quadarex_info, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
