/*
 * Holds the body of a payment request as one immutable value. Five fields have no default and must
 * be passed: amount, merchantAccount, paymentMethod (a free-form map), reference and returnUrl.
 * Every other field is nullable with a null default, except channel, which is non-null and
 * defaults to "Android". Two computed properties pass the raw recurringProcessingModel and
 * shopperInteraction strings through fromRaw to give typed views, so callers can keep the plain
 * strings and still read typed values.
 */
package com.pelmevan.sinorewards.api.request

import com.pelmevan.sinorewards.api.Addr
import com.pelmevan.sinorewards.api.Amount
import com.pelmevan.sinorewards.api.Name
import com.pelmevan.sinorewards.api.PaymentReqRecurringProcessingModel
import com.pelmevan.sinorewards.api.PaymentReqShopperInteraction
import com.pelmevan.sinorewards.api.ThreeDS2RequestData

data class PaymentReq(
    val amount: Amount,
    val merchantAccount: String,
    val paymentMethod: Map<String, Any>,
    val reference: String,
    val returnUrl: String,
    val accountInfo: PaymentReqAccInfo? = null,
    val additionalData: Map<String, Any>? = null,
    val applicationInfo: PaymentReqAppInfo? = null,
    val billingAddress: Addr? = null,
    val browserInfo: PaymentReqBrowserInfo? = null,
    val captureDelayHours: Int? = null,
    val channel: String = "Android",
    val checkoutAttemptId: String? = null,
    val company: PaymentReqCompany? = null,
    val conversionId: String? = null,
    val countryCode: String? = null,
    val dateOfBirth: String? = null,
    val dccQuote: PaymentReqDccQuote? = null,
    val deliveryAddress: Addr? = null,
    val deliveryDate: String? = null,
    val deviceFingerprint: String? = null,
    val enableOneClick: Boolean? = null,
    val enablePayOut: Boolean? = null,
    val enableRecurring: Boolean? = null,
    val entityType: String? = null,
    val fraudOffset: String? = null,
    val installments: PaymentReqInstallments? = null,
    val lineItems: List<LineItem>? = null,
    val mandate: PaymentReqMandate? = null,
    val mcc: String? = null,
    val merchantOrderReference: String? = null,
    val merchantRiskIndicator: PaymentReqRiskIndicator? = null,
    val metadata: Map<String, Any>? = null,
    val mpiData: PaymentReqMpiData? = null,
    val order: PaymentReqOrder? = null,
    val orderReference: String? = null,
    val origin: String? = null,
    val recurringExpiry: String? = null,
    val recurringFrequency: String? = null,
    val recurringProcessingModel: String? = null,
    val redirectFromIssuerMethod: String? = null,
    val redirectToIssuerMethod: String? = null,
    val riskData: PaymentReqRiskData? = null,
    val sessionValidity: String? = null,
    val shopperEmail: String? = null,
    val shopperIP: String? = null,
    val shopperInteraction: String? = null,
    val shopperLocale: String? = null,
    val shopperName: Name? = null,
    val shopperReference: String? = null,
    val shopperStatement: String? = null,
    val socialSecurityNumber: String? = null,
    val splits: List<Split>? = null,
    val store: String? = null,
    val storePaymentMethod: Boolean? = null,
    val telephoneNumber: String? = null,
    val threeDS2RequestData: ThreeDS2RequestData? = null,
    val threeDSAuthenticationOnly: Boolean? = null,
    val trustedShopper: Boolean? = null
) {
    // Typed view of the raw recurringProcessingModel string
    val recurringProcessingModelType: PaymentReqRecurringProcessingModel?
        get() = PaymentReqRecurringProcessingModel.fromRaw(recurringProcessingModel)

    // Typed view of the raw shopperInteraction string
    val shopperInteractionType: PaymentReqShopperInteraction?
        get() = PaymentReqShopperInteraction.fromRaw(shopperInteraction)
}
