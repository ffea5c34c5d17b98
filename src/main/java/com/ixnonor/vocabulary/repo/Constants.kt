/*
 * Holds a result key and click-code constants in a companion object.
 */
package com.ixnonor.vocabulary.repo

class Constants {
    companion object{
        const val SEND_BACK_RESULT = "RESULT"
        const val CLICK_DELETE = 1
        const val CLICK_CLICK = 1



    }
}
