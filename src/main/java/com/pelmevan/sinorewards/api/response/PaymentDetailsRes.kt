package com.pelmevan.sinorewards.api.response

import com.pelmevan.sinorewards.api.Amount
import com.pelmevan.sinorewards.api.PaymentResResultCode

/**
 * Every field is nullable with a null default, so a response missing any key still builds.
 * resultCode is kept as the raw string; resultCodeType maps it through PaymentResResultCode.fromRaw
 * on each read, so unknown or null codes depend on that mapping.
 */
data class PaymentDetailsRes(
    val additionalData: Map<String, Any>? = null,
    val amount: Amount? = null,
    val donationToken: String? = null,
    val fraudResult: PaymentResFraudResult? = null,
    val merchantReference: String? = null,
    val order: PaymentResOrder? = null,
    val paymentMethod: String? = null,
    val pspReference: String? = null,
    val refusalReason: String? = null,
    val refusalReasonCode: String? = null,
    val resultCode : String? = null,
    val shopperLocale: String? = null,
    val threeDS2ResponseData: PaymentRes3DS2ResponseData? = null,
    val threeDS2Result: PaymentRes3DS2Result? = null,
    val threeDSPaymentData: String? = null,
){

    // resultCode parsed into its enum form
    val resultCodeType : PaymentResResultCode?
        get() = PaymentResResultCode.fromRaw(resultCode)

}
