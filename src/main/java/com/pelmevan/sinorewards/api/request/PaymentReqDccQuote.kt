/*
 * Groups base, buy, sell and interbank Amount values with account, reference, signature and source
 * text into one quote.
 */
package com.pelmevan.sinorewards.api.request

import com.pelmevan.sinorewards.api.Amount

/**
 * Only basePoints and validTill are required; validTill is kept as a String and is not parsed.
 */
data class PaymentReqDccQuote(
    val account: String? = null,
    val accountType: String? = null,
    val baseAmount: Amount? = null,
    val basePoints: Int,
    val buy: Amount? = null,
    val interbank: Amount? = null,
    val reference: String? = null,
    val sell: Amount? = null,
    val signature: String? = null,
    val source: String? = null,
    val type: String? = null,
    val validTill: String
) {
}
