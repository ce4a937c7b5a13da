package com.jaldeto.android.data

import com.jaldeto.android.data.remote.PetsRemoteDataSource
import com.jaldeto.android.domain.PetsRepository
import com.jaldeto.android.framework.remote.request.PetRequest
import javax.inject.Inject

class PetsRepositoryImpl @Inject constructor(
    private val petsRemoteDataSource: PetsRemoteDataSource
) : PetsRepository {

    override suspend fun getAllPets() = petsRemoteDataSource.getAllPets().toDomain()

    override suspend fun createPet(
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
        adoptionType: List<String>?,
        urgent: Boolean?,
        oldest: Boolean?,
        specialCare: Boolean?,
        pair: Boolean?,
        forgotten: Boolean?,
        lat: Double,
        lon: Double
    ) {
        // Some fields are renamed on the way out: description becomes healthStatus,
        // medicalCondition becomes medicalHistory, and adoptionInfo becomes content. A null
        // adoptionType is sent as an empty list, while a null images list stays null.
        return petsRemoteDataSource.createPet(
            data = PetRequest(
                name = name,
                age = age,
                breed = breed,
                species = species,
                size = size,
                gender = gender,
                adoptionStatus = adoptionStatus,
                adoptionType = adoptionType ?: emptyList(),
                healthStatus = description,
                personality = personality,
                idealHome = idealHome,
                medicalHistory = medicalCondition,
                content = adoptionInfo,
                images = images,
                latitude = lat,
                longitude = lon,
                urgent = urgent,
                oldest = oldest,
                specialCare = specialCare,
                pair = pair,
                forgotten = forgotten
            )
        )
    }

    override suspend fun editPet(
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
        adoptionType: List<String>?,
        urgent: Boolean?,
        oldest: Boolean?,
        specialCare: Boolean?,
        pair: Boolean?,
        forgotten: Boolean?,
        lat: Double,
        lon: Double
    ) {
        // Uses the same field mapping as createPet, plus the id of the pet being edited. The same
        // null rules apply: adoptionType falls back to an empty list, and the other fields pass
        // through as given.
        return petsRemoteDataSource.editPet(
            data = PetRequest(
                id = id,
                name = name,
                age = age,
                breed = breed,
                species = species,
                size = size,
                gender = gender,
                adoptionStatus = adoptionStatus,
                adoptionType = adoptionType ?: emptyList(),
                healthStatus = description,
                personality = personality,
                idealHome = idealHome,
                medicalHistory = medicalCondition,
                content = adoptionInfo,
                images = images,
                latitude = lat,
                longitude = lon,
                urgent = urgent,
                oldest = oldest,
                specialCare = specialCare,
                pair = pair,
                forgotten = forgotten

            )
        )
    }

    override suspend fun getPetByDistance(latitud: Double, longitud: Double) =
        petsRemoteDataSource.getPetByDistance(latitud = latitud, longitud = longitud).toDomain()

    override suspend fun getBanners() = petsRemoteDataSource.getBanners().toDomain()

    override suspend fun getFavoritePets(
        latitud: Double,
        longitud: Double,
        page: Int,
        specie: String?,
        name: String?
    ) = petsRemoteDataSource.getFavoritePets(
        latitud = latitud,
        longitud = longitud,
        page = page,
        specie = specie,
        name = name
    ).toDomain()

    /**
     * The arguments are passed by name, so the longitud-before-latitud order in this call has no
     * effect.
     */
    override suspend fun getPetsBySpecies(
        specie: String?,
        latitud: Double,
        longitud: Double
    ) = petsRemoteDataSource.getPetsBySpecies(
        specie = specie,
        longitud = longitud,
        latitud = latitud
    ).toDomain()


    /**
     * Unlike in createPet and editPet, the five Boolean flags here are non-null. Every filter
     * query therefore sends a value for each flag, and the list filters may be null.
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
    ) = petsRemoteDataSource.getPetsByFilters(
        latitud = latitud,
        longitud = longitud,
        types = types,
        gender = gender,
        size = size,
        age = age,
        adoptionType = adoptionType,
        adoptionStatus = adoptionStatus,
        urgent = urgent,
        oldest = oldest,
        specialCare = specialCare,
        pair = pair,
        forgotten = forgotten
    ).toDomain()

    override suspend fun getPetsActualShelter() = petsRemoteDataSource.getPetsActualShelter().toDomain()
    override suspend fun getPetsByShelter(shelterID: Int) = petsRemoteDataSource.getPetsByShelter(shelterID).toDomain()
    override suspend fun getPetByID(petID: Int, latitude: Double, longitude: Double) = petsRemoteDataSource.getPetByID(petID).toDomain(latitud = latitude, longitud = longitude)
    override suspend fun deletePet(petID: Int) = petsRemoteDataSource.deletePet(petID)
    override suspend fun addFavoritesPet(petID: Int) = petsRemoteDataSource.addFavoritesPet(petID)
    override suspend fun deleteFavoritesPet(petID: Int) = petsRemoteDataSource.deleteFavoritesPet(petID)
}
