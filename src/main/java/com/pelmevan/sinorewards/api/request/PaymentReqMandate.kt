/*
 * Holds a payment mandate as raw strings, with typed frequency, amount-rule and
 * billing-attempts-rule views parsed from those strings on each read.
 */
package com.pelmevan.sinorewards.api.request

import com.pelmevan.sinorewards.api.PaymentReqAmountRule
import com.pelmevan.sinorewards.api.PaymentReqBillingAttemptsRule
import com.pelmevan.sinorewards.api.TimeFrequency

data class PaymentReqMandate(
    val amount: String,
    val amountRule: String? = null,
    val billingAttemptsRule: String? = null,
    val billingDay: String? = null,
    val endsAt: String,
    val frequency: String,
    val remarks: String? = null,
    val startsAt: String? = null
) {
    /**
     * Custom getters store nothing, so these typed views take no part in equals, hashCode, copy or
     * toString.
     */
    val frequencyValue: TimeFrequency? get() = TimeFrequency.fromRaw(frequency)

    val amountRuleValue: PaymentReqAmountRule? get() = PaymentReqAmountRule.fromRaw(amountRule)

    val billingAttemptsRuleValue: PaymentReqBillingAttemptsRule? get() = PaymentReqBillingAttemptsRule.fromRaw(billingAttemptsRule)
}
