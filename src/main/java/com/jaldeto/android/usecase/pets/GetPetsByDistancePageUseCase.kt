/*
 * Exposes pets near a coordinate as a Paging flow of pages, obtained from the paging repository
 * instead of the plain pets repository.
 */
package com.jaldeto.android.usecase.pets

import androidx.paging.PagingData
import com.jaldeto.android.domain.PetsPageRepository
import com.jaldeto.android.domain.model.PetsItemDistancePage
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetPetsByDistancePageUseCase @Inject constructor(
    private val petsPageRepository: PetsPageRepository
) {
    /**
     * The Flow is returned without being collected; the caller chooses the scope in which it is
     * collected.
     */
    suspend operator fun invoke(latitud: Double, longitud: Double): Flow<PagingData<PetsItemDistancePage>> {
        return petsPageRepository.getAllPetsPagedByDistance(latitud, longitud)
    }
}
