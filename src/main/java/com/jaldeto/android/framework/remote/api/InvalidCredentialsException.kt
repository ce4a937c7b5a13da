/*
 * Signals rejected credentials: safeApiCall throws it whenever a call answers HTTP 401.
 */
package com.jaldeto.android.framework.remote.api

class InvalidCredentialsException(msg: String) : Exception(msg)
