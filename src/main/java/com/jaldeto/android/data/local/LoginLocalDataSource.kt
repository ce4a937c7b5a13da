/*
 * Declares suspend operations that store, read and delete the session token and the Firebase
 * messaging token.
 */
package com.jaldeto.android.data.local

interface LoginLocalDataSource {
    suspend fun saveToken(value: String)
    suspend fun saveFCMToken(value: String)

    suspend fun getToken(): String?

    suspend fun deleteToken()

    suspend fun getFirebaseToken(): String?
}
