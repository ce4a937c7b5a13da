package com.jaldeto.android.core

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.jaldeto.android.data.LoginRepositoryImpl
import com.jaldeto.android.di.remote.NetworkModule
import com.jaldeto.android.framework.local.UserDataSourceImpl
import com.jaldeto.android.framework.local.preferences.UserDataStoreHelper
import com.jaldeto.android.framework.remote.LoginRemoteDataSourceImpl
import com.jaldeto.android.framework.remote.PetsPageRemoteDataSourceImpl
import com.jaldeto.android.framework.remote.firebase.QuariNoFirebaseService
import com.jaldeto.android.utils.TokenProvider
import org.robolectric.Robolectric

/**
 * The data layer joined as the app's component joins it. Kapt sees no test code, so a test-side
 * EntryPoint can't exist: the local side comes from the app's real component through its push
 * service (the one injection point outside ui/), the remote side from the app's own NetworkModule
 * methods, the classes in between through the constructors Dagger calls.
 */
object CoreGraph {
    private val network = NetworkModule()
    private val json = network.providesJson()

    val app: Context get() = ApplicationProvider.getApplicationContext()

    fun loginLocalDataSource() =
        Robolectric.buildService(QuariNoFirebaseService::class.java).create().get().loginLocalDataSource

    fun loginRepository(tokenProvider: TokenProvider = TokenProvider()) = LoginRepositoryImpl(
        LoginRemoteDataSourceImpl(network.provideLoginApiService(json)),
        loginLocalDataSource(),
        UserDataSourceImpl(UserDataStoreHelper(app)),
        tokenProvider
    )

    fun petsPageRemoteDataSource() = PetsPageRemoteDataSourceImpl(network.providePetsApiService(json, TokenProvider()))

    /** Takes the stand-in backend off the network; BackendRule starts a new one for the next test. */
    fun stopBackend() {
        (System.getProperties().remove("jaldeto.backend.server") as com.sun.net.httpserver.HttpServer).stop(0)
        System.getProperties().remove("jaldeto.backend.owner")
    }
}
