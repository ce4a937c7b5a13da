/*
 * Validates a token via the login repository, passing the clearToken flag along unchanged and
 * returning nothing.
 */
package com.jaldeto.android.usecase.login

import com.jaldeto.android.domain.LoginRepository
import javax.inject.Inject

class ValidateTokenUserUseCase @Inject constructor(
    private val loginRepository: LoginRepository
){
    suspend operator fun invoke(token: String, clearToken: Boolean){
        loginRepository.validateTokenUser(token, clearToken)
    }
}
