/*
 * Binds the flash_dialog_premium layout, a RelativeLayout root with cards, icons and several price
 * and label text views, to typed fields. inflate builds the tree and optionally attaches it, then
 * bind looks up thirteen children by id and reuses the root for one further field, maincardview.
 * Both maincardview and getRoot therefore hand out the same RelativeLayout. Any missing child ends
 * binding with an exception that names it, so a successful binding always carries all fifteen
 * views.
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

/**
 * @noinspection ALL
 */
public final class FlashDialogPremiumBinding implements ViewBinding {
    /**
     * Same object as maincardview; both are taken from the view passed to bind.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView goldIcon;

    /**
     * Typed as plain View, so callers get no widget-specific methods on it without casting.
     */
    @NonNull
    public final View goldView;

    @NonNull
    public final RelativeLayout iconBg;

    /**
     * Not looked up by id: bind assigns the root itself here, since findChildViewById only
     * searches beneath the root.
     */
    @NonNull
    public final RelativeLayout maincardview;

    @NonNull
    public final CardView premiumcardImage;

    @NonNull
    public final CardView premiumcardview;

    @NonNull
    public final RelativeLayout relprice;

    @NonNull
    public final TextView textFlash;

    @NonNull
    public final TextView textFlash2;

    @NonNull
    public final TextView textPrice;

    @NonNull
    public final TextView textPriceOFF;

    @NonNull
    public final TextView textPriceOFFpercentage;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView topchiptext;

    private FlashDialogPremiumBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView goldIcon, @NonNull View goldView, @NonNull RelativeLayout iconBg,
            @NonNull RelativeLayout maincardview, @NonNull CardView premiumcardImage,
            @NonNull CardView premiumcardview, @NonNull RelativeLayout relprice,
            @NonNull TextView textFlash, @NonNull TextView textFlash2, @NonNull TextView textPrice,
            @NonNull TextView textPriceOFF, @NonNull TextView textPriceOFFpercentage,
            @NonNull TextView textView, @NonNull TextView topchiptext) {
        this.rootView = rootView;
        this.goldIcon = goldIcon;
        this.goldView = goldView;
        this.iconBg = iconBg;
        this.maincardview = maincardview;
        this.premiumcardImage = premiumcardImage;
        this.premiumcardview = premiumcardview;
        this.relprice = relprice;
        this.textFlash = textFlash;
        this.textFlash2 = textFlash2;
        this.textPrice = textPrice;
        this.textPriceOFF = textPriceOFF;
        this.textPriceOFFpercentage = textPriceOFFpercentage;
        this.textView = textView;
        this.topchiptext = topchiptext;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FlashDialogPremiumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FlashDialogPremiumBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only shapes the root's layout params here; attachment happens
        // below when attachToParent is true, and that case requires a non-null parent.
        View root = inflater.inflate(R.layout.flash_dialog_premium, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Thirteen children are looked up in order. The first missing one ends binding with a
     * NullPointerException naming its id.
     */
    @NonNull
    public static FlashDialogPremiumBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the view being searched, so a break out of this block leaves it naming the
        // missing one.
        missingId: {
            id = R.id.gold_icon;
            ImageView goldIcon = ViewBindings.findChildViewById(rootView, id);
            if (goldIcon == null) {
                break missingId;
            }

            id = R.id.gold_view;
            View goldView = ViewBindings.findChildViewById(rootView, id);
            if (goldView == null) {
                break missingId;
            }

            id = R.id.iconBg;
            RelativeLayout iconBg = ViewBindings.findChildViewById(rootView, id);
            if (iconBg == null) {
                break missingId;
            }

            // Cast before the remaining lookups, so a root that is not a RelativeLayout throws
            // ClassCastException here, after the first three children were already found.
            RelativeLayout maincardview = (RelativeLayout) rootView;

            id = R.id.premiumcardImage;
            CardView premiumcardImage = ViewBindings.findChildViewById(rootView, id);
            if (premiumcardImage == null) {
                break missingId;
            }

            id = R.id.premiumcardview;
            CardView premiumcardview = ViewBindings.findChildViewById(rootView, id);
            if (premiumcardview == null) {
                break missingId;
            }

            id = R.id.relprice;
            RelativeLayout relprice = ViewBindings.findChildViewById(rootView, id);
            if (relprice == null) {
                break missingId;
            }

            id = R.id.textFlash;
            TextView textFlash = ViewBindings.findChildViewById(rootView, id);
            if (textFlash == null) {
                break missingId;
            }

            id = R.id.textFlash2;
            TextView textFlash2 = ViewBindings.findChildViewById(rootView, id);
            if (textFlash2 == null) {
                break missingId;
            }

            id = R.id.textPrice;
            TextView textPrice = ViewBindings.findChildViewById(rootView, id);
            if (textPrice == null) {
                break missingId;
            }

            id = R.id.textPriceOFF;
            TextView textPriceOFF = ViewBindings.findChildViewById(rootView, id);
            if (textPriceOFF == null) {
                break missingId;
            }

            id = R.id.textPriceOFFpercentage;
            TextView textPriceOFFpercentage = ViewBindings.findChildViewById(rootView, id);
            if (textPriceOFFpercentage == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.topchiptext;
            TextView topchiptext = ViewBindings.findChildViewById(rootView, id);
            if (topchiptext == null) {
                break missingId;
            }

            // Casts rootView a second time for the rootView field; it is the same object as
            // maincardview.
            return new FlashDialogPremiumBinding((RelativeLayout) rootView, goldIcon, goldView,
                    iconBg, maincardview, premiumcardImage, premiumcardview, relprice, textFlash,
                    textFlash2, textPrice, textPriceOFF, textPriceOFFpercentage, textView,
                    topchiptext);
        }
        // For example, if textPrice is missing, the first eight lookups succeed and the message
        // ends with the resource name of R.id.textPrice.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
