/*
 * Serializable banner entry holding an integer id, a title and an image URL string.
 */
package com.jaldeto.android.framework.remote.response

import kotlinx.serialization.Serializable

@Serializable
data class ItemBanner(
    val id: Int,
    val title: String,
    val imageUrl: String,
)
