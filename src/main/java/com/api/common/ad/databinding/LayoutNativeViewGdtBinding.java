/*
 * Binds the layout_native_view_gdt layout, whose root is a NativeAdContainer, to typed fields. The
 * fields cover close, download, play, pause and stop buttons, a mute CheckBox, a MediaView, a logo
 * image, a poster image, a title and a description. inflate creates the tree and forwards it to
 * bind. bind checks each required id in a fixed order and throws with the first missing one's
 * resource name. On success it calls the private constructor. The nativeAdContainer field and
 * getRoot return the same root object.
 */
package com.api.common.ad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.api.common.ad.R;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

public final class LayoutNativeViewGdtBinding implements ViewBinding {
  @NonNull
  private final NativeAdContainer rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnDownload;

  @NonNull
  public final CheckBox btnMute;

  @NonNull
  public final Button btnPause;

  @NonNull
  public final Button btnPlay;

  @NonNull
  public final Button btnStop;

  @NonNull
  public final MediaView gdtMediaView;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView imgPoster;

  @NonNull
  public final NativeAdContainer nativeAdContainer;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView textTitle;

  /**
   * Reachable only from bind after all eleven child lookups succeeded. rootView and
   * nativeAdContainer receive the same instance.
   */
  private LayoutNativeViewGdtBinding(@NonNull NativeAdContainer rootView, @NonNull Button btnClose,
      @NonNull Button btnDownload, @NonNull CheckBox btnMute, @NonNull Button btnPause,
      @NonNull Button btnPlay, @NonNull Button btnStop, @NonNull MediaView gdtMediaView,
      @NonNull ImageView imgLogo, @NonNull ImageView imgPoster,
      @NonNull NativeAdContainer nativeAdContainer, @NonNull TextView textDesc,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnDownload = btnDownload;
    this.btnMute = btnMute;
    this.btnPause = btnPause;
    this.btnPlay = btnPlay;
    this.btnStop = btnStop;
    this.gdtMediaView = gdtMediaView;
    this.imgLogo = imgLogo;
    this.imgPoster = imgPoster;
    this.nativeAdContainer = nativeAdContainer;
    this.textDesc = textDesc;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public NativeAdContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNativeViewGdtBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent; the resulting root is detached and has no
    // container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNativeViewGdtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, which keeps parent's role limited to layout params. When
    // attachToParent is true, the addView call below requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_native_view_gdt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNativeViewGdtBinding bind(@NonNull View rootView) {
    // Tracks the id currently being resolved, so after a break the error names exactly the lookup
    // that returned null.
    int id;
    missingId: {
      id = R.id.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_download;
      Button btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btn_mute;
      // btn_mute is bound as a CheckBox, not a Button. If the layout declares that id with another
      // widget class, this assignment throws ClassCastException rather than reaching the
      // missing-view message.
      CheckBox btnMute = ViewBindings.findChildViewById(rootView, id);
      if (btnMute == null) {
        break missingId;
      }

      id = R.id.btn_pause;
      Button btnPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPause == null) {
        break missingId;
      }

      id = R.id.btn_play;
      Button btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btn_stop;
      Button btnStop = ViewBindings.findChildViewById(rootView, id);
      if (btnStop == null) {
        break missingId;
      }

      id = R.id.gdt_media_view;
      MediaView gdtMediaView = ViewBindings.findChildViewById(rootView, id);
      if (gdtMediaView == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.img_poster;
      ImageView imgPoster = ViewBindings.findChildViewById(rootView, id);
      if (imgPoster == null) {
        break missingId;
      }

      // The root doubles as the nativeAdContainer field, so no lookup or null check is done.
      // Binding a root that is not a NativeAdContainer throws ClassCastException here.
      NativeAdContainer nativeAdContainer = (NativeAdContainer) rootView;

      id = R.id.text_desc;
      TextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new LayoutNativeViewGdtBinding((NativeAdContainer) rootView, btnClose, btnDownload,
          btnMute, btnPause, btnPlay, btnStop, gdtMediaView, imgLogo, imgPoster, nativeAdContainer,
          textDesc, textTitle);
    }
    // Entered only through a break. For example, a layout lacking gdt_media_view leaves id at
    // R.id.gdt_media_view, whose full name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
