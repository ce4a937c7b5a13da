/*
 * Sends the given email to the login repository's forgot-password call as is and returns nothing
 * to the caller.
 */
package com.jaldeto.android.usecase.login

import com.jaldeto.android.domain.LoginRepository
import javax.inject.Inject

// Cambiar contraseña
class ForgotPasswordUseCase @Inject constructor(
    private val loginRepository: LoginRepository
){
    suspend operator fun invoke(email: String){
        loginRepository.forgotPassword(email)
    }
}
