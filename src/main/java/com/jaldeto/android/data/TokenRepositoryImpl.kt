/*
 * Registers a device's FCM token with the backend. It packs the user id as text, the given token
 * and the device model into a request, then sends that request with the locally stored session
 * token in a Bearer authorization header.
 */
package com.jaldeto.android.data

import android.os.Build
import com.jaldeto.android.data.local.LoginLocalDataSource
import com.jaldeto.android.data.remote.TokenDataSource
import com.jaldeto.android.domain.TokenRepository
import com.jaldeto.android.framework.remote.request.FcmTokenRequest
import javax.inject.Inject

class TokenRepositoryImpl @Inject constructor(
    private val tokenDataSource: TokenDataSource,
    private val loginLocalDataSource: LoginLocalDataSource
) : TokenRepository {
    override suspend fun sendTokenToBackend(userID: Int, tokenFcm: String) {
        val model = Build.MODEL
        val userIdString = userID.toString()
        val fcmTokenRequest = FcmTokenRequest(userIdString, tokenFcm, model)
        val token = loginLocalDataSource.getToken()
        tokenDataSource.sendTokenToBackend("Bearer $token", fcmTokenRequest)
    }
}
