package com.svs.app.worldwiseeduapp.web_service

import com.ixnonor.vocabulary.network.ApiService
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object APIExecutor {

    /**
     * Builds ApiService with a 10 MB HTTP cache in cacheDir/http; timeoutSeconds > 0 sets the call
     * timeout, 0 keeps OkHttp's default timeouts.
     */
    fun getApiService(cacheDir: File, timeoutSeconds: Int): ApiService {
        // 10L * 1024 * 1024 is 10,485,760 bytes. The Long literal keeps the product in Long.
        val builder = OkHttpClient.Builder().cache(Cache(File(cacheDir, "http"), 10L * 1024 * 1024))
        // callTimeout bounds the whole call, from connect to reading the body. A negative value is
        // treated like 0.
        if (timeoutSeconds > 0) builder.callTimeout(timeoutSeconds.toLong(), TimeUnit.SECONDS)
        return Retrofit.Builder()
            .baseUrl(ApiService.APP_BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .client(builder.build())
            .build()
            .create(ApiService::class.java)
    }
}
