/*
 * Fetches Firebase Remote Config, reads the JSON string "quotes_series_config", extracts a
 * "premiumUrls" array and stores it, serialized back to a JSON string, under "premiumUrls" in
 * Vocabulary.appPref. Success or failure is reported through a callback. Both functions share one
 * lazily created remoteConfig. fetchConfig looks the array up inside an object keyed by the app's
 * package name, while fetchConfig2 reads it from the root object. Because both write the same
 * preference key, whichever finishes last wins.
 */
package com.ixnonor.vocabulary.network

import android.util.Log
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ixnonor.vocabulary.app.Vocabulary

object FirebaseRemoteConfigHelper {

    /**
     * Built on first use. A minimum fetch interval of zero makes every fetchAndActivate contact
     * the server instead of reusing a recent fetch. The defaults are empty, so the JSON has to
     * come from the server.
     */
    private val remoteConfig: FirebaseRemoteConfig by lazy {
        FirebaseRemoteConfig.getInstance().apply {
            setConfigSettingsAsync(
                FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(0)
                    .build()
            )
            setDefaultsAsync(emptyMap<String, Any>())
        }
    }
    private const val TAG = "FBConfig"

    /**
     * Fetch & activate remote config, extract "premiumUrls" for this package from "quotes_series_config",
     * and store them as a JSON string in the app preferences.
     */
    fun fetchConfig(callback: (success: Boolean) -> Unit) {
        Log.d(TAG, "Starting fetchConfig()")
        // The listener runs on the main thread, so the callback does too.
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    Log.e(TAG, "Fetch failed", task.exception)
                    callback.invoke(false)
                    return@addOnCompleteListener
                }
                try {
                    Log.d(TAG, "Fetch successful, retrieving JSON from 'quotes_series_config'")
                    val raw = remoteConfig.getString("quotes_series_config")
                    Log.d(TAG, "Raw JSON string: $raw")

                    // Compute packageKey from app package name
                    val packageKey = Vocabulary.packageX.replace(".", "_")
                    Log.d(TAG, "Computed packageKey: $packageKey")

                    // Navigate JSON structure
                    val mainObj: JsonObject = JsonParser
                        .parseString(raw)
                        .asJsonObject
                    Log.d(TAG, "Parsed mainObj: $mainObj")

                    // The package name "a.b.c" becomes the key "a_b_c". A missing key gives null,
                    // which is only logged, and the array then falls back to empty. A key whose
                    // value is not an object throws, and the catch below handles it.
                    val packageObj: JsonObject? = mainObj.getAsJsonObject(packageKey)
                    if (packageObj == null) {
                        Log.w(TAG, "No JSON object found for key: $packageKey")
                    } else {
                        Log.d(TAG, "Found JSON object for $packageKey: $packageObj")
                    }

                    // Extract premiumUrls array or empty if null
                    val urlsArray: JsonArray = packageObj
                        ?.get("premiumUrls")
                        ?.asJsonArray
                        ?: JsonArray()
                    Log.d(TAG, "Extracted premiumUrls array: $urlsArray")

                    // Serialize and cache
                    val jsonString = Gson().toJson(urlsArray)

                    // A missing array is stored as "[]", overwriting any earlier list, so readers
                    // must parse the string back into an array.
                    Vocabulary.appPref.putData(
                        "premiumUrls",
                        jsonString
                    )
                    Log.d(TAG, "Stored premiumUrls in prefs: $jsonString")

                    // true is reported only after the preference write.
                    callback.invoke(true)
                } catch (e: Exception) {
                    // This catch covers malformed JSON, a root that is not an object, and a
                    // premiumUrls value that is not an array. All of them report false.
                    Log.e(TAG, "Parsing or storing failed", e)
                    callback.invoke(false)
                }
            }
    }


    /**
     * Same fetch and store flow as fetchConfig, but without the per-package lookup.
     */
    fun fetchConfig2(callback: (success: Boolean) -> Unit) {
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    Log.e(TAG, "Fetch failed", task.exception)
                    callback(false)
                    return@addOnCompleteListener
                }
                try {
                    val raw = remoteConfig.getString("quotes_series_config")
                    val mainObj = JsonParser.parseString(raw).asJsonObject
                    val urlsArray = mainObj.get("premiumUrls")?.asJsonArray ?: JsonArray()
                    // Serialize only the URLs array to JSON
                    Vocabulary.appPref.putData(
                        "premiumUrls", Gson().toJson(
                            urlsArray
                        )
                    )
                    Log.d(TAG, "Config fetched & premiumUrls stored")
                    callback(true)
                } catch (e: Exception) {
                    Log.e(TAG, "Parsing or storing failed", e)
                    callback(false)
                }
            }
    }
}
