/*
 * Rounds doubles to two decimals with half-up rounding.
 */
package com.quarino.common.utils

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * valueOf starts from the double's shortest decimal string, so 2.675 becomes 2.68, not 2.67.
 */
fun Double.roundTo2Decimals(): Double =
    BigDecimal.valueOf(this)
        .setScale(2, RoundingMode.HALF_UP)
        .toDouble()
