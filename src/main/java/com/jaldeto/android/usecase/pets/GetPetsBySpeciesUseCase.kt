/*
 * Fetches pets of a single species near a coordinate as one unpaged result, the counterpart of the
 * paged species query.
 */
package com.jaldeto.android.usecase.pets

import com.jaldeto.android.domain.PetsRepository
import com.jaldeto.android.domain.model.PetsByDistance
import javax.inject.Inject

class GetPetsBySpeciesUseCase @Inject constructor(
    private val petsRepository: PetsRepository
) {
    suspend operator fun invoke(specie: String, latitud: Double, longitud: Double): PetsByDistance {
        return petsRepository.getPetsBySpecies(specie,latitud, longitud)

    }
}
