/*
 * Registers a user by handing name, email, password and image URL to the login repository, in that
 * order.
 */
package com.jaldeto.android.usecase.login

import com.jaldeto.android.domain.LoginRepository
import javax.inject.Inject

class CreateUserUseCase @Inject constructor(
    private val loginRepository: LoginRepository
){
    suspend operator fun invoke(name: String, email: String, pass: String, imageURL: String){
        loginRepository.createUser(name, email, pass, imageURL)
    }
}
