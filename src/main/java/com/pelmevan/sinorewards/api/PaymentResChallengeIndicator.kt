/*
 * Challenge indicator constants each carry a camelCase wire string, and fromRaw matches that
 * string rather than the constant name.
 */
package com.pelmevan.sinorewards.api

enum class PaymentResChallengeIndicator(val value: String) {
    NoPreference("noPreference"),
    RequestNoChallenge("requestNoChallenge"),
    RequestChallenge("requestChallenge"),
    RequestChallengeAsMandate("requestChallengeAsMandate");

    companion object {
        fun fromRaw(raw: String?): PaymentResChallengeIndicator? {
            // Null or unmatched text returns null.
            return values().firstOrNull { it.value == raw }
        }
    }
}
