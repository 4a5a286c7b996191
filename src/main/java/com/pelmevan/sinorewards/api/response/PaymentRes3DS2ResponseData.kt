/*
 * Holds the 3-D Secure 2 authentication details that come with a payment response, keeping each
 * value as a raw nullable string with no parsing or checks.
 */
package com.pelmevan.sinorewards.api.response

/**
 * Every property defaults to null, so a response missing any field still builds. Callers must
 * null-check each value before use, and data-class equality compares all nineteen values.
 */
data class PaymentRes3DS2ResponseData(
    val acsChallengeMandated: String? = null,
    val acsOperatorID: String? = null,
    val acsReferenceNumber: String? = null,
    val acsSignedContent: String? = null,
    val acsTransID: String? = null,
    val acsURL: String? = null,
    val authenticationType: String? = null,
    val cardHolderInfo: String? = null,
    val cavvAlgorithm: String? = null,
    val challengeIndicator: String? = null,
    val dsReferenceNumber: String? = null,
    val dsTransID: String? = null,
    val exemptionIndicator: String? = null,
    val messageVersion: String? = null,
    val riskScore: String? = null,
    val sdkEphemPubKey: String? = null,
    val threeDSServerTransID: String? = null,
    val transStatus: String? = null,
    val transStatusReason: String? = null
)
