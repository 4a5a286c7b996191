package com.pelmevan.sinorewards.api

/**
 * The shopper's name as two raw strings, with no format check.
 */
data class Name(
    val firstName: String,
    val lastName: String
)
