/*
 * Builds the Retrofit PetsApiService on an OkHttpClient whose interceptor adds a bearer
 * Authorization header from TokenProvider to each outgoing request. The token is read at send
 * time, so a token stored after construction is used by later calls without rebuilding the client.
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

class PetsApiClient @Inject constructor(
    baseURL: String, json: Json, tokenProvider: TokenProvider
) {

    private val okHttpClient: OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                val newRequest = chain.request().newBuilder()
                val token = tokenProvider.token
                // A null or blank token leaves the request without an Authorization header, rather
                // than sending an empty Bearer value.
                if (!token.isNullOrBlank()) {
                    newRequest.addHeader("Authorization", "Bearer $token")
                }
                return chain.proceed(newRequest.build())
            }
        })
        .build()

    val json = Json {
        isLenient = true // Permite formatos menos estrictos haciendo mas flexible la libreria
        ignoreUnknownKeys = true // Ignora claves desconocidas sin lanzar excepción
        // Properties that still equal their declared defaults are left out when encoding.
        encodeDefaults = false
    }

    val instance: PetsApiService = run {
        val retrofit = Retrofit.Builder()
            .baseUrl(baseURL)
            .client(okHttpClient)
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
            .build()

        retrofit.create(PetsApiService::class.java)

    }
}
