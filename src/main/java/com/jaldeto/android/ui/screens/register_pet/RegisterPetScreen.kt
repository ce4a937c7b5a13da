/*
 * Shows either the pet registration form or the outcome of saving it, based on the model's
 * uiState, and reads the field values from a second flow, registerFormPetUiState. Every edit goes
 * straight to a model callback, and the Button calls onRegisterClick to start the save. A photo
 * goes through the cropper, is decoded to a Bitmap, and is handed to the model as both a Uri and a
 * Bitmap. The helper composables below hold no state: each one draws the values it receives and
 * reports taps through lambdas.
 */
package com.jaldeto.android.ui.screens.register_pet

import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddAPhoto
import androidx.compose.material.icons.filled.Pets
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.jaldeto.android.Results
import com.jaldeto.android.ui.screens.commons.scaffold.ErrorText
import com.jaldeto.android.ui.screens.commons.scaffold.LoadingDialog
import com.jaldeto.android.ui.screens.login.commons.BackButtonView
import com.jaldeto.android.ui.screens.login.commons.BeautifulTextField

/**
 * Form to add a pet to the user's shelter. Only the form is shown until a save starts; then the
 * result replaces it, like the other forms of the app.
 */
@Composable
fun RegisterPetScreen(
    onBack: () -> Unit,
    onDone: () -> Unit,
    model: RegisterPetViewModel = hiltViewModel(),
) {
    // uiState alone decides which branch is shown. The field values come from the separate form
    // flow, so changing between loading, error and result views does not touch them.
    val uiState by model.uiState.collectAsState()
    val form by model.registerFormPetUiState.collectAsState()
    // The photos are read through this context when they are uploaded.
    model.setContext(LocalContext.current)

    // Any uiState that is not Loading, Error or Success falls to the else branch, and that branch
    // is the only place the form is composed.
    when (val state = uiState) {
        is Results.Loading -> LoadingDialog()
        is Results.Error -> ErrorText(state.error.message, onDismiss = { model.resetState() })
        is Results.Success -> PetSavedDialog("Mascota registrada", okTextButtonLabel) {
            // PetSavedDialog passes this same lambda to both its button and its dismiss request.
            // Tapping outside the dialog or pressing back therefore also clears the result and
            // then calls onDone.
            model.resetState()
            onDone()
        }
        else -> Column(
            Modifier.fillMaxSize().padding(horizontal = 24.dp).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            BackButtonView(onClick = onBack)
            Text("Añadir mascota", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.headlineLarge)
            // Each successful crop calls both setters, first with the Uri and then with its
            // decoded Bitmap. A cancelled crop calls neither.
            PetPhotoButton { uri, bitmap ->
                model.updateImage(uri)
                model.updateImageBitmap(bitmap)
            }
            // A null bitmap list is treated as empty, so the row draws no items.
            val bitmaps = form.bitmap.orEmpty()
            LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // The count, key and contentType are all built from the same bitmaps list. Any
                // index the row asks for is therefore inside that list, and the content type
                // helper reads items[index] without going out of bounds.
                items(
                    count = bitmaps.size,
                    key = RegisterPetItemKeyLambda({ index, _ -> index }, bitmaps),
                    contentType = RegisterPetItemTypeLambda(bitmaps),
                ) { RegisterPetItemContent(bitmaps)(this, it) }
            }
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
            // Each row turns the option objects into their displayName labels. The matching change
            // callback receives the position of the tapped label; for example, tapping the second
            // species sends 1.
            PetChoiceRow("Especie", form.singleChoiceOptionsSpecies.map { it.displayName }, form.singleSelectedIndexSpecies, model::onSpeciesChange)
            PetChoiceRow("Sexo", form.singleChoiceOptionsSex.map { it.displayName }, form.singleSelectedIndexSex, model::onSexChange)
            PetChoiceRow("Edad", form.singleChoiceOptionsAge.map { it.displayName }, form.singleSelectedIndexAge, model::onAgeChange)
            PetChoiceRow("Tamaño", form.singleChoiceOptionsSize.map { it.displayName }, form.singleSelectedIndexSize, model::onSizeChange)
            PetChoiceRow("Estado de adopción", form.singleChoiceOptionsState.map { it.displayName }, form.singleSelectedIndexState, model::onStateAdoptionChange)
            // PetFlags pairs values[i] with onChanges[i] and with its own label at position i.
            // Both lists must keep this order and hold five entries, or a chip flips the wrong
            // field or indexing throws.
            PetFlags(
                listOf(form.urgent, form.oldest, form.specialCare, form.pair, form.forgotten),
                listOf(model::onUrgentChange, model::onOldestChange, model::onSpecialCareChange, model::onPairChange, model::onForgottenChange),
            )
            PetTextField("Acerca de", form.about, model::onAboutChange)
            PetTextField("Rasgos de personalidad", form.personality, model::onPersonalityChange)
            PetTextField("Hogar ideal", form.ideal, model::onIdealChange)
            PetTextField("Condición médica", form.medical, model::onMedicalChange)
            PetTextField("Información de adopción", form.info, model::onInfoChange)
            PetFormError(form.emptyFields)
            Button(onClick = model::onRegisterClick, modifier = Modifier.fillMaxWidth().height(56.dp), content = saveButtonLabel)
        }
    }
}

