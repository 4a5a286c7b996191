/*
 * Result code, the only mutable field, plus an optional untyped action map.
 */
package com.pelmevan.sinorewards.api.response

data class MtelPaymentUrlResponse(
    var resultCode: String,
    val action: Map<String, Any>? = null
)
