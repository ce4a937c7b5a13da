/*
 * Deletes the pet identified by petID through the repository. Nothing is caught here, so any
 * failure reaches the caller.
 */
package com.jaldeto.android.usecase.pets

import com.jaldeto.android.domain.PetsRepository
import javax.inject.Inject

class DeletePetUseCase @Inject constructor(
    private val petsRepository: PetsRepository
) {
    suspend operator fun invoke(petID: Int) {
        petsRepository.deletePet(petID)
    }
}