/**
 * Opens the cropper without a source, so it asks for an image itself, and hands on the cropped
 * Uri with its decoded Bitmap.
 */
@Composable
internal fun PetPhotoButton(onPicked: (Uri, Bitmap) -> Unit) {
    val context = LocalContext.current
    // Below API 28 the image is decoded with MediaStore.Images.Media.getBitmap, and from 28 on
    // with ImageDecoder. For example, API 27 takes the first branch and API 30 the second.
    val cropLauncher = rememberLauncherForActivityResult(CropImageContract()) { result ->
        val uri = result.uriContent
        // A failed or cancelled crop, or a missing uriContent, only prints the error, and onPicked
        // is not called.
        if (result.isSuccessful && uri != null) {
            val bitmap = if (Build.VERSION.SDK_INT < 28) {
                MediaStore.Images.Media.getBitmap(context.contentResolver, uri)
            } else {
                ImageDecoder.decodeBitmap(ImageDecoder.createSource(context.contentResolver, uri))
            }
            onPicked(uri, bitmap)
        } else {
            println("ImageCropping error: ${result.error}")
        }
    }
    // Passing null as the source Uri makes the cropper open its own picker first.
    // imageSourceIncludeCamera = false leaves the camera out of that picker.
    OutlinedButton(onClick = {
        cropLauncher.launch(CropImageContractOptions(null, CropImageOptions(imageSourceIncludeCamera = false)))
    }) {
        Icon(Icons.Filled.AddAPhoto, contentDescription = null)
        Text("Añadir foto", Modifier.padding(start = 8.dp))
    }
}

/**
 * One segmented row per single choice; the selected index is a position in labels, -1 for none.
 */
@Composable
internal fun PetChoiceRow(title: String, labels: List<String>, selected: Int, onSelect: (Int) -> Unit) {
    Text(title, color = MaterialTheme.colorScheme.secondary, style = MaterialTheme.typography.titleSmall)
    SingleChoiceSegmentedButtonRow(Modifier.fillMaxWidth()) {
        // itemShape(index, labels.size) rounds only the outer corners of the first and last
        // buttons. A selected value of -1 matches no index, so no segment appears chosen.
        labels.forEachIndexed { index, label ->
            SegmentedButton(
                selected = index == selected,
                onClick = { onSelect(index) },
                shape = SegmentedButtonDefaults.itemShape(index, labels.size),
            ) { Text(label, maxLines = 1) }
        }
    }
}

/**
 * The five flags of a pet, in the order urgent, oldest, special care, pair, forgotten.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun PetFlags(values: List<Boolean>, onChanges: List<(Boolean) -> Unit>) {
    val labels = listOf("Urgente", "Veterano", "Cuidados especiales", "En pareja", "Olvidado")
    FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        labels.forEachIndexed { i, label ->
            FilterChip(selected = values[i], onClick = { onChanges[i](!values[i]) }, label = { Text(label) })
        }
    }
}

@Composable
internal fun PetTextField(label: String, value: String, onValueChange: (String) -> Unit) {
    // Unlike the name and breed fields, this field has no error state or leading icon. Every text
    // in it is accepted as typed.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        label = { Text(label) },
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
    )
}

/**
 * Missing required choices only raise the form's error flag, so this line names them.
 */
@Composable
internal fun PetFormError(show: Boolean) {
    // When show is false nothing is drawn, so the layout takes no extra space for this line.
    if (show) {
        Text(
            "Revisa el nombre y elige especie, sexo y edad.",
            color = MaterialTheme.colorScheme.error,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}

@Composable
internal fun PetSavedDialog(title: String, okLabel: @Composable RowScope.() -> Unit, onDismiss: () -> Unit) {
    // The confirm button and an outside tap both call onDismiss, so the dialog cannot be closed
    // without triggering it.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss, content = okLabel) },
        title = { Text(title, style = MaterialTheme.typography.headlineSmall) },
    )
}
