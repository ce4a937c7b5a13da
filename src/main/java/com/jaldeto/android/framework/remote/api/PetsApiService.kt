/*
 * Declares the pet, banner and favorites endpoints served through PetsApiClient, whose interceptor
 * supplies the bearer header, so no method takes one. Several methods share a path and differ only
 * in parameters and response type, such as the paged and unpaged distance and species lookups.
 */
package com.jaldeto.android.framework.remote.api

import com.jaldeto.android.framework.remote.request.PetRequest
import com.jaldeto.android.framework.remote.response.BannerResponse
import com.jaldeto.android.framework.remote.response.PetsResponse
import com.jaldeto.android.framework.remote.response.favoritepets.FavoritePetsResponse
import com.jaldeto.android.framework.remote.response.petbyid.PetDetailResponse
import com.jaldeto.android.framework.remote.response.petsBySpecie.PetsBySpecieResponse
import com.jaldeto.android.framework.remote.response.petsbydistance.PetsByDistanceResponse
import com.jaldeto.android.framework.remote.response.petsbydistancepage.PetsByDistanceResponsePage
import com.jaldeto.android.framework.remote.response.petsbyshelter.PetsByShelterResponse
import com.jaldeto.android.framework.remote.response.search.PetsSearchResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PetsApiService {

    @GET("banners")
    suspend fun getBanners(
    ): BannerResponse

    @GET("pets")
    suspend fun getPets(
    ): PetsResponse

    /**
     * A null specie or name is left out of the query; the other three are always sent.
     */
    @GET("pets/favorites")
    suspend fun getFavoritePets(
        @Query("lat") latitud: Double,
        @Query("lon") longitud: Double,
        @Query("page") page: Int,
        @Query("specie") specie: String?,
        @Query("name") name: String?,
    ): FavoritePetsResponse


    /**
     * Returns nothing: success is any 2xx reply, and anything else raises HttpException.
     */
    @DELETE("pets/{petID}")
    suspend fun deletePet(
        @Path("petID") petID: Int,
    )

    /**
     * Shares its path with getPetByDistancePage, but sends no page parameter at all.
     */
    @GET("pets/byDistance")
    suspend fun getPetByDistance(
        @Query("lat") latitud: Double,
        @Query("lon") longitud: Double,
    ): PetsByDistanceResponse

    @GET("pets/byDistance")
    suspend fun getPetByDistancePage(
        @Query("lat") latitud: Double,
        @Query("lon") longitud: Double,
        @Query("page") page: Int,
    ): PetsByDistanceResponsePage

    /**
     * Uses the same path as getPetsBySpecies, adds a page parameter and decodes the paged distance
     * response.
     */
    @GET("pets/species/{specie}")
    suspend fun getPetByDistanceSpeciePage(
        @Path("specie") specie: String,
        @Query("lat") latitud: Double,
        @Query("lon") longitud: Double,
        @Query("page") page: Int,
    ): PetsByDistanceResponsePage

    @POST("pets")
    suspend fun createPet(
        @Body petRequest: PetRequest
    )

    /**
     * Sends the same PetRequest as createPet, but to a fixed path with no ID in the URL.
     */
    @POST("pets/update")
    suspend fun editPet(
        @Body petRequest: PetRequest
    )


    @GET("pets/byShelter/{shelterID}")
    suspend fun getPetsByShelter(
        @Path("shelterID") shelterID: Int
    ): PetsByShelterResponse

    /**
     * Takes no shelter ID. The request differs from getPetsByShelter only in its path and in the
     * bearer header the client may add.
     */
    @GET("pets/shelter")
    suspend fun getPetsActualShelter(
    ): PetsResponse

    /**
     * Each list becomes one query parameter repeated per element: for example, types = [dog, cat]
     * gives types=dog&types=cat. A null or empty list sends no parameter. The five flags are
     * always sent as true or false.
     */
    @GET("pets/byFilters")
    suspend fun getPetsByFilters(
        @Query("lat") latitud: Double,
        @Query("lon") longitud: Double,
        @Query("types") types: List<String>?,
        @Query("genders") gender: List<String>?,
        @Query("sizes") size: List<String>?,
        @Query("ages") age: List<String>?,
        @Query("adoptionType") adoptionType: List<String>?,
        @Query("adoptionStatus") adoptionStatus: List<String>?,
        @Query("urgent") urgent: Boolean,
        @Query("oldest") oldest: Boolean,
        @Query("specialCare") specialCare: Boolean,
        @Query("pair") pair: Boolean,
        @Query("forgotten") forgotten: Boolean
    ): PetsSearchResponse

    @GET("pets/pet/{petID}")
    suspend fun getPetByID(
        @Path("petID") petID: Int
    ): PetDetailResponse

    @GET("pets/species/{specie}")
    suspend fun getPetsBySpecies(
        @Path("specie") specie: String,
        @Query("lat") latitud: Double,
        @Query("lon") longitud: Double,
    ): PetsBySpecieResponse

    /**
     * Adding a favorite is a POST and removing one is a DELETE on a separate path, and both are
     * keyed only by pet ID.
     */
    @POST("pets/addFavorites/{petID}")
    suspend fun addFavoritesPet(
        @Path("petID") petID: Int,
    )

    @DELETE("pets/deleteFavorites/{petID}")
    suspend fun deleteFavoritesPet(
        @Path("petID") petID: Int,
    )

}
