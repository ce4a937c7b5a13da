/*
 * Sends a push-notification token to the backend by passing the token string and the
 * FcmTokenRequest to LoginApiService unchanged.
 */
package com.jaldeto.android.framework.remote

import com.jaldeto.android.data.remote.TokenDataSource
import com.jaldeto.android.framework.remote.api.LoginApiService
import com.jaldeto.android.framework.remote.request.FcmTokenRequest
import javax.inject.Inject

class TokenDataSourceImpl @Inject constructor(
    private val loginApiService: LoginApiService
): TokenDataSource {

    override suspend fun sendTokenToBackend(token: String, fcmTokenRequest: FcmTokenRequest) {
        loginApiService.sendTokenToBackend(token, fcmTokenRequest)
    }


}
