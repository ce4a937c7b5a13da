/*
 * Reads a JSON array of cities from the app's assets into a list; a read or decode failure prints
 * the stack trace and yields an empty list.
 */
package com.jaldeto.android.utils

import android.content.Context
import com.jaldeto.android.domain.model.CityInfo
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import java.io.IOException

fun loadCitiesFromAssets(context: Context, fileName: String = "cities.json"): List<CityInfo> {
    val json = try {
        context.assets.open(fileName).bufferedReader().use { it.readText() }
    } catch (e: IOException) {
        e.printStackTrace()
        return emptyList()
    }

    // JSON fields that CityInfo lacks are skipped instead of failing the decode.
    val decoder = Json { ignoreUnknownKeys = true }
    return try {
        decoder.decodeFromString(ListSerializer(CityInfo.serializer()), json)
    } catch (e: Exception) {
        e.printStackTrace()
        emptyList()
    }
}
