/*
 * Fetches one page of shelters near a point as SheltersByDistance from the repository; its radius
 * is an Int, whereas GetShelterByDistanceUseCase takes a Double.
 */
package com.jaldeto.android.usecase.shelters

import com.jaldeto.android.domain.SheltersRepository
import com.jaldeto.android.domain.model.SheltersByDistance
import javax.inject.Inject

class GetShelterByDistanceAllUseCase @Inject constructor(private val sheltersRepository: SheltersRepository) {
    suspend operator fun invoke(
        latitude: Double,
        longitude: Double,
        radius: Int,
        page: Int
    ): SheltersByDistance = sheltersRepository.getSheltersAllByDistance(latitude, longitude, radius, page)
}
