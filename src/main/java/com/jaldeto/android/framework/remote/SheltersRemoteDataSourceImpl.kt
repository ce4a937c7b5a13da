/*
 * Gives the data layer shelter listing, lookup, distance search, creation, update and deletion by
 * delegating to the injected SheltersApiService. Most methods return the service result unchanged,
 * and only the Double-radius distance search unwraps the response.
 */
package com.jaldeto.android.framework.remote

import com.jaldeto.android.data.remote.SheltersRemoteDataSource
import com.jaldeto.android.framework.remote.api.SheltersApiService
import com.jaldeto.android.framework.remote.request.ShelterRequest
import com.jaldeto.android.framework.remote.response.SheltersResponse
import com.jaldeto.android.framework.remote.response.sheltersbydistance.SheltersByDistanceResponse
import javax.inject.Inject

class SheltersRemoteDataSourceImpl @Inject constructor(private val sheltersApiService: SheltersApiService): SheltersRemoteDataSource {

    /**
     * This returns a plain list and takes no page parameter.
     */
    override suspend fun getAllShelters(): List<SheltersResponse> {
        return sheltersApiService.getShelters()
    }

    override suspend fun createShelter(token: String, shelterRequest: ShelterRequest) {
        sheltersApiService.createShelter(shelterRequest)
    }

    override suspend fun updateShelter(token: String,shelterRequest: ShelterRequest) {
        sheltersApiService.updateShelter(shelterRequest)
    }

    override suspend fun getShelterById(id: Int): SheltersResponse {
        return sheltersApiService.getShelterById(id)
    }

    /**
     * Only the items list is kept, so the caller never sees the response's other fields.
     */
    override suspend fun getSheltersByDistance(latitude: Double, longitude: Double, radius: Double, page: Int): List<SheltersResponse> {
        return sheltersApiService.getSheltersByDistance(latitude, longitude, radius, page).items
    }

    /**
     * The radius is an Int here but a Double above, and the whole response is returned, not just
     * its items.
     */
    override suspend fun getSheltersAllByDistance(latitude: Double, longitude: Double, radius: Int, page: Int): SheltersByDistanceResponse {
        return sheltersApiService.getSheltersAllByDistance(latitude, longitude, radius, page)
    }
    /**
     * The ID is a String here, while getShelterById takes an Int.
     */
    override suspend fun deleteShelter(id: String) {
        sheltersApiService.deleteShelter(id)
    }
}
