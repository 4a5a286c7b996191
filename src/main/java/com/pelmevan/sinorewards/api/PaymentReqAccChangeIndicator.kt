/*
 * Same values as the account-age enum minus notApplicable; fromRaw returns null for null or
 * unknown input.
 */
package com.pelmevan.sinorewards.api

enum class PaymentReqAccChangeIndicator(val value: String) {
    ThisTransaction("thisTransaction"),
    LessThan30Days("lessThan30Days"),
    From30To60Days("from30To60Days"),
    MoreThan60Days("moreThan60Days"),
    ;

    companion object {
        fun fromRaw(raw: String?) = values().find { it.value == raw }
    }
}
