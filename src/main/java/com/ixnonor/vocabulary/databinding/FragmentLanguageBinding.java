/*
 * Binds the fragment_language layout, a RelativeLayout root with a card, a scroll view, a radio
 * group, two text views and a ProgressWheel from the materialishprogress library, to typed fields.
 * inflate creates the tree and passes it to bind, which finds the six children in order and throws
 * on the first missing id. A returned binding therefore always holds all six children.
 */
package com.ixnonor.vocabulary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.ixnonor.vocabulary.R;

/**
 * @noinspection ALL
 */
public final class FragmentLanguageBinding implements ViewBinding {
    /**
     * Returned by getRoot typed as RelativeLayout; bind casts the view it receives to this type.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final TextView langTxt;

    /**
     * A third-party view type, so its layout entry must use that class for the typed lookup to
     * match at run time.
     */
    @NonNull
    public final ProgressWheel progressWheel;

    @NonNull
    public final RadioGroup radioGroup1;

    @NonNull
    public final ScrollView scrollView1;

    @NonNull
    public final TextView textView;

    private FragmentLanguageBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
            @NonNull TextView langTxt, @NonNull ProgressWheel progressWheel,
            @NonNull RadioGroup radioGroup1, @NonNull ScrollView scrollView1,
            @NonNull TextView textView) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.langTxt = langTxt;
        this.progressWheel = progressWheel;
        this.radioGroup1 = radioGroup1;
        this.scrollView1 = scrollView1;
        this.textView = textView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a RelativeLayout; children are searched beneath it in the order card_view,
     * lang_txt, progress_wheel, radioGroup1, scrollView1, textView.
     */
    @NonNull
    public static FragmentLanguageBinding bind(@NonNull View rootView) {
        int id;
        // Each null lookup breaks out of this block with id still set, so only the first missing
        // child is ever reported.
        missingId: {
            id = R.id.card_view;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.lang_txt;
            TextView langTxt = ViewBindings.findChildViewById(rootView, id);
            if (langTxt == null) {
                break missingId;
            }

            id = R.id.progress_wheel;
            ProgressWheel progressWheel = ViewBindings.findChildViewById(rootView, id);
            if (progressWheel == null) {
                break missingId;
            }

            id = R.id.radioGroup1;
            RadioGroup radioGroup1 = ViewBindings.findChildViewById(rootView, id);
            if (radioGroup1 == null) {
                break missingId;
            }

            id = R.id.scrollView1;
            ScrollView scrollView1 = ViewBindings.findChildViewById(rootView, id);
            if (scrollView1 == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded.
            return new FragmentLanguageBinding((RelativeLayout) rootView, cardView, langTxt,
                    progressWheel, radioGroup1, scrollView1, textView);
        }
        // If radioGroup1 is absent, the first three lookups succeed, the fourth breaks out, and
        // the message names R.id.radioGroup1.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
