/*
 * Binds the adapter_item_vcategory layout, whose root is a CardView, to three named children: two
 * images and the category text. inflate creates the tree with the same parent and attach rules as
 * the other bindings, then bind looks up each child and either throws on the first missing id or
 * returns a binding that holds all three. No state is shared between instances.
 */
package com.ixnonor.vocabulary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
public final class AdapterItemVcategoryBinding implements ViewBinding {
    /**
     * Exposed through getRoot typed as CardView, so callers can use card-specific methods without
     * casting.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView imgLocked;

    @NonNull
    public final ImageView selectedAllImg;

    @NonNull
    public final TextView tvCategoryName;

    private AdapterItemVcategoryBinding(@NonNull CardView rootView, @NonNull ImageView imgLocked,
            @NonNull ImageView selectedAllImg, @NonNull TextView tvCategoryName) {
        this.rootView = rootView;
        this.imgLocked = imgLocked;
        this.selectedAllImg = selectedAllImg;
        this.tvCategoryName = tvCategoryName;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterItemVcategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterItemVcategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_item_vcategory, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a CardView holding imgLocked, selectedAllImg and tvCategoryName somewhere
     * beneath it; the root itself is not searched.
     */
    @NonNull
    public static AdapterItemVcategoryBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so when a lookup breaks out, id names the view that
        // was not found.
        missingId: {
            id = R.id.imgLocked;
            ImageView imgLocked = ViewBindings.findChildViewById(rootView, id);
            if (imgLocked == null) {
                break missingId;
            }

            id = R.id.selectedAllImg;
            ImageView selectedAllImg = ViewBindings.findChildViewById(rootView, id);
            if (selectedAllImg == null) {
                break missingId;
            }

            id = R.id.tvCategoryName;
            TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
            if (tvCategoryName == null) {
                break missingId;
            }

            // The CardView cast happens only after all three children are found, so a wrong root
            // type surfaces as ClassCastException rather than a missing-id message.
            return new AdapterItemVcategoryBinding((CardView) rootView, imgLocked,
                    selectedAllImg, tvCategoryName);
        }
        // For example, if selectedAllImg is missing, imgLocked is found, the second lookup breaks
        // out, and the message carries the resource name of R.id.selectedAllImg.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
