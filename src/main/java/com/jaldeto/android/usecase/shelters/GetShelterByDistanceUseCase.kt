/*
 * Passes a point, a Double radius and a page number unchanged to the repository's
 * getSheltersByDistance and returns its result.
 */
package com.jaldeto.android.usecase.shelters

import com.jaldeto.android.domain.SheltersRepository
import javax.inject.Inject

class GetShelterByDistanceUseCase @Inject constructor(private val sheltersRepository: SheltersRepository) {
    suspend operator fun invoke(latitude: Double, longitude: Double, radius: Double, page: Int) = sheltersRepository.getSheltersByDistance(latitude, longitude, radius, page)
}
