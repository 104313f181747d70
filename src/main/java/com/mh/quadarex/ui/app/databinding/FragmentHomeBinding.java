/*
 * Wraps the fragment_home layout in typed references: a NestedScrollView root plus four
 * RelativeLayout and four TextView children. Both inflate overloads build the view tree and pass
 * its root to bind. bind finds each child by id in field order, then calls the private
 * constructor, or throws naming the first id it could not find. Fields are final and set once, so
 * a binding stays tied to the one tree it was built from.
 */
package com.mh.quadarex.ui.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mh.quadarex.ui.app.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RelativeLayout rlBoxRecord;

  @NonNull
  public final RelativeLayout rlOpenBoy;

  @NonNull
  public final RelativeLayout rlOpenGirl;

  @NonNull
  public final RelativeLayout rlPutBox;

  @NonNull
  public final TextView tvBoxNumber;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvSelectCity;

  @NonNull
  public final TextView tvViewKefu;

  private FragmentHomeBinding(@NonNull NestedScrollView rootView,
      @NonNull RelativeLayout rlBoxRecord, @NonNull RelativeLayout rlOpenBoy,
      @NonNull RelativeLayout rlOpenGirl, @NonNull RelativeLayout rlPutBox,
      @NonNull TextView tvBoxNumber, @NonNull TextView tvCity, @NonNull TextView tvSelectCity,
      @NonNull TextView tvViewKefu) {
    this.rootView = rootView;
    this.rlBoxRecord = rlBoxRecord;
    this.rlOpenBoy = rlOpenBoy;
    this.rlOpenGirl = rlOpenGirl;
    this.rlPutBox = rlPutBox;
    this.tvBoxNumber = tvBoxNumber;
    this.tvCity = tvCity;
    this.tvSelectCity = tvSelectCity;
    this.tvViewKefu = tvViewKefu;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container, so use the
    // three-argument form when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the inflated root rather than the parent, and bind
    // needs that root; parent still supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.rl_box_record;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself. If rootView is not a ViewGroup the result is null and control goes to the throw.
      RelativeLayout rlBoxRecord = ViewBindings.findChildViewById(rootView, id);
      if (rlBoxRecord == null) {
        break missingId;
      }

      id = R.id.rl_open_boy;
      RelativeLayout rlOpenBoy = ViewBindings.findChildViewById(rootView, id);
      if (rlOpenBoy == null) {
        break missingId;
      }

      id = R.id.rl_open_girl;
      RelativeLayout rlOpenGirl = ViewBindings.findChildViewById(rootView, id);
      if (rlOpenGirl == null) {
        break missingId;
      }

      id = R.id.rl_put_box;
      RelativeLayout rlPutBox = ViewBindings.findChildViewById(rootView, id);
      if (rlPutBox == null) {
        break missingId;
      }

      id = R.id.tv_box_number;
      TextView tvBoxNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvBoxNumber == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_select_city;
      TextView tvSelectCity = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCity == null) {
        break missingId;
      }

      id = R.id.tv_view_kefu;
      TextView tvViewKefu = ViewBindings.findChildViewById(rootView, id);
      if (tvViewKefu == null) {
        break missingId;
      }

      // The cast runs only after all eight lookups pass. A root that is not a NestedScrollView
      // therefore fails here with ClassCastException, not with the missing-view message.
      return new FragmentHomeBinding((NestedScrollView) rootView, rlBoxRecord, rlOpenBoy,
          rlOpenGirl, rlPutBox, tvBoxNumber, tvCity, tvSelectCity, tvViewKefu);
    }
    // id holds the last value assigned. If rl_open_boy and tv_city are both absent, only
    // rl_open_boy is named, as a full package:id/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
