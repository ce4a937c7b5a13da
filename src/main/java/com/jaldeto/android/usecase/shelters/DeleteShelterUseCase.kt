package com.jaldeto.android.usecase.shelters

import com.jaldeto.android.domain.SheltersRepository
import javax.inject.Inject

class DeleteShelterUseCase @Inject constructor(private val sheltersRepository: SheltersRepository) {
    /**
     * The id goes to the repository as is.
     */
    suspend operator fun invoke(id: String) = sheltersRepository.deleteShelter(id)
}
