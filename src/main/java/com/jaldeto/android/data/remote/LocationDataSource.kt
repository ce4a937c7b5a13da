package com.jaldeto.android.data.remote

import android.location.Location

/**
 * The device's last known location, or null when there is none.
 */
interface LocationDataSource {
    suspend fun getCurrentLocation(): Location?
}
