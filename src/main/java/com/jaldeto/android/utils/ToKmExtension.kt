/*
 * Returns the plain Double text unchanged: 2.5 gives "2.5".
 */
package com.jaldeto.android.utils

fun Double.toKmString(): String {
    return toString()
}
