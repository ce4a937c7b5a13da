/*
 * Fetches every shelter by delegating to the repository's getAllShelters, with no filtering or
 * paging.
 */
package com.jaldeto.android.usecase.shelters

import com.jaldeto.android.domain.SheltersRepository
import javax.inject.Inject

class GetAllSheltersUseCase @Inject constructor(private val sheltersRepository: SheltersRepository) {
    suspend operator fun invoke() = sheltersRepository.getAllShelters()
}
