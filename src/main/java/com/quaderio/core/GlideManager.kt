/*
 * Routes Glide's loading of GlideUrl models through an OkHttp client built from RetrofitClient's
 * builder instead of Glide's default network stack.
 */
package com.quaderio.core

import com.bumptech.glide.annotation.GlideModule
import android.content.Context
import android.util.Log
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import com.quaderio.services.RetrofitClient
import java.io.InputStream

@GlideModule
class GlideManager: AppGlideModule() {
    companion object {
        private const val logTag = "GlideManager"
    }
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        Log.d(logTag, "registerComponents: ")
        // replace drops every loader already registered for GlideUrl to InputStream and installs
        // only this OkHttp-backed factory.
        registry.replace(
            GlideUrl::class.java,
            InputStream::class.java,
            OkHttpUrlLoader.Factory(RetrofitClient.createOkHttpClientBuilder().build())
        )
    }
}
