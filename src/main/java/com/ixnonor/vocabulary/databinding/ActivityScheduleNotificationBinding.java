/*
 * Inflates R.layout.activity_schedule_notification and collects its fourteen child views into
 * public final fields, so callers reach each view without findViewById. inflate always routes
 * through bind. bind checks every id in a fixed order, stops at the first one absent from the tree
 * and throws with that id's resource name. Once built, the binding keeps the same view objects for
 * its lifetime and never looks them up again.
 */
package com.ixnonor.vocabulary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnonor.vocabulary.R;

/**
 * Holds the reminder schedule views; all three schedule screens share this binding.
 */
public final class ActivityScheduleNotificationBinding implements ViewBinding {
  /**
   * Reached only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnContinue;

  /**
   * Each of the three minus/plus ImageView pairs (End, How, Start) is found by its own id. This
   * binding only holds them and attaches no click behaviour.
   */
  @NonNull
  public final ImageView clickEndMinus;

  @NonNull
  public final ImageView clickEndPlus;

  @NonNull
  public final ImageView clickHowMinus;

  @NonNull
  public final ImageView clickHowPlus;

  @NonNull
  public final ImageView clickStartMinus;

  @NonNull
  public final ImageView clickStartPlus;

  /**
   * layoutEnd and layoutStart are LinearLayout containers, separate from the TextViews tvEndTime
   * and tvStartTime that carry the displayed times.
   */
  @NonNull
  public final LinearLayout layoutEnd;

  @NonNull
  public final LinearLayout layoutStart;

  @NonNull
  public final TextView tvEndTime;

  /**
   * Required like every other view here, so the layout must contain it even where no error is ever
   * shown.
   */
  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWordCount;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityScheduleNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnContinue, @NonNull ImageView clickEndMinus,
      @NonNull ImageView clickEndPlus, @NonNull ImageView clickHowMinus,
      @NonNull ImageView clickHowPlus, @NonNull ImageView clickStartMinus,
      @NonNull ImageView clickStartPlus, @NonNull LinearLayout layoutEnd,
      @NonNull LinearLayout layoutStart, @NonNull TextView tvEndTime,
      @NonNull TextView tvErrorMessage, @NonNull TextView tvStartTime, @NonNull TextView tvTitle,
      @NonNull TextView tvWordCount) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.clickEndMinus = clickEndMinus;
    this.clickEndPlus = clickEndPlus;
    this.clickHowMinus = clickHowMinus;
    this.clickHowPlus = clickHowPlus;
    this.clickStartMinus = clickStartMinus;
    this.clickStartPlus = clickStartPlus;
    this.layoutEnd = layoutEnd;
    this.layoutStart = layoutStart;
    this.tvEndTime = tvEndTime;
    this.tvErrorMessage = tvErrorMessage;
    this.tvStartTime = tvStartTime;
    this.tvTitle = tvTitle;
    this.tvWordCount = tvWordCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduleNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduleNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand afterwards, so attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_schedule_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScheduleNotificationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. If two ids are missing, only the first one checked is reported;
    // with btnContinue and tvTitle both absent, the message names btnContinue.
    missingId: {
      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.clickEndMinus;
      ImageView clickEndMinus = ViewBindings.findChildViewById(rootView, id);
      if (clickEndMinus == null) {
        break missingId;
      }

      id = R.id.clickEndPlus;
      ImageView clickEndPlus = ViewBindings.findChildViewById(rootView, id);
      if (clickEndPlus == null) {
        break missingId;
      }

      id = R.id.clickHowMinus;
      ImageView clickHowMinus = ViewBindings.findChildViewById(rootView, id);
      if (clickHowMinus == null) {
        break missingId;
      }

      id = R.id.clickHowPlus;
      ImageView clickHowPlus = ViewBindings.findChildViewById(rootView, id);
      if (clickHowPlus == null) {
        break missingId;
      }

      id = R.id.clickStartMinus;
      ImageView clickStartMinus = ViewBindings.findChildViewById(rootView, id);
      if (clickStartMinus == null) {
        break missingId;
      }

      id = R.id.clickStartPlus;
      ImageView clickStartPlus = ViewBindings.findChildViewById(rootView, id);
      if (clickStartPlus == null) {
        break missingId;
      }

      id = R.id.layoutEnd;
      LinearLayout layoutEnd = ViewBindings.findChildViewById(rootView, id);
      if (layoutEnd == null) {
        break missingId;
      }

      id = R.id.layoutStart;
      LinearLayout layoutStart = ViewBindings.findChildViewById(rootView, id);
      if (layoutStart == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvErrorMessage;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWordCount;
      TextView tvWordCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWordCount == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException before a binding exists.
      return new ActivityScheduleNotificationBinding((LinearLayout) rootView, btnContinue,
          clickEndMinus, clickEndPlus, clickHowMinus, clickHowPlus, clickStartMinus, clickStartPlus,
          layoutEnd, layoutStart, tvEndTime, tvErrorMessage, tvStartTime, tvTitle, tvWordCount);
    }
    // Reached only through a break, when id holds the first id not found. getResourceName gives
    // its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
