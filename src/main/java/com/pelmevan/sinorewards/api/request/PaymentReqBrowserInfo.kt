/*
 * Bundles browser header, screen, language and time-zone values into one immutable value.
 */
package com.pelmevan.sinorewards.api.request

/**
 * Only javaScriptEnabled is optional; when omitted it stays null.
 */
data class PaymentReqBrowserInfo(
    val acceptHeader: String,
    val colorDepth: Int,
    val javaEnabled: Boolean,
    val language: String,
    val screenHeight: Int,
    val screenWidth: Int,
    val timeZoneOffset: Int,
    val userAgent: String,

    val javaScriptEnabled: Boolean? = null
) {
}
