/*
 * Returns the token string held by the login repository, with no processing in between.
 */
package com.jaldeto.android.usecase.login

import com.jaldeto.android.domain.LoginRepository
import javax.inject.Inject

class GetTokenUseCase @Inject constructor(
    private val loginRepository: LoginRepository
){
    suspend operator fun invoke(): String{
        return loginRepository.getToken()
    }
}
