package com.jaldeto.android.framework.remote.api

import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.HttpException

/**
 * Runs block and turns HTTP and I/O failures into the app's own exceptions. Status codes map the
 * same way for every endpoint.
 */
suspend fun <T> safeApiCall(
    block: suspend () -> T
): T {
    return try {
        block()
    } catch (e: HttpException) {
        // Exceptions thrown here escape the function, because the later catch clauses never see
        // them. An unlisted code rethrows the original HttpException unwrapped.
        when (e.code()) {
            400 -> throw InvalidRegisterException("Usuario ya está registrado")
            401 -> throw InvalidCredentialsException("No autorizado") // 401 credenciales inválidas
            403 -> throw ForbiddenException("Acceso denegado") // 403 acceso denegado
            404 -> throw TokenNotFound("Token no encontrado") // 404 token no encontrado
            409 -> throw UnknownException("El Shelter ya existe")
            500 -> throw ServerErrorException("Error del servidor") // 500 error servidor
            else -> throw e // otros errores HTTP
        }
    } catch (e: CancellationException) {
        // A cancelled caller is not a failure: cancellation goes on up unchanged.
        throw e
    } catch (e: IOException) {
        // This catch must come before Exception, or network failures would become
        // UnknownException.
        throw NetworkUnavailableException("Sin conexión") // Error de red
    } catch (e: Exception) {
        throw UnknownException(e.message ?: "Error desconocido")
    }
}
