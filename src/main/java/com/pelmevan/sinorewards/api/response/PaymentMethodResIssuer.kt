/*
 * Issuer of a payment method; id and name cannot be null, but disabled can.
 */
package com.pelmevan.sinorewards.api.response

data class PaymentMethodResIssuer(
    val disabled: Boolean?,
    val id: String,
    val name: String
)
