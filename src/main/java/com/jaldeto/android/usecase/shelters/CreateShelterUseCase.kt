/*
 * Creates a shelter by passing every field, invitation code included, straight to the repository
 * in the same order; coordinates are required Doubles and the other fields nullable strings.
 */
package com.jaldeto.android.usecase.shelters

import com.jaldeto.android.domain.SheltersRepository
import javax.inject.Inject

class CreateShelterUseCase @Inject constructor(private val sheltersRepository: SheltersRepository) {
    suspend operator fun invoke(name: String?, contactEmail: String?, latitude: Double, longitude: Double, phone: String?, whatsApp: String?, address: String?, website: String?, description: String?, policy: String?, images: String?, invitationCode: String?) = sheltersRepository.createShelter(name, contactEmail, latitude, longitude, phone, whatsApp, address, website, description, policy, images, invitationCode)
}
