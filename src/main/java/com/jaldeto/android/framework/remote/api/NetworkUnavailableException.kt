/*
 * Signals a network failure: safeApiCall throws it when the call ends in an IOException.
 */
package com.jaldeto.android.framework.remote.api

class NetworkUnavailableException(msg: String) : Exception(msg)
