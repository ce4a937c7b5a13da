/*
 * One banner with a numeric id, a title and an image URL, compared by value.
 */
package com.jaldeto.android.domain.model

data class BannerItem(
    val id: Int,
    val title: String,
    val imageUrl: String
)
