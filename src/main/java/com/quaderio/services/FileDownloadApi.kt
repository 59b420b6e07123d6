/*
 * Retrofit endpoint returning the raw, unconverted body of a file at any URL.
 */
package com.quaderio.services

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

interface FileDownloadApi {
    @GET
    fun downloadFile(@Url fileUrl: String): Call<ResponseBody>
}
