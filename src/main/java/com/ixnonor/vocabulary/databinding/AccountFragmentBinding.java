/*
 * Binds the views of the account_fragment layout to typed fields, so callers can reach each one
 * without doing their own lookups. Callers start from inflate, which inflates the layout and hands
 * its root to bind, or they call bind directly on a view they already hold. bind finds each of the
 * 25 child views by id in a fixed order. It builds the binding only when every one is present, and
 * otherwise throws with the name of the first id it could not find. The result exposes the views
 * as public final fields and the root through getRoot.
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

/**
 * Instances exist only through bind, so once a binding exists every field refers to a view that
 * was actually found.
 */
public final class AccountFragmentBinding implements ViewBinding {
  /**
   * The view bind was given, returned unchanged by getRoot; all the lookups search below it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView AppVersion;

  @NonNull
  public final Button buttonLogin;

  @NonNull
  public final RelativeLayout clickHelpAndSupport;

  @NonNull
  public final RelativeLayout clickMyReports;

  @NonNull
  public final RelativeLayout clickPrivacyPoli;

  @NonNull
  public final RelativeLayout clickShareApp;

  @NonNull
  public final RelativeLayout clickTermsofUse;

  @NonNull
  public final RelativeLayout clickViewLoggedIn;

  @NonNull
  public final RelativeLayout clickrateUs;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final ImageView imag45464222;

  @NonNull
  public final ImageView imageVie4w142422;

  @NonNull
  public final ImageView imageVie4w1424226;

  @NonNull
  public final ImageView imageVie4w142422sd6;

  @NonNull
  public final ImageView imageView14245464222;

  @NonNull
  public final ImageView img345;

  @NonNull
  public final ImageView img345w;

  @NonNull
  public final ImageView imghelpsupport;

  @NonNull
  public final RelativeLayout lifesumclick;

  @NonNull
  public final LinearLayout notLoggedIn;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final LinearLayout topLine1;

  @NonNull
  public final TextView tv001;

  /**
   * Private, so bind is the only way to create a binding; the constructor stores its arguments
   * without checks and leaves the null checks to bind.
   */
  private AccountFragmentBinding(@NonNull RelativeLayout rootView, @NonNull TextView AppVersion,
      @NonNull Button buttonLogin, @NonNull RelativeLayout clickHelpAndSupport,
      @NonNull RelativeLayout clickMyReports, @NonNull RelativeLayout clickPrivacyPoli,
      @NonNull RelativeLayout clickShareApp, @NonNull RelativeLayout clickTermsofUse,
      @NonNull RelativeLayout clickViewLoggedIn, @NonNull RelativeLayout clickrateUs,
      @NonNull LinearLayout footer, @NonNull ImageView imag45464222,
      @NonNull ImageView imageVie4w142422, @NonNull ImageView imageVie4w1424226,
      @NonNull ImageView imageVie4w142422sd6, @NonNull ImageView imageView14245464222,
      @NonNull ImageView img345, @NonNull ImageView img345w, @NonNull ImageView imghelpsupport,
      @NonNull RelativeLayout lifesumclick, @NonNull LinearLayout notLoggedIn,
      @NonNull TextView textView13, @NonNull TextView textView20, @NonNull TextView textView21,
      @NonNull LinearLayout topLine1, @NonNull TextView tv001) {
    this.rootView = rootView;
    this.AppVersion = AppVersion;
    this.buttonLogin = buttonLogin;
    this.clickHelpAndSupport = clickHelpAndSupport;
    this.clickMyReports = clickMyReports;
    this.clickPrivacyPoli = clickPrivacyPoli;
    this.clickShareApp = clickShareApp;
    this.clickTermsofUse = clickTermsofUse;
    this.clickViewLoggedIn = clickViewLoggedIn;
    this.clickrateUs = clickrateUs;
    this.footer = footer;
    this.imag45464222 = imag45464222;
    this.imageVie4w142422 = imageVie4w142422;
    this.imageVie4w1424226 = imageVie4w1424226;
    this.imageVie4w142422sd6 = imageVie4w142422sd6;
    this.imageView14245464222 = imageView14245464222;
    this.img345 = img345;
    this.img345w = img345w;
    this.imghelpsupport = imghelpsupport;
    this.lifesumclick = lifesumclick;
    this.notLoggedIn = notLoggedIn;
    this.textView13 = textView13;
    this.textView20 = textView20;
    this.textView21 = textView21;
    this.topLine1 = topLine1;
    this.tv001 = tv001;
  }

