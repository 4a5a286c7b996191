/*
 * Holds account-history fields as nullable strings that default to null, so callers can supply any
 * subset by name.
 */
package com.pelmevan.sinorewards.api

/**
 * Dates, counts and indicator codes are all typed String, so nothing here checks their format or
 * range.
 */
data class ThreeDSAcctInfo(
    val chAccAgeInd: String? = null,
    val chAccChange: String? = null,
    val chAccChangeInd: String? = null,
    val chAccPwChange: String? = null,
    val chAccPwChangeInd: String? = null,
    val chAccString: String? = null,
    val nbPurchaseAccount: String? = null,
    val paymentAccAge: String? = null,
    val paymentAccInd: String? = null,
    val provisionAttemptsDay: String? = null,
    val shipAddressUsage: String? = null,
    val shipAddressUsageInd: String? = null,
    val shipNameIndicator: String? = null,
    val suspiciousAccActivity: String? = null,
    val txnActivityDay: String? = null,
    val txnActivityYear: String? = null
)
