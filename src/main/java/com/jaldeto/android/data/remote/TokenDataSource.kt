package com.jaldeto.android.data.remote

import com.jaldeto.android.framework.remote.request.FcmTokenRequest

/**
 * Registers the device's push token with the backend; token is the Authorization value.
 */
interface TokenDataSource {
    suspend fun sendTokenToBackend(token: String, fcmTokenRequest: FcmTokenRequest)
}
