/*
 * Holds the added card, which is required, plus optional untyped action data.
 */
package com.pelmevan.sinorewards.api.response

data class MtelAddCardResponse(
    val creditCard: MtelPaymentResponseCreditCard,
    val action: Map<String, Any>? = null
)
