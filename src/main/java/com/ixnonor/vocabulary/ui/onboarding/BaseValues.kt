package com.ixnonor.vocabulary.ui.onboarding

import android.content.Context
import java.util.Locale

/**
 * The query parameters the app's servers read to pick the app and language.
 */
class BaseValues(val context: Context) {

    /**
     * Without a leading "?", for appending after an existing "?" or URL.
     */
    fun append_UrlParameters(): String {
        // For example, package "a.b" in an English locale gives "appname=a.b&lang=en".
        return "appname=${context.packageName}&lang=${Locale.getDefault().language}"
    }

    fun getUrlParameters(): String {
        return "?" + append_UrlParameters()
    }
}
