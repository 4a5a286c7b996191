/*
 * Parses result strings, including Pending, Received and Refused, into constants; fromRaw needs an
 * exact, case-sensitive match and returns null otherwise.
 */
package com.pelmevan.sinorewards

/**
 * information for the Adyen transaction result
 */
enum class AdyenResultInfo(val adyenResultString: String) {
    Cancelled("Cancelled"),
    Authorized("Authorised"),
    Pending("Pending"),
    Received("Received"),
    Error_("Error"),
    Refused("Refused");

    companion object {
        fun fromRaw(raw: String) = AdyenResultInfo.values().find { it.adyenResultString == raw }
    }
}
