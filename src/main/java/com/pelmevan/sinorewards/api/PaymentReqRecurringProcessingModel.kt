/*
 * Unlike the other enums, fromRaw compares against the constant name itself, so only
 * CardOnFile-style spellings match.
 */
package com.pelmevan.sinorewards.api

enum class PaymentReqRecurringProcessingModel {
    Subscription,
    CardOnFile,
    UnscheduledCardOnFile;

    companion object {
        fun fromRaw(raw: String?) = values().find { it.name == raw }
    }
}
