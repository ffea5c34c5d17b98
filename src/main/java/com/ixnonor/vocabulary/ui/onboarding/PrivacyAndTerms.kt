/*
 * Activity that shows the privacy policy or the terms of use in a WebView, choosing the page by
 * which extra the launching intent carries.
 */
package com.ixnonor.vocabulary.ui.onboarding

import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.ixnonor.vocabulary.R
import com.ixnonor.vocabulary.network.ApiService
import com.ixnonor.vocabulary.util.iapads.setWebSettings

/**
 * Shows the privacy policy ("privacy" extra) or the terms of use ("termsofuse" extra).
 */
class PrivacyAndTerms : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy_and_terms)
        val webView = findViewById<WebView>(R.id.privacyandtermsWebview)
        // Settings are applied before any page loads.
        setWebSettings(webView)
        // "privacy" is checked first, so it wins when both extras are present; with neither extra,
        // nothing is loaded.
        if (intent.hasExtra("privacy")) {
            webView.loadUrl(ApiService.PRIVACY_URL)
        } else if (intent.hasExtra("termsofuse")) {
            webView.loadUrl(ApiService.TERMS_URL)
        }
    }
}
