/*
 * Amount payload with an integer value and a required currency string.
 */
package com.pelmevan.sinorewards.api

data class Amount(
    val value: Int,
    val currency: String,
)
