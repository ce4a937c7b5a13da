package com.jaldeto.android.data

import com.jaldeto.android.data.remote.PetsRemoteDataSource
import com.jaldeto.android.domain.PetsRepository
import com.jaldeto.android.framework.remote.request.PetRequest
import javax.inject.Inject
import com.quarino.common.utils.roundTo2Decimals
import com.jaldeto.android.domain.model.BannerItem
import com.jaldeto.android.domain.model.Banners
import com.jaldeto.android.domain.model.FavoritePets
import com.jaldeto.android.domain.model.FavoritePetsItem
import com.jaldeto.android.domain.model.Pets
import com.jaldeto.android.domain.model.PetsByDistance
import com.jaldeto.android.domain.model.PetsItem
import com.jaldeto.android.domain.model.PetsItemDistance
import com.jaldeto.android.domain.model.PetsSearch
import com.jaldeto.android.domain.model.PetsSearchItem
import com.jaldeto.android.domain.model.petdetail.PetDetail
import com.jaldeto.android.framework.remote.response.BannerResponse
import com.jaldeto.android.framework.remote.response.ItemBanner
import com.jaldeto.android.framework.remote.response.PetsItemResponse
import com.jaldeto.android.framework.remote.response.PetsResponse
import com.jaldeto.android.framework.remote.response.favoritepets.FavoritePetsResponse
import com.jaldeto.android.framework.remote.response.favoritepets.ItemFav
import com.jaldeto.android.framework.remote.response.petbyid.PetDetailResponse
import com.jaldeto.android.framework.remote.response.petsBySpecie.ItemSpecie
import com.jaldeto.android.framework.remote.response.petsBySpecie.PetsBySpecieResponse
import com.jaldeto.android.framework.remote.response.petsbydistance.Item
import com.jaldeto.android.framework.remote.response.petsbydistance.PetsByDistanceResponse
import com.jaldeto.android.framework.remote.response.petsbyshelter.ItemPetShelter
import com.jaldeto.android.framework.remote.response.petsbyshelter.PetsByShelterResponse
import com.jaldeto.android.framework.remote.response.search.ItemSearch
import com.jaldeto.android.framework.remote.response.search.PetsSearchResponse
import kotlin.math.cos
import kotlin.math.pow

/**
 * Thin adapter behind PetsRepository: it holds no cache or fields of its own, so every method
 * calls the data source again and converts the result on the spot.
 */
class PetsRepositoryImpl @Inject constructor(
    private val petsRemoteDataSource: PetsRemoteDataSource
) : PetsRepository {

    override suspend fun getAllPets() = petsRemoteDataSource.getAllPets().toDomain()

    /**
     * Builds a new pet, so id is sent as null; editPet differs only by passing a real id.
     * Coordinates are the only non-null inputs, and every other field is passed through as given,
     * null included.
     */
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
        // A null adoptionType is sent as an empty list, while a null images list stays null.
        return petsRemoteDataSource.createPet(
            petRequest = PetRequest(
                id = null,
                name = name,
                age = age,
                breed = breed,
                species = species,
                size = size,
                gender = gender,
                adoptionStatus = adoptionStatus,
                adoptionType = adoptionType ?: emptyList(),
                description = description,
                personality = personality,
                idealHome = idealHome,
                medicalCondition = medicalCondition,
                adoptionInfo = adoptionInfo,
                images = images,
                lat = lat,
                lon = lon,
                urgent = urgent,
                oldest = oldest,
                specialCare = specialCare,
                pair = pair,
                forgotten = forgotten
            )
        )
    }

    /**
     * Mirrors createPet field for field except for id. When PetRequest gains or renames a field,
     * both builders must change together, or edits and creations will send different shapes.
     */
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
        // Same null handling as createPet: a null adoptionType becomes an empty list, and images
        // stays null.
        return petsRemoteDataSource.editPet(
            petRequest = PetRequest(
                id = id,
                name = name,
                age = age,
                breed = breed,
                species = species,
                size = size,
                gender = gender,
                adoptionStatus = adoptionStatus,
                adoptionType = adoptionType ?: emptyList(),
                description = description,
                personality = personality,
                idealHome = idealHome,
                medicalCondition = medicalCondition,
                adoptionInfo = adoptionInfo,
                images = images,
                lat = lat,
                lon = lon,
                urgent = urgent,
                oldest = oldest,
                specialCare = specialCare,
                pair = pair,
                forgotten = forgotten

            )
        )
    }

    /**
     * The user's coordinates go to the data source. Distance values in the result come from the
     * response and are not computed here.
     */
    override suspend fun getPetByDistance(latitud: Double, longitud: Double) =
        petsRemoteDataSource.getPetByDistance(latitud = latitud, longitud = longitud).toDomain()

    override suspend fun getBanners() = petsRemoteDataSource.getBanners().toDomain()

    /**
     * Paging number and optional filters are forwarded unchanged; a null specie or name reaches
     * the data source as null.
     */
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

    override suspend fun getPetsBySpecies(
        specie: String,
        latitud: Double,
        longitud: Double
    ) = petsRemoteDataSource.getPetsBySpecies(
        specie = specie,
        longitud = longitud,
        latitud = latitud
    ).toDomain()


    /**
     * Filter lists may be null, while the five flags are plain Booleans, so each flag is always
     * forwarded with a concrete true or false.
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

    /**
     * No extra parameters: the data source call alone decides which shelter's pets come back.
     */
    override suspend fun getPetsActualShelter() = petsRemoteDataSource.getPetsActualShelter().toDomain()
    override suspend fun getPetsByShelter(shelterID: Int) = petsRemoteDataSource.getPetsByShelter(shelterID).toDomain()
    override suspend fun getPetByID(petID: Int, latitude: Double, longitude: Double) = petsRemoteDataSource.getPetByID(petID).toDomain(latitudeUser = latitude, longitudeUser = longitude)
    /**
     * This line and the two favorite calls below return the data source's result unmapped.
     */
    override suspend fun deletePet(petID: Int) = petsRemoteDataSource.deletePet(petID)
    override suspend fun addFavoritesPet(petID: Int) = petsRemoteDataSource.addFavoritesPet(petID)
    override suspend fun deleteFavoritesPet(petID: Int) = petsRemoteDataSource.deleteFavoritesPet(petID)
}

