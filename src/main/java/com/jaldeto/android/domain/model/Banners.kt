/*
 * Wraps the list of banner items that getBanners returns.
 */
package com.jaldeto.android.domain.model

data class Banners(
    val items: List<BannerItem>
)
