/*
 * Gives the data layer login, account, password and token-check operations by passing each call,
 * with its arguments unchanged, straight to the injected LoginApiService. Nothing here maps,
 * caches or handles errors, so any exception thrown by the service reaches the caller as it is.
 */
package com.jaldeto.android.framework.remote

import com.jaldeto.android.data.remote.LoginRemoteDataSource
import com.jaldeto.android.framework.remote.api.LoginApiService
import com.jaldeto.android.framework.remote.request.ChangePasswordRequest
import com.jaldeto.android.framework.remote.request.ForgotPasswordRequest
import com.jaldeto.android.framework.remote.request.LoginRequest
import com.jaldeto.android.framework.remote.request.UserRequest
import com.jaldeto.android.framework.remote.request.UserUpdateRequest
import com.jaldeto.android.framework.remote.response.LoginResponse
import com.jaldeto.android.framework.remote.response.UserResponse
import javax.inject.Inject

class LoginRemoteDataSourceImpl @Inject constructor(
    private val loginApiService: LoginApiService
) : LoginRemoteDataSource {

    /**
     * Methods that return Unit give the caller no result; the only sign of success is that the
     * service call finished without throwing.
     */
    override suspend fun createUser(userRequest: UserRequest) {
        loginApiService.createUser(userRequest)
    }

    override suspend fun getLogin(loginRequest: LoginRequest): LoginResponse {
        return loginApiService.getLogin(loginRequest)
    }

    override suspend fun resetPassword(token: String) {
        loginApiService.resetPassword(token)
    }

    override suspend fun changePassword(changePasswordRequest: ChangePasswordRequest) {
        loginApiService.changePassword(changePasswordRequest)
    }

    override suspend fun forgotPassword(forgotPasswordRequest: ForgotPasswordRequest) {
        loginApiService.forgotPassword(forgotPasswordRequest)
    }

    override suspend fun validateToken(token: String) {
        loginApiService.validateToken(token)
    }

    override suspend fun validateTokenUser(token: String) {
        loginApiService.validateTokenUser(token)
    }

    /**
     * The token goes in as its own argument rather than inside a request body, as it does for the
     * token-check and reset calls above.
     */
    override suspend fun getUser(token: String): UserResponse {
        return loginApiService.getUser(token)
    }

    override suspend fun updateUser(token: String, userRequest: UserUpdateRequest) {
        loginApiService.updateUser(token, userRequest)
    }
}
