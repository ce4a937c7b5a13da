/*
 * Animates the given camera state so the whole bounds fit on screen, keeping 100 pixels of padding
 * at each edge.
 */
package com.jaldeto.android.ui.screens.maps

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.compose.CameraPositionState

suspend fun animateCameraToBounds(cameraPositionState: CameraPositionState, cubaBounds: LatLngBounds) {
    val update = CameraUpdateFactory.newLatLngBounds(cubaBounds, 100)
    cameraPositionState.animate(update)
}
