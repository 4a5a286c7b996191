/*
 * Carries the result of a payment request as nullable fields that each default to null, with
 * action and additionalData kept as untyped maps. The raw resultCode string is converted to a
 * PaymentResResultCode only when getResultCodeType is called.
 */
package com.pelmevan.sinorewards.api.response

import com.pelmevan.sinorewards.api.Amount
import com.pelmevan.sinorewards.api.PaymentResResultCode

data class PaymentRes(
    val action: Map<String, Any>? = null,
    val additionalData: Map<String, Any>? = null,
    val amount: Amount? = null,
    val donationToken: String? = null,
    val fraudResult: PaymentResFraudResult? = null,
    val merchantReference: String? = null,
    val order: PaymentResOrder? = null,
    val pspReference: String? = null,
    val refusalReason: String? = null,
    val refusalReasonCode: String? = null,
    val resultCode: String? = null,
    val threeDS2ResponseData: PaymentRes3DS2ResponseData? = null,
    val threeDS2Result: PaymentRes3DS2Result? = null,
    val threeDSPaymentData: String? = null
) {

    /**
     * Converts on every call rather than caching, passing resultCode to fromRaw even when it is
     * null, so the raw string stays the only stored value.
     */
    fun getResultCodeType(): PaymentResResultCode? {
        return PaymentResResultCode.fromRaw(resultCode)
    }

}
