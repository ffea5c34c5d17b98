/*
 * Binds the activity_home layout: eleven child views, plus the root, which also serves as the
 * public rootLayout field. bind finds the children by id in declaration order and takes rootLayout
 * from the root view instead of searching for it. It then either builds the binding or throws with
 * the first id that was not found. inflate only inflates the layout, optionally adds it to a
 * parent, and hands off to bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnonor.vocabulary.R;

/**
 * Created only by bind, so every field refers to a view that was present at bind time.
 */
public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSwitchToAll;

  @NonNull
  public final RelativeLayout clickCategory;

  @NonNull
  public final RelativeLayout clickPremium;

  @NonNull
  public final RelativeLayout clickSettings;

  @NonNull
  public final RelativeLayout clickTheme;

  @NonNull
  public final ImageView imgBgTheme;

  @NonNull
  public final LinearLayout layoutActions;

  @NonNull
  public final RelativeLayout layoutNoData;

  @NonNull
  public final RecyclerView rcViewCards;

  /**
   * Points at the same RelativeLayout as rootView rather than at a separate child.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvNoDataMsg;

  /**
   * Private; all instances come from bind after its null checks, so the constructor does none of
   * its own.
   */
  private ActivityHomeBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSwitchToAll,
      @NonNull RelativeLayout clickCategory, @NonNull RelativeLayout clickPremium,
      @NonNull RelativeLayout clickSettings, @NonNull RelativeLayout clickTheme,
      @NonNull ImageView imgBgTheme, @NonNull LinearLayout layoutActions,
      @NonNull RelativeLayout layoutNoData, @NonNull RecyclerView rcViewCards,
      @NonNull RelativeLayout rootLayout, @NonNull TextView tvCategory,
      @NonNull TextView tvNoDataMsg) {
    this.rootView = rootView;
    this.btnSwitchToAll = btnSwitchToAll;
    this.clickCategory = clickCategory;
    this.clickPremium = clickPremium;
    this.clickSettings = clickSettings;
    this.clickTheme = clickTheme;
    this.imgBgTheme = imgBgTheme;
    this.layoutActions = layoutActions;
    this.layoutNoData = layoutNoData;
    this.rcViewCards = rcViewCards;
    this.rootLayout = rootLayout;
    this.tvCategory = tvCategory;
    this.tvNoDataMsg = tvNoDataMsg;
  }

  /**
   * Returns the view bind received; rootLayout holds the same object.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so layout parameters on the root are dropped rather than
    // resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so this call returns the layout's root; the parent only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    // Requires a non-null parent when true, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Looks up each required view; a missing one breaks out to the exception below.
    int id;
    // Each lookup first sets id, so a break leaves id on the first view that could not be found;
    // nothing after that point is searched.
    missingId: {
      id = R.id.btnSwitchToAll;
      // findChildViewById looks only below rootView, and a view of another class under this id
      // fails with ClassCastException, not with the missing-view path.
      Button btnSwitchToAll = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchToAll == null) {
        break missingId;
      }

      id = R.id.clickCategory;
      RelativeLayout clickCategory = ViewBindings.findChildViewById(rootView, id);
      if (clickCategory == null) {
        break missingId;
      }

      id = R.id.clickPremium;
      RelativeLayout clickPremium = ViewBindings.findChildViewById(rootView, id);
      if (clickPremium == null) {
        break missingId;
      }

      id = R.id.clickSettings;
      RelativeLayout clickSettings = ViewBindings.findChildViewById(rootView, id);
      if (clickSettings == null) {
        break missingId;
      }

      id = R.id.clickTheme;
      RelativeLayout clickTheme = ViewBindings.findChildViewById(rootView, id);
      if (clickTheme == null) {
        break missingId;
      }

      id = R.id.imgBgTheme;
      ImageView imgBgTheme = ViewBindings.findChildViewById(rootView, id);
      if (imgBgTheme == null) {
        break missingId;
      }

      id = R.id.layoutActions;
      LinearLayout layoutActions = ViewBindings.findChildViewById(rootView, id);
      if (layoutActions == null) {
        break missingId;
      }

      id = R.id.layoutNoData;
      RelativeLayout layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }

      id = R.id.rcViewCards;
      RecyclerView rcViewCards = ViewBindings.findChildViewById(rootView, id);
      if (rcViewCards == null) {
        break missingId;
      }

      // Not a search: findChildViewById would skip rootView itself, so the root is cast directly.
      // Nothing here can break out to the missing-view exception.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvNoDataMsg;
      TextView tvNoDataMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataMsg == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; rootView and rootLayout are passed as the
      // same object.
      return new ActivityHomeBinding((RelativeLayout) rootView, btnSwitchToAll, clickCategory,
          clickPremium, clickSettings, clickTheme, imgBgTheme, layoutActions, layoutNoData,
          rcViewCards, rootLayout, tvCategory, tvNoDataMsg);
    }
    // For example, if btnSwitchToAll is found but clickCategory is not, id is R.id.clickCategory
    // and the name resolves to com.ixnonor.vocabulary:id/clickCategory.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries that name, so the failure identifies the exact id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
