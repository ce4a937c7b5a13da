/*
 * Fetches one page of pets near a point, optionally limited to one species, by delegating directly
 * to PetsApiService and returning its paged response unchanged.
 */
package com.jaldeto.android.framework.remote

import com.jaldeto.android.data.remote.PetsPageRemoteDataSource
import com.jaldeto.android.framework.remote.api.PetsApiService
import com.jaldeto.android.framework.remote.response.petsbydistancepage.PetsByDistanceResponsePage
import javax.inject.Inject

class PetsPageRemoteDataSourceImpl @Inject constructor(
    private val petsApiService: PetsApiService
) : PetsPageRemoteDataSource {
    override suspend fun getPetByDistancePage(
        latitud: Double,
        longitud: Double,
        page: Int
    ): PetsByDistanceResponsePage {
        return petsApiService.getPetByDistancePage(latitud, longitud, page)
    }

    /**
     * Species comes first here, then the coordinates and the page, in the same order as the
     * service's arguments.
     */
    override suspend fun getPetByDistanceSpeciePage(
        specie: String,
        latitud: Double,
        longitud: Double,
        page: Int
    ): PetsByDistanceResponsePage {
        return petsApiService.getPetByDistanceSpeciePage(specie, latitud, longitud, page)
    }

}
