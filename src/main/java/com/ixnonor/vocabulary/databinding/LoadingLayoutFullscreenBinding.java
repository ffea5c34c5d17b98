/*
 * Binds the loading_layout_fullscreen view, which exposes only its RelativeLayout root and no
 * child views. bind has nothing to look up, so it checks for a null root and casts it.
 */
package com.ixnonor.vocabulary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnonor.vocabulary.R;

public final class LoadingLayoutFullscreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private LoadingLayoutFullscreenBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingLayoutFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingLayoutFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.loading_layout_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingLayoutFullscreenBinding bind(@NonNull View rootView) {
    // With no children to search, this null check is the only validation, and it gives the
    // exception the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a RelativeLayout.
    return new LoadingLayoutFullscreenBinding((RelativeLayout) rootView);
  }
}
