/*
 * Wraps a details object with optional paymentData and an authentication-only flag.
 */
package com.pelmevan.sinorewards.api.request

data class PaymentDetailsReq(
    val details: PaymentDetailsReqDetails,
    val paymentData: String? = null,
    val threeDSAuthenticationOnly: Boolean? = null
)
