/*
 * Fetches the pets of the shelter with the given id. The result has the same PetsByDistance type
 * as the distance queries.
 */
package com.jaldeto.android.usecase.pets

import com.jaldeto.android.domain.PetsRepository
import com.jaldeto.android.domain.model.PetsByDistance
import javax.inject.Inject

class GetPetsByShelterUseCase @Inject constructor(
    private val petsRepository: PetsRepository
) {
    suspend operator fun invoke(shelterID: Int): PetsByDistance {
        return petsRepository.getPetsByShelter(shelterID)

    }
}
