/*
 * Binds the carousel_item layout, a LinearLayout root holding an ImageView and a title TextView,
 * to typed fields. inflate builds the tree and passes it to bind, which finds both children by id
 * and throws if either is missing.
 */
package com.ixnonor.vocabulary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnonor.vocabulary.R;

/**
 * @noinspection ALL
 */
public final class CarouselItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView tvTitle;

    private CarouselItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CarouselItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CarouselItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.carousel_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up imageView first and tvTitle second; rootView must be a LinearLayout for the final
     * cast to succeed.
     */
    @NonNull
    public static CarouselItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only after both lookups returned non-null views.
            return new CarouselItemBinding((LinearLayout) rootView, imageView, tvTitle);
        }
        // If imageView is missing, id still equals R.id.imageView, so tvTitle is never searched
        // and the message names imageView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
