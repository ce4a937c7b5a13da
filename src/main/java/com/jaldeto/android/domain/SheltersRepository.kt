/*
 * Covers shelter data: listing, distance queries, lookup by id, and creating, updating and
 * deleting shelters; every call suspends.
 */
package com.jaldeto.android.domain

import com.jaldeto.android.domain.model.Shelters
import com.jaldeto.android.domain.model.SheltersByDistance

interface SheltersRepository {
    suspend fun getAllShelters(): List<Shelters>
    /**
     * Takes the radius as an Int and returns SheltersByDistance, while getSheltersByDistance takes
     * a Double radius and returns a plain list.
     */
    suspend fun  getSheltersAllByDistance(latitude: Double, longitude:Double,radius: Int, page: Int): SheltersByDistance
    suspend fun  getSheltersByDistance(latitude: Double, longitude:Double,radius: Double, page: Int): List<Shelters>
    suspend fun getShelterById(id: Int): Shelters
    /**
     * Takes no shelter id, and its fields match createShelter one for one.
     */
    suspend fun updateShelter(name: String?, contactEmail: String?, latitude: Double, longitude: Double, phone: String?, whatsApp: String?, address: String?, website: String?, description: String?, policy: String?, images: String?, invitationCode: String?)
    suspend fun createShelter(name: String?, contactEmail: String?, latitude: Double, longitude: Double, phone: String?, whatsApp: String?, address: String?, website: String?, description: String?, policy: String?, images: String?, invitationCode: String?)
    suspend fun deleteShelter(id: String)
}
