/*
 * Fetches the full Pets result from the repository, taking no input, and returns it as it is.
 */
package com.jaldeto.android.usecase.pets

import com.jaldeto.android.domain.PetsRepository
import com.jaldeto.android.domain.model.Pets
import javax.inject.Inject

class GetAllPetsUseCase @Inject constructor(
    private val petsRepository: PetsRepository
) {
    suspend operator fun invoke(): Pets {
        return petsRepository.getAllPets()
    }
}
