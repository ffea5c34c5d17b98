package com.ixnonor.vocabulary.util.iapads

/**
* A no-op function to use as a callback when a listener isn't needed or specified
*/
private object NoOpBooleanCallback : (Boolean?) -> Unit {
    /**
     * Accepts null as well as true or false, and ignores all of them.
     */
    override fun invoke(p1: Boolean?) {
        // No-op
    }
}
