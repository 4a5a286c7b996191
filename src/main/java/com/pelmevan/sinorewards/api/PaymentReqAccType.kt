/*
 * Account type strings; fromRaw turns an exact match into a constant, otherwise null.
 */
package com.pelmevan.sinorewards.api

enum class PaymentReqAccType(val value: String) {
    NotApplicable("notApplicable"),
    Credit("credit"),
    Debit("debit");

    companion object {
        fun fromRaw(raw: String?) = values().find { it.value == raw }
    }
}
