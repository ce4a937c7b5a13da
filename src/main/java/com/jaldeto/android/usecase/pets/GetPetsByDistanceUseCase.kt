/*
 * Fetches pets near the given coordinate as one unpaged PetsByDistance result, the counterpart of
 * the paged distance query.
 */
package com.jaldeto.android.usecase.pets

import com.jaldeto.android.domain.PetsRepository
import com.jaldeto.android.domain.model.PetsByDistance
import javax.inject.Inject

class GetPetsByDistanceUseCase @Inject constructor(
    private val petsRepository: PetsRepository
) {
    suspend operator fun invoke(latitud: Double, longitud: Double): PetsByDistance {
        return petsRepository.getPetByDistance(latitud, longitud)

    }
}
