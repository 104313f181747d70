/*
 * Binds the views of the activity_pay layout, whose root is a NestedScrollView, to fourteen public
 * fields. The inflate methods build the tree from that layout and then call bind. bind looks up
 * each child by id in a fixed order and builds the instance only when all of them are found, so no
 * field is ever null. Otherwise it throws a NullPointerException that names the first missing id.
 */
package com.mh.quadarex.ui.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mh.quadarex.ui.app.R;

public final class ActivityPayBinding implements ViewBinding {
  /**
   * The field is private and is reached only through getRoot(), which returns it with its
   * NestedScrollView type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final EditText etContactPhone;

  @NonNull
  public final FrameLayout flAlipay;

  @NonNull
  public final FrameLayout flWxPay;

  @NonNull
  public final ImageView ivAlipayCheckbox;

  @NonNull
  public final ImageView ivWxPayCheckbox;

  /**
   * paySpliter, vbtnAliPay and vbtnWxPay are typed only as View, so anything beyond View methods
   * needs a cast at the call site.
   */
  @NonNull
  public final View paySpliter;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * This is not a separate child. bind stores the root itself here, so scrollView and getRoot()
   * return the same object.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final View vbtnAliPay;

  @NonNull
  public final View vbtnWxPay;

  @NonNull
  public final ImageView wxPayIcon;

  @NonNull
  public final TextView wxPayText;

  /**
   * Every argument is positional, and several share a type. Swapping two ImageViews or two Views
   * here would still compile but would bind the wrong views.
   */
  private ActivityPayBinding(@NonNull NestedScrollView rootView, @NonNull LinearLayout container,
      @NonNull EditText etContactPhone, @NonNull FrameLayout flAlipay,
      @NonNull FrameLayout flWxPay, @NonNull ImageView ivAlipayCheckbox,
      @NonNull ImageView ivWxPayCheckbox, @NonNull View paySpliter,
      @NonNull RecyclerView recyclerview, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvPay, @NonNull View vbtnAliPay, @NonNull View vbtnWxPay,
      @NonNull ImageView wxPayIcon, @NonNull TextView wxPayText) {
    this.rootView = rootView;
    this.container = container;
    this.etContactPhone = etContactPhone;
    this.flAlipay = flAlipay;
    this.flWxPay = flWxPay;
    this.ivAlipayCheckbox = ivAlipayCheckbox;
    this.ivWxPayCheckbox = ivWxPayCheckbox;
    this.paySpliter = paySpliter;
    this.recyclerview = recyclerview;
    this.scrollView = scrollView;
    this.tvPay = tvPay;
    this.vbtnAliPay = vbtnAliPay;
    this.vbtnWxPay = vbtnWxPay;
    this.wxPayIcon = wxPayIcon;
    this.wxPayText = wxPayText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params derived from a parent and is not attached.
    // The caller attaches it, for example through setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root gets layout params that suit that
    // parent. Attaching is always false here and is done by addView below, so the root is added
    // once at most.
    View root = inflater.inflate(R.layout.activity_pay, parent, false);
    if (attachToParent) {
      // Passing true with a null parent reaches addView on null, so true needs a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, skipping the
    // constructor. For example, if etContactPhone is missing, id still holds R.id.etContactPhone
    // when the block is left.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.etContactPhone;
      EditText etContactPhone = ViewBindings.findChildViewById(rootView, id);
      if (etContactPhone == null) {
        break missingId;
      }

      id = R.id.flAlipay;
      FrameLayout flAlipay = ViewBindings.findChildViewById(rootView, id);
      if (flAlipay == null) {
        break missingId;
      }

      id = R.id.flWxPay;
      FrameLayout flWxPay = ViewBindings.findChildViewById(rootView, id);
      if (flWxPay == null) {
        break missingId;
      }

      id = R.id.ivAlipayCheckbox;
      ImageView ivAlipayCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (ivAlipayCheckbox == null) {
        break missingId;
      }

      id = R.id.ivWxPayCheckbox;
      ImageView ivWxPayCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (ivWxPayCheckbox == null) {
        break missingId;
      }

      id = R.id.paySpliter;
      View paySpliter = ViewBindings.findChildViewById(rootView, id);
      if (paySpliter == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // findChildViewById searches only the root's children and their subtrees, never the root
      // itself. The root is therefore taken by cast instead, and a root of any other type fails
      // with ClassCastException.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.vbtnAliPay;
      View vbtnAliPay = ViewBindings.findChildViewById(rootView, id);
      if (vbtnAliPay == null) {
        break missingId;
      }

      id = R.id.vbtnWxPay;
      View vbtnWxPay = ViewBindings.findChildViewById(rootView, id);
      if (vbtnWxPay == null) {
        break missingId;
      }

      id = R.id.wxPayIcon;
      ImageView wxPayIcon = ViewBindings.findChildViewById(rootView, id);
      if (wxPayIcon == null) {
        break missingId;
      }

      id = R.id.wxPayText;
      TextView wxPayText = ViewBindings.findChildViewById(rootView, id);
      if (wxPayText == null) {
        break missingId;
      }

      return new ActivityPayBinding((NestedScrollView) rootView, container, etContactPhone,
          flAlipay, flWxPay, ivAlipayCheckbox, ivWxPayCheckbox, paySpliter, recyclerview,
          scrollView, tvPay, vbtnAliPay, vbtnWxPay, wxPayIcon, wxPayText);
    }
    // getResourceName gives a name of the form package:id/etContactPhone, which is appended to the
    // message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
