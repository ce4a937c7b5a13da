/*
 * Declares the shelter listing, lookup, create, update, delete and distance-search endpoints used
 * through SheltersApiClient, which supplies the bearer header.
 */
package com.jaldeto.android.framework.remote.api

import com.jaldeto.android.framework.remote.request.ShelterRequest
import com.jaldeto.android.framework.remote.response.ShelterByDistanceResponse
import com.jaldeto.android.framework.remote.response.SheltersResponse
import com.jaldeto.android.framework.remote.response.sheltersbydistance.SheltersByDistanceResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface SheltersApiService {



    /**
     * Decodes the reply as a bare JSON array, not as a wrapper object.
     */
    @GET("shelters")
    suspend fun getShelters(
    ): List<SheltersResponse>


    @GET("shelters/{id}")
    suspend fun getShelterById(
        @Path("id") id: Int
    ): SheltersResponse

    @POST("shelters/update")
    suspend fun updateShelter(
        @Body shelterRequest: ShelterRequest
    )

    @POST("shelters")
    suspend fun createShelter(
        @Body shelterRequest: ShelterRequest
    )

    /**
     * The ID is a String here but an Int in getShelterById. In both cases it ends up as a URL path
     * segment.
     */
    @DELETE("shelters/{id}")
    suspend fun deleteShelter(
        @Path("id") id: String
    )

    /**
     * Both distance queries hit the same path. This one sends radius as a Double and the next
     * sends it as an Int, and they decode into different response types.
     */
    @GET("shelters/byDistance")
    suspend fun getSheltersByDistance(

        @Query("lat") latitude: Double,
        @Query("lon") longitude: Double,
        @Query("radius") radius: Double,
        @Query("page") page: Int,

    ): ShelterByDistanceResponse

    @GET("shelters/byDistance")
    suspend fun getSheltersAllByDistance(
        @Query("lat") latitude: Double,
        @Query("lon") longitude: Double,
        @Query("radius") radius: Int,
        @Query("page") page: Int,

        ): SheltersByDistanceResponse
}
