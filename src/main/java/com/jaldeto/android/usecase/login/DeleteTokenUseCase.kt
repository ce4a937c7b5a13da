/*
 * Logs the user out through the login repository; it takes no arguments and returns nothing.
 */
package com.jaldeto.android.usecase.login

import com.jaldeto.android.domain.LoginRepository
import javax.inject.Inject

class DeleteTokenUseCase @Inject constructor(
    private val loginRepository: LoginRepository
){
    suspend operator fun invoke() {
        loginRepository.logOut()
    }
}
