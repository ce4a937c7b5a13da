/*
 * Creates a pet listing by forwarding every field unchanged to the repository. No validation or
 * defaulting happens here.
 */
package com.jaldeto.android.usecase.pets

import com.jaldeto.android.domain.PetsRepository
import javax.inject.Inject

class CreatePetUseCase @Inject constructor(
    private val petsRepository: PetsRepository
) {
    suspend operator fun invoke(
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
        // Arguments are passed by position, so their order must match createPet's parameter list.
        // Most of them are String?, so swapping two would still compile. Most fields may be null,
        // but lat and lon are required Doubles.
        petsRepository.createPet(name, age, breed, species,size, gender,adoptionStatus, description,
            personality, idealHome, medicalCondition, adoptionInfo, images, adoptionType, urgent, oldest, specialCare,
            pair, forgotten, lat, lon )
    }
}
