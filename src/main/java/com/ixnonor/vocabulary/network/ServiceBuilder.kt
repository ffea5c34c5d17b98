/*
 * Builds a single Retrofit instance from a default OkHttp client, Gson conversion and
 * APP_BASE_URL. buildService creates implementations of interfaces such as ApiService from it, so
 * all services share that client and base URL.
 */
package com.ixnonor.vocabulary.network

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ServiceBuilder {
    private val client = OkHttpClient.Builder().build()
    private val retrofit = Retrofit.Builder()
            .baseUrl(ApiService.APP_BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()

    fun<T> buildService(service: Class<T>): T {
        return retrofit.create(service)
    }
}
