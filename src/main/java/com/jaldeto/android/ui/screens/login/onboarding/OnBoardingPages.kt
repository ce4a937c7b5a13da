/*
 * Defines the fixed order of the three onboarding screens, each with its title, description,
 * button labels and image, which OnBoardingViewModel steps through from first to third.
 */
package com.jaldeto.android.ui.screens.login.onboarding

import com.jaldeto.android.R

/**
 * The buttons default to skip and continue labels, and drawableImageId defaults to the pet logo;
 * no entry overrides the image, so every page shares it.
 */
enum class OnBoardingPages(
    val title: String,
    val description: String,
    val isTwoButtonsVisible: Boolean,
    val firstButtonText: String = "Saltar",
    val secondButtonText: String = "Continuar",
    val drawableImageId: Int = R.drawable.ic_logo_pet
) {
    FIRST_PAGE(
        title = "QuariNo - Haz de tu hogar mi hogar",
        description = "Explora y encuentra a tu compañero perfecto. Desliza, combina y abre tu corazón a un nuevo amigo peludo.",
        isTwoButtonsVisible = true
    ),
    SECOND_PAGE(
        title = "Donde quieras que vayas hay un amigo",
        description = "Descubre una gran variedad de adorables compañeros, encuentra a tus favoritos y deja que comience la aventura de meneo de cola.",
        isTwoButtonsVisible = true
    ),
    /**
     * This last page sets isTwoButtonsVisible to false and relabels only the second button.
     */
    THIRD_PAGE(
        title = "Conéctese con dueños de mascotas a su alrededor",
        description = "Conéctate, pregunta sobre animales y toma decisiones informadas. QuariNo está aquí para guiarte en cada paso del proceso.",
        isTwoButtonsVisible = false,
        secondButtonText = "Empecemos"
    )
}
