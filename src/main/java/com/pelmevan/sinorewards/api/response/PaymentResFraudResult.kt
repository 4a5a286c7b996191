/*
 * Fraud-check outcome of a payment response: an optional account score plus optional per-check
 * results.
 */
package com.pelmevan.sinorewards.api.response

data class PaymentResFraudResult(
    val accountScore: Int? = null,
    val results: List<FraudCheckResult>? = null
)
