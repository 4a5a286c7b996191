/*
 * Payment result codes, parsed by exact, case-sensitive constant name.
 */
package com.pelmevan.sinorewards.api

enum class PaymentResResultCode {
    AuthenticationFinished, AuthenticationNotRequired, Authorised, Cancelled, ChallengeShopper, Error, IdentifyShopper, Pending, PresentToShopper, Received, RedirectShopper, Refused;

    companion object {
        fun fromRaw(raw: String?): PaymentResResultCode? {
            // For example, "Authorised" matches, but "authorised" or null returns null.
            return values().firstOrNull { it.name == raw }
        }
    }
}
