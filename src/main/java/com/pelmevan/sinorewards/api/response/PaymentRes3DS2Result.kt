/*
 * Holds the 3-D Secure 2 authentication outcome of a payment response as raw nullable strings,
 * each defaulting to null when absent.
 */
package com.pelmevan.sinorewards.api.response

import com.pelmevan.sinorewards.api.PaymentResChallengeIndicator
import com.pelmevan.sinorewards.api.PaymentResExemptionIndicator

data class PaymentRes3DS2Result(
    val authenticationValue: String? = null,
    val cavvAlgorithm: String? = null,
    val challengeCancel: String? = null,
    val challengeIndicator: String? = null,
    val dsTransID: String? = null,
    val eci: String? = null,
    val exemptionIndicator: String? = null,
    val messageVersion: String? = null,
    val riskScore: String? = null,
    val threeDSServerTransID: String? = null,
    val timestamp: String? = null,
    val transStatus: String? = null,
    val transStatusReason: String? = null,
    val whiteListStatus: String? = null
) {
    /**
     * Converts the raw exemptionIndicator string to its enum type on every call; the return type
     * is nullable, so callers must handle a null result.
     */
    fun getExemptionIndicatorType(): PaymentResExemptionIndicator? = PaymentResExemptionIndicator.fromRaw(exemptionIndicator)

    /**
     * Does the same conversion for challengeIndicator through its own enum's fromRaw.
     */
    fun getChallengeIndicatorType(): PaymentResChallengeIndicator? = PaymentResChallengeIndicator.fromRaw(challengeIndicator)
}
