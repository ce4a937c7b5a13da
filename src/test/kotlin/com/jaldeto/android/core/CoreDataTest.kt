/*
 * Drives the data layer built by CoreGraph against the Backend with no UI. It checks the error
 * mapping for login and registration, that the token survives a new DataStore instance, and the
 * keys the two pet paging sources return.
 */
package com.jaldeto.android.core

import android.content.Context
import android.content.ContextWrapper
import androidx.paging.PagingSource
import com.jaldeto.android.UiError
import com.jaldeto.android.data.page.PetsByDistancePagingSource
import com.jaldeto.android.data.page.PetsByDistanceSpeciePagingSource
import com.jaldeto.android.framework.local.preferences.TokenDataStoreHelper
import com.jaldeto.android.mapExceptionToUiError
import com.jaldeto.android.utils.TokenProvider
import com.jaldeto.stubs.backend.Backend
import com.jaldeto.stubs.backend.BackendRule
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CoreDataTest {
    @get:Rule val backend = BackendRule()

    /**
     * Null when the block returns. Otherwise it is the thrown exception mapped as the app's UI
     * would map it.
     */
    private fun uiErrorOf(block: suspend () -> Unit): UiError? =
        runCatching { runBlocking { block() } }.exceptionOrNull()?.let { mapExceptionToUiError(it as Exception) }

    @Test
    fun backendFailuresBecomeTheirUiErrors() {
        val repository = CoreGraph.loginRepository()
        assertEquals(UiError.InvalidCredentials(), uiErrorOf { repository.getLogin("adoptante@example.com", "mala") })
        assertEquals(UiError.InvalidRegister(), uiErrorOf { repository.createUser("Ana", "adoptante@example.com", "otra", "") })
        // With the server stopped the request cannot connect, and the resulting IOException maps
        // to Network.
        CoreGraph.stopBackend()
        assertEquals(UiError.Network(), uiErrorOf { repository.createUser("Eva", "eva@example.com", "eva123", "") })
    }

    @Test
    fun sessionTokenSurvivesARestartOfTheDataStore() = runBlocking {
        val tokenProvider = TokenProvider()
        assertEquals(true, CoreGraph.loginRepository(tokenProvider).getLogin("adoptante@example.com", "adopta123"))
        val session = tokenProvider.token!!
        assertEquals(1, Backend.sessions[session])
        // A new process: another application context opens the same files with new instances.
        val restarted = object : ContextWrapper(CoreGraph.app) { override fun getApplicationContext(): Context = this }
        // The wrapper reports itself as its own application context. getDataStore therefore treats
        // it as a new owner, closes the open instance and reads the settings file afresh, so the
        // token is found only if it was written to the file.
        assertEquals(session, TokenDataStoreHelper(restarted).getTokenOnce())
    }

    @Test
    fun pagesGoOnWhilePageTimesPerIsBelowTotal() = runBlocking {
        val remote = CoreGraph.petsPageRemoteDataSource()
        val all = PetsByDistancePagingSource(40.4168, -3.7038, remote)
        // Refresh with a null key returns the first page: PER items, no previous key and 2 as the
        // next key.
        val first = all.load(PagingSource.LoadParams.Refresh(null, 20, false)) as PagingSource.LoadResult.Page
        assertEquals(listOf(Backend.PER, null, 2), listOf(first.data.size, first.prevKey, first.nextKey))
        // Ceiling division. With 23 pets and a PER of 10 it gives 3, and the last page then holds
        // 23 - 20 = 3 pets, with prevKey 2 and nextKey null.
        val lastPage = (Backend.pets.size + Backend.PER - 1) / Backend.PER
        val last = all.load(PagingSource.LoadParams.Append(lastPage, 20, false)) as PagingSource.LoadResult.Page
        assertEquals(listOf(Backend.pets.size - (lastPage - 1) * Backend.PER, lastPage - 1, null), listOf(last.data.size, last.prevKey, last.nextKey))
        val dogs = Backend.pets.values.count { it["species"]?.jsonPrimitive?.content == "dog" }
        val species = PetsByDistanceSpeciePagingSource("dog", 40.4168, -3.7038, remote)
        val only = species.load(PagingSource.LoadParams.Refresh(null, 20, false)) as PagingSource.LoadResult.Page
        // All the dogs come back on one page, so both keys are null.
        assertEquals(listOf(dogs, null, null), listOf(only.data.size, only.prevKey, only.nextKey))
    }
}
