/*
 * Binds the activity_change_theme layout. bind looks up five child views by id, in order, and
 * takes rootLayout directly from the root view it was given. Callers reach bind through inflate or
 * call it on an existing view; a missing id makes bind throw with that id's name instead of
 * returning.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnonor.vocabulary.R;

public final class ActivityChangeThemeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowBack;

  @NonNull
  public final RelativeLayout clickBack;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final RecyclerView rcViewTheme;

  /**
   * The same object as rootView: both hold the layout's root, one exposed as a public field and
   * one returned by getRoot.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView textView2;

  private ActivityChangeThemeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrowBack, @NonNull RelativeLayout clickBack, @NonNull RelativeLayout header,
      @NonNull RecyclerView rcViewTheme, @NonNull RelativeLayout rootLayout,
      @NonNull TextView textView2) {
    // Only references are stored; bind has already checked each one for null.
    this.rootView = rootView;
    this.arrowBack = arrowBack;
    this.clickBack = clickBack;
    this.header = header;
    this.rcViewTheme = rcViewTheme;
    this.rootLayout = rootLayout;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout parameters are not applied to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the call returns the layout root; the attaching, if any, happens
    // through addView.
    View root = inflater.inflate(R.layout.activity_change_theme, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeThemeBinding bind(@NonNull View rootView) {
    // Looks up each required view; a missing one breaks out to the exception below.
    int id;
    // Searches stop at the first null result, and id then holds that view's id.
    missingId: {
      id = R.id.arrowBack;
      ImageView arrowBack = ViewBindings.findChildViewById(rootView, id);
      if (arrowBack == null) {
        break missingId;
      }

      id = R.id.clickBack;
      RelativeLayout clickBack = ViewBindings.findChildViewById(rootView, id);
      if (clickBack == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.rcViewTheme;
      RecyclerView rcViewTheme = ViewBindings.findChildViewById(rootView, id);
      if (rcViewTheme == null) {
        break missingId;
      }

      // Taken as the root itself rather than searched for, because findChildViewById looks only
      // below rootView. This step has no null check and cannot trigger the missing-view exception,
      // only a ClassCastException.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // rootView and rootLayout are the same object in this call.
      return new ActivityChangeThemeBinding((RelativeLayout) rootView, arrowBack, clickBack, header,
          rcViewTheme, rootLayout, textView2);
    }
    // For example, if arrowBack and clickBack are found but header is not, id is R.id.header, and
    // the message ends in com.ixnonor.vocabulary:id/header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
