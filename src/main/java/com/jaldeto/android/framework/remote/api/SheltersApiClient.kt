/*
 * Builds the Retrofit SheltersApiService with the injected Json converter and an OkHttpClient
 * whose interceptor attaches the TokenProvider token as a bearer header on every request.
 */
package com.jaldeto.android.framework.remote.api

import com.jaldeto.android.utils.TokenProvider
import javax.inject.Inject
import kotlinx.serialization.json.Json
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

class SheltersApiClient @Inject constructor(
    baseURL: String, json: Json, tokenProvider: TokenProvider
) {

    private val okHttpClient: OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                val newRequest = chain.request().newBuilder()
                val token = tokenProvider.token
                // The token is read on each request. When it is null or blank, the header is
                // skipped entirely.
                if (!token.isNullOrBlank()) {
                    newRequest.addHeader("Authorization", "Bearer $token")
                }
                return chain.proceed(newRequest.build())
            }
        })
        .build()

    /**
     * Created once when the client is constructed, so the converter and interceptor stay fixed for
     * this instance, though the token they send can change.
     */
    val instance: SheltersApiService = run {
        val retrofit = Retrofit.Builder()
            .baseUrl(baseURL)
            .client(okHttpClient)
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
            .build()

        retrofit.create(SheltersApiService::class.java)

    }
}
