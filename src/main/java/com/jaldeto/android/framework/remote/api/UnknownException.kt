/*
 * Catch-all from safeApiCall: used for HTTP 409 and for any other exception that is neither IO nor
 * cancellation, keeping its message when present.
 */
package com.jaldeto.android.framework.remote.api

class UnknownException(msg: String) : Exception(msg)