/**
 * Requires the response to carry lat and lon: the !! operator throws NullPointerException if
 * either is null, before PetDetail is built. The user's point is passed first and the pet's
 * second. Because the haversine formula is symmetric, swapping the two points gives the same
 * distance.
 */
fun PetDetailResponse.toDomain(
    latitudeUser: Double,
    longitudeUser: Double
) = PetDetail(
    adoptionInfo = adoptionInfo,
    adoptionStatus = adoptionStatus,
    adoptionType = adoptionType,
    age = age,
    breed = breed,
    description = description,
    distance = haversineDistance(latitudeUser, longitudeUser, lat!!, lon!!),
    forgotten = forgotten,
    gender = gender,
    id = id,
    idealHome = idealHome,
    imageURLs = imageURLs,
    medicalCondition = medicalCondition,
    name = name,
    oldest = oldest,
    pair = pair,
    personality = personality,
    shelterID = shelterID,
    size = size,
    specialCare = specialCare,
    species = species,
    urgent = urgent,
    lat = lat,
    lon = lon
)

// Great-circle distance in kilometres (Earth radius 6371 km), rounded to two decimals
private fun haversineDistance(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
    // Differences are converted to radians because Math.sin and cos expect radians, while the
    // inputs are degrees.
    val dLat = Math.toRadians(lat2 - lat1)
    val dLon = Math.toRadians(lon2 - lon1)

    // a is the squared half-chord between the two points. For example, (0,0) and (0,1) give dLat 0
    // and dLon ≈0.0174533 rad. The first term is then 0, both cosines are 1, and a =
    // sin²(0.0087266) ≈ 7.615e-5.
    val a = Math.sin(dLat / 2).pow(2) +
            cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) *
            Math.sin(dLon / 2).pow(2)

    // The atan2 form turns a into the central angle. In the example c ≈ 0.0174533 rad, which is
    // the same as dLon for two points on the equator.
    val c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a))
    // Multiplying by the radius gives kilometres: 6371 × 0.0174533 ≈ 111.195 km for one degree of
    // longitude at the equator.
    val distance = 6371.0 * c
    // roundTo2Decimals reduces the example to a two-decimal value, so PetDetail.distance never
    // carries more than two decimals.
    return distance.roundTo2Decimals()
}

/**
 * Shelter listings are returned as PetsByDistance, the same container used by distance and species
 * searches, so the UI can treat them alike.
 */
fun PetsByShelterResponse.toDomain(): PetsByDistance =
    PetsByDistance(items = this.items.map { it.toDomain() })

/**
 * The distance is copied from the response item and is not computed here. isFavorite is passed
 * through, as in the search, species and distance item mappers.
 */
fun ItemPetShelter.toDomain() =
    PetsItemDistance(
        adoptionInfo = adoptionInfo,
        adoptionStatus = adoptionStatus,
        age = age,
        breed = breed,
        description = description,
        distance = distance,
        gender = gender,
        id = id,
        idealHome = idealHome,
        imageURLs = imageURLs,
        medicalCondition = medicalCondition,
        name = name,
        personality = personality,
        shelterID = shelterID,
        size = size,
        species = species,
        adoptionType = adoptionType,
        forgotten = forgotten,
        oldest = oldest,
        pair = pair,
        specialCare = specialCare,
        urgent = urgent,
        isFavorite = isFavorite,
    )

/**
 * Maps each favorite item in response order and keeps it in a FavoritePets list.
 */
fun FavoritePetsResponse.toDomain() =
    FavoritePets(
        items = this.items.map { it.toDomain() }
    )

/**
 * Unlike the other item mappers, no isFavorite value is passed, so FavoritePetsItem gets none from
 * this mapping.
 */
