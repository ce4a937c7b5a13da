package com.jaldeto.android.utils

import android.util.Log
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TokenProvider @Inject constructor() {

    /**
     * Volatile, so a token set on one thread is seen by readers on other threads.
     */
    @Volatile
    var token: String? = null
        set(newToken) {
            // The token value itself is not written to the log
            Log.d("setToken()", if (newToken == null) "" else "***")
            field = newToken
        }
}
