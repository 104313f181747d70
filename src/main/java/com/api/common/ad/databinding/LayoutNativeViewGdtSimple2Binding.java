/*
 * Binds the layout_native_view_gdt_simple_2 layout, rooted at a NativeAdContainer, to fields for a
 * MediaView, a poster image, two FrameLayouts (layoutInfo and mediaContainer), a title and a
 * description. inflate creates the tree and forwards it to bind. bind resolves each child id in a
 * fixed order and throws on the first missing one. Only after all lookups succeed does it build
 * the object. The nativeAdContainer field and getRoot are the same root instance.
 */
package com.api.common.ad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.api.common.ad.R;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

public final class LayoutNativeViewGdtSimple2Binding implements ViewBinding {
  @NonNull
  private final NativeAdContainer rootView;

  @NonNull
  public final MediaView gdtMediaView;

  @NonNull
  public final ImageView imgPoster;

  @NonNull
  public final FrameLayout layoutInfo;

  @NonNull
  public final FrameLayout mediaContainer;

  @NonNull
  public final NativeAdContainer nativeAdContainer;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only by bind after all six child lookups succeeded. rootView and nativeAdContainer
   * receive one and the same object.
   */
  private LayoutNativeViewGdtSimple2Binding(@NonNull NativeAdContainer rootView,
      @NonNull MediaView gdtMediaView, @NonNull ImageView imgPoster,
      @NonNull FrameLayout layoutInfo, @NonNull FrameLayout mediaContainer,
      @NonNull NativeAdContainer nativeAdContainer, @NonNull TextView tvDesc,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.gdtMediaView = gdtMediaView;
    this.imgPoster = imgPoster;
    this.layoutInfo = layoutInfo;
    this.mediaContainer = mediaContainer;
    this.nativeAdContainer = nativeAdContainer;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NativeAdContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNativeViewGdtSimple2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, so the root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNativeViewGdtSimple2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching while parent still supplies layout params.
    // Attachment happens in the next step, which needs a non-null parent if attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_native_view_gdt_simple_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNativeViewGdtSimple2Binding bind(@NonNull View rootView) {
    // Stores the id under lookup, so after a break it identifies the missing view for the
    // exception.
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

      id = R.id.layout_info;
      FrameLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.media_container;
      // Both FrameLayouts are required. If either id belongs to a different widget class, the
      // assignment throws ClassCastException instead of breaking out.
      FrameLayout mediaContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaContainer == null) {
        break missingId;
      }

      // The root serves as nativeAdContainer directly, with no lookup. A root of another class
      // fails this cast with ClassCastException.
      NativeAdContainer nativeAdContainer = (NativeAdContainer) rootView;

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

      return new LayoutNativeViewGdtSimple2Binding((NativeAdContainer) rootView, gdtMediaView,
          imgPoster, layoutInfo, mediaContainer, nativeAdContainer, tvDesc, tvTitle);
    }
    // Only a break gets here. If layout_info is absent, id remains R.id.layout_info and its full
    // name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
