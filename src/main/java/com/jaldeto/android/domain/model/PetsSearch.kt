/*
 * Wraps a list of PetsSearchItem results; the list itself is non-null.
 */
package com.jaldeto.android.domain.model

data class PetsSearch(
    val items: List<PetsSearchItem>
)
