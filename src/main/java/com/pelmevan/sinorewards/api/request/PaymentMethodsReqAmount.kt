/*
 * Holds the amount for the payment-methods request: a currency string and an integer value, both
 * required.
 */
package com.pelmevan.sinorewards.api.request

data class PaymentMethodsReqAmount(
    val currency: String,
    val value: Int
)
