/*
 * Forwards a user ID and FCM token to the token repository, passing both as named arguments.
 */
package com.jaldeto.android.usecase

import com.jaldeto.android.domain.TokenRepository
import javax.inject.Inject

class SendTokenToBackend @Inject constructor (private val tokenRepository: TokenRepository) {

    suspend operator fun invoke ( userID: Int, tokenFcm: String){
        tokenRepository.sendTokenToBackend(userID = userID, tokenFcm = tokenFcm)
    }
}
