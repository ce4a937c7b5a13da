/*
 * Checks the token through the login repository; the return expression yields Unit, so callers get
 * no result.
 */
package com.jaldeto.android.usecase.login

import com.jaldeto.android.domain.LoginRepository
import javax.inject.Inject

class ValidateTokenUseCase @Inject constructor(
    private val loginRepository: LoginRepository
){
    suspend operator fun invoke(token: String){
        return loginRepository.validateToken(token)
    }
}
