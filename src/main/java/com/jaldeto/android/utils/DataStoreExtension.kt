package com.jaldeto.android.utils

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking

// The open DataStore with the application it belongs to and the scope that keeps it open.
private var open: Triple<Context, CoroutineScope, DataStore<Preferences>>? = null

/**
 * The app's one preferences file, shared by the token and user helpers. DataStore allows a single
 * instance per file in a process, so it is made once per application; a new application (the
 * process started again, as a test host does) closes the old instance, and waits until it is
 * closed, before opening the file.
 */
@Synchronized
fun Context.getDataStore(): DataStore<Preferences> {
    val app = applicationContext
    open?.let { (owner, scope, store) -> if (owner === app) return store else runBlocking { scope.coroutineContext.job.cancelAndJoin() } }
    val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    val store = PreferenceDataStoreFactory.create(scope = scope) { app.preferencesDataStoreFile("settings") }
    open = Triple(app, scope, store)
    return store
}
