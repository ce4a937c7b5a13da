/*
 * Holds two composable lambdas as top-level values, one drawing a red edit icon and one rendering
 * PetDetailScreen for preview, so either can be passed wherever a @Composable () -> Unit slot is
 * expected.
 */
package com.jaldeto.android.ui.screens.pet_detail

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.jaldeto.android.ui.theme.red

/**
 * Padding comes before size, so it wraps the 28dp icon: the total footprint is 32dp wide (0 + 28 +
 * 4) by 44dp tall (8 + 28 + 8), with no gap on the start side.
 */
internal val editIcon: @Composable () -> Unit = { Icon(
    imageVector = Icons.Default.Edit,
    contentDescription = "edit",
    modifier = Modifier
        .padding(start = 0.dp, top = 8.dp, end = 4.dp, bottom = 8.dp)
        .size(28.dp),
    tint = red,
) }

// Screen content with a fixed pet id and no-op callbacks
internal val petDetailScreenPreview: @Composable () -> Unit = { PetDetailScreen(
    petId = "255",
    isFavorite = false,
    onBackButtonClick = { true },
    onShelterClick = {},
    onEditPet = {},
) }
