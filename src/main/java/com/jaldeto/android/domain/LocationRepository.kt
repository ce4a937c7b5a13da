/*
 * Suspends to supply a current Location, which may be null.
 */
package com.jaldeto.android.domain

import android.location.Location

interface LocationRepository {
    suspend fun getCurrentLocation(): Location?
}
