package com.jaldeto.android.framework.local.preferences

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.jaldeto.android.utils.getDataStore
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.first

/**
 * Keeps the user's role (pending, adopter or shelter) in the same DataStore as the tokens, so the
 * start screen can decide without a network call.
 */
class UserDataStoreHelper @Inject constructor(
    @ApplicationContext private val context: Context
) {
    private val dataStore = context.getDataStore()

    private companion object {
        val ROLE_KEY = stringPreferencesKey("user_role")
    }

    suspend fun saveRole(role: String) {
        dataStore.edit { preferences -> preferences[ROLE_KEY] = role }
    }

    suspend fun getRoleOnce(): String? = dataStore.data.first()[ROLE_KEY]

    suspend fun clearRole() {
        dataStore.edit { preferences -> preferences.remove(ROLE_KEY) }
    }
}
