/*
 * Wraps a list of shelters with their distances as one result.
 */
package com.jaldeto.android.domain.model

data class SheltersByDistance(val items: List<SheltersItemDistance>)
