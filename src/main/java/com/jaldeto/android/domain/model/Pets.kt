/*
 * Wraps a list of pet items so it can be passed around as one value.
 */
package com.jaldeto.android.domain.model

data class Pets(
    val items: List<PetsItem>
)
