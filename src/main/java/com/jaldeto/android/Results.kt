/*
 * Loading, Empty and Error use Nothing, so the covariant out T lets them stand for any Results<T>.
 */
package com.jaldeto.android

sealed interface Results<out T> {
    data object Loading : Results<Nothing>
    data class Success<T>(val data: T) : Results<T>
    data object Empty : Results<Nothing>
    data class Error(val error: UiError) : Results<Nothing>
}
