/*
 * Returns the User supplied by the login repository, typed as non-null for callers of this use
 * case.
 */
package com.jaldeto.android.usecase.login

import com.jaldeto.android.domain.LoginRepository
import com.jaldeto.android.domain.model.User
import javax.inject.Inject

class GetUserUseCase @Inject constructor(
    private val loginRepository: LoginRepository
){
    suspend operator fun invoke(): User{
        return loginRepository.getUser()
    }
}
