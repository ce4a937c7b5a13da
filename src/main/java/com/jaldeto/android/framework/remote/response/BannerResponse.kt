/*
 * Serializable wrapper for a list of banner entries, each decoded as ItemBanner.
 */
package com.jaldeto.android.framework.remote.response

import kotlinx.serialization.Serializable

@Serializable
data class BannerResponse(
    val items: List<ItemBanner>
)
