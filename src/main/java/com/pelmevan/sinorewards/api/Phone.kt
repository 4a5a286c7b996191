/*
 * Holds a phone number split into optional cc and subscriber parts.
 */
package com.pelmevan.sinorewards.api

data class Phone(
    val cc: String? = null,
    val subscriber: String? = null
)
