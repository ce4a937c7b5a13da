/*
 * Four pet type options, each pairing a shown label with a lowercase key.
 */
package com.jaldeto.android.ui.screens.home

enum class PetTypeHomeEnum(val displayName: String, val valueFav: String) {
    ALL("Todos", "all"),
    DOG("Perros", "dog"),
    CAT("Gatos", "cat"),
    OTHER("Otros", "other");
}
