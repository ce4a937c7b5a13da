/*
 * Covers account work: checking a login, creating and updating users, reading the user, tokens and
 * role, logging out, changing, forgetting and resetting passwords, and validating tokens. Every
 * call suspends, and getLogin reports success only as a Boolean.
 */
package com.jaldeto.android.domain

import com.jaldeto.android.domain.model.User

interface LoginRepository {
    suspend fun getLogin(user: String,pass: String):Boolean
    suspend fun createUser(name: String, email: String, pass: String, imageURL: String)
    suspend fun getUser(): User
    suspend fun getToken(): String
    suspend fun getFirebaseToken(): String
    suspend fun logOut()
    suspend fun isAutologin(): Boolean
    suspend fun updateUser(name: String, role: String, imageUrl: String?)
    suspend fun getRol(): String
    suspend fun changePassword(token: String, newPass: String, confirmPass: String)
    suspend fun forgotPassword(email: String)
    suspend fun resetPassword(token: String)
    suspend fun validateToken(token: String)
    suspend fun validateTokenUser(token:String, clearToken:Boolean)
}
