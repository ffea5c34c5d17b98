package com.ixnonor.vocabulary.network

import android.content.Context
import com.google.gson.JsonObject
import com.ixnonor.vocabulary.util.toasty
import retrofit2.Response

/**
 * Returns true only for 401; any code other than 200 or 401 shows a toast and returns false.
 */
fun Response<JsonObject>.redirectToErrorPage(mContext: Context): Boolean {
    when (code()) {
        200 -> {
            return false
        }
        401 -> {

            return true
        }
        else -> {
            mContext.toasty("Something went wrong")
        }
    }
    return false
}
