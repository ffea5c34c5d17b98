/*
 * Binds the splash screen layout: inflate creates the tree from R.layout.activity_splash_screen,
 * and bind finds two ImageViews and an included layout by id. It wraps the included root in a
 * LoadingLayoutBinding of its own. A missing id throws with that id's resource name, so a binding,
 * once returned, has every field set.
 */
package com.ixnonor.vocabulary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnonor.vocabulary.R;

/**
 * Binds the splash screen; layoutLoading is an include, bound through LoadingLayoutBinding.
 */
public final class ActivitySplashScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageSpin;

  @NonNull
  public final ImageView imgLogo;

  /**
   * Typed as a nested binding, not a View, so the included layout's children are reached through
   * it.
   */
  @NonNull
  public final LoadingLayoutBinding layoutLoading;

  private ActivitySplashScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageSpin, @NonNull ImageView imgLogo,
      @NonNull LoadingLayoutBinding layoutLoading) {
    this.rootView = rootView;
    this.imageSpin = imageSpin;
    this.imgLogo = imgLogo;
    this.layoutLoading = layoutLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and attached afterwards only when asked; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_splash_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageSpin;
      ImageView imageSpin = ViewBindings.findChildViewById(rootView, id);
      if (imageSpin == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.layoutLoading;
      // Found as a plain View, because only the include's root is needed to build the nested
      // binding.
      View layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }
      // The include's root is handed to LoadingLayoutBinding.bind as the root of a separate
      // binding, which searches within that subtree.
      LoadingLayoutBinding binding_layoutLoading = LoadingLayoutBinding.bind(layoutLoading);

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException.
      return new ActivitySplashScreenBinding((RelativeLayout) rootView, imageSpin, imgLogo,
          binding_layoutLoading);
    }
    // Reached only by break, with id holding whichever of the three ids was missing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
