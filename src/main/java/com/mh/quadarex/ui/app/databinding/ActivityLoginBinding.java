/*
 * Holds typed references to the views of the activity_login layout. bind checks cb_protocol first,
 * then takes container directly from the root, then resolves the remaining four text views. The
 * first failed lookup ends the search, and the exception reports that id.
 */
package com.mh.quadarex.ui.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mh.quadarex.ui.app.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbProtocol;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatTextView tvAppName;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvProtocolEnd;

  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbProtocol,
      @NonNull LinearLayout container, @NonNull AppCompatTextView tvAppName,
      @NonNull TextView tvLogin, @NonNull TextView tvProtocol, @NonNull TextView tvProtocolEnd) {
    this.rootView = rootView;
    this.cbProtocol = cbProtocol;
    this.container = container;
    this.tvAppName = tvAppName;
    this.tvLogin = tvLogin;
    this.tvProtocol = tvProtocol;
    this.tvProtocolEnd = tvProtocolEnd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as this layout's root, which bind
    // needs. When attachToParent is true the view is added to parent by hand, so parent must not
    // be null then.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cb_protocol;
      CheckBox cbProtocol = ViewBindings.findChildViewById(rootView, id);
      if (cbProtocol == null) {
        break missingId;
      }

      // container is the root, not a child, so it has no id check. If the root is not a
      // LinearLayout this cast throws ClassCastException, but only after cb_protocol was found.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_app_name;
      AppCompatTextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tv_protocol_end;
      TextView tvProtocolEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocolEnd == null) {
        break missingId;
      }

      return new ActivityLoginBinding((LinearLayout) rootView, cbProtocol, container, tvAppName,
          tvLogin, tvProtocol, tvProtocolEnd);
    }
    // Reached only through a break, so id still holds the failed id. With cb_protocol and
    // tv_app_name present but tv_login absent, the message names tv_login.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
