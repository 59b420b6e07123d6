/*
 * Builds Retrofit service clients for the news feed, file downloads and place autosuggest, each
 * with Gson conversion. Every call creates a new Retrofit instance and OkHttp client, so callers
 * that want reuse must keep the returned service. Only the news client uses the tuned builder from
 * createOkHttpClientBuilder and main-thread callbacks. The place client adds its API key through
 * an interceptor.
 */
package com.quaderio.services

import android.util.Log
import com.quaderio.MobAppsApplication
import com.quaderio.utils.ViewUtils
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {
    private const val TAG = "RetrofitClient"
    private const val HERE_AUTOSUGGEST_URL = "https://autosuggest.search.hereapi.com/v1/"
    private const val FILES_BASE_URL = "https://files.example/"

    /**
     * The base URL is the Parse server URL with "/parse" removed, so a server at host/parse/ gives
     * the host root.
     */
    fun newsApi(): NewsApi {
        Log.d(TAG, "build:")
        return Retrofit.Builder()
            .baseUrl(MobAppsApplication.serverUrl.replace("/parse", ""))
            .addConverterFactory(GsonConverterFactory.create())
            // Callbacks on the main thread, as Retrofit gives them on Android, wherever it runs
            .callbackExecutor { ViewUtils.runOnMain { it.run() } }
            .client(createOkHttpClientBuilder().build())
            .build()
            .create(
                NewsApi::class.java
            )
    }

    fun fileApi(): FileDownloadApi {
        Log.d(TAG, "chatRequestBuilder:")
        return Retrofit.Builder()
            .baseUrl(FILES_BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .client(OkHttpClient.Builder().build())
            .build()
            .create(
                FileDownloadApi::class.java
            )
    }

    /**
     * Sets no response cache, follows redirects including between http and https, retries failed
     * connections, and uses 13-second connect, write and read timeouts.
     */
    fun createOkHttpClientBuilder(): OkHttpClient.Builder {
        Log.d(TAG, "getOkHttpClientBuilder:")
        return OkHttpClient.Builder()
            .followRedirects(true)
            .followSslRedirects(true)
            .retryOnConnectionFailure(true)
            .cache(null)
            .connectTimeout(13, TimeUnit.SECONDS)
            .writeTimeout(13, TimeUnit.SECONDS)
            .readTimeout(13, TimeUnit.SECONDS)
    }

    /**
     * The token is appended to every request this client sends, through ApiKeyInterceptor.
     */
    fun hereMapsApi(token: String): PlacesApi {
        Log.d(TAG, "hereMapsRequestBuilder:")
        val okHttpClient = OkHttpClient.Builder()
        okHttpClient.addInterceptor(ApiKeyInterceptor(token))
        return Retrofit.Builder()
            .baseUrl(HERE_AUTOSUGGEST_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient.build()).build().create(
                PlacesApi::class.java
            )
    }

    // Appends the API key as a query parameter to every request
    private class ApiKeyInterceptor(private val token: String) : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            // Rebuilds the request URL with apiKey appended. addQueryParameter adds rather than
            // replaces, so an existing apiKey parameter would appear twice.
            val response = chain.request().url.newBuilder()
                .addQueryParameter("apiKey", token).build()
            return chain.proceed(chain.request().newBuilder().url(response).build())
        }
    }
}
