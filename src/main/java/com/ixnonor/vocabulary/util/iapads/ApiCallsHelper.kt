/*
 * Fetches the app's settings from one server endpoint and hands each parsed result to a callback;
 * the endpoint is chosen by a type query parameter. Each public method goes through the private
 * getData, which builds the URL and enqueues a Retrofit call. That callback gets the body only on
 * a successful status, and null otherwise. getIapIds and getSplashData write into
 * Vocabulary.appPref before calling back, so a reader of those keys sees the new values by the
 * time the callback runs.
 */
package com.ixnonor.vocabulary.util.iapads

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.ixnonor.vocabulary.app.Vocabulary
import com.ixnonor.vocabulary.network.ApiService
import com.ixnonor.vocabulary.network.ServiceBuilder
import com.ixnonor.vocabulary.ui.onboarding.BaseValues
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Reads the in-app product ids and the splash settings from the app's own server. Every callback
 * gets null when the request or its parsing fails.
 */
class ApiCallsHelper(val context: Context) {

    /**
     * Every field is nullable, and a key missing from the JSON leaves its field null.
     */
    data class PremIAPsData(
        val monthly: String?,
        val sixMonth: String?,
        val lifetime: String?,
        val fullAppSevenDay: String?,
        val article: String?,
        val removeAds: String?,
        val dietPlanSevenDay: String?,
        val assistant: String?
    )

    data class PremIAPsDataIntro(val sixMonth: String?)

    /**
     * Also stores the ids as JSON under "PREMIUM_IAP_FULL" for AdUtilsX and AdRemovalUtils.
     */
    fun getIapIds(callback: (PremIAPsData?) -> Unit) {
        getData("iapids") { json ->
            val data = json?.let { runCatching { Gson().fromJson(it, PremIAPsData::class.java) }.getOrNull() }
            if (data != null) Vocabulary.appPref.putData("PREMIUM_IAP_FULL", Gson().toJson(data))
            callback(data)
        }
    }

    fun getIntroductoryIapIds(callback: (PremIAPsDataIntro?) -> Unit) {
        getData("iapidsintro") { json ->
            callback(json?.let { runCatching { Gson().fromJson(it, PremIAPsDataIntro::class.java) }.getOrNull() })
        }
    }

    /**
     * Stores "showAds" when the answer has it.
     */
    fun getSplashData(callback: (JsonObject?) -> Unit) {
        getData("splash") { json ->
            runCatching { json?.get("showAds")?.asBoolean }.getOrNull()?.let {
                Vocabulary.appPref.putBoolean("showAds", it)
            }
            callback(json)
        }
    }

    private fun getData(type: String, callback: (JsonObject?) -> Unit) {
        // The type comes first and BaseValues' parameters follow after the ampersand, e.g.
        // "?type=splash&" followed by the appended parameters.
        val url = ApiService.APP_BASE_URL + ApiService.GET_MAIN_API_DATA + "?type=$type&" +
                BaseValues(context).append_UrlParameters()
        ServiceBuilder.buildService(ApiService::class.java).getDataFromUrl(url)
            .enqueue(object : Callback<JsonObject> {
                override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                    // A non-2xx status gives null, the same result as a network failure in
                    // onFailure.
                    callback(if (response.isSuccessful) response.body() else null)
                }

                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    Log.e("ApiCallsHelper", "$type failed: ${t.message}")
                    callback(null)
                }
            })
    }
}
