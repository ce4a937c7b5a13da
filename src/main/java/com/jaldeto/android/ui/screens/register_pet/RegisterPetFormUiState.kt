/*
 * Holds one snapshot of the pet registration form: text fields with their error flags and
 * messages, single-choice option lists paired with selected indexes, yes-or-no tags, free-text
 * sections, an empty-fields flag, and the chosen image URIs alongside bitmap lists. Being a data
 * class, it gets copy() and value-based equality over every property.
 */
package com.jaldeto.android.ui.screens.register_pet

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri

import androidx.compose.ui.graphics.ImageBitmap

import com.jaldeto.android.ui.screens.commons.enums.AdoptionStatus
import com.jaldeto.android.ui.screens.commons.enums.Age
import com.jaldeto.android.ui.screens.commons.enums.Gender
import com.jaldeto.android.ui.screens.commons.enums.PetType
import com.jaldeto.android.ui.screens.commons.enums.Size

/**
 * Each selected index is a position in its paired options list, which defaults to every enum entry
 * in declaration order; -1 means nothing is chosen yet. The three image lists default to null
 * rather than empty. bitmap and imageBitmap are var, so they can be reassigned on an existing
 * instance without copy().
 */
data class RegisterPetFormUiState(
    val context: Context? = null,
    val name: String = "",
    val isNameError: Boolean = false,
    val nameErrorMessage: String = "",
    val breed: String = "",
    val breedErrorMessage: String = "",
    val isBreedError: Boolean = false,
    val singleChoiceOptionsAge: List<Age> = Age.entries,
    val singleSelectedIndexAge: Int = -1,
    val singleChoiceOptionsSpecies: List<PetType> = PetType.entries,
    val singleSelectedIndexSpecies: Int = -1,
    val singleChoiceOptionsSex: List<Gender> = Gender.entries,
    val singleSelectedIndexSex: Int = -1,
    val singleChoiceOptionsSize: List<Size> = Size.entries,
    val singleSelectedIndexSize: Int = -1,
    val singleChoiceOptionsState: List<AdoptionStatus> = AdoptionStatus.entries,
    val singleSelectedIndexState: Int = -1,
    val urgent: Boolean = false,
    val oldest: Boolean = false,
    val specialCare: Boolean = false,
    val pair: Boolean = false,
    val forgotten: Boolean = false,
    val about: String = "",
    val personality: String = "",
    val ideal: String = "",
    val medical: String = "",
    val info: String = "",
    val emptyFields: Boolean = false,
    val petsImagesUri: List<Uri>? = null,
    var bitmap: List<Bitmap>? = null,
    var imageBitmap: List<ImageBitmap>? = null,
)
