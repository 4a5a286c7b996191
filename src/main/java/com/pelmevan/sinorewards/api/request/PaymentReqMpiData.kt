/*
 * Groups authentication result values as nullable strings that default to null, so a caller names
 * only the values it has; nothing here parses or checks their format.
 */
package com.pelmevan.sinorewards.api.request

data class PaymentReqMpiData(
    val authenticationResponse: String? = null,
    val cavv: String? = null,
    val cavvAlgorithm: String? = null,
    val challengeCancel: String? = null,
    val directoryResponse: String? = null,
    val dsTransID: String? = null,
    val eci: String? = null,
    val riskScore: String? = null,
    val threeDSVersion: String? = null,
    val tokenAuthenticationVerificationValue: String? = null,
    val transStatusReason: String? = null,
    val xid: String? = null
)
