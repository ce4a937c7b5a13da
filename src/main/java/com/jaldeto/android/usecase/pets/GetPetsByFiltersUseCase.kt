/*
 * Searches pets around a coordinate using multi-value list filters and five boolean flags, all
 * forwarded unchanged to the repository.
 */
package com.jaldeto.android.usecase.pets

import com.jaldeto.android.domain.PetsRepository
import com.jaldeto.android.domain.model.PetsSearch
import javax.inject.Inject

class GetPetsByFiltersUseCase @Inject constructor(
    private val petsRepository: PetsRepository
) {
    suspend operator fun invoke(
        latitud: Double,
        longitud: Double,
        types: List<String>?,
        gender: List<String>?,
        size: List<String>?,
        age: List<String>?,
        adoptionType: List<String>?,
        adoptionStatus: List<String>?,
        urgent: Boolean,
        oldest: Boolean,
        specialCare: Boolean,
        pair: Boolean,
        forgotten: Boolean

    ): PetsSearch {
        // The list filters may be null, but the five flags are non-null Booleans, unlike the
        // nullable flags of the create and edit calls. The argument order must match
        // getPetsByFilters.
        return petsRepository.getPetsByFilters(latitud, longitud, types, gender, size, age, adoptionType,
            adoptionStatus, urgent, oldest, specialCare, pair, forgotten)

    }
}
