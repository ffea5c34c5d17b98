/*
 * Shows a web page in an activity: onCreate inflates the view binding, reads the "url" extra,
 * applies the settings from setWebSettings and loads the page. Any exception during that setup
 * closes the activity with finish().
 */
package com.ixnonor.vocabulary.util.iapads

import android.os.Build
import android.os.Bundle
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.ixnonor.vocabulary.databinding.ActivityWebPageBinding

class WebPageActivity : AppCompatActivity() {
    lateinit var binding: ActivityWebPageBinding
   override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebPageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        try {
            val url = intent.getStringExtra("url").toString()
            // Settings are applied before loadUrl, so the first load already uses them.
            setWebSettings(binding.webview)
            binding.webview.loadUrl(url)

        } catch (e: Exception) {
            finish()
        }
    }

}
/**
 * Top-level and public, so any code in the module can apply these settings to its own WebView. It
 * changes the given view in place.
 */
fun setWebSettings(webView: WebView) {
    // Configure WebView settings
    val webSettings: WebSettings = webView.settings

    // General content settings
    webSettings.javaScriptEnabled = true
    webSettings.setSupportMultipleWindows(true)
    // Makes the WebView honor the page's viewport meta tag.
    webSettings.useWideViewPort = true
    webSettings.allowContentAccess = true
    webSettings.domStorageEnabled = true
    // Lets media start playing without a user tap.
    webSettings.mediaPlaybackRequiresUserGesture = false

    // Cache control
    webSettings.cacheMode = WebSettings.LOAD_DEFAULT

    // Text zoom and display
    webSettings.textZoom = 100

    // Mixed content handling
    webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW

    // Hardware acceleration
    webView.setLayerType(WebView.LAYER_TYPE_HARDWARE, null)

    // For Android 10+ (API 29+), disable forced dark mode
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        // Any exception here is swallowed, so the WebView keeps the settings already applied.
        try {
            webSettings.forceDark = WebSettings.FORCE_DARK_OFF
        } catch (e: Exception) {
            // Ignored
        }
    }
}
