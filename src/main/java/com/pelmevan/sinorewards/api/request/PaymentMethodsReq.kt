/*
 * Carries the fields of a payment-methods request as an immutable data class that callers build
 * with named arguments.
 */
package com.pelmevan.sinorewards.api.request

/**
 * Only merchantAccount is required; the optional fields default to null, channel to "Android" and
 * isAddCreditCard to false.
 */
data class PaymentMethodsReq(
    val merchantAccount: String,
    val amount: PaymentMethodsReqAmount? = null,
    val order: PaymentMethodsReqOrder? = null,
    val additionalData: Map<String, Any>? = null,
    val allowedPaymentMethods: List<String>? = null,
    val blockedPaymentMethods: List<String>? = null,
    val countryCode: String? = null,
    val shopperLocale: String? = null,
    val shopperReference: String? = null,
    val splitCardFundingSources: Boolean? = null,
    val store: String? = null,
    val channel: String = "Android",
    val isAddCreditCard: Boolean = false
)
