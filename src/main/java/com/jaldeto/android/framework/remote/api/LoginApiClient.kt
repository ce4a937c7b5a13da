/*
 * Builds the Retrofit LoginApiService once per instance, backed by an OkHttpClient with no
 * interceptors and using the injected Json as its body converter. Because nothing here adds
 * credentials, endpoints that need them take the Authorization header as an explicit argument.
 */
package com.jaldeto.android.framework.remote.api

import javax.inject.Inject
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

class LoginApiClient @Inject constructor(
    baseURL: String, json: Json
) {

    private val okHttpClient: OkHttpClient = OkHttpClient.Builder()
        .build()

    val instance: LoginApiService = run {
        val retrofit = Retrofit.Builder()
            .baseUrl(baseURL)
            .client(okHttpClient)
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
            .build()

        retrofit.create(LoginApiService::class.java)

    }
}
