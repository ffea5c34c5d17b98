/*
 * Binds the layout_popup_webview layout, a RelativeLayout root holding a single WebView, to a
 * typed field. inflate builds the tree and bind finds the WebView by id, throwing if it is not
 * present.
 */
package com.ixnonor.vocabulary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnonor.vocabulary.R;

/**
 * @noinspection ALL
 */
public final class LayoutPopupWebviewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final WebView webview;

    private LayoutPopupWebviewBinding(@NonNull RelativeLayout rootView, @NonNull WebView webview) {
        this.rootView = rootView;
        this.webview = webview;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPopupWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPopupWebviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_popup_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * With only one child to find, this version checks and throws inline instead of using a
     * labelled block.
     */
    @NonNull
    public static LayoutPopupWebviewBinding bind(@NonNull View rootView) {
        int id = R.id.webview;
        WebView webview = ViewBindings.findChildViewById(rootView, id);
        // A missing WebView is reported by its resource name from getResourceName rather than by
        // its numeric id.
        if (webview == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root must be a RelativeLayout, or this cast throws ClassCastException after the
        // WebView was already found.
        return new LayoutPopupWebviewBinding((RelativeLayout) rootView, webview);
    }
}
