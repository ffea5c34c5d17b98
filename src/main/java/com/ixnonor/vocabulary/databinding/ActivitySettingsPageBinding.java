/*
 * Binds the settings page layout: inflate builds the view tree from
 * R.layout.activity_settings_page, and bind resolves six clickable LinearLayout rows and one
 * version TextView by id. Any id missing from the tree stops binding with a NullPointerException
 * that names the first absent id. The resulting fields are final, so a binding always refers to
 * the views found when it was built.
 */
package com.ixnonor.vocabulary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnonor.vocabulary.R;

/**
 * Holds the settings page rows, all found once in bind().
 */
public final class ActivitySettingsPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The clickable rows are plain LinearLayouts; this binding attaches no listeners, so whoever
   * holds the binding must wire them up.
   */
  @NonNull
  public final LinearLayout clickGetPremium;

  @NonNull
  public final LinearLayout clickPrivacyPolicy;

  @NonNull
  public final LinearLayout clickRateUs;

  @NonNull
  public final LinearLayout clickSetReminder;

  @NonNull
  public final LinearLayout clickTellfriend;

  @NonNull
  public final LinearLayout clickTerms;

  /**
   * The only TextView here. The binding does not fill in its text.
   */
  @NonNull
  public final TextView tvAppVersion;

  /**
   * Private, so the only way to get an instance is bind, which passes only non-null views.
   */
  private ActivitySettingsPageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clickGetPremium, @NonNull LinearLayout clickPrivacyPolicy,
      @NonNull LinearLayout clickRateUs, @NonNull LinearLayout clickSetReminder,
      @NonNull LinearLayout clickTellfriend, @NonNull LinearLayout clickTerms,
      @NonNull TextView tvAppVersion) {
    this.rootView = rootView;
    this.clickGetPremium = clickGetPremium;
    this.clickPrivacyPolicy = clickPrivacyPolicy;
    this.clickRateUs = clickRateUs;
    this.clickSetReminder = clickSetReminder;
    this.clickTellfriend = clickTellfriend;
    this.clickTerms = clickTerms;
    this.tvAppVersion = tvAppVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; attaching happens by addView only when asked, and that
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_settings_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsPageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break always leaves the failing id in place for
    // the error message below.
    missingId: {
      id = R.id.clickGetPremium;
      LinearLayout clickGetPremium = ViewBindings.findChildViewById(rootView, id);
      if (clickGetPremium == null) {
        break missingId;
      }

      id = R.id.clickPrivacyPolicy;
      LinearLayout clickPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (clickPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.clickRateUs;
      LinearLayout clickRateUs = ViewBindings.findChildViewById(rootView, id);
      if (clickRateUs == null) {
        break missingId;
      }

      id = R.id.clickSetReminder;
      LinearLayout clickSetReminder = ViewBindings.findChildViewById(rootView, id);
      if (clickSetReminder == null) {
        break missingId;
      }

      id = R.id.clickTellfriend;
      LinearLayout clickTellfriend = ViewBindings.findChildViewById(rootView, id);
      if (clickTellfriend == null) {
        break missingId;
      }

      id = R.id.clickTerms;
      LinearLayout clickTerms = ViewBindings.findChildViewById(rootView, id);
      if (clickTerms == null) {
        break missingId;
      }

      id = R.id.tvAppVersion;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      // Casting the root to LinearLayout assumes that is the layout's top element; a different
      // root type throws ClassCastException here.
      return new ActivitySettingsPageBinding((LinearLayout) rootView, clickGetPremium,
          clickPrivacyPolicy, clickRateUs, clickSetReminder, clickTellfriend, clickTerms,
          tvAppVersion);
    }
    // Converts the failing numeric id into its resource name so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
