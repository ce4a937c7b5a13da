/*
 * Stores, reads and removes two separate string tokens, a Firebase messaging token and a login
 * token, by passing each call straight to TokenDataStoreHelper. Each method writes a debug log
 * line before delegating, and the value itself is never logged.
 */
package com.jaldeto.android.framework.local

import android.util.Log
import com.jaldeto.android.data.local.LoginLocalDataSource
import com.jaldeto.android.framework.local.preferences.TokenDataStoreHelper
import javax.inject.Inject

class LoginLocalDataSourceImpl @Inject constructor(
    private val tokenDataStoreHelper: TokenDataStoreHelper
) : LoginLocalDataSource {
    override suspend fun saveFCMToken(value: String) {
        Log.d("saveTokenFCM()", "Token Saved")
        tokenDataStoreHelper.saveFirebaseToken(value)
    }
    /**
     * Reads back the value written by saveFCMToken, and the nullable result is returned unchanged.
     */
    override suspend fun getFirebaseToken(): String? {
        Log.d("getToken()", "Token Read")
        return tokenDataStoreHelper.getFirebaseToken()
    }

    override suspend fun saveToken(value: String) {
        Log.d("saveToken()", "Token Saved")
        tokenDataStoreHelper.saveToken(value)
    }

    /**
     * Returns the login token from getTokenOnce as is, so callers must handle a null result.
     */
    override suspend fun getToken(): String? {
        Log.d("getToken()", "Token Read")
        return tokenDataStoreHelper.getTokenOnce()
    }

    override suspend fun deleteToken() {
        Log.d("deleteToken()", "Token Deleted")
        tokenDataStoreHelper.clearToken()
    }
}
