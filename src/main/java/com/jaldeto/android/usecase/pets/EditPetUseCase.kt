/*
 * Updates an existing pet. The id selects the record, and every other field is forwarded unchanged
 * to the repository.
 */
package com.jaldeto.android.usecase.pets

import com.jaldeto.android.domain.PetsRepository
import javax.inject.Inject

class EditPetUseCase @Inject constructor(
    private val petsRepository: PetsRepository
) {
    suspend operator fun invoke(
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

        // Uses the same order as the create call, with id first. Because most parameters are
        // String?, a swapped pair would still compile, so this call must stay aligned with
        // editPet's signature.
        petsRepository.editPet(id, name, age, breed, species,size, gender,adoptionStatus, description,
            personality, idealHome, medicalCondition, adoptionInfo, images, adoptionType, urgent, oldest, specialCare,
            pair, forgotten, lat, lon)
    }
}
