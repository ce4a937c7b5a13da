/*
 * Signals that access was refused: safeApiCall throws it for an HTTP 403 reply.
 */
package com.jaldeto.android.framework.remote.api

class ForbiddenException(msg: String) : Exception(msg)
