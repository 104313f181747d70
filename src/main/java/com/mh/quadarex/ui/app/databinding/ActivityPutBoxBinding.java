/*
 * Binds the views of the activity_put_box layout to public fields: three EditTexts, two
 * RadioGroups with their six RadioButtons, two TextViews, an inner LinearLayout and the root. bind
 * first takes the root as container, then looks up each remaining view by id in a fixed order. It
 * builds the instance only after all of them are found and otherwise throws with the first missing
 * id.
 */
package com.mh.quadarex.ui.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mh.quadarex.ui.app.R;

public final class ActivityPutBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * container is the root view itself, the same object as rootView and getRoot().
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final EditText etInfo;

  @NonNull
  public final EditText etNick;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final LinearLayout llPutBox;

  /**
   * The fields, the lookups and the constructor arguments run in the lexical order of their ids:
   * rb_1, rb_10, rb_2, rb_5, not in numeric order. Keep the positions matched when editing,
   * because all four share one type.
   */
  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb10;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioButton rb5;

  @NonNull
  public final RadioButton rbBoy;

  @NonNull
  public final RadioButton rbGirl;

  @NonNull
  public final RadioGroup rgAmout;

  @NonNull
  public final RadioGroup rgSex;

  @NonNull
  public final TextView tvGoon;

  @NonNull
  public final TextView tvNumber;

  /**
   * The constructor is private, so an instance exists only through bind, which guarantees that
   * every field is non-null.
   */
  private ActivityPutBoxBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull EditText etInfo, @NonNull EditText etNick, @NonNull EditText etPhone,
      @NonNull LinearLayout llPutBox, @NonNull RadioButton rb1, @NonNull RadioButton rb10,
      @NonNull RadioButton rb2, @NonNull RadioButton rb5, @NonNull RadioButton rbBoy,
      @NonNull RadioButton rbGirl, @NonNull RadioGroup rgAmout, @NonNull RadioGroup rgSex,
      @NonNull TextView tvGoon, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.container = container;
    this.etInfo = etInfo;
    this.etNick = etNick;
    this.etPhone = etPhone;
    this.llPutBox = llPutBox;
    this.rb1 = rb1;
    this.rb10 = rb10;
    this.rb2 = rb2;
    this.rb5 = rb5;
    this.rbBoy = rbBoy;
    this.rbGirl = rbGirl;
    this.rgAmout = rgAmout;
    this.rgSex = rgSex;
    this.tvGoon = tvGoon;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPutBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPutBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params. Attaching is left to addView, so true
    // for attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_put_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPutBoxBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    LinearLayout container = (LinearLayout) rootView;

    int id;
    // A failed lookup breaks out of the block with id still set to that lookup's id. If et_phone
    // is missing, for example, the message names et_phone even when views looked up later are
    // missing as well.
    missingId: {
      id = R.id.et_info;
      EditText etInfo = ViewBindings.findChildViewById(rootView, id);
      if (etInfo == null) {
        break missingId;
      }

      id = R.id.et_nick;
      EditText etNick = ViewBindings.findChildViewById(rootView, id);
      if (etNick == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.ll_put_box;
      LinearLayout llPutBox = ViewBindings.findChildViewById(rootView, id);
      if (llPutBox == null) {
        break missingId;
      }

      id = R.id.rb_1;
      RadioButton rb1 = ViewBindings.findChildViewById(rootView, id);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.rb_10;
      RadioButton rb10 = ViewBindings.findChildViewById(rootView, id);
      if (rb10 == null) {
        break missingId;
      }

      id = R.id.rb_2;
      RadioButton rb2 = ViewBindings.findChildViewById(rootView, id);
      if (rb2 == null) {
        break missingId;
      }

      id = R.id.rb_5;
      RadioButton rb5 = ViewBindings.findChildViewById(rootView, id);
      if (rb5 == null) {
        break missingId;
      }

      id = R.id.rb_boy;
      RadioButton rbBoy = ViewBindings.findChildViewById(rootView, id);
      if (rbBoy == null) {
        break missingId;
      }

      id = R.id.rb_girl;
      RadioButton rbGirl = ViewBindings.findChildViewById(rootView, id);
      if (rbGirl == null) {
        break missingId;
      }

      id = R.id.rg_amout;
      RadioGroup rgAmout = ViewBindings.findChildViewById(rootView, id);
      if (rgAmout == null) {
        break missingId;
      }

      id = R.id.rg_sex;
      RadioGroup rgSex = ViewBindings.findChildViewById(rootView, id);
      if (rgSex == null) {
        break missingId;
      }

      id = R.id.tv_goon;
      TextView tvGoon = ViewBindings.findChildViewById(rootView, id);
      if (tvGoon == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // rootView and container are the same object, cast twice to the same type.
      return new ActivityPutBoxBinding((LinearLayout) rootView, container, etInfo, etNick, etPhone,
          llPutBox, rb1, rb10, rb2, rb5, rbBoy, rbGirl, rgAmout, rgSex, tvGoon, tvNumber);
    }
    // getResourceName turns the id into a package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
