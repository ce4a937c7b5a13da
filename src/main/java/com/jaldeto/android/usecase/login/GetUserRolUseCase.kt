/*
 * Returns the user role string reported by the login repository's getRol call, unchanged.
 */
package com.jaldeto.android.usecase.login

import com.jaldeto.android.domain.LoginRepository
import javax.inject.Inject

class GetUserRolUseCase @Inject constructor(
    private val loginRepository: LoginRepository
){
    suspend operator fun invoke(): String{
        return loginRepository.getRol()
    }
}
