/*
 * Binds the views of the activity_view_box layout: two CardViews, six TextViews, an inner
 * LinearLayout and the root, which is also exposed as container. bind looks up each child by id in
 * a fixed order and constructs the instance only when all of them are found. On the first miss it
 * throws a NullPointerException naming that id.
 */
package com.mh.quadarex.ui.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mh.quadarex.ui.app.R;

public final class ActivityViewBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardNick;

  @NonNull
  public final CardView cardSex;

  /**
   * container holds the same object as rootView, because bind fills it from the root by cast and
   * not by lookup.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout llCopy;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvInfoPrompt;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSex;

  private ActivityViewBoxBinding(@NonNull LinearLayout rootView, @NonNull CardView cardNick,
      @NonNull CardView cardSex, @NonNull LinearLayout container, @NonNull LinearLayout llCopy,
      @NonNull TextView tvCopy, @NonNull TextView tvInfo, @NonNull TextView tvInfoPrompt,
      @NonNull TextView tvNick, @NonNull TextView tvPhone, @NonNull TextView tvSex) {
    this.rootView = rootView;
    this.cardNick = cardNick;
    this.cardSex = cardSex;
    this.container = container;
    this.llCopy = llCopy;
    this.tvCopy = tvCopy;
    this.tvInfo = tvInfo;
    this.tvInfoPrompt = tvInfoPrompt;
    this.tvNick = tvNick;
    this.tvPhone = tvPhone;
    this.tvSex = tvSex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_view_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewBoxBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this block early means a lookup failed. id keeps that lookup's id for the message
    // built after the block.
    missingId: {
      id = R.id.card_nick;
      CardView cardNick = ViewBindings.findChildViewById(rootView, id);
      if (cardNick == null) {
        break missingId;
      }

      id = R.id.card_sex;
      CardView cardSex = ViewBindings.findChildViewById(rootView, id);
      if (cardSex == null) {
        break missingId;
      }

      // The root is cast here because findChildViewById never matches the root itself. No break
      // can follow before id is reassigned, so the stale R.id.card_sex value is never reported for
      // it.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.ll_copy;
      LinearLayout llCopy = ViewBindings.findChildViewById(rootView, id);
      if (llCopy == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_info_prompt;
      TextView tvInfoPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoPrompt == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      // rootView and container are one object, so getRoot() and container can be used
      // interchangeably.
      return new ActivityViewBoxBinding((LinearLayout) rootView, cardNick, cardSex, container,
          llCopy, tvCopy, tvInfo, tvInfoPrompt, tvNick, tvPhone, tvSex);
    }
    // getResourceName turns the integer id into a readable package:id/entry name. For example, a
    // missing tv_phone gives a name ending in id/tv_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
