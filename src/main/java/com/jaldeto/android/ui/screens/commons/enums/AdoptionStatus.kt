/*
 * Adoption states, each pairing a Spanish display label with a camelCase English search value.
 */
package com.jaldeto.android.ui.screens.commons.enums

enum class AdoptionStatus(val displayName: String, val valueSearch: String) {
    AVAIABLE("Disponible", "available"),
    INPROGRESS("En Progreso", "inProgress"),
    ADOPTED("Adoptado", "adopted")
}
