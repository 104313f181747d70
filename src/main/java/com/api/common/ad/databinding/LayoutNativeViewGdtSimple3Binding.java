/*
 * Binds the layout_native_view_gdt_simple_3 layout, whose LinearLayout root contains a
 * NativeAdContainer, a MediaView, a poster image, a title and a description. inflate builds the
 * tree and passes it to bind. bind looks up each child by id and fails on the first missing one.
 * The root is exposed both through getRoot and through superParent, while nativeAdContainer is a
 * separate descendant.
 */
package com.api.common.ad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.api.common.ad.R;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

public final class LayoutNativeViewGdtSimple3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MediaView gdtMediaView;

  @NonNull
  public final ImageView imgPoster;

  @NonNull
  public final NativeAdContainer nativeAdContainer;

  @NonNull
  public final LinearLayout superParent;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after all lookups returned non-null; rootView and superParent are the
   * same LinearLayout.
   */
  private LayoutNativeViewGdtSimple3Binding(@NonNull LinearLayout rootView,
      @NonNull MediaView gdtMediaView, @NonNull ImageView imgPoster,
      @NonNull NativeAdContainer nativeAdContainer, @NonNull LinearLayout superParent,
      @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.gdtMediaView = gdtMediaView;
    this.imgPoster = imgPoster;
    this.nativeAdContainer = nativeAdContainer;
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
  public static LayoutNativeViewGdtSimple3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNativeViewGdtSimple3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. Attaching is done by addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_native_view_gdt_simple_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNativeViewGdtSimple3Binding bind(@NonNull View rootView) {
    // Records the id being resolved so the exception after a break names the absent view.
    int id;
    missingId: {
      id = R.id.gdt_media_view;
      MediaView gdtMediaView = ViewBindings.findChildViewById(rootView, id);
      if (gdtMediaView == null) {
        break missingId;
      }

      id = R.id.img_poster;
      ImageView imgPoster = ViewBindings.findChildViewById(rootView, id);
      if (imgPoster == null) {
        break missingId;
      }

      // The container is searched for among the root's descendants and is required, unlike
      // superParent, which is the root itself.
      id = R.id.native_ad_container;
      NativeAdContainer nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer == null) {
        break missingId;
      }

      // No lookup is needed since this is the root; a root that is not a LinearLayout throws
      // ClassCastException.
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

      return new LayoutNativeViewGdtSimple3Binding((LinearLayout) rootView, gdtMediaView, imgPoster,
          nativeAdContainer, superParent, tvDesc, tvTitle);
    }
    // Reached only via break. A layout without img_poster, for example, leaves id at
    // R.id.img_poster, and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
