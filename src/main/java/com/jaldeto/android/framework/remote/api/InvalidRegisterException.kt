/*
 * Signals a rejected registration: safeApiCall throws it for any HTTP 400 reply.
 */
package com.jaldeto.android.framework.remote.api

class InvalidRegisterException(msg: String) : Exception(msg)
