/*
 * Binds a skip-view layout whose root TextView is also the only exposed view. bind checks the root
 * for null, casts it, and stores the same object twice: once as the root and once as
 * textCountDown.
 */
package com.api.common.ad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.api.common.ad.R;

public final class LayoutSplashSkipViewSimple3Binding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textCountDown;

  private LayoutSplashSkipViewSimple3Binding(@NonNull TextView rootView,
      @NonNull TextView textCountDown) {
    this.rootView = rootView;
    this.textCountDown = textCountDown;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSplashSkipViewSimple3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSplashSkipViewSimple3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it below.
    View root = inflater.inflate(R.layout.layout_splash_skip_view_simple3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSplashSkipViewSimple3Binding bind(@NonNull View rootView) {
    // Without this check, a null root would pass both casts and be stored in the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // textCountDown is the root itself, not a child, so getRoot() and textCountDown return the
    // same TextView.
    TextView textCountDown = (TextView) rootView;

    return new LayoutSplashSkipViewSimple3Binding((TextView) rootView, textCountDown);
  }
}
