/*
 * Retrofit endpoint that reads the public news feed into Notification rows.
 */
package com.quaderio.services

import com.quaderio.data.db.models.Notification
import retrofit2.Call
import retrofit2.http.GET

interface NewsApi {
    @GET("/public/news.json")
    fun fetchNews(): Call<List<Notification>>
}
