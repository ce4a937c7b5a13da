package com.jaldeto.android.data.remote

import com.jaldeto.android.framework.remote.response.petsbydistancepage.PetsByDistanceResponsePage

/**
 * One page of pets by distance; the paging sources call it with page 1, 2, ...
 */
interface PetsPageRemoteDataSource {
    suspend fun getPetByDistancePage(latitud: Double, longitud: Double, page: Int): PetsByDistanceResponsePage
    suspend fun getPetByDistanceSpeciePage(specie: String, latitud: Double, longitud: Double, page: Int): PetsByDistanceResponsePage
}
