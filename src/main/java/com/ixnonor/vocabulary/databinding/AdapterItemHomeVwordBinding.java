/*
 * Wraps one inflated copy of the adapter_item_home_vword layout and exposes its eleven child views
 * as final fields, so callers read views directly instead of searching by id. Both inflate
 * overloads create the view tree and pass it to bind. bind looks up each child by id, stops at the
 * first one it cannot find and throws, and otherwise builds the binding through the private
 * constructor. The root is cast to RelativeLayout and returned by getRoot. All fields are set
 * once, so one binding belongs to exactly one view tree.
 */
package com.ixnonor.vocabulary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * @noinspection ALL
 */
public final class AdapterItemHomeVwordBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout clickFav;

    @NonNull
    public final RelativeLayout clickShare;

    @NonNull
    public final RelativeLayout clickSpeak;

    @NonNull
    public final ImageView imgFav;

    @NonNull
    public final ImageView imgUnFav;

    @NonNull
    public final LinearLayout layoutActions;

    @NonNull
    public final LinearLayout layoutWord;

    @NonNull
    public final TextView tvBibleQFrom;

    @NonNull
    public final TextView tvExample;

    @NonNull
    public final TextView tvMeaning;

    @NonNull
    public final TextView tvWord;

    /**
     * Private and reachable only through getRoot, whose return type narrows ViewBinding's View to
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Private, so every instance comes from bind, which has already proved each argument non-null;
     * the constructor only stores the references.
     */
    private AdapterItemHomeVwordBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout clickFav, @NonNull RelativeLayout clickShare,
            @NonNull RelativeLayout clickSpeak, @NonNull ImageView imgFav,
            @NonNull ImageView imgUnFav, @NonNull LinearLayout layoutActions,
            @NonNull LinearLayout layoutWord, @NonNull TextView tvBibleQFrom,
            @NonNull TextView tvExample, @NonNull TextView tvMeaning, @NonNull TextView tvWord) {
        this.rootView = rootView;
        this.clickFav = clickFav;
        this.clickShare = clickShare;
        this.clickSpeak = clickSpeak;
        this.imgFav = imgFav;
        this.imgUnFav = imgUnFav;
        this.layoutActions = layoutActions;
        this.layoutWord = layoutWord;
        this.tvBibleQFrom = tvBibleQFrom;
        this.tvExample = tvExample;
        this.tvMeaning = tvMeaning;
        this.tvWord = tvWord;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the root comes back detached and the caller must add it
     * to a container itself.
     */
    @NonNull
    public static AdapterItemHomeVwordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, because addView is called on it directly.
     */
    @NonNull
    public static AdapterItemHomeVwordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving the parent but attachToRoot false lets the parent shape the root's layout params
        // while leaving attachment to the explicit addView below; the View returned here is the
        // layout root, not the parent.
        View root = inflater.inflate(R.layout.adapter_item_home_vword, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so a missing child throws only after the root has already
        // been added to parent.
        return bind(root);
    }

    /**
     * Looks up eleven required children in a fixed order with ViewBindings.findChildViewById,
     * which searches beneath rootView but does not match rootView itself; rootView must be a
     * RelativeLayout or the final cast throws ClassCastException.
     */
    @NonNull
    public static AdapterItemHomeVwordBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block is a single failure exit: each null lookup breaks out while id still
        // holds the id being searched, so the code after the block knows which view was missing.
        missingId: {
            id = R.id.clickFav;
            RelativeLayout clickFav = ViewBindings.findChildViewById(rootView, id);
            if (clickFav == null) {
                break missingId;
            }

            id = R.id.clickShare;
            RelativeLayout clickShare = ViewBindings.findChildViewById(rootView, id);
            if (clickShare == null) {
                break missingId;
            }

            id = R.id.clickSpeak;
            RelativeLayout clickSpeak = ViewBindings.findChildViewById(rootView, id);
            if (clickSpeak == null) {
                break missingId;
            }

            id = R.id.imgFav;
            ImageView imgFav = ViewBindings.findChildViewById(rootView, id);
            if (imgFav == null) {
                break missingId;
            }

            id = R.id.imgUnFav;
            ImageView imgUnFav = ViewBindings.findChildViewById(rootView, id);
            if (imgUnFav == null) {
                break missingId;
            }

            id = R.id.layoutActions;
            LinearLayout layoutActions = ViewBindings.findChildViewById(rootView, id);
            if (layoutActions == null) {
                break missingId;
            }

            id = R.id.layoutWord;
            LinearLayout layoutWord = ViewBindings.findChildViewById(rootView, id);
            if (layoutWord == null) {
                break missingId;
            }

            id = R.id.tvBibleQFrom;
            TextView tvBibleQFrom = ViewBindings.findChildViewById(rootView, id);
            if (tvBibleQFrom == null) {
                break missingId;
            }

            id = R.id.tvExample;
            TextView tvExample = ViewBindings.findChildViewById(rootView, id);
            if (tvExample == null) {
                break missingId;
            }

            id = R.id.tvMeaning;
            TextView tvMeaning = ViewBindings.findChildViewById(rootView, id);
            if (tvMeaning == null) {
                break missingId;
            }

            id = R.id.tvWord;
            TextView tvWord = ViewBindings.findChildViewById(rootView, id);
            if (tvWord == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeeded; the cast is the only check on the
            // root's type.
            return new AdapterItemHomeVwordBinding((RelativeLayout) rootView, clickFav, clickShare,
                    clickSpeak, imgFav, imgUnFav, layoutActions, layoutWord, tvBibleQFrom,
                    tvExample, tvMeaning, tvWord);
        }
        // Example: if tvMeaning is absent, the first nine lookups succeed, the tenth breaks out
        // with id set to R.id.tvMeaning, and the message ends with that id's resource name from
        // getResourceName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
