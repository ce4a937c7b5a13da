/*
 * Size groups, each pairing a Spanish label with a lowercase English search value.
 */
package com.jaldeto.android.ui.screens.commons.enums

enum class Size(val displayName: String, val valueSearch: String) {
    CHICO("Chico", "small"),
    MEDIANO("Mediano", "medium"),
    GRANDE("Grande", "large")

}
