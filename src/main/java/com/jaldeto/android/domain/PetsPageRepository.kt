/*
 * Supplies pets near a latitude and longitude as a Flow of PagingData, either all pets or one
 * species. Each function suspends before it hands back the flow, which callers then collect.
 */
package com.jaldeto.android.domain

import androidx.paging.PagingData

import com.jaldeto.android.domain.model.PetsItemDistancePage

import kotlinx.coroutines.flow.Flow

interface PetsPageRepository {
    suspend fun getAllPetsPagedByDistance(
        latitud: Double,
        longitud: Double
    ): Flow<PagingData<PetsItemDistancePage>>

    suspend fun getPetsByDistanceSpeciesPage(
        specie: String,
        latitud: Double,
        longitud: Double
    ): Flow<PagingData<PetsItemDistancePage>>
}
