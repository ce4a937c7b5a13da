/*
 * Fetches the full details of one pet. The caller's latitude and longitude are forwarded to the
 * repository together with the pet's id.
 */
package com.jaldeto.android.usecase.pets

import com.jaldeto.android.domain.PetsRepository
import com.jaldeto.android.domain.model.petdetail.PetDetail
import javax.inject.Inject

class GetPetByIdUseCase @Inject constructor(
    private val petsRepository: PetsRepository
) {
    suspend operator fun invoke(petID: Int,
                                latitude: Double,
                                longitude: Double): PetDetail {
        return petsRepository.getPetByID(petID, latitude, longitude)

    }
}
