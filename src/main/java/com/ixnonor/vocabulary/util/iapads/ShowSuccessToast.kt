package com.ixnonor.vocabulary.util.iapads

import android.view.View
import com.ixnonor.vocabulary.util.toast

/**
* A function that when called, shows the toast message "Success" and invokes [onRemoveAdsClicked] with true.
*/
private class ShowSuccessToast(private val rootView: View, private val onRemoveAdsClicked: (Boolean) -> Unit) :
    () -> Unit {
    /**
     * The toast is shown first, then onRemoveAdsClicked always gets true. The root view is used
     * only for its context.
     */
    override fun invoke() {
        rootView.context.toast("Success")
        onRemoveAdsClicked(true)
    }
}
