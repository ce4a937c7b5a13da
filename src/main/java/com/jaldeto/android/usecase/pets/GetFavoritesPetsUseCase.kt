/*
 * Loads one page of favorite pets near a coordinate, optionally narrowed by species and name.
 * Every argument is forwarded unchanged.
 */
package com.jaldeto.android.usecase.pets

import com.jaldeto.android.domain.PetsRepository
import com.jaldeto.android.domain.model.FavoritePets
import javax.inject.Inject

class GetFavoritesPetsUseCase @Inject constructor(
    private val petsRepository: PetsRepository
) {
    suspend operator fun invoke(
        latitud: Double,
        longitud: Double,
        page: Int,
        specie: String?,
        name: String?

    ): FavoritePets {
        // A null specie or name is passed on as null, not replaced with a default here.
        return petsRepository.getFavoritePets(latitud, longitud, page, specie, name)

    }
}
