package com.jaldeto.android.usecase.shelters

import com.jaldeto.android.domain.SheltersRepository
import javax.inject.Inject

class GetShelterByIdUseCase @Inject constructor(private val sheltersRepository: SheltersRepository) {
    /**
     * Takes an Int id, while DeleteShelterUseCase takes a String.
     */
    suspend operator fun invoke(id: Int) = sheltersRepository.getShelterById(id)
}
