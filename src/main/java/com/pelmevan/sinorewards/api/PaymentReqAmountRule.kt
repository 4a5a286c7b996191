/*
 * Two amount rules, max and exact; null or unmatched input gives null.
 */
package com.pelmevan.sinorewards.api

enum class PaymentReqAmountRule(val value: String) {
    Max("max"),
    Exact("exact"),
    ;

    companion object {
        fun fromRaw(raw: String?) = values().find { it.value == raw }
    }
}
