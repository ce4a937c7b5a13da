/*
 * Covers pet data: listing pets, one pet's detail, banners, creating, editing and deleting pets,
 * distance and species queries, favourites and filtered search. Every function suspends, so
 * callers run it from a coroutine, and location-based calls take latitude and longitude as
 * Doubles.
 */
package com.jaldeto.android.domain

import com.jaldeto.android.domain.model.Banners
import com.jaldeto.android.domain.model.FavoritePets
import com.jaldeto.android.domain.model.Pets
import com.jaldeto.android.domain.model.PetsByDistance
import com.jaldeto.android.domain.model.PetsSearch
import com.jaldeto.android.domain.model.petdetail.PetDetail

interface PetsRepository {
    suspend fun getAllPets(): Pets
    suspend fun getPetsActualShelter(): Pets
    suspend fun getPetByID(petID: Int, latitude: Double, longitude: Double ): PetDetail
    suspend fun getBanners(): Banners
    /**
     * Every descriptive field may be null, but lat and lon are plain Doubles, so callers must
     * always pass a position.
     */
    suspend fun createPet(
        name: String?,
        age: String?,
        breed: String?,
        species: String?,
        size: String?,
        gender: String?,
        adoptionStatus: String?,
        description: String?,
        personality: String?,
        idealHome: String?,
        medicalCondition: String?,
        adoptionInfo: String?,
        images: List<String>?,
        adoptionType:List<String>?,
        urgent: Boolean?,
        oldest: Boolean?,
        specialCare: Boolean?,
        pair: Boolean?,
        forgotten: Boolean?,
        lat: Double,
        lon: Double
    )
    /**
     * Takes the same fields as createPet plus the id of the pet to change.
     */
    suspend fun editPet(
        id: Int,
        name: String?,
        age: String?,
        breed: String?,
        species: String?,
        size: String?,
        gender: String?,
        adoptionStatus: String?,
        description: String?,
        personality: String?,
        idealHome: String?,
        medicalCondition: String?,
        adoptionInfo: String?,
        images: List<String>?,
        adoptionType:List<String>?,
        urgent: Boolean?,
        oldest: Boolean?,
        specialCare: Boolean?,
        pair: Boolean?,
        forgotten: Boolean?,
        lat: Double,
        lon: Double
    )
    suspend fun deletePet(petID: Int)
    suspend fun getPetByDistance(latitud: Double, longitud: Double): PetsByDistance
    suspend fun getPetsBySpecies(specie: String, latitud: Double, longitud: Double): PetsByDistance
    /**
     * Unlike the other distance queries, this one also takes a page number and an optional species
     * and name, and returns FavoritePets.
     */
    suspend fun getFavoritePets(latitud: Double, longitud: Double, page: Int, specie: String?, name: String?): FavoritePets
    suspend fun addFavoritesPet(petID: Int)
    suspend fun deleteFavoritesPet(petID: Int)
    /**
     * The list filters may be null, but the five flags are plain Booleans, so every flag must be
     * given a value.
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
    ): PetsSearch
    /**
     * Takes only a shelter id, with no position, yet returns the same PetsByDistance type as the
     * distance queries.
     */
    suspend fun getPetsByShelter(shelterID: Int): PetsByDistance
}
