/*
 * Binds the popup_premium_splash_01 view, holding a RelativeLayout root and, inside it, a CardView
 * button, a banner image, a CardView with the id rootView and two text views. inflate builds the
 * tree from the layout and hands it to bind. bind looks up the five children in order and throws
 * naming the first one missing. The names rootView and rootView_ refer to different views
 * depending on whether they are fields or bind's locals.
 */
package com.ixnonor.vocabulary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnonor.vocabulary.R;

public final class PopupPremiumSplash01Binding implements ViewBinding {
  /**
   * The RelativeLayout root of the whole tree, returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final CardView btnClickGetOffer;

  @NonNull
  public final ImageView imgBanner;

  /**
   * Not the root: this is the CardView child whose resource id is rootView, found by lookup in
   * bind.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView textButton;

  @NonNull
  public final TextView tvPremiumText;

  private PopupPremiumSplash01Binding(@NonNull RelativeLayout rootView_,
      @NonNull CardView btnClickGetOffer, @NonNull ImageView imgBanner,
      @NonNull CardView rootView, @NonNull TextView textButton, @NonNull TextView tvPremiumText) {
    this.rootView_ = rootView_;
    this.btnClickGetOffer = btnClickGetOffer;
    this.imgBanner = imgBanner;
    this.rootView = rootView;
    this.textButton = textButton;
    this.tvPremiumText = tvPremiumText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static PopupPremiumSplash01Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPremiumSplash01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.popup_premium_splash_01, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPremiumSplash01Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnClickGetOffer;
      CardView btnClickGetOffer = ViewBindings.findChildViewById(rootView, id);
      if (btnClickGetOffer == null) {
        break missingId;
      }

      id = R.id.imgBanner;
      ImageView imgBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgBanner == null) {
        break missingId;
      }

      // Inside this method the names are reversed: the parameter rootView is the tree's root, and
      // the local rootView_ receives the CardView child with id rootView.
      id = R.id.rootView;
      CardView rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.textButton;
      TextView textButton = ViewBindings.findChildViewById(rootView, id);
      if (textButton == null) {
        break missingId;
      }

      id = R.id.tvPremiumText;
      TextView tvPremiumText = ViewBindings.findChildViewById(rootView, id);
      if (tvPremiumText == null) {
        break missingId;
      }

      // The argument order puts the cast root into the rootView_ field and the looked-up CardView
      // into the rootView field. A root that is not a RelativeLayout throws ClassCastException
      // here.
      return new PopupPremiumSplash01Binding((RelativeLayout) rootView, btnClickGetOffer, imgBanner,
          rootView_, textButton, tvPremiumText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
