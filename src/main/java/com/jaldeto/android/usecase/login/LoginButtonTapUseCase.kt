/*
 * Runs a login attempt with the entered user and password, returning the repository's Boolean
 * result as is.
 */
package com.jaldeto.android.usecase.login

import com.jaldeto.android.domain.LoginRepository
import javax.inject.Inject

class LoginButtonTapUseCase @Inject constructor(
    private val loginRepository: LoginRepository
){
    suspend operator fun invoke(user: String, pass: String): Boolean{
        return loginRepository.getLogin(user, pass)
    }
}
