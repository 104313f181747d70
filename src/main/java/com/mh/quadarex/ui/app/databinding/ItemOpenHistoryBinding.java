/*
 * Holds the views of the item_open_history layout: a LinearLayout root and one TextView,
 * tv_quadarex_info. Both inflate overloads funnel into bind, which looks the TextView up under the
 * root and throws if it is absent, so a binding that is returned always has both views set.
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

public final class ItemOpenHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvQuadarexInfo;

  private ItemOpenHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView tvQuadarexInfo) {
    this.rootView = rootView;
    this.tvQuadarexInfo = tvQuadarexInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOpenHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOpenHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view afterwards, so parent still supplies
    // layout params; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_open_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOpenHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_quadarex_info;
      TextView tvQuadarexInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvQuadarexInfo == null) {
        break missingId;
      }

      // The root is cast, so a layout root that is not a LinearLayout throws ClassCastException
      // here.
      return new ItemOpenHistoryBinding((LinearLayout) rootView, tvQuadarexInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