fun ItemFav.toDomain() =
    FavoritePetsItem(
        adoptionInfo = adoptionInfo,
        adoptionStatus = adoptionStatus,
        age = age,
        breed = breed,
        description = description,
        distance = distance,
        gender = gender,
        id = id,
        idealHome = idealHome,
        imageURLs = imageURLs,
        medicalCondition = medicalCondition,
        name = name,
        personality = personality,
        shelterID = shelterID,
        size = size,
        species = species,
        adoptionType = adoptionType,
        forgotten = forgotten,
        oldest = oldest,
        pair = pair,
        specialCare = specialCare,
        urgent = urgent
    )

/**
 * Search results keep their own PetsSearch wrapper instead of PetsByDistance, even though the
 * fields of each item match.
 */
fun PetsSearchResponse.toDomain() =
    PetsSearch(
        items = this.items.map { it.toDomain() }
    )

/**
 * Field-for-field copy. distance and isFavorite come straight from the search response.
 */
fun ItemSearch.toDomain() =
    PetsSearchItem(
        adoptionInfo = adoptionInfo,
        adoptionStatus = adoptionStatus,
        age = age,
        breed = breed,
        description = description,
        distance = distance,
        gender = gender,
        id = id,
        idealHome = idealHome,
        imageURLs = imageURLs,
        medicalCondition = medicalCondition,
        name = name,
        personality = personality,
        shelterID = shelterID,
        size = size,
        species = species,
        adoptionType = adoptionType,
        forgotten = forgotten,
        oldest = oldest,
        pair = pair,
        specialCare = specialCare,
        urgent = urgent,
        isFavorite = isFavorite
    )

/**
 * Each banner is mapped in order, and an empty items list yields empty Banners.
 */
fun BannerResponse.toDomain() =
    Banners(items = this.items.map { it.toDomain() })

/**
 * Only id, title and imageUrl are carried into the domain BannerItem.
 */
fun ItemBanner.toDomain() =
    BannerItem(
        id = id,
        title = title,
        imageUrl = imageUrl
    )

/**
 * Reads itemsSpecie, not items, which is the only wrapper here whose list has a different property
 * name.
 */
fun PetsBySpecieResponse.toDomain() =
    PetsByDistance(
        items = this.itemsSpecie.map { item -> item.toDomain() }
    )

/**
 * Produces the same PetsItemDistance as the distance and shelter mappers, so a change to that
 * model must be applied in all three.
 */
fun ItemSpecie.toDomain() =
    PetsItemDistance(
        adoptionInfo = adoptionInfo,
        adoptionStatus = adoptionStatus,
        age = age,
        breed = breed,
        description = description,
        distance = distance,
        gender = gender,
        id = id,
        idealHome = idealHome,
        imageURLs = imageURLs,
        medicalCondition = medicalCondition,
        name = name,
        personality = personality,
        shelterID = shelterID,
        size = size,
        species = species,
        adoptionType = adoptionType,
        forgotten = forgotten,
        oldest = oldest,
        pair = pair,
        specialCare = specialCare,
        urgent = urgent,
        isFavorite = isFavorite
    )

/**
 * Wraps the per-item mapping of a distance search in PetsByDistance.
 */
fun PetsByDistanceResponse.toDomain() =
    PetsByDistance(
        items = this.items.map { it.toDomain() }
    )

/**
 * Item here is the petsbydistance response type, resolved through the import; the distance value
 * comes from the server.
 */
fun Item.toDomain() =
    PetsItemDistance(
        adoptionInfo = adoptionInfo,
        adoptionStatus = adoptionStatus,
        age = age,
        breed = breed,
        description = description,
        distance = distance,
        gender = gender,
        id = id,
        idealHome = idealHome,
        imageURLs = imageURLs,
        medicalCondition = medicalCondition,
        name = name,
        personality = personality,
        shelterID = shelterID,
        size = size,
        species = species,
        adoptionType = adoptionType,
        forgotten = forgotten,
        oldest = oldest,
        pair = pair,
        specialCare = specialCare,
        urgent = urgent,
        isFavorite = isFavorite
    )

/**
 * The general pet list keeps the separate Pets and PetsItem models, which carry timestamps and
 * location.
 */
fun PetsResponse.toDomain() =
    Pets(
        items = this.items.map { it.toDomain() }
    )

/**
 * Flattens the nested shelter object to its id, so the response's shelter property itself must not
 * be null. The fields are named latitude and longitude here, unlike the lat and lon used by the
 * detail mapping.
 */
fun PetsItemResponse.toDomain() =
    PetsItem(
        name = name,
        id = id,
        size = size,
        gender = gender,
        personality = personality,
        longitude = longitude,
        latitude = latitude,
        breed = breed,
        idealHome = idealHome,
        imageURLs = imageURLs,
        description = description,
        medicalCondition = medicalCondition,
        location = location,
        age = age,
        adoptionStatus = adoptionStatus,
        species = species,
        createdAt = createdAt,
        updatedAt = updatedAt,
        adoptionInfo = adoptionInfo,
        shelterId = shelter.id
    )
