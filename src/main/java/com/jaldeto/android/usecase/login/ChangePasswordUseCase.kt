/*
 * Passes the token, new password and confirmation unchanged to the login repository's password
 * change, performing no checks of its own.
 */
package com.jaldeto.android.usecase.login

import com.jaldeto.android.domain.LoginRepository
import javax.inject.Inject

// Cambiar contraseña
class ChangePasswordUseCase @Inject constructor(
    private val loginRepository: LoginRepository
){
    suspend operator fun invoke(token: String,newPass: String, confirmPass: String){
        loginRepository.changePassword(token, newPass, confirmPass)
    }
}
