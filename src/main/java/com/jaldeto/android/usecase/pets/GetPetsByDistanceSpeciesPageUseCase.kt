/*
 * Provides the same paged distance listing, limited to one species. Here the species is non-null,
 * unlike the optional species filter used for favorites.
 */
package com.jaldeto.android.usecase.pets

import androidx.paging.PagingData
import com.jaldeto.android.domain.PetsPageRepository
import com.jaldeto.android.domain.model.PetsItemDistancePage
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetPetsByDistanceSpeciesPageUseCase @Inject constructor(
    private val petsPageRepository: PetsPageRepository
) {
    /**
     * Here specie comes before the coordinates; the other coordinate-based use cases take only
     * coordinates or put them first.
     */
    suspend operator fun invoke(specie: String, latitud: Double, longitud: Double): Flow<PagingData<PetsItemDistancePage>> {
        return petsPageRepository.getPetsByDistanceSpeciesPage(specie,latitud, longitud)
    }
}
