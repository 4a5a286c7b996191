/*
 * Pairs optional order data and pspReference, both null unless given.
 */
package com.pelmevan.sinorewards.api.request

data class PaymentReqOrder(
    val orderData: String? = null,
    val pspReference: String? = null
)
