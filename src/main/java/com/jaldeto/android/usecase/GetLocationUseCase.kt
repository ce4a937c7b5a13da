/*
 * Returns the current device location from the location repository, or null when the repository
 * provides none.
 */
package com.jaldeto.android.usecase

import android.location.Location
import com.jaldeto.android.domain.LocationRepository
import javax.inject.Inject

class GetLocationUseCase @Inject constructor(private val locationRepository: LocationRepository){
    suspend operator fun invoke(): Location?{
        return locationRepository.getCurrentLocation()
    }
}
