/*
 * Holds optional string fields for a payment details request; each defaults to null, so a caller
 * fills in only those it has.
 */
package com.pelmevan.sinorewards.api.request

import com.google.gson.annotations.SerializedName

data class PaymentDetailsReqDetails(
    val MD: String? = null,
    val PaReq: String? = null,
    val PaRes: String? = null,
    val billingToken: String? = null,
    @SerializedName("cupsecureplus.smscode")
    val smscode: String? = null,
    val facilitatorAccessToken: String? = null,
    val oneTimePasscode: String? = null,
    val orderID: String? = null,
    val payerID: String? = null,
    val payload: String? = null,
    val paymentID: String? = null,
    val paymentStatus: String? = null,
    val redirectResult: String? = null,
    val threeDSResult: String? = null,
    @SerializedName("threeds2.challengeResult")
    val threeDS2ChallengeResult: String? = null,
    @SerializedName("threeds2.fingerprint")
    val threeDS2FingerPrint: String? = null
)
