/*
 * Address payload in which only stateOrProvince may be left out, defaulting to null.
 */
package com.pelmevan.sinorewards.api

data class Addr(
    val city: String,
    val country: String,
    val houseNumberOrName: String,
    val postalCode: String,
    val street: String,
    val stateOrProvince: String? = null,
)
