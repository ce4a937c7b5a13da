/*
 * Suspends until the login repository supplies the Firebase token string, then returns it
 * unchanged.
 */
package com.jaldeto.android.usecase.login

import com.jaldeto.android.domain.LoginRepository
import javax.inject.Inject

class GetFirebaseTokenUseCase @Inject constructor(
    private val loginRepository: LoginRepository
) {
    suspend operator fun invoke(): String{
        return loginRepository.getFirebaseToken()
    }
}
