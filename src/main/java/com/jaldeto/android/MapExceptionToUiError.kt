/*
 * Turns data-layer exceptions into UiError values that screens can show. The JvmName places this
 * top-level extension in the ResultsKt facade class for Java callers.
 */
@file:JvmName("ResultsKt")

package com.jaldeto.android

import com.jaldeto.android.framework.remote.api.ForbiddenException
import com.jaldeto.android.framework.remote.api.InvalidCredentialsException
import com.jaldeto.android.framework.remote.api.InvalidRegisterException
import com.jaldeto.android.framework.remote.api.NetworkUnavailableException
import com.jaldeto.android.framework.remote.api.ServerErrorException
import com.jaldeto.android.framework.remote.api.TokenNotFound

fun Exception.mapExceptionToUiError(): UiError {
    // Each known exception type becomes a UiError with that type's default message. Any other
    // exception is wrapped in Unknown with its own message, or with "Error desconocido" when its
    // message is null.
    return when (this) {
        is InvalidRegisterException -> UiError.InvalidRegister()
        is InvalidCredentialsException -> UiError.InvalidCredentials()
        is TokenNotFound -> UiError.NoToken()
        is ForbiddenException -> UiError.Forbidden()
        is ServerErrorException -> UiError.Server()
        is NetworkUnavailableException -> UiError.Network()
        else -> UiError.Unknown(message ?: "Error desconocido")
    }
}
