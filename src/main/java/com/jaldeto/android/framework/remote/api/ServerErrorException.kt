/*
 * Signals a server fault: safeApiCall throws it for an HTTP 500 reply.
 */
package com.jaldeto.android.framework.remote.api

class ServerErrorException(msg: String) : Exception(msg)
