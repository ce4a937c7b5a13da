/*
 * Declares shelter reads and writes; only createShelter and updateShelter take a token.
 */
package com.jaldeto.android.data.remote

import com.jaldeto.android.framework.remote.request.ShelterRequest
import com.jaldeto.android.framework.remote.response.SheltersResponse
import com.jaldeto.android.framework.remote.response.sheltersbydistance.SheltersByDistanceResponse

/**
 * Shelter calls of the backend.
 */
interface SheltersRemoteDataSource {
    suspend fun getAllShelters(): List<SheltersResponse>
    suspend fun createShelter(token: String, shelterRequest: ShelterRequest)
    suspend fun updateShelter(token: String, shelterRequest: ShelterRequest)
    suspend fun getShelterById(id: Int): SheltersResponse
    suspend fun getSheltersByDistance(latitude: Double, longitude: Double, radius: Double, page: Int): List<SheltersResponse>
    /**
     * Takes an Int radius and returns one response object, while getSheltersByDistance takes a
     * Double radius and returns a list.
     */
    suspend fun getSheltersAllByDistance(latitude: Double, longitude: Double, radius: Int, page: Int): SheltersByDistanceResponse
    /**
     * The id is a String here but an Int in getShelterById, so callers must convert it before
     * deleting.
     */
    suspend fun deleteShelter(id: String)
}
