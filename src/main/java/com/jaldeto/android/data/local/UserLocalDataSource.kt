/*
 * Declares suspend operations that save, read and delete the stored user role.
 */
package com.jaldeto.android.data.local

interface UserLocalDataSource {
    suspend fun saveRole(value: String)

    suspend fun getRole(): String?

    suspend fun deleteRole()
}
