/*
 * Retrofit endpoint for place autosuggestions from query text and a position string.
 */
package com.quaderio.services

import com.quaderio.services.models.PlaceList
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface PlacesApi {
    @GET("autosuggest")
    fun autosuggest(
        @Query("q") query: String?,
        @Query("at") location: String?
    ): Call<PlaceList>
}
