/*
 * Group that a PaymentMethodRes refers to through its group field.
 */
package com.pelmevan.sinorewards.api.response

data class PaymentMethodResGroup(
    val name: String?,
    val paymentMethodData: String?,
    val type: String?,
)
