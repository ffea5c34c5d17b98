/*
 * Declares a Retrofit interface whose GET methods each take a full or relative address per call,
 * plus shared URL, contact and request-type constants. Two methods return a Call and two return an
 * RxJava Single wrapping the Response. Each pair differs only in whether the body is parsed as a
 * JSON object or a JSON array.
 */
package com.ixnonor.vocabulary.network

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.Single
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

interface ApiService {

    companion object {
        const val APP_BASE_URL = "https://quotes-host.example/quotes-console/"

        const val APP_URL_ROOT = "https://quotes-host.example"
        const val GET_MAIN_API_DATA = "wellnessAPI.php"
        var PRIVACY_URL = "$APP_URL_ROOT/api_app/privacy-policy/"
        var TERMS_URL = "$APP_URL_ROOT/api_app/terms/"
        var CONTACT_US_EMAIL_SALES = "sales@vendor.example"


        const val TYPE_API_REQ_PRODUCTS = 0
        const val TYPE_API_REQ_ROUTES = 2
        const val TYPE_API_REQ_DISTRIBUTOR = 3
        const val TYPE_API_REQ_SHOPS = 4
        const val TYPE_API_REQ_REMARKS = 5


        const val GET_HOME_WORDS = "${APP_BASE_URL}/get-quotes-api.php"

    }

    @GET
    fun getDataFromUrl(@Url url: String): Call<JsonObject>

    @GET
    fun getDataFromUrl2(@Url url: String): Single<Response<JsonObject>>

    @GET
    fun getMainHomeDataSimple(@Url url: String): Call<JsonArray>

    @GET
    fun getMainHomeDataArray(@Url url: String): Single<Response<JsonArray>>

}
