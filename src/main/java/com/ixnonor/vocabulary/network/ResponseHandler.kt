/*
 * Turns an HTTP status into a flag. The flag is true only for 401 and false for 200. Every other
 * code also returns false, after showing a "Something went wrong" toast.
 */
package com.ixnonor.vocabulary.network

import android.content.Context
import com.google.gson.JsonObject
import com.ixnonor.vocabulary.util.toasty
import java.net.HttpURLConnection
import retrofit2.Response

fun Response<JsonObject>.redirectToErrorPage(mContext: Context): Boolean {
    when (code()) {
        HttpURLConnection.HTTP_OK -> {
            return false
        }
        HttpURLConnection.HTTP_UNAUTHORIZED -> {

            return true
        }
        else -> {
            mContext.toasty("Something went wrong")
        }
    }
    return false
}
