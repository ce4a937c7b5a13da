/*
 * Declares the pet operations of the backend: listings, searches by distance, species or filters,
 * shelter listings, detail, create, edit, delete and favourites. Position-based queries take
 * latitude and longitude as separate Double values. Write operations return Unit, so their
 * failures surface as exceptions. Only getFavoritePets takes a page number; the other methods
 * return a whole response in one call.
 */
package com.jaldeto.android.data.remote

import com.jaldeto.android.framework.remote.request.PetRequest
import com.jaldeto.android.framework.remote.response.BannerResponse
import com.jaldeto.android.framework.remote.response.PetsResponse
import com.jaldeto.android.framework.remote.response.favoritepets.FavoritePetsResponse
import com.jaldeto.android.framework.remote.response.petbyid.PetDetailResponse
import com.jaldeto.android.framework.remote.response.petsBySpecie.PetsBySpecieResponse
import com.jaldeto.android.framework.remote.response.petsbydistance.PetsByDistanceResponse
import com.jaldeto.android.framework.remote.response.petsbyshelter.PetsByShelterResponse
import com.jaldeto.android.framework.remote.response.search.PetsSearchResponse

/**
 * Pet calls of the backend. A null specie or name of getFavoritePets and a null filter list of
 * getPetsByFilters are left out of the query.
 */
interface PetsRemoteDataSource {
    suspend fun getAllPets(): PetsResponse
    suspend fun createPet(petRequest: PetRequest)
    suspend fun editPet(petRequest: PetRequest)
    suspend fun getPetByDistance(latitud: Double, longitud: Double): PetsByDistanceResponse
    suspend fun getBanners(): BannerResponse
    suspend fun getFavoritePets(latitud: Double, longitud: Double, page: Int, specie: String?, name: String?): FavoritePetsResponse
    suspend fun getPetsBySpecies(specie: String, latitud: Double, longitud: Double): PetsBySpecieResponse
    /**
     * The five Boolean flags are non-null, so every call must choose a value for each one, while
     * any of the six lists may be null.
     */
    suspend fun getPetsByFilters(
        latitud: Double,
        longitud: Double,
        types: List<String>?,
        gender: List<String>?,
        size: List<String>?,
        age: List<String>?,
        adoptionType: List<String>?,
        adoptionStatus: List<String>?,
        urgent: Boolean,
        oldest: Boolean,
        specialCare: Boolean,
        pair: Boolean,
        forgotten: Boolean
    ): PetsSearchResponse
    /**
     * Takes no id, so the caller does not choose which shelter is listed, unlike getPetsByShelter.
     */
    suspend fun getPetsActualShelter(): PetsResponse
    suspend fun getPetsByShelter(shelterID: Int): PetsByShelterResponse
    suspend fun getPetByID(petID: Int): PetDetailResponse
    suspend fun deletePet(petID: Int)
    suspend fun addFavoritesPet(petID: Int)
    suspend fun deleteFavoritesPet(petID: Int)
}
