/*
 * Returns the current shelter's pets. It takes no input, so the repository alone determines which
 * shelter applies.
 */
package com.jaldeto.android.usecase.pets

import com.jaldeto.android.domain.PetsRepository
import com.jaldeto.android.domain.model.Pets
import javax.inject.Inject

class GetPetsActualShelterUseCase @Inject constructor(
    private val petsRepository: PetsRepository
) {
    suspend operator fun invoke(): Pets {
        return petsRepository.getPetsActualShelter()

    }
}
