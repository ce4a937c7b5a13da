/*
 * Pet kinds, each pairing a Spanish label with a lowercase English search value.
 */
package com.jaldeto.android.ui.screens.commons.enums

enum class PetType(val displayName: String, val valueSearch: String) {
    DOG("Perro", "dog"),
    CAT("Gato", "cat"),
    OTHER("Otro", "other")
}
