/*
 * Same shape as Amount, but currency may be left out and defaults to null.
 */
package com.pelmevan.sinorewards.api

data class AmountOptCurr(
    val value: Int,
    val currency: String? = null,
)
