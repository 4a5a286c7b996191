/*
 * Billing-attempt rule strings on, before and after; fromRaw returns null when nothing matches.
 */
package com.pelmevan.sinorewards.api

enum class PaymentReqBillingAttemptsRule(val value: String) {
    On("on"),
    Before("before"),
    After("after"),
    ;

    companion object {
        fun fromRaw(raw: String?) = values().find { it.value == raw }
    }
}