  /**
   * Returns the same view bind received, so a caller that bound an existing view gets that view
   * back.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so layout parameters on the layout's root are
   * not resolved against any container; use the three-argument form when a parent is known.
   */
  @NonNull
  public static AccountFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attachToParent is true. The parent is
    // used only to build layout parameters, and the explicit addView below does the attaching.
    // This way bind receives the inflated layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.account_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the inflated root whether or not it was attached.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds these ids, not only one just inflated here; the views
   * are searched below rootView, and rootView itself must be a RelativeLayout.
   */
  @NonNull
  public static AccountFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required view; a missing one breaks out to the exception below.
    int id;
    // The labelled block gives every failed lookup one shared exit; the only way to leave the
    // block normally is by returning the new binding.
    missingId: {
      // id is assigned before each lookup, so after a break it still holds the id that failed. The
      // lookups run top to bottom and stop at the first miss, so later views are never checked.
      id = R.id.AppVersion;
      // findChildViewById searches rootView's descendants, not rootView itself. The result is cast
      // to the declared type through generics, so a view of another class under this id fails with
      // ClassCastException rather than taking the missing-view path.
      TextView AppVersion = ViewBindings.findChildViewById(rootView, id);
      if (AppVersion == null) {
        break missingId;
      }

      id = R.id.buttonLogin;
      Button buttonLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.clickHelpAndSupport;
      RelativeLayout clickHelpAndSupport = ViewBindings.findChildViewById(rootView, id);
      if (clickHelpAndSupport == null) {
        break missingId;
      }

      id = R.id.clickMyReports;
      RelativeLayout clickMyReports = ViewBindings.findChildViewById(rootView, id);
      if (clickMyReports == null) {
        break missingId;
      }

      id = R.id.clickPrivacyPoli;
      RelativeLayout clickPrivacyPoli = ViewBindings.findChildViewById(rootView, id);
      if (clickPrivacyPoli == null) {
        break missingId;
      }

      id = R.id.clickShareApp;
      RelativeLayout clickShareApp = ViewBindings.findChildViewById(rootView, id);
      if (clickShareApp == null) {
        break missingId;
      }

      id = R.id.clickTermsofUse;
      RelativeLayout clickTermsofUse = ViewBindings.findChildViewById(rootView, id);
      if (clickTermsofUse == null) {
        break missingId;
      }

      id = R.id.clickViewLoggedIn;
      RelativeLayout clickViewLoggedIn = ViewBindings.findChildViewById(rootView, id);
      if (clickViewLoggedIn == null) {
        break missingId;
      }

      id = R.id.clickrateUs;
      RelativeLayout clickrateUs = ViewBindings.findChildViewById(rootView, id);
      if (clickrateUs == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.imag45464222;
      ImageView imag45464222 = ViewBindings.findChildViewById(rootView, id);
      if (imag45464222 == null) {
        break missingId;
      }

      id = R.id.imageVie4w142422;
      ImageView imageVie4w142422 = ViewBindings.findChildViewById(rootView, id);
      if (imageVie4w142422 == null) {
        break missingId;
      }

      id = R.id.imageVie4w1424226;
      ImageView imageVie4w1424226 = ViewBindings.findChildViewById(rootView, id);
      if (imageVie4w1424226 == null) {
        break missingId;
      }

      id = R.id.imageVie4w142422sd6;
      ImageView imageVie4w142422sd6 = ViewBindings.findChildViewById(rootView, id);
      if (imageVie4w142422sd6 == null) {
        break missingId;
      }

      id = R.id.imageView14245464222;
      ImageView imageView14245464222 = ViewBindings.findChildViewById(rootView, id);
      if (imageView14245464222 == null) {
        break missingId;
      }

      id = R.id.img345;
      ImageView img345 = ViewBindings.findChildViewById(rootView, id);
      if (img345 == null) {
        break missingId;
      }

      id = R.id.img345w;
      ImageView img345w = ViewBindings.findChildViewById(rootView, id);
      if (img345w == null) {
        break missingId;
      }

      id = R.id.imghelpsupport;
      ImageView imghelpsupport = ViewBindings.findChildViewById(rootView, id);
      if (imghelpsupport == null) {
        break missingId;
      }

      id = R.id.lifesumclick;
      RelativeLayout lifesumclick = ViewBindings.findChildViewById(rootView, id);
      if (lifesumclick == null) {
        break missingId;
      }

      id = R.id.notLoggedIn;
      LinearLayout notLoggedIn = ViewBindings.findChildViewById(rootView, id);
      if (notLoggedIn == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.topLine1;
      LinearLayout topLine1 = ViewBindings.findChildViewById(rootView, id);
      if (topLine1 == null) {
        break missingId;
      }

      id = R.id.tv001;
      TextView tv001 = ViewBindings.findChildViewById(rootView, id);
      if (tv001 == null) {
        break missingId;
      }

      // Reached only when all 25 lookups succeeded. The cast of rootView happens here, after the
      // searches, so a root that is not a RelativeLayout fails with ClassCastException rather than
      // with the missing-view error.
      return new AccountFragmentBinding((RelativeLayout) rootView, AppVersion, buttonLogin,
          clickHelpAndSupport, clickMyReports, clickPrivacyPoli, clickShareApp, clickTermsofUse,
          clickViewLoggedIn, clickrateUs, footer, imag45464222, imageVie4w142422,
          imageVie4w1424226, imageVie4w142422sd6, imageView14245464222, img345, img345w,
          imghelpsupport, lifesumclick, notLoggedIn, textView13, textView20, textView21, topLine1,
          tv001);
    }
    // Turns the numeric id into its resource name for the message. For example, if AppVersion is
    // found but buttonLogin is not, id still equals R.id.buttonLogin, so the name comes out as
    // com.ixnonor.vocabulary:id/buttonLogin.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying that name, so the failure points at the exact id
    // rather than at a later null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
