/*
 * Binds the layout_select_theme screen, exposing an apply button, two clickable RelativeLayout
 * areas, a theme image, two LinearLayout containers and three text views under a RelativeLayout
 * root. The inflate methods build the tree from the layout resource and route it through bind.
 * bind resolves the nine children in a fixed order and either returns a binding with all fields
 * non-null or throws naming the first child it could not find.
 */
package com.ixnonor.vocabulary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnonor.vocabulary.R;

public final class LayoutSelectThemeBinding implements ViewBinding {
  /**
   * The RelativeLayout root of the inflated tree. Only getRoot exposes it, and it is not one of
   * the looked-up children.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonApply;

  @NonNull
  public final RelativeLayout clickShare;

  @NonNull
  public final RelativeLayout clickSpeak;

  @NonNull
  public final ImageView imgTheme;

  @NonNull
  public final LinearLayout layoutActions;

  @NonNull
  public final LinearLayout layoutWord;

  @NonNull
  public final TextView tvExample;

  @NonNull
  public final TextView tvMeaning;

  @NonNull
  public final TextView tvWord;

  private LayoutSelectThemeBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonApply,
      @NonNull RelativeLayout clickShare, @NonNull RelativeLayout clickSpeak,
      @NonNull ImageView imgTheme, @NonNull LinearLayout layoutActions,
      @NonNull LinearLayout layoutWord, @NonNull TextView tvExample, @NonNull TextView tvMeaning,
      @NonNull TextView tvWord) {
    this.rootView = rootView;
    this.buttonApply = buttonApply;
    this.clickShare = clickShare;
    this.clickSpeak = clickSpeak;
    this.imgTheme = imgTheme;
    this.layoutActions = layoutActions;
    this.layoutWord = layoutWord;
    this.tvExample = tvExample;
    this.tvMeaning = tvMeaning;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and the root is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root for that container
    // without adding it. The explicit addView below then attaches it on request, which throws
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.layout_select_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectThemeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one exit. id always holds the identifier being
    // searched at the moment of the break.
    missingId: {
      id = R.id.buttonApply;
      Button buttonApply = ViewBindings.findChildViewById(rootView, id);
      if (buttonApply == null) {
        break missingId;
      }

      id = R.id.clickShare;
      // clickShare and clickSpeak are typed as RelativeLayout, so the layout must declare
      // RelativeLayout views under these ids or the assignment fails with ClassCastException.
      RelativeLayout clickShare = ViewBindings.findChildViewById(rootView, id);
      if (clickShare == null) {
        break missingId;
      }

      id = R.id.clickSpeak;
      RelativeLayout clickSpeak = ViewBindings.findChildViewById(rootView, id);
      if (clickSpeak == null) {
        break missingId;
      }

      id = R.id.imgTheme;
      ImageView imgTheme = ViewBindings.findChildViewById(rootView, id);
      if (imgTheme == null) {
        break missingId;
      }

      id = R.id.layoutActions;
      LinearLayout layoutActions = ViewBindings.findChildViewById(rootView, id);
      if (layoutActions == null) {
        break missingId;
      }

      id = R.id.layoutWord;
      LinearLayout layoutWord = ViewBindings.findChildViewById(rootView, id);
      if (layoutWord == null) {
        break missingId;
      }

      id = R.id.tvExample;
      TextView tvExample = ViewBindings.findChildViewById(rootView, id);
      if (tvExample == null) {
        break missingId;
      }

      id = R.id.tvMeaning;
      TextView tvMeaning = ViewBindings.findChildViewById(rootView, id);
      if (tvMeaning == null) {
        break missingId;
      }

      id = R.id.tvWord;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      // The root is cast only here, after all nine lookups succeed, so a root of another type
      // surfaces as ClassCastException instead of a missing-view message.
      return new LayoutSelectThemeBinding((RelativeLayout) rootView, buttonApply, clickShare,
          clickSpeak, imgTheme, layoutActions, layoutWord, tvExample, tvMeaning, tvWord);
    }
    // For example, if tvMeaning is absent, the binding stops there, tvWord is never searched, and
    // the message names id/tvMeaning.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
