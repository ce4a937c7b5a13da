/*
 * Marks the pet with the given id as a favorite by passing the id straight to the repository.
 */
package com.jaldeto.android.usecase.pets

import com.jaldeto.android.domain.PetsRepository
import javax.inject.Inject

class AddFavoritesPetUseCase @Inject constructor(
    private val petsRepository: PetsRepository
) {
    suspend operator fun invoke(id: Int) {
        petsRepository.addFavoritesPet(id)
    }
}
