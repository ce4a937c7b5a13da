/*
 * Pairs each species filter option's Spanish label with its lowercase filter value.
 */
package com.jaldeto.android.ui.screens.favorite

enum class PetTypeFavEnum(val displayName: String, val valueFav: String) {
    ALL("Todos", "all"),
    DOG("Perros", "dog"),
    CAT("Gatos", "cat"),
    OTHER("Otros", "other")
}
