/*
 * Updates a shelter by passing the caller's fields to the repository and appending a fixed null as
 * the final argument, where CreateShelterUseCase forwards a caller-supplied value.
 */
package com.jaldeto.android.usecase.shelters

import com.jaldeto.android.domain.SheltersRepository
import javax.inject.Inject

class UpdateShelterUseCase @Inject constructor(private val sheltersRepository: SheltersRepository) {
    suspend operator fun invoke( name: String?, contactEmail: String?, latitude: Double, longitude: Double, phone: String?, whatsApp: String?, address: String?, website: String?, policy: String?, description: String?, images: String?) = sheltersRepository.updateShelter( name, contactEmail, latitude, longitude, phone, whatsApp, address, website, description, policy, images, null)
}
