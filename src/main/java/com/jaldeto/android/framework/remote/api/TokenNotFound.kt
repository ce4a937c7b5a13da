/*
 * Raised by safeApiCall for any HTTP 404 reply, whatever the endpoint.
 */
package com.jaldeto.android.framework.remote.api

class TokenNotFound(msg: String) : Exception(msg)
