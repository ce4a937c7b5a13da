/*
 * Fills the edit form once from the given pet, then shows the loading, error, saved or form view
 * according to uiState. The prefill and the user's edits go through the same view model change
 * handlers, so both write one form state. Saving runs entirely in the view model's onEditClick.
 * Closing the saved dialog resets the state before navigating away.
 */
package com.jaldeto.android.ui.screens.pet_detail.edit_pet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pets
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.jaldeto.android.Results
import com.jaldeto.android.domain.model.petdetail.PetDetail
import com.jaldeto.android.ui.screens.commons.enums.AdoptionStatus
import com.jaldeto.android.ui.screens.commons.enums.Age
import com.jaldeto.android.ui.screens.commons.enums.Gender
import com.jaldeto.android.ui.screens.commons.enums.PetType
import com.jaldeto.android.ui.screens.commons.enums.Size
import com.jaldeto.android.ui.screens.commons.scaffold.ErrorText
import com.jaldeto.android.ui.screens.commons.scaffold.LoadingDialog
import com.jaldeto.android.ui.screens.login.commons.BackButtonView
import com.jaldeto.android.ui.screens.login.commons.BeautifulTextField
import com.jaldeto.android.ui.screens.register_pet.PetChoiceRow
import com.jaldeto.android.ui.screens.register_pet.PetFlags
import com.jaldeto.android.ui.screens.register_pet.PetFormError
import com.jaldeto.android.ui.screens.register_pet.PetPhotoButton
import com.jaldeto.android.ui.screens.register_pet.PetSavedDialog
import com.jaldeto.android.ui.screens.register_pet.PetTextField

/**
 * Form to edit a pet of the user's shelter, prefilled from the pet handed over by the detail
 * screen. New photos are uploaded on save; the row shows only those.
 */
