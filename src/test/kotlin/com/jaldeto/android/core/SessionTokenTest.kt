package com.jaldeto.android.core

import android.content.Context
import android.content.ContextWrapper
import androidx.test.core.app.ApplicationProvider
import com.jaldeto.android.framework.local.preferences.TokenDataStoreHelper
import com.jaldeto.android.framework.remote.firebase.QuariNoFirebaseService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SessionTokenTest {
    @Test
    fun storedTokenSurvivesARestartOfTheDataStore() = runBlocking {
        // The push service's data source is the one Hilt hands the whole app.
        val local = Robolectric.buildService(QuariNoFirebaseService::class.java).create().get().loginLocalDataSource
        local.saveToken("sesion-123")
        local.saveFCMToken("fcm-1")
        // A new process: another application context opens the same files with new instances.
        val app = ApplicationProvider.getApplicationContext<Context>()
        val restarted = object : ContextWrapper(app) { override fun getApplicationContext(): Context = this }
        val helper = TokenDataStoreHelper(restarted)
        assertEquals("sesion-123", helper.getTokenOnce())
        assertEquals("fcm-1", helper.getFirebaseToken())
    }
}
