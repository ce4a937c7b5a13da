/*
 * Keeps two tokens in one preferences DataStore: a Firebase token stored as plain text, and a
 * second token stored encrypted. The encrypted path turns the text into bytes, encrypts them with
 * a Tink AES-256-GCM AEAD and saves the result as a Base64 string. Reading runs those steps in
 * reverse through tokenFlow. Any read failure or decryption failure reaches callers as null rather
 * than an exception.
 */
package com.jaldeto.android.framework.local.preferences

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.crypto.tink.Aead
import com.google.crypto.tink.KeyTemplates
import com.google.crypto.tink.config.TinkConfig
import com.google.crypto.tink.integration.android.AndroidKeysetManager
import com.google.crypto.tink.subtle.Base64
import com.jaldeto.android.utils.getDataStore
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

@Singleton
class TokenDataStoreHelper @Inject constructor(
    @ApplicationContext private val context: Context,
) {
    private val dataStore = context.getDataStore()

    /**
     * This key is stored unencrypted, unlike TOKEN_KEY.
     */
    object FcmPrefs {
        val TOKEN = stringPreferencesKey("fcm_token")
    }

    suspend fun saveFirebaseToken(token: String) {
        dataStore.edit { preferences ->
            preferences[FcmPrefs.TOKEN] = token
        }
    }

    suspend fun getFirebaseToken(): String? {
        // Reads one snapshot and returns null if nothing has been saved; unlike tokenFlow, it does
        // not catch read errors.
        return dataStore.data.first()[FcmPrefs.TOKEN]
    }

    companion object {
        private val TOKEN_KEY = stringPreferencesKey("encrypted_token")
        private const val MASTER_KEY_ALIAS = "token_master_key"
    }

    /**
     * Built on the first encrypt or decrypt. Tink must be registered before getPrimitive. The
     * keyset is created if it is absent, kept in the "tink_prefs" file as "master_keyset", and
     * wrapped by the Keystore key under MASTER_KEY_ALIAS.
     */
    private val aead: Aead by lazy {
        TinkConfig.register()
        val keysetHandle = AndroidKeysetManager.Builder()
            .withSharedPref(context, "master_keyset", "tink_prefs")
            .withKeyTemplate(KeyTemplates.get("AES256_GCM"))
            .withMasterKeyUri("android-keystore://$MASTER_KEY_ALIAS")
            .build()
            .keysetHandle
        keysetHandle.getPrimitive(Aead::class.java)
    }

    val tokenFlow: Flow<String?> = dataStore.data
        .catch { exception ->
            // A read failure is treated as an empty store; anything else propagates.
            if (exception is IOException) emit(emptyPreferences()) else throw exception
        }
        .map { preferences ->
            val encryptedToken = preferences[TOKEN_KEY] ?: return@map null
            // A token that cannot be decoded or decrypted is reported as absent.
            try {
                val encryptedData = Base64.decode(encryptedToken, Base64.DEFAULT)
                // The associated data is null, which matches what saveToken passes to encrypt.
                val decrypted = aead.decrypt(encryptedData, null)
                String(decrypted)
            } catch (e: Exception) {
                null
            }
        }

    suspend fun saveToken(token: String) {
        val plainText = token.toByteArray()
        val encryptedData = aead.encrypt(plainText, null)
        // Base64 turns the ciphertext into text so it fits a string preference.
        val encodedToken = Base64.encodeToString(encryptedData, Base64.DEFAULT)

        dataStore.edit { preferences ->
            preferences[TOKEN_KEY] = encodedToken
        }
    }

    suspend fun clearToken() {
        dataStore.edit { preferences ->
            preferences.remove(TOKEN_KEY)
        }
    }

    /**
     * Suspends until the first emission, then returns the decrypted token or null.
     */
    suspend fun getTokenOnce(): String? = tokenFlow.first()
}