@Composable
fun EditPetScreen(
    petDetail: PetDetail?,
    onBack: () -> Unit,
    onSave: () -> Unit,
    model: EditPetViewModel = hiltViewModel(),
) {
    // uiState picks which view is drawn, while form holds the field values, so edits survive a
    // switch to Loading or Error and back.
    val uiState by model.uiState.collectAsState()
    val form by model.editFormPetUiState.collectAsState()
    // This sits in the composable body, so the view model gets the current context on every
    // recomposition.
    model.setContext(LocalContext.current)

    // Keyed on petDetail, this runs on first composition and again only when a different pet is
    // passed. Typing never reruns it, and because it sits outside the when, switching views does
    // not overwrite the user's edits.
    LaunchedEffect(petDetail) {
        // Each choice is stored as the position of the enum whose valueSearch the pet holds, or -1.
        petDetail?.run {
            // A null petDetail skips the whole block, and the form keeps whatever the view model
            // already holds.
            model.setID(id)
            model.onNameChange(name)
            // Null optional text becomes an empty string, and null flags further down become
            // false, so the form never receives null.
            model.onBreedChange(breed ?: "")
            // The position follows PetType.entries order, and indexOfFirst picks the first entry
            // whose valueSearch equals species. Reordering the enum therefore changes the stored
            // position.
            model.onSpeciesChange(PetType.entries.indexOfFirst { it.valueSearch == species })
            model.onSexChange(Gender.entries.indexOfFirst { it.valueSearch == gender })
            model.onAgeChange(Age.entries.indexOfFirst { it.valueSearch == age })
            model.onSizeChange(Size.entries.indexOfFirst { it.valueSearch == size })
            model.onStateAdoptionChange(AdoptionStatus.entries.indexOfFirst { it.valueSearch == adoptionStatus })
            model.onUrgentChange(urgent ?: false)
            model.onOldestChange(oldest ?: false)
            model.onSpecialCareChange(specialCare ?: false)
            model.onPairChange(pair ?: false)
            model.onForgottenChange(forgotten ?: false)
            model.onAboutChange(description ?: "")
            model.onPersonalityChange(personality ?: "")
            model.onIdealChange(idealHome ?: "")
            model.onMedicalChange(medicalCondition ?: "")
            model.onInfoChange(adoptionInfo ?: "")
        }
    }

    // Binding uiState to a local val lets the branches smart-cast it, which a delegated property
    // does not allow, so state.error is read directly.
    when (val state = uiState) {
        is Results.Loading -> LoadingDialog()
        is Results.Error -> ErrorText(state.error.message, onDismiss = { model.resetState() })
        is Results.Success -> PetSavedDialog("Mascota actualizada", ComposableSingletonsEditPetScreenKt.okTextButtonLabel) {
            // The state is reset before onSave, so the saved dialog is not shown again if this
            // view model is reused.
            model.resetState()
            onSave()
        }
        else -> Column(
            Modifier.fillMaxSize().padding(horizontal = 24.dp).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The back button is inside the scrolling column, so it scrolls out of view with the
            // form.
            BackButtonView(onClick = onBack)
            Text("Editar mascota", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.headlineLarge)
            // The cropped uri and bitmap are forwarded together, and the row below draws from
            // form.bitmap, not from anything kept in this composable.
            PetPhotoButton { uri, bitmap ->
                model.updateImage(uri)
                model.updateImageBitmap(bitmap)
            }
            // A null bitmap list becomes empty, so the row draws no items.
            val bitmaps = form.bitmap.orEmpty()
            LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // The row has one item per bitmap, and count and lambdas all read the same bitmaps
                // snapshot.
                items(
                    count = bitmaps.size,
                    key = EditPetScreenContentKeyLambda({ index, _ -> index }, bitmaps),
                    contentType = EditPetScreenContentTypeLambda(bitmaps),
                ) { EditPetScreenContentItemContent(bitmaps)(this, it) }
            }
            // Name and breed use default keyboard options, so the keyboard shows no Next action
            // here.
            BeautifulTextField(
                value = form.name,
                onValueChange = model::onNameChange,
                label = "Nombre",
                leadingIcon = Icons.Filled.Pets,
                isError = form.isNameError,
                errorMessage = form.nameErrorMessage,
                shape = RoundedCornerShape(12.dp),
            )
            BeautifulTextField(
                value = form.breed,
                onValueChange = model::onBreedChange,
                label = "Raza",
                leadingIcon = Icons.Filled.Pets,
                isError = form.isBreedError,
                errorMessage = form.breedErrorMessage,
                shape = RoundedCornerShape(12.dp),
            )
            // Each row gets its labels mapped from the form's option list on every recomposition.
            // A tap calls the same handler the prefill effect used.
            PetChoiceRow("Especie", form.singleChoiceOptionsSpecies.map { it.displayName }, form.singleSelectedIndexSpecies, model::onSpeciesChange)
            PetChoiceRow("Sexo", form.singleChoiceOptionsSex.map { it.displayName }, form.singleSelectedIndexSex, model::onSexChange)
            PetChoiceRow("Edad", form.singleChoiceOptionsAge.map { it.displayName }, form.singleSelectedIndexAge, model::onAgeChange)
            PetChoiceRow("Tamaño", form.singleChoiceOptionsSize.map { it.displayName }, form.singleSelectedIndexSize, model::onSizeChange)
            PetChoiceRow("Estado de adopción", form.singleChoiceOptionsState.map { it.displayName }, form.singleSelectedIndexState, model::onStateAdoptionChange)
            // The two lists are matched by position, so a value and its handler must stay at the
            // same index in both.
            PetFlags(
                listOf(form.urgent, form.oldest, form.specialCare, form.pair, form.forgotten),
                listOf(model::onUrgentChange, model::onOldestChange, model::onSpecialCareChange, model::onPairChange, model::onForgottenChange),
            )
            // The free-text sections take only a label, a value and a handler, with no per-field
            // error.
            PetTextField("Acerca de", form.about, model::onAboutChange)
            PetTextField("Rasgos de personalidad", form.personality, model::onPersonalityChange)
            PetTextField("Hogar ideal", form.ideal, model::onIdealChange)
            PetTextField("Condición médica", form.medical, model::onMedicalChange)
            PetTextField("Información de adopción", form.info, model::onInfoChange)
            // Missing required fields are reported together here from form.emptyFields rather than
            // under each field.
            PetFormError(form.emptyFields)
            // The button only forwards the click, and the view model's onEditClick decides what is
            // checked and sent.
            Button(onClick = model::onEditClick, modifier = Modifier.fillMaxWidth().height(56.dp), content = ComposableSingletonsEditPetScreenKt.saveButtonLabel)
        }
    }
}
