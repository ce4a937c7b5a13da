/*
 * Serves the data layer's pet operations (listing, searching, creating, editing, deleting and
 * favouriting pets, plus banners) by passing each call to the injected PetsApiService. Every
 * method is a one-line delegation: arguments go through in the same order and the service's
 * response object comes back unchanged, so this class holds no state and adds no mapping or error
 * handling.
 */
package com.jaldeto.android.framework.remote

import com.jaldeto.android.data.remote.PetsRemoteDataSource
import com.jaldeto.android.framework.remote.api.PetsApiService
import com.jaldeto.android.framework.remote.request.PetRequest
import com.jaldeto.android.framework.remote.response.BannerResponse
import com.jaldeto.android.framework.remote.response.PetsResponse
import com.jaldeto.android.framework.remote.response.favoritepets.FavoritePetsResponse
import com.jaldeto.android.framework.remote.response.petbyid.PetDetailResponse
import com.jaldeto.android.framework.remote.response.petsBySpecie.PetsBySpecieResponse
import com.jaldeto.android.framework.remote.response.petsbydistance.PetsByDistanceResponse
import com.jaldeto.android.framework.remote.response.petsbyshelter.PetsByShelterResponse
import com.jaldeto.android.framework.remote.response.search.PetsSearchResponse
import javax.inject.Inject

class PetsRemoteDataSourceImpl @Inject constructor(
    private val petsApiService: PetsApiService
) : PetsRemoteDataSource {

    /**
     * This is named getAllPets here but is backed by the service's getPets.
     */
    override suspend fun getAllPets(): PetsResponse {
        return petsApiService.getPets()
    }

    override suspend fun createPet(petRequest: PetRequest) {
        petsApiService.createPet(petRequest)
    }

    override suspend fun editPet(petRequest: PetRequest) {
        petsApiService.editPet(petRequest)
    }

    /**
     * Unlike the paged data source, this distance query takes no page number.
     */
    override suspend fun getPetByDistance(latitud: Double, longitud: Double): PetsByDistanceResponse {
        return petsApiService.getPetByDistance(latitud, longitud)
    }

    override suspend fun getBanners(): BannerResponse {
        return petsApiService.getBanners()
    }

    /**
     * Species and name may be null and are passed on as null, which leaves the choice of filtering
     * to the service.
     */
    override suspend fun getFavoritePets(
        latitud: Double,
        longitud: Double,
        page: Int,
        specie: String?,
        name: String?
    ): FavoritePetsResponse {
        return petsApiService.getFavoritePets(latitud, longitud, page, specie, name)
    }

    override suspend fun getPetsBySpecies(
        specie: String,
        latitud: Double,
        longitud: Double
    ): PetsBySpecieResponse {
        return petsApiService.getPetsBySpecies(specie, latitud, longitud)
    }

    /**
     * The six filter lists are nullable, while the five flags always carry a value. All thirteen
     * values are passed by position, so reordering the parameters on either side would quietly
     * shift the filters.
     */
    override suspend fun getPetsByFilters(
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
    ): PetsSearchResponse {
        return petsApiService.getPetsByFilters(
            latitud,
            longitud,
            types,
            gender,
            size,
            age,
            adoptionType,
            adoptionStatus,
            urgent,
            oldest,
            specialCare,
            pair,
            forgotten
        )
    }

    /**
     * This takes no argument, so which shelter counts as the current one is decided outside this
     * class.
     */
    override suspend fun getPetsActualShelter(): PetsResponse {
        return petsApiService.getPetsActualShelter()
    }

    override suspend fun getPetsByShelter(shelterID: Int): PetsByShelterResponse {
        return petsApiService.getPetsByShelter(shelterID)
    }

    override suspend fun getPetByID(petID: Int): PetDetailResponse {
        return petsApiService.getPetByID(petID)
    }

    /**
     * Deleting a pet and changing its favourite status identify the pet only by its numeric ID and
     * return nothing.
     */
    override suspend fun deletePet(petID: Int) {
        petsApiService.deletePet(petID)
    }

    override suspend fun addFavoritesPet(petID: Int) {
        petsApiService.addFavoritesPet(petID)
    }

    override suspend fun deleteFavoritesPet(petID: Int) {
        petsApiService.deleteFavoritesPet(petID)
    }
}
