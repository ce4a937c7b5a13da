/*
 * Fetches banners by delegating to the pets repository; callers invoke the instance directly as a
 * suspend function.
 */
package com.jaldeto.android.usecase

import com.jaldeto.android.domain.PetsRepository
import com.jaldeto.android.domain.model.Banners
import javax.inject.Inject

class GetBannersUseCase @Inject constructor(
    private val petsRepository: PetsRepository
) {
    suspend operator fun invoke(): Banners {
        return petsRepository.getBanners()
    }
}
