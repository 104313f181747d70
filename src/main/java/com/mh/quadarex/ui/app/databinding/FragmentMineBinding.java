/*
 * Wraps the fragment_mine layout: a LinearLayout root plus twenty-seven child views held in final
 * public fields (ten AppCompatImageView, twelve LinearLayout and five TextView). Callers either
 * inflate the layout or pass an already inflated root to bind, and both paths end in one bind
 * call. bind looks up every child by id and builds the binding through the private constructor
 * only when all are found. A failed lookup throws at once with the id's resource name, so a
 * returned binding never has a null field. The object holds no state beyond these view references.
 */
package com.mh.quadarex.ui.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mh.quadarex.ui.app.R;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; it is the same view that was passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each child field is filled from the id whose snake_case name matches it, for example ivBeifen
   * from R.id.iv_beifen and tvUid from R.id.tv_uid.
   */
  @NonNull
  public final AppCompatImageView ivBeifen;

  @NonNull
  public final AppCompatImageView ivDingwei;

  @NonNull
  public final AppCompatImageView ivFenxiang;

  @NonNull
  public final AppCompatImageView ivGuanyu;

  @NonNull
  public final AppCompatImageView ivHelp;

  @NonNull
  public final AppCompatImageView ivHoutai;

  @NonNull
  public final AppCompatImageView ivQuanxian;

  @NonNull
  public final AppCompatImageView ivUserIcon;

  @NonNull
  public final AppCompatImageView ivXieyi;

  @NonNull
  public final AppCompatImageView ivYinsi;

  /**
   * Several LinearLayout fields share a suffix with an image view above, such as llBeifen and
   * ivBeifen. bind still finds each by its own id and keeps no link between them.
   */
  @NonNull
  public final LinearLayout llBeifen;

  @NonNull
  public final LinearLayout llDingwei;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llFenxiang;

  @NonNull
  public final LinearLayout llHelp;

  @NonNull
  public final LinearLayout llHoutai;

  @NonNull
  public final LinearLayout llQuanxian;

  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final LinearLayout llVersion;

  @NonNull
  public final LinearLayout llXieyi;

  @NonNull
  public final LinearLayout llYinsi;

  /**
   * The TextView fields are looked up last, so a missing one is reported only after every image
   * and layout view was found.
   */
  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUid;

  /**
   * Private, so instances come only from bind. Parameter order must match the argument order in
   * bind. With only three parameter types, swapping two of the same type still compiles and puts
   * the wrong view in a field.
   */
  private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivBeifen,
      @NonNull AppCompatImageView ivDingwei, @NonNull AppCompatImageView ivFenxiang,
      @NonNull AppCompatImageView ivGuanyu, @NonNull AppCompatImageView ivHelp,
      @NonNull AppCompatImageView ivHoutai, @NonNull AppCompatImageView ivQuanxian,
      @NonNull AppCompatImageView ivUserIcon, @NonNull AppCompatImageView ivXieyi,
      @NonNull AppCompatImageView ivYinsi, @NonNull LinearLayout llBeifen,
      @NonNull LinearLayout llDingwei, @NonNull LinearLayout llEmail,
      @NonNull LinearLayout llFenxiang, @NonNull LinearLayout llHelp, @NonNull LinearLayout llHoutai,
      @NonNull LinearLayout llQuanxian, @NonNull LinearLayout llUser,
      @NonNull LinearLayout llUserInfo, @NonNull LinearLayout llVersion,
      @NonNull LinearLayout llXieyi, @NonNull LinearLayout llYinsi, @NonNull TextView tvAppVersion,
      @NonNull TextView tvEmail, @NonNull TextView tvLogout, @NonNull TextView tvName,
      @NonNull TextView tvUid) {
    this.rootView = rootView;
    this.ivBeifen = ivBeifen;
    this.ivDingwei = ivDingwei;
    this.ivFenxiang = ivFenxiang;
    this.ivGuanyu = ivGuanyu;
    this.ivHelp = ivHelp;
    this.ivHoutai = ivHoutai;
    this.ivQuanxian = ivQuanxian;
    this.ivUserIcon = ivUserIcon;
    this.ivXieyi = ivXieyi;
    this.ivYinsi = ivYinsi;
    this.llBeifen = llBeifen;
    this.llDingwei = llDingwei;
    this.llEmail = llEmail;
    this.llFenxiang = llFenxiang;
    this.llHelp = llHelp;
    this.llHoutai = llHoutai;
    this.llQuanxian = llQuanxian;
    this.llUser = llUser;
    this.llUserInfo = llUserInfo;
    this.llVersion = llVersion;
    this.llXieyi = llXieyi;
    this.llYinsi = llYinsi;
    this.tvAppVersion = tvAppVersion;
    this.tvEmail = tvEmail;
    this.tvLogout = tvLogout;
    this.tvName = tvName;
    this.tvUid = tvUid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attach; the root then gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root, which bind needs; with true it
    // would return parent instead.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // A true flag with a null parent fails here, because addView is called on parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    // Lookups follow field order: image views, then layouts, then text views. The first null ends
    // the block with id still set to that lookup's value.
    missingId: {
      id = R.id.iv_beifen;
      // findChildViewById searches the descendants of rootView but not rootView itself, and gives
      // null when rootView is not a ViewGroup.
      AppCompatImageView ivBeifen = ViewBindings.findChildViewById(rootView, id);
      if (ivBeifen == null) {
        break missingId;
      }

      id = R.id.iv_dingwei;
      AppCompatImageView ivDingwei = ViewBindings.findChildViewById(rootView, id);
      if (ivDingwei == null) {
        break missingId;
      }

      id = R.id.iv_fenxiang;
      AppCompatImageView ivFenxiang = ViewBindings.findChildViewById(rootView, id);
      if (ivFenxiang == null) {
        break missingId;
      }

      id = R.id.iv_guanyu;
      AppCompatImageView ivGuanyu = ViewBindings.findChildViewById(rootView, id);
      if (ivGuanyu == null) {
        break missingId;
      }

      id = R.id.iv_help;
      AppCompatImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.iv_houtai;
      AppCompatImageView ivHoutai = ViewBindings.findChildViewById(rootView, id);
      if (ivHoutai == null) {
        break missingId;
      }

      id = R.id.iv_quanxian;
      AppCompatImageView ivQuanxian = ViewBindings.findChildViewById(rootView, id);
      if (ivQuanxian == null) {
        break missingId;
      }

      id = R.id.iv_user_icon;
      AppCompatImageView ivUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUserIcon == null) {
        break missingId;
      }

      id = R.id.iv_xieyi;
      AppCompatImageView ivXieyi = ViewBindings.findChildViewById(rootView, id);
      if (ivXieyi == null) {
        break missingId;
      }

      id = R.id.iv_yinsi;
      AppCompatImageView ivYinsi = ViewBindings.findChildViewById(rootView, id);
      if (ivYinsi == null) {
        break missingId;
      }

      id = R.id.ll_beifen;
      LinearLayout llBeifen = ViewBindings.findChildViewById(rootView, id);
      if (llBeifen == null) {
        break missingId;
      }

      id = R.id.ll_dingwei;
      LinearLayout llDingwei = ViewBindings.findChildViewById(rootView, id);
      if (llDingwei == null) {
        break missingId;
      }

      id = R.id.ll_email;
      LinearLayout llEmail = ViewBindings.findChildViewById(rootView, id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.ll_fenxiang;
      LinearLayout llFenxiang = ViewBindings.findChildViewById(rootView, id);
      if (llFenxiang == null) {
        break missingId;
      }

      id = R.id.ll_help;
      LinearLayout llHelp = ViewBindings.findChildViewById(rootView, id);
      if (llHelp == null) {
        break missingId;
      }

      id = R.id.ll_houtai;
      LinearLayout llHoutai = ViewBindings.findChildViewById(rootView, id);
      if (llHoutai == null) {
        break missingId;
      }

      id = R.id.ll_quanxian;
      LinearLayout llQuanxian = ViewBindings.findChildViewById(rootView, id);
      if (llQuanxian == null) {
        break missingId;
      }

      // ll_user and ll_user_info are separate ids and both must be present. Either may sit inside
      // the other, because each search goes through all descendants.
      id = R.id.ll_user;
      LinearLayout llUser = ViewBindings.findChildViewById(rootView, id);
      if (llUser == null) {
        break missingId;
      }

      id = R.id.ll_user_info;
      LinearLayout llUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (llUserInfo == null) {
        break missingId;
      }

      id = R.id.ll_version;
      LinearLayout llVersion = ViewBindings.findChildViewById(rootView, id);
      if (llVersion == null) {
        break missingId;
      }

      id = R.id.ll_xieyi;
      LinearLayout llXieyi = ViewBindings.findChildViewById(rootView, id);
      if (llXieyi == null) {
        break missingId;
      }

      id = R.id.ll_yinsi;
      LinearLayout llYinsi = ViewBindings.findChildViewById(rootView, id);
      if (llYinsi == null) {
        break missingId;
      }

      id = R.id.tv_app_version;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_uid;
      TextView tvUid = ViewBindings.findChildViewById(rootView, id);
      if (tvUid == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all twenty-seven lookups succeed. A root of
      // another type therefore throws ClassCastException here instead of the missing-view error.
      return new FragmentMineBinding((LinearLayout) rootView, ivBeifen, ivDingwei, ivFenxiang,
          ivGuanyu, ivHelp, ivHoutai, ivQuanxian, ivUserIcon, ivXieyi, ivYinsi, llBeifen, llDingwei,
          llEmail, llFenxiang, llHelp, llHoutai, llQuanxian, llUser, llUserInfo, llVersion, llXieyi,
          llYinsi, tvAppVersion, tvEmail, tvLogout, tvName, tvUid);
    }
    // Example: if iv_help and tv_name are both absent, the block stops at iv_help and the message
    // names only that id, in package:id/entry form. tv_name is reported only once iv_help is
    // restored.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
