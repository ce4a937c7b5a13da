/*
 * Updates name, role and optional image URL via the login repository; a null image URL is passed
 * through.
 */
package com.jaldeto.android.usecase.login

import com.jaldeto.android.domain.LoginRepository
import javax.inject.Inject

class UpdateUserUseCase @Inject constructor(
    private val loginRepository: LoginRepository
){
    suspend operator fun invoke(name: String, role: String, imageUrl: String?){
        loginRepository.updateUser(name, role, imageUrl)
    }
}
