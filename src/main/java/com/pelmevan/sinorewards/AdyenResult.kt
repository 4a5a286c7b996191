/*
 * Maps raw result strings to constants by exact, case-sensitive match, so Authorized needs the
 * string Authorised; unknown strings give null.
 */
package com.pelmevan.sinorewards

enum class AdyenResult(val adyenResultString: String) {
    Error_("Error"),
    UnauthError("UnauthError"),
    Cancelled("Cancelled"),
    Authorized("Authorised");

    companion object {
        fun fromRaw(raw: String) = AdyenResult.values().find { it.adyenResultString == raw }
    }
}
