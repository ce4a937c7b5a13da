/*
 * Reports through the login repository whether automatic login applies, returning its Boolean
 * unchanged.
 */
package com.jaldeto.android.usecase.login

import com.jaldeto.android.domain.LoginRepository
import javax.inject.Inject

class IsAutologinUseCase @Inject constructor(
    private val loginRepository: LoginRepository
){
    suspend operator fun invoke(): Boolean {
        return loginRepository.isAutologin()
    }
}
