/*
 * Carries optional account history for a payment request: dates, counts, a suspicious-activity
 * flag, and indicator and type codes kept as raw strings. The computed properties below turn those
 * raw codes into typed values through each enum type's fromRaw.
 */
package com.pelmevan.sinorewards.api.request

import com.pelmevan.sinorewards.api.PaymentReqAccAgeIndicator
import com.pelmevan.sinorewards.api.PaymentReqAccChangeIndicator
import com.pelmevan.sinorewards.api.PaymentReqAccType

/**
 * Every field defaults to null, so any subset can be set; equals, hashCode, copy and toString
 * cover only these constructor fields, not the derived properties below.
 */
data class PaymentReqAccInfo(
    val accountAgeIndicator: String? = null,   // PaymentReqAccAgeIndicator raw
    val accountChangeDate: String? = null,
    val accountChangeIndicator: String? = null, // PaymentReqAccChangeIndicator raw
    val accountCreationDate: String? = null,
    val accountType: String? = null,           // PaymentReqAccType raw
    val addCardAttemptsDay: Int? = null,
    val deliveryAddressUsageDate: String? = null,
    val deliveryAddressUsageIndicator: String? = null, // PaymentReqAccChangeIndicator raw
    val passwordChangeDate: String? = null,
    val passwordChangeIndicator: String? = null, // PaymentReqAccAgeIndicator raw
    val pastTransactionsDay: Int? = null,
    val pastTransactionsYear: Int? = null,
    val paymentAccountAge: String? = null,
    val paymentAccountIndicator: String? = null, // PaymentReqAccAgeIndicator raw
    val purchasesLast6Months: Int? = null,
    val suspiciousActivity: Boolean? = null,
) {
    val accountAgeIndicatorEnum get() = PaymentReqAccAgeIndicator.fromRaw(accountAgeIndicator)
    val accountChangeIndicatorEnum get() = PaymentReqAccChangeIndicator.fromRaw(accountChangeIndicator)
    val accountTypeEnum get() = PaymentReqAccType.fromRaw(accountType)
    /**
     * Has no backing field, so fromRaw runs on every read; the delivery-address code is parsed
     * with the change-indicator type, while the password and payment-account codes use the
     * age-indicator type.
     */
    val deliveryAddressUsageIndicatorEnum get() = PaymentReqAccChangeIndicator.fromRaw(deliveryAddressUsageIndicator)
    val passwordChangeIndicatorEnum get() = PaymentReqAccAgeIndicator.fromRaw(passwordChangeIndicator)
    val paymentAccountIndicatorEnum get() = PaymentReqAccAgeIndicator.fromRaw(paymentAccountIndicator)
}
