/*
 * Centres the camera on the state's location at zoom 15 with an animation, and does nothing while
 * that location is still null.
 */
package com.jaldeto.android.ui.screens.maps

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.maps.android.compose.CameraPositionState

suspend fun animateCameraToLocation(currentUiState: MapsViewModel.MapsData,cameraPositionState: CameraPositionState) {
    currentUiState.location?.let {
        val update = CameraUpdateFactory.newLatLngZoom(
            it,
            15f
        )
        cameraPositionState.animate(update)
    }
}
