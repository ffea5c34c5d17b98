/*
 * Binds the ten child views of the activity_categories layout to typed fields; among them are two
 * CardViews and a RecyclerView. inflate builds the layout and passes its root to bind. bind looks
 * up each view by id in declaration order, then either constructs the binding with all of them or
 * throws with the name of the first id not found. getRoot hands back the RelativeLayout at the top
 * of the layout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnonor.vocabulary.R;

/**
 * Created only by bind, so every field is non-null once a binding exists.
 */
public final class ActivityCategoriesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView clickAllCategory;

  @NonNull
  public final RelativeLayout clickClose;

  @NonNull
  public final CardView clickFavs;

  @NonNull
  public final RelativeLayout clickUnLockAll;

  @NonNull
  public final ImageView imageView2;

  /**
   * Bound like any other view; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rcViewCategory;

  @NonNull
  public final ImageView selectedAllImg;

  @NonNull
  public final ImageView selectedFavs;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final RelativeLayout topLayout;

  /**
   * Private, so bind's checks always run before an instance exists; the constructor only copies
   * references.
   */
  private ActivityCategoriesBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView clickAllCategory, @NonNull RelativeLayout clickClose,
      @NonNull CardView clickFavs, @NonNull RelativeLayout clickUnLockAll,
      @NonNull ImageView imageView2, @NonNull RecyclerView rcViewCategory,
      @NonNull ImageView selectedAllImg, @NonNull ImageView selectedFavs,
      @NonNull TextView textView4, @NonNull RelativeLayout topLayout) {
    this.rootView = rootView;
    this.clickAllCategory = clickAllCategory;
    this.clickClose = clickClose;
    this.clickFavs = clickFavs;
    this.clickUnLockAll = clickUnLockAll;
    this.imageView2 = imageView2;
    this.rcViewCategory = rcViewCategory;
    this.selectedAllImg = selectedAllImg;
    this.selectedFavs = selectedFavs;
    this.textView4 = textView4;
    this.topLayout = topLayout;
  }

  /**
   * Returns the exact root passed to bind, without searching again.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the root's layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the call returns the layout's root rather than the parent;
    // the parent is used only for layout parameters.
    View root = inflater.inflate(R.layout.activity_categories, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategoriesBinding bind(@NonNull View rootView) {
    // Looks up each required view; a missing one breaks out to the exception below.
    int id;
    // Lookups run in field order, and the first null one jumps past the return to the exception;
    // views after it are never searched.
    missingId: {
      // id is updated before every search, so after a break it names the view that was not found.
      id = R.id.clickAllCategory;
      CardView clickAllCategory = ViewBindings.findChildViewById(rootView, id);
      if (clickAllCategory == null) {
        break missingId;
      }

      id = R.id.clickClose;
      RelativeLayout clickClose = ViewBindings.findChildViewById(rootView, id);
      if (clickClose == null) {
        break missingId;
      }

      id = R.id.clickFavs;
      CardView clickFavs = ViewBindings.findChildViewById(rootView, id);
      if (clickFavs == null) {
        break missingId;
      }

      id = R.id.clickUnLockAll;
      RelativeLayout clickUnLockAll = ViewBindings.findChildViewById(rootView, id);
      if (clickUnLockAll == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.rcViewCategory;
      // If this id belongs to a view that is not a RecyclerView, the generic cast fails with
      // ClassCastException instead of reaching the missing-view message.
      RecyclerView rcViewCategory = ViewBindings.findChildViewById(rootView, id);
      if (rcViewCategory == null) {
        break missingId;
      }

      id = R.id.selectedAllImg;
      ImageView selectedAllImg = ViewBindings.findChildViewById(rootView, id);
      if (selectedAllImg == null) {
        break missingId;
      }

      id = R.id.selectedFavs;
      ImageView selectedFavs = ViewBindings.findChildViewById(rootView, id);
      if (selectedFavs == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.topLayout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the root is cast here, so a root of another
      // type fails with ClassCastException.
      return new ActivityCategoriesBinding((RelativeLayout) rootView, clickAllCategory, clickClose,
          clickFavs, clickUnLockAll, imageView2, rcViewCategory, selectedAllImg, selectedFavs,
          textView4, topLayout);
    }
    // For example, if clickAllCategory and clickClose are found but clickFavs is not, id is
    // R.id.clickFavs and the name resolves to com.ixnonor.vocabulary:id/clickFavs.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException whose message carries that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
