/*
 * Holds the order data string and its pspReference, both required, for the request's optional
 * order field.
 */
package com.pelmevan.sinorewards.api.request

data class PaymentMethodsReqOrder(
    val orderData: String,
    val pspReference: String
)
