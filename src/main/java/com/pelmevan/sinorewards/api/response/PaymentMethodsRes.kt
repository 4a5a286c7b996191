/*
 * Groups the two payment-method lists; either defaults to null rather than an empty list.
 */
package com.pelmevan.sinorewards.api.response

data class PaymentMethodsRes(
    val paymentMethods: List<PaymentMethodRes>? = null,
    val storedPaymentMethods: List<PaymentMethodResStoredPaymentMethod>? = null,
)
