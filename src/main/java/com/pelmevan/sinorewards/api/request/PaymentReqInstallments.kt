/*
 * Pairs a required integer value with an optional plan string that defaults to null.
 */
package com.pelmevan.sinorewards.api.request

data class PaymentReqInstallments(
    val plan: String? = null,
    val value: Int
) {
}
