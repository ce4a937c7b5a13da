/*
 * Declares the account operations a repository calls: register, log in, password reset and change,
 * token checks, and reading or updating the signed-in user. Each is a suspend function, so callers
 * run it from a coroutine, and the methods returning Unit have no result, so any failure they
 * report reaches the caller as an exception.
 */
package com.jaldeto.android.data.remote

import com.jaldeto.android.framework.remote.request.ChangePasswordRequest
import com.jaldeto.android.framework.remote.request.ForgotPasswordRequest
import com.jaldeto.android.framework.remote.request.LoginRequest
import com.jaldeto.android.framework.remote.request.UserRequest
import com.jaldeto.android.framework.remote.request.UserUpdateRequest
import com.jaldeto.android.framework.remote.response.LoginResponse
import com.jaldeto.android.framework.remote.response.UserResponse

/**
 * Account calls of the backend; token parameters of getUser and updateUser are the whole
 * Authorization value ("Bearer ...").
 */
interface LoginRemoteDataSource {
    suspend fun createUser(userRequest: UserRequest)
    suspend fun getLogin(loginRequest: LoginRequest): LoginResponse
    suspend fun resetPassword(token: String)
    suspend fun changePassword(changePasswordRequest: ChangePasswordRequest)
    suspend fun forgotPassword(forgotPasswordRequest: ForgotPasswordRequest)
    /**
     * Both token checks return nothing, so a token counts as valid only because the call finishes
     * without throwing.
     */
    suspend fun validateToken(token: String)
    suspend fun validateTokenUser(token: String)
    suspend fun getUser(token: String): UserResponse
    suspend fun updateUser(token: String, userRequest: UserUpdateRequest)
}
