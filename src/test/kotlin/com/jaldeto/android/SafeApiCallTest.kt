/*
 * Checks how safeApiCall and mapExceptionToUiError together turn HTTP statuses and other
 * exceptions into UiError values, and which exceptions safeApiCall lets through unchanged.
 */
package com.jaldeto.android

import com.jaldeto.android.framework.remote.api.safeApiCall
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException

/** The statuses the backend answers become the app's UI errors through safeApiCall and mapExceptionToUiError. */
class SafeApiCallTest {
    private fun uiErrorOf(block: suspend () -> Unit): UiError = runBlocking {
        try {
            safeApiCall(block)
            // If the block returns normally this throws, and its IllegalStateException is mapped
            // to Unknown("no exception"), so the assertion fails showing that value.
            error("no exception")
        } catch (e: Exception) {
            e.mapExceptionToUiError()
        }
    }

    /**
     * Returns Nothing, so it can end a lambda. The body is an empty JSON object and only the
     * status code differs between the cases.
     */
    private fun http(code: Int): Nothing =
        throw HttpException(Response.error<Unit>(code, "{}".toResponseBody()))

    @Test
    fun statusesMapToUiErrors() {
        assertEquals(UiError.InvalidRegister(), uiErrorOf { http(400) })
        assertEquals(UiError.InvalidCredentials(), uiErrorOf { http(401) })
        assertEquals(UiError.Forbidden(), uiErrorOf { http(403) })
        assertEquals(UiError.NoToken(), uiErrorOf { http(404) })
        assertEquals(UiError.Unknown("El Shelter ya existe"), uiErrorOf { http(409) })
        assertEquals(UiError.Server(), uiErrorOf { http(500) })
        assertEquals(UiError.Network(), uiErrorOf { throw IOException("down") })
        assertEquals(UiError.Unknown("boom"), uiErrorOf { throw IllegalStateException("boom") })
    }

    @Test
    fun cancellationIsNoFailure() {
        // Uses runCatching rather than uiErrorOf, so the raw exception is kept and its type can be
        // checked.
        val e = runCatching { runBlocking { safeApiCall { throw CancellationException("left") } } }.exceptionOrNull()
        assertTrue(e is CancellationException)
    }

    @Test
    fun unlistedStatusKeepsTheHttpException() {
        val e = runCatching { runBlocking { safeApiCall { http(418) } } }.exceptionOrNull()
        // 418 has no UiError of its own, so safeApiCall rethrows the HttpException and its code
        // can still be read.
        assertEquals(418, (e as HttpException).code())
    }
}
