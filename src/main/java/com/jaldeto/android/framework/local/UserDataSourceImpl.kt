/*
 * Saves, reads and deletes a single role string by forwarding each call unchanged to
 * UserDataStoreHelper, with no logging or conversion.
 */
package com.jaldeto.android.framework.local

import com.jaldeto.android.data.local.UserLocalDataSource
import com.jaldeto.android.framework.local.preferences.UserDataStoreHelper
import javax.inject.Inject

class UserDataSourceImpl @Inject constructor(
    private val userDataStoreHelper: UserDataStoreHelper
): UserLocalDataSource {
    override suspend fun saveRole(value: String) {
        userDataStoreHelper.saveRole(value)
    }

    /**
     * The nullable role from getRoleOnce is passed through as is.
     */
    override suspend fun getRole(): String? {
        return userDataStoreHelper.getRoleOnce()
    }

    override suspend fun deleteRole() {
        userDataStoreHelper.clearRole()
    }
}
