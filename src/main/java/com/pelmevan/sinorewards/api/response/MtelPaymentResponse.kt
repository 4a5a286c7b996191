/*
 * Card details and action map, both optional and defaulting to null.
 */
package com.pelmevan.sinorewards.api.response

data class MtelPaymentResponse(
    val creditCard: MtelPaymentResponseCreditCard? = null,
    val action: Map<String, Any>? = null
)
