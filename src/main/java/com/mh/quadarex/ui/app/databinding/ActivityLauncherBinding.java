/*
 * Holds typed references to the six required views of the activity_launcher layout. inflate
 * creates the view tree and passes it to bind. bind resolves each child by id in turn and either
 * builds the binding or throws for the first one that is absent. Unlike the LinearLayout-based
 * bindings alongside it, no field refers to the root itself; the root is kept only for getRoot.
 */
package com.mh.quadarex.ui.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.api.common.ad.view.SplashView;
import com.mh.quadarex.ui.app.R;

public final class ActivityLauncherBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnReload;

  @NonNull
  public final CardView cvNetError;

  @NonNull
  public final SplashView flAdContainer;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final TextView tvAppname;

  @NonNull
  public final TextView tvAppversion;

  private ActivityLauncherBinding(@NonNull RelativeLayout rootView, @NonNull Button btnReload,
      @NonNull CardView cvNetError, @NonNull SplashView flAdContainer,
      @NonNull AppCompatImageView ivIcon, @NonNull TextView tvAppname,
      @NonNull TextView tvAppversion) {
    this.rootView = rootView;
    this.btnReload = btnReload;
    this.cvNetError = cvNetError;
    this.flAdContainer = flAdContainer;
    this.ivIcon = ivIcon;
    this.tvAppname = tvAppname;
    this.tvAppversion = tvAppversion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout parameters. Attaching is done by hand below, so the
    // returned view is this layout's root rather than parent.
    View root = inflater.inflate(R.layout.activity_launcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLauncherBinding bind(@NonNull View rootView) {
    // Tracks the id being resolved. A break from the labelled block leaves it pointing at the
    // missing view, which the code after the block turns into a resource name.
    int id;
    missingId: {
      id = R.id.btn_reload;
      Button btnReload = ViewBindings.findChildViewById(rootView, id);
      if (btnReload == null) {
        break missingId;
      }

      id = R.id.cv_net_error;
      CardView cvNetError = ViewBindings.findChildViewById(rootView, id);
      if (cvNetError == null) {
        break missingId;
      }

      id = R.id.fl_ad_container;
      SplashView flAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (flAdContainer == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_appname;
      TextView tvAppname = ViewBindings.findChildViewById(rootView, id);
      if (tvAppname == null) {
        break missingId;
      }

      id = R.id.tv_appversion;
      TextView tvAppversion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppversion == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all six lookups succeed. A wrong root
      // type therefore fails only when every child is present.
      return new ActivityLauncherBinding((RelativeLayout) rootView, btnReload, cvNetError,
          flAdContainer, ivIcon, tvAppname, tvAppversion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
