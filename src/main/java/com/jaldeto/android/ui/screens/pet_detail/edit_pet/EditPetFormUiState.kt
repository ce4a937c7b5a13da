/*
 * Holds the whole state of an edit form in one data class, so each change can produce a new
 * instance with copy. Text inputs pair with an error flag and message, and every field starts
 * empty, false, null or -1.
 */
package com.jaldeto.android.ui.screens.pet_detail.edit_pet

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
 * Each single-choice group keeps every entry of its enum plus a selected index into that list,
 * where -1 means nothing is chosen; index 0 of singleChoiceOptionsAge is Age.entries[0]. bitmap
 * and imageBitmap are var, so they can be reassigned on an existing instance, unlike the other
 * properties.
 */
data class EditPetFormUiState(

    val context: Context? = null,
    val petId: Int = -1,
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
    var imageBitmap: List<ImageBitmap>? = null
)
