/*
 * Binds the activity_main layout's bottom bar, its main_fragment FrameLayout, and the root
 * LinearLayout exposed as container. bind resolves bottomBar and main_fragment by id and throws
 * for the first one that is missing.
 */
package com.mh.quadarex.ui.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mh.quadarex.ui.app.R;

import me.ibrahimsn.lib.SmoothBottomBar;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmoothBottomBar bottomBar;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FrameLayout mainFragment;

  private ActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull SmoothBottomBar bottomBar, @NonNull LinearLayout container,
      @NonNull FrameLayout mainFragment) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.container = container;
    this.mainFragment = mainFragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so that the result is the layout root. Because of the manual
    // addView, passing attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters for reporting: if both bottomBar and main_fragment are missing, only
      // bottomBar is named, because the first break ends the block.
      id = R.id.bottomBar;
      SmoothBottomBar bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      // Taken from the root without a lookup. A root that is not a LinearLayout throws
      // ClassCastException here, after bottomBar has been found.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.main_fragment;
      FrameLayout mainFragment = ViewBindings.findChildViewById(rootView, id);
      if (mainFragment == null) {
        break missingId;
      }

      return new ActivityMainBinding((LinearLayout) rootView, bottomBar, container, mainFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
