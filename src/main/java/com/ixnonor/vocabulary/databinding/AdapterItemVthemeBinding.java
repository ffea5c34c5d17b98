/*
 * Binds the adapter_item_vtheme layout, a CardView root with an image, an inner RelativeLayout and
 * two text views, to typed fields. inflate builds the tree and can attach it to a parent, then
 * bind finds the four children in declaration order and throws on the first one absent. The root
 * and the inner rootLayout are distinct views: the root is the card, and rootLayout is found by id
 * beneath it.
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
public final class AdapterItemVthemeBinding implements ViewBinding {
    /**
     * The card at the top of the tree, returned by getRoot; it is a different view from the public
     * rootLayout field.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView imgTheme;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final TextView tvThemeName;

    @NonNull
    public final TextView tvThemeText;

    private AdapterItemVthemeBinding(@NonNull CardView rootView, @NonNull ImageView imgTheme,
            @NonNull RelativeLayout rootLayout, @NonNull TextView tvThemeName,
            @NonNull TextView tvThemeText) {
        this.rootView = rootView;
        this.imgTheme = imgTheme;
        this.rootLayout = rootLayout;
        this.tvThemeName = tvThemeName;
        this.tvThemeText = tvThemeText;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterItemVthemeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterItemVthemeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_item_vtheme, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches only the descendants of rootView, so an id placed on the card itself would not
     * satisfy any of these lookups.
     */
    @NonNull
    public static AdapterItemVthemeBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves id at the failing lookup's value; for example, a missing tvThemeName
        // skips tvThemeText entirely and reports R.id.tvThemeName.
        missingId: {
            id = R.id.imgTheme;
            ImageView imgTheme = ViewBindings.findChildViewById(rootView, id);
            if (imgTheme == null) {
                break missingId;
            }

            id = R.id.rootLayout;
            RelativeLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
                break missingId;
            }

            id = R.id.tvThemeName;
            TextView tvThemeName = ViewBindings.findChildViewById(rootView, id);
            if (tvThemeName == null) {
                break missingId;
            }

            id = R.id.tvThemeText;
            TextView tvThemeText = ViewBindings.findChildViewById(rootView, id);
            if (tvThemeText == null) {
                break missingId;
            }

            // Returned only when imgTheme, rootLayout, tvThemeName and tvThemeText were all found.
            return new AdapterItemVthemeBinding((CardView) rootView, imgTheme, rootLayout,
                    tvThemeName, tvThemeText);
        }
        // getResourceName turns the numeric id into its readable resource name so the exception
        // text identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
