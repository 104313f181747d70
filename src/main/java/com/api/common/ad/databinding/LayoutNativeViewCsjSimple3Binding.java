/*
 * Gives typed access to the views of the layout_native_view_csj_simple_3 layout: a logo, three
 * poster images, a title, a description and several containers. Both inflate overloads build the
 * view tree and pass it to bind. bind looks up each required child by id, stops at the first one
 * it cannot find, and only then calls the private constructor. Every field is final and set once,
 * so a binding always refers to one fixed view tree. superParent and getRoot return the same root
 * LinearLayout.
 */
package com.api.common.ad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.api.common.ad.R;

public final class LayoutNativeViewCsjSimple3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView csjAdLogo;

  @NonNull
  public final FrameLayout flAdContainer;

  @NonNull
  public final FrameLayout flParent;

  @NonNull
  public final ImageView imgPoster1;

  @NonNull
  public final ImageView imgPoster2;

  @NonNull
  public final ImageView imgPoster3;

  @NonNull
  public final LinearLayout llAdContainer;

  @NonNull
  public final LinearLayout superParent;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private LayoutNativeViewCsjSimple3Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView csjAdLogo, @NonNull FrameLayout flAdContainer,
      @NonNull FrameLayout flParent, @NonNull ImageView imgPoster1, @NonNull ImageView imgPoster2,
      @NonNull ImageView imgPoster3, @NonNull LinearLayout llAdContainer,
      @NonNull LinearLayout superParent, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.csjAdLogo = csjAdLogo;
    this.flAdContainer = flAdContainer;
    this.flParent = flParent;
    this.imgPoster1 = imgPoster1;
    this.imgPoster2 = imgPoster2;
    this.imgPoster3 = imgPoster3;
    this.llAdContainer = llAdContainer;
    this.superParent = superParent;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNativeViewCsjSimple3Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached. The
    // caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNativeViewCsjSimple3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater uses parent only to build layout
    // params. Attaching happens just below, and parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_native_view_csj_simple_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNativeViewCsjSimple3Binding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break it still names the absent view, so the
    // first missing id in this order is the one reported.
    int id;
    missingId: {
      id = R.id.csj_ad_logo;
      // findChildViewById searches the root's descendants. A view found under this id but of
      // another class fails the assignment with ClassCastException rather than taking the
      // missing-view path.
      ImageView csjAdLogo = ViewBindings.findChildViewById(rootView, id);
      if (csjAdLogo == null) {
        break missingId;
      }

      id = R.id.fl_ad_container;
      FrameLayout flAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (flAdContainer == null) {
        break missingId;
      }

      id = R.id.fl_parent;
      FrameLayout flParent = ViewBindings.findChildViewById(rootView, id);
      if (flParent == null) {
        break missingId;
      }

      id = R.id.img_poster1;
      ImageView imgPoster1 = ViewBindings.findChildViewById(rootView, id);
      if (imgPoster1 == null) {
        break missingId;
      }

      id = R.id.img_poster2;
      ImageView imgPoster2 = ViewBindings.findChildViewById(rootView, id);
      if (imgPoster2 == null) {
        break missingId;
      }

      id = R.id.img_poster3;
      ImageView imgPoster3 = ViewBindings.findChildViewById(rootView, id);
      if (imgPoster3 == null) {
        break missingId;
      }

      id = R.id.ll_ad_container;
      LinearLayout llAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAdContainer == null) {
        break missingId;
      }

      // This is the root itself, not a child lookup, so no null check is needed. The cast throws
      // ClassCastException if bind is given a root that is not a LinearLayout.
      LinearLayout superParent = (LinearLayout) rootView;

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutNativeViewCsjSimple3Binding((LinearLayout) rootView, csjAdLogo,
          flAdContainer, flParent, imgPoster1, imgPoster2, imgPoster3, llAdContainer, superParent,
          tvDesc, tvTitle);
    }
    // Reached only through a break. For example, if img_poster2 is absent, id still holds
    // R.id.img_poster2 and the message ends with that full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
