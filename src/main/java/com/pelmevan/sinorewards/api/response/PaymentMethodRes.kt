/*
 * Describes one payment method, linking to its issuers and its group; every field may be null.
 */
package com.pelmevan.sinorewards.api.response

/**
 * Unlike PaymentDetailsRes, no field has a default, so each must be passed.
 */
data class PaymentMethodRes(
    val brand: String?,
    val brands: List<String>?,
    val configuration: Map<String,String>?,
    val fundingSource: String?,
    val group: PaymentMethodResGroup?,
    val issuers: List<PaymentMethodResIssuer>?,
    val name: String?,
    val type: String?,
)
