/*
 * Hands the given token to the login repository's password reset and returns nothing to the
 * caller.
 */
package com.jaldeto.android.usecase.login

import com.jaldeto.android.domain.LoginRepository
import javax.inject.Inject

// Cambiar contraseña
class ResetPasswordUseCase @Inject constructor(
    private val loginRepository: LoginRepository
){
    suspend operator fun invoke(token:String){
        loginRepository.resetPassword(token)
    }
}
