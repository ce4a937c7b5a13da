/*
 * Adapts the shelter remote data source to the domain repository contract, turning network
 * response objects into domain models through the extension functions at the end. Read calls go
 * straight to the remote source and map each result. Create and update first pack their arguments
 * into a ShelterRequest, then read the stored login token to build a Bearer authorization header.
 * The class keeps no state beyond its two injected data sources.
 */
package com.jaldeto.android.data

import com.jaldeto.android.data.local.LoginLocalDataSource
import com.jaldeto.android.data.remote.SheltersRemoteDataSource
import com.jaldeto.android.domain.SheltersRepository
import com.jaldeto.android.domain.model.Shelters
import com.jaldeto.android.domain.model.SheltersByDistance
import com.jaldeto.android.framework.remote.request.ShelterRequest
import javax.inject.Inject
import com.jaldeto.android.domain.model.Owner
import com.jaldeto.android.domain.model.SheltersItemDistance
import com.jaldeto.android.framework.remote.response.OwnerResponse
import com.jaldeto.android.framework.remote.response.SheltersResponse
import com.jaldeto.android.framework.remote.response.sheltersbydistance.Item
import com.jaldeto.android.framework.remote.response.sheltersbydistance.SheltersByDistanceResponse

class SheltersRepositoryImpl @Inject constructor(
    private val remoteDataSource: SheltersRemoteDataSource,
    private val loginLocalDataSource: LoginLocalDataSource
) : SheltersRepository {

    override suspend fun getAllShelters(): List<Shelters> {
        // Each response is converted on its own, so the returned list keeps the remote order and
        // size; an empty remote list gives an empty result.
        return remoteDataSource.getAllShelters().map { it.toDomain() }
    }

    override suspend fun createShelter(
        name: String?,
        contactEmail: String?,
        latitude: Double,
        longitude: Double,
        phone: String?,
        whatsApp: String?,
        address: String?,
        website: String?,
        description: String?,
        policy: String?,
        images: String?,
        invitationCode: String?
    ) {
        // Two arguments are renamed on the way into the request: policy goes to adoptionPolicy and
        // images goes to imageURL.
        val request = ShelterRequest(
            name = name,
            contactEmail = contactEmail,
            latitude =latitude,
            longitude = longitude,
            description = description,
            adoptionPolicy = policy,
            phone = phone,
            whatsApp = whatsApp,
            website = website,
            address = address,
            imageURL = images,
            invitationCode = invitationCode
        )
        // The token is read at call time rather than at construction, so each request uses
        // whatever token is stored at that moment.
        val token = loginLocalDataSource.getToken()
        remoteDataSource.createShelter("Bearer $token", request)
    }

    override suspend fun updateShelter(
        name: String?,
        contactEmail: String?,
        latitude: Double,
        longitude: Double,
        phone: String?,
        whatsApp: String?,
        address: String?,
        website: String?,
        description: String?,
        policy: String?,
        images: String?,
        invitationCode: String?
    ) {
        // Builds the same request shape as createShelter; the two methods differ only in which
        // remote call receives the request.
        val request = ShelterRequest(
            name = name,
            contactEmail = contactEmail,
            latitude =latitude,
            longitude = longitude,
            description = description,
            adoptionPolicy = policy,
            phone = phone,
            whatsApp = whatsApp,
            website = website,
            address = address,
            imageURL = images,
            invitationCode = invitationCode
        )
        val token = loginLocalDataSource.getToken()
        remoteDataSource.updateShelter("Bearer $token", request)
    }

    override suspend fun getShelterById(id: Int): Shelters {
        return remoteDataSource.getShelterById(id).toDomain()
    }

    override suspend fun getSheltersByDistance(
        latitude: Double,
        longitude: Double,
        radius: Double,
        page: Int
    ): List<Shelters> {
        // This radius is a Double, while getSheltersAllByDistance takes an Int, so the two
        // overloads are not interchangeable for callers.
        return remoteDataSource.getSheltersByDistance(latitude, longitude, radius, page = page).map { it.toDomain() }
    }

    override suspend fun getSheltersAllByDistance(
        latitude: Double,
        longitude: Double,
        radius: Int,
        page: Int
    ): SheltersByDistance {
        // Returns a single SheltersByDistance wrapper holding the items, not a flat list like
        // getSheltersByDistance.
        return remoteDataSource.getSheltersAllByDistance(latitude, longitude, radius, page).toDomain()
    }

    override suspend fun deleteShelter(id: String) {
        // The id is a String here, unlike the Int taken by getShelterById, and it is passed
        // through unchanged.
        remoteDataSource.deleteShelter(id)
    }

}

/**
 * Public so other layers can reuse it; it keeps the item order from the response.
 */
fun SheltersByDistanceResponse.toDomain(): SheltersByDistance {
    return SheltersByDistance(
        items = items.map { it.toDomain()}
    )
}

fun Item.toDomain(): SheltersItemDistance {
    // Copies every field one for one with no defaults, so nullability follows the response type
    // directly.
    return SheltersItemDistance(
        address = address,
        contactEmail = contactEmail,
        description = description,
        distance = distance,
        id = id,
        imageURL = imageURL,
        latitude = latitude,
        longitude = longitude,
        name = name,
        phone = phone,
        websiteURL = websiteURL
    )
}


/**
 * Null text fields become "" and a missing owner becomes Owner(""). For example, a response with
 * null owner and null description yields owner Owner("") and description "". Phone, name, address,
 * email, image and coordinates pass through as they are.
 */
private fun SheltersResponse.toDomain(): Shelters {
    return Shelters(
        id = id,
        updatedAt = updatedAt ?: "",
        phone = phone,
        location = location ?: "",
        contactEmail = contactEmail,
        name = name,
        createdAt = createdAt ?: "",
        address = address,
        latitude = latitude,
        imageURL = imageURL,
        longitude = longitude,
        owner = owner?.toDomain() ?: Owner(""),
        websiteURL = websiteURL ?: "",
        description =  description ?: "",
        adoptionPolicy = adoptionPolicy ?: "",
        whatsApp = whatsApp ?: ""
    )
}

/**
 * Only the id is carried over.
 */
private fun OwnerResponse.toDomain(): Owner {
    return Owner(
        id = id
    )
}
