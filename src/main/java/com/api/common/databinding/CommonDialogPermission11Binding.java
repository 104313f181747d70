/*
 * Finds and holds the views of the common_dialog_permission11 layout. inflate builds the layout,
 * optionally adds it to parent, and hands the root to bind. bind looks up both required TextViews
 * by id and wraps them, with the root cast to LinearLayout. A layout missing either view makes
 * bind throw with that view's resource name, not a bare null.
 */
package com.api.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.api.common.R;

/**
 * Binds the Android 11 all-files permission dialog; the root must be a LinearLayout holding the
 * app name and content views.
 */
public final class CommonDialogPermission11Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvContent;

  private CommonDialogPermission11Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAppName, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvAppName = tvAppName;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogPermission11Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogPermission11Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than parent, which
    // bind needs. parent still supplies the layout params, and the addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.common_dialog_permission11, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogPermission11Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // id is assigned before each lookup, so after a break it still holds the id that failed. The
      // code after the block turns that id into a name.
      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast holds only while the layout's root element is a LinearLayout. Changing the root
      // type in the layout makes this throw ClassCastException.
      return new CommonDialogPermission11Binding((LinearLayout) rootView, tvAppName, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
