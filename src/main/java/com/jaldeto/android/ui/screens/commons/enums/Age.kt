/*
 * Age groups, each pairing a Spanish display label with an English search value.
 */
package com.jaldeto.android.ui.screens.commons.enums

enum class Age(val displayName: String, val valueSearch: String) {
    BEBE("Bebe", "baby"),
    JOVEN("Joven", "young"),
    ADULTO("Adulto", "adult"),
    MAYOR("Mayor", "senior")
}
