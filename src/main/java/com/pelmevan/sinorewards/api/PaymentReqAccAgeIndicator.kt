/*
 * Account age categories with their wire strings; fromRaw accepts null and returns null for it or
 * for any unmatched string.
 */
package com.pelmevan.sinorewards.api

enum class PaymentReqAccAgeIndicator(val value: String) {
    NotApplicable("notApplicable"),
    ThisTransaction("thisTransaction"),
    LessThan30Days("lessThan30Days"),
    From30To60Days("from30To60Days"),
    MoreThan60Days("moreThan60Days"),
    ;

    companion object {
        fun fromRaw(raw: String?) = values().find { it.value == raw }
    }
}
