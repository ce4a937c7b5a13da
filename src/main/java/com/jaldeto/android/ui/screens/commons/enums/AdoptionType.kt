/*
 * Adoption kinds, each pairing a display label with a lowercase search value.
 */
package com.jaldeto.android.ui.screens.commons.enums

enum class AdoptionType(val displayName: String, val valueSearch: String) {
    NORMAL("Normal", "normal"),
    TEMPORAL("Temporal", "temporal"),
    SPONSOR("Sponsor", "sponsor")
}
