package com.jaldeto.android.framework.remote.firebase

import com.google.firebase.messaging.FirebaseMessagingService
import com.jaldeto.android.data.local.LoginLocalDataSource
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Receives the device's push token. The token is stored here and sent to the backend after the
 * next role check (SendTokenToBackend), which reads it back from storage.
 */
@AndroidEntryPoint(FirebaseMessagingService::class)
class QuariNoFirebaseService : Hilt_QuariNoFirebaseService() {

    @Inject
    lateinit var loginLocalDataSource: LoginLocalDataSource

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        scope.launch { loginLocalDataSource.saveFCMToken(token) }
    }
}
