/*
 * Two genders, each pairing a Spanish label with an English search value.
 */
package com.jaldeto.android.ui.screens.commons.enums

enum class Gender(val displayName: String, val valueSearch: String) {
    HEMBRA("Hembra", "female"),
    MACHO("Macho", "male")
}
