/*
 * Binds the customradio_button layout, whose root is itself a RadioButton with no child views to
 * look up. inflate builds it and bind wraps the root directly.
 */
package com.ixnonor.vocabulary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnonor.vocabulary.R;

/**
 * @noinspection ALL
 */
public final class CustomradioButtonBinding implements ViewBinding {
    @NonNull
    private final RadioButton rootView;

    private CustomradioButtonBinding(@NonNull RadioButton rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RadioButton getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomradioButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomradioButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.customradio_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Performs no id lookups: the whole layout is the RadioButton, so binding only checks for null
     * and casts.
     */
    @NonNull
    public static CustomradioButtonBinding bind(@NonNull View rootView) {
        // Fails fast with a NullPointerException whose message is "rootView" if a null slips past
        // the annotation.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the inflated root is any view other than a RadioButton.
        return new CustomradioButtonBinding((RadioButton) rootView);
    }
}
