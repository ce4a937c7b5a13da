package com.jaldeto.android

/**
 * Each variant carries a default Spanish message for display. Callers may pass another, and since
 * these are data classes, two errors with different messages are not equal.
 */
sealed interface UiError {
    val message: String

    data class InvalidRegister(override val message: String = "Correo electrónico ya registrado") : UiError
    data class InvalidCredentials(override val message: String = "Credenciales inválidas") : UiError
    data class NoToken(override val message: String = "No token") : UiError
    data class Forbidden( override val message: String = "Acceso denegado") : UiError
    data class Server( override val message: String = "Error del servidor") : UiError
    data class Network(override val message: String = "Sin conexión a internet") : UiError
    data class Unknown(override val message: String = "Error desconocido") : UiError
}

/**
 * The same mapping as Exception.mapExceptionToUiError, for callers that pass the exception as an
 * argument. It lives in this file because both would have the same JVM signature in one facade.
 */
fun mapExceptionToUiError(e: Exception): UiError = e.mapExceptionToUiError()
