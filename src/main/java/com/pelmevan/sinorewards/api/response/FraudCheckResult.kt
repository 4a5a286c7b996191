package com.pelmevan.sinorewards.api.response

/**
 * Result of a fraud check on an account.
 */
data class FraudCheckResult(
    val accountScore: Int,
    val checkId: Int,
    val name: String
)
