/*
 * Passes a user id and an FCM token string on to the backend.
 */
package com.jaldeto.android.domain

interface TokenRepository {
    suspend fun sendTokenToBackend(userID: Int, tokenFcm: String)
}
