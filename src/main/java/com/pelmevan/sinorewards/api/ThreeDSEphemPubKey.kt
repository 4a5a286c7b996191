/*
 * Holds an elliptic-curve public key as JSON Web Key fields: curve, key type and the x and y
 * coordinates, each optional and null by default.
 */
package com.pelmevan.sinorewards.api

data class ThreeDSEphemPubKey(
    val crv: String? = null,
    val kty: String? = null,
    val x: String? = null,
    val y: String? = null
)
