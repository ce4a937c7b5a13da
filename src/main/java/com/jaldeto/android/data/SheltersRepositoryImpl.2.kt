package com.jaldeto.android.data

import com.jaldeto.android.domain.model.Owner
import com.jaldeto.android.domain.model.Shelters
import com.jaldeto.android.domain.model.SheltersByDistance
import com.jaldeto.android.domain.model.SheltersItemDistance
import com.jaldeto.android.framework.remote.response.OwnerResponse
import com.jaldeto.android.framework.remote.response.SheltersResponse
import com.jaldeto.android.framework.remote.response.sheltersbydistance.Item
import com.jaldeto.android.framework.remote.response.sheltersbydistance.SheltersByDistanceResponse

/**
 * Items are mapped one-to-one in response order; an empty list gives an empty result.
 */
fun SheltersByDistanceResponse.toDomain(): SheltersByDistance {
    return SheltersByDistance(
        sheltersItemDistance = items.map { it.toDomain()}
    )
}

/**
 * Copies every field unchanged, including distance, with no defaults applied.
 */
fun Item.toDomain(): SheltersItemDistance {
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
 * Null text fields become empty strings and a null owner becomes an Owner with an empty id, so
 * Shelters never receives null for these.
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

private fun OwnerResponse.toDomain(): Owner {
    return Owner(
        id = id
    )
}
