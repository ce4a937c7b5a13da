package com.jaldeto.android.usecase

import com.jaldeto.android.domain.GeocodingRepository
import com.jaldeto.android.domain.model.Coordinates
import javax.inject.Inject

/**
 * Use case responsible for retrieving geographic coordinates given a city name.
 */
class GetCoordinatesUseCase @Inject constructor(
    private val geocodingRepository: GeocodingRepository
) {

    /**
     * Obtains the coordinates for the specified city name.
     *
     * If the provided search term is blank, the operation is rejected immediately.
     *
     * @param cityName The name of the city to geocode. Must not be blank.
     * @return A [Result] containing a [Coordinates] object on success, or a failure if the name is blank or the lookup fails.
     */
    suspend operator fun invoke(cityName: String): Result<Coordinates?> {
        // isBlank also treats whitespace-only input such as "  " as blank, so such a name never
        // reaches the geocoding repository.
        if (cityName.isBlank()) {
            return Result.failure(IllegalArgumentException("City name cannot be blank."))
        }
        // Non-blank names are forwarded as given, without trimming.
        return geocodingRepository.getCoordinates(cityName)
    }
}
