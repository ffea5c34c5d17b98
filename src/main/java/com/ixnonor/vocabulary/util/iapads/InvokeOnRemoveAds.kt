package com.ixnonor.vocabulary.util.iapads

/**
* A function that when called, invokes [onRemoveAdsClicked] with true, ignoring the given string.
*/
private class InvokeOnRemoveAds(private val onRemoveAdsClicked: (Boolean) -> Unit) : (String) -> Unit {
    /**
     * The string is never read, so any value, including an empty one, reports true.
     */
    override fun invoke(p1: String) {
        onRemoveAdsClicked(true)
    }
}
