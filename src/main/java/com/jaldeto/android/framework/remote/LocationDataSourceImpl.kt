/*
 * Gives the data layer the device's last known location by turning the fused location client's
 * listener-based task into a suspend call through the private extension at the end of the file.
 */
package com.jaldeto.android.framework.remote

import android.location.Location
import com.google.android.gms.location.FusedLocationProviderClient
import com.jaldeto.android.data.remote.LocationDataSource
import javax.inject.Inject
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class LocationDataSourceImpl @Inject constructor(
    private val fusedLocationProviderClient: FusedLocationProviderClient
) : LocationDataSource {

    override suspend fun getCurrentLocation(): Location? {
        // The parentheses pick the suspend extension rather than the client's lastLocation
        // property.
        return fusedLocationProviderClient.lastLocation()
    }
}

// Resumes with null when the last known location cannot be obtained
private suspend fun FusedLocationProviderClient.lastLocation(): Location? =
    suspendCancellableCoroutine { cont ->
        lastLocation
            .addOnSuccessListener { cont.resume(it) }
            .addOnFailureListener { cont.resume(null) }
    }
