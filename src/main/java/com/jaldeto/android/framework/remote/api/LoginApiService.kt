/*
 * Declares the authentication, account and notification-token endpoints that LoginApiClient turns
 * into suspend calls. Methods without a declared return type can only succeed or throw. Any
 * non-2xx reply raises Retrofit's HttpException, which safeApiCall can map to the app's own
 * exceptions.
 */
package com.jaldeto.android.framework.remote.api

import com.jaldeto.android.framework.remote.request.ChangePasswordRequest
import com.jaldeto.android.framework.remote.request.FcmTokenRequest
import com.jaldeto.android.framework.remote.request.ForgotPasswordRequest
import com.jaldeto.android.framework.remote.request.LoginRequest
import com.jaldeto.android.framework.remote.request.UserRequest
import com.jaldeto.android.framework.remote.request.UserUpdateRequest
import com.jaldeto.android.framework.remote.response.LoginResponse
import com.jaldeto.android.framework.remote.response.UserResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface LoginApiService {




    @POST("auth/login")
    suspend fun getLogin(
        @Body loginRequest: LoginRequest
    ): LoginResponse


    /**
     * The token goes into the URL path, and Retrofit URL-encodes it. When the call runs under
     * safeApiCall, a 404 reply becomes TokenNotFound.
     */
    @POST("auth/verify-account/{token}")
    suspend fun validateToken(
        @Path("token") token: String
    )


    @POST("auth/create")
    suspend fun createUser(
        @Body userRequest: UserRequest
    )

    /**
     * The caller passes the full header value, because LoginApiClient's client adds none. The
     * value is sent unchanged.
     */
    @GET("auth")
    suspend fun getUser(
        @Header("Authorization") authHeader: String
    ): UserResponse


    @POST("auth/update")
    suspend fun updateUser(
        @Header("Authorization") authHeader: String,
        @Body userRequest: UserUpdateRequest
    )


    @POST("auth/forgot-password")
    suspend fun forgotPassword(
        @Body forgotPasswordRequest: ForgotPasswordRequest
    )


    @POST("auth/change-password")
    suspend fun changePassword(
        @Body changePasswordRequest: ChangePasswordRequest
    )


    /**
     * Has the same shape as validateToken but uses a different path. Nothing except the path tells
     * the two requests apart.
     */
    @POST("auth/validate-token/{token}")
    suspend fun validateTokenUser(
        @Path("token") token: String,
    )


    @POST("auth/reset-password/{token}")
    suspend fun resetPassword(
        @Path("token") token: String
    )

    @POST("notifications/token")
    suspend fun sendTokenToBackend(
        @Header("Authorization") authHeader: String,
        @Body fcmTokenRequest: FcmTokenRequest
    )
}
