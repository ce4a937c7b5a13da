/*
 * Handles account and session work by combining a remote data source, local stores for the auth
 * token and user role, and a shared TokenProvider that holds the active token. Login reuses a
 * stored token and calls the server only when none is saved. Whatever token results is copied into
 * the TokenProvider, and isAutologin does the same without a network call. getUser and updateUser
 * send the stored token as a Bearer header and keep the locally saved role in step. That saved
 * role is what getRol reads back. Logging out blanks the stored token and then deletes it.
 */
package com.jaldeto.android.data

import com.jaldeto.android.domain.model.User
import com.jaldeto.android.framework.remote.response.UserResponse
import android.util.Log
import com.jaldeto.android.data.local.LoginLocalDataSource
import com.jaldeto.android.data.local.UserLocalDataSource
import com.jaldeto.android.data.remote.LoginRemoteDataSource
import com.jaldeto.android.domain.LoginRepository
import com.jaldeto.android.framework.remote.api.safeApiCall
import com.jaldeto.android.framework.remote.request.ChangePasswordRequest
import com.jaldeto.android.framework.remote.request.ForgotPasswordRequest
import com.jaldeto.android.framework.remote.request.LoginRequest
import com.jaldeto.android.framework.remote.request.UserRequest
import com.jaldeto.android.framework.remote.request.UserUpdateRequest
import com.jaldeto.android.utils.TokenProvider
import javax.inject.Inject

// Extension function to convert UserResponse (data layer) to User (domain layer)
private fun UserResponse.toUser(): User {
    // Missing optional fields get defaults: a null appleUserID becomes "" and a null shelterID
    // becomes 0, while imageURL is mapped to image.
    return User(
        id = this.id,
        email = this.email,
        name = this.name,
        role = this.role,
        verified = this.verified,
        appleUserID = this.appleUserID ?: "",
        password = this.password,
        shelterID = this.shelterID ?: 0,
        updatedAt = this.updatedAt,
        createdAt = this.createdAt,
        image = this.imageURL
    )
}

class LoginRepositoryImpl @Inject constructor(
    private val loginRemoteDataSource: LoginRemoteDataSource,
    private val loginLocalDataSource: LoginLocalDataSource,
    private val userLocalDataSource: UserLocalDataSource,
    private val tokenProvider: TokenProvider
) : LoginRepository {

    // Keeps token values out of the log while still showing whether one is set
    private fun maskToken(token: String?): String =
        if (token.isNullOrEmpty()) token.toString() else "***"

    override suspend fun createUser(
        name: String,
        email: String,
        pass: String,
        imageURL: String,
    ) {
        // The request is built inside safeApiCall, so both its construction and the remote call
        // run within that wrapper.
        safeApiCall {
            val user = UserRequest(
                name,
                email,
                pass,
                imageURL
            )
            loginRemoteDataSource.createUser(user)
        }
    }

    override suspend fun getRol(): String {
        return try {
            // The non-null assertion throws when no role is stored; the catch below turns that
            // case into the default "pending".
            userLocalDataSource.getRole()!!
        } catch (e: NullPointerException) {
            Log.d("errorNull", e.message.toString())
            "pending"
        }
    }
    /**
     * Returns true only when a non-empty token is stored at the end, whether it was already saved
     * or was just obtained from the server.
     */
    override suspend fun getLogin(user: String, pass: String): Boolean = safeApiCall {
        var token: String? = loginLocalDataSource.getToken()
        Log.d("CallTokengetLogin()", maskToken(token.orEmpty()))
        if (token.isNullOrEmpty() || token == "") {
            val login = LoginRequest(
                username = user,
                password = pass,
            )

            val loginResponse = loginRemoteDataSource.getLogin(login)
            loginLocalDataSource.saveToken(loginResponse.token)

            // Read back from local storage rather than taken from the response, so the result
            // reflects what was actually persisted.
            token = loginLocalDataSource.getToken()
        }

        // Set even when the token is null or empty, so the provider always mirrors the local store
        // after this call.
        tokenProvider.token = token

        Log.d("LoginRepositoryImplTokengetLogin()", "Token: ${maskToken(token)}")

        token.isNullOrEmpty().not()

    }

    override suspend fun resetPassword(token: String) {
        loginRemoteDataSource.resetPassword(token)
    }

    override suspend fun changePassword(
        token: String,
        newPass: String,
        confirmPass: String
    ) {
        val changePasswordRequest = ChangePasswordRequest(
            token,
            newPass,
            confirmPass
        )
        loginRemoteDataSource.changePassword(changePasswordRequest)
    }

    override suspend fun forgotPassword(email: String) {
        val forgotPasswordRequest = ForgotPasswordRequest(
            email = email
        )
        loginRemoteDataSource.forgotPassword(forgotPasswordRequest)
    }

    override suspend fun validateToken(token: String) {
        loginRemoteDataSource.validateToken(token)
    }

    /**
     * When clearToken is true the session is ended locally and the server is not contacted.
     */
    override suspend fun validateTokenUser(token: String, clearToken: Boolean) {
        if (clearToken) {
            logOut()
        }else loginRemoteDataSource.validateTokenUser(token)
    }


    override suspend fun getUser(): User {
        val token = loginLocalDataSource.getToken()
        Log.d("Tok", if (token == null) "No Token" else maskToken(token))
        Log.d("LoginRepositoryImplTokengetUser()", "Token: ${maskToken(token)}")

        val user = loginRemoteDataSource.getUser(
            "Bearer $token"
        ).toUser()
        // The role from the server is persisted here, which is the value getRol later returns.
        userLocalDataSource.saveRole(user.role)
        return user

    }

    override suspend fun updateUser(name: String, role: String, imageUrl: String?) {
        val token = loginLocalDataSource.getToken()
        // The role is saved locally before the remote update, so it is already changed if that
        // call throws.
        userLocalDataSource.saveRole(role)
        loginRemoteDataSource.updateUser(
            "Bearer $token", UserUpdateRequest(
                name,
                role,
                imageUrl.orEmpty()
            )
        )
    }

    override suspend fun isAutologin(): Boolean {
        val token: String? = loginLocalDataSource.getToken()
        Log.d("TokenisAutologin()", maskToken(token))

        tokenProvider.token = token

        return !token.isNullOrEmpty()
    }


    override suspend fun getToken(): String {
        val token = loginLocalDataSource.getToken()
        Log.d("TokenIsAutologin()", maskToken(token))
        // Both null and empty map to "", so callers get a non-null String.
        return if (token.isNullOrEmpty()) "" else token
    }

    override suspend fun getFirebaseToken(): String {
        val token = loginLocalDataSource.getFirebaseToken()
        Log.d("TokenFCB", maskToken(token))
        // A missing Firebase token is likewise returned as "".
        return if (token.isNullOrEmpty()) "" else token
    }

    override suspend fun logOut() {
        // The token is blanked first and then deleted, so any later getToken sees it as empty.
        loginLocalDataSource.saveToken("")
        loginLocalDataSource.deleteToken()
    }


}
